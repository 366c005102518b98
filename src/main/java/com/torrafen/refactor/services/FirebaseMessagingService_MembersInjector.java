package com.torrafen.refactor.services;

import M1.a_2;

import W0.b_2;

import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;

/**
 * Assigns the two repository fields of FirebaseMessagingService directly, so those fields must not
 * be private.
 */
public final class FirebaseMessagingService_MembersInjector implements b_2 {
  private final a_2 formRepositoryProvider;

  private final a_2 quizRepositoryProvider;

  public FirebaseMessagingService_MembersInjector(a_2 formRepositoryProvider,
      a_2 quizRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  public static b_2 create(
      a_2 formRepositoryProvider,
      a_2 quizRepositoryProvider) {
    return new FirebaseMessagingService_MembersInjector(formRepositoryProvider, quizRepositoryProvider);
  }

  /**
   * An instance of any other type throws ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((FirebaseMessagingService) instance);
  }

  /**
   * Each call invokes get() on both fields again, form repository first, then quiz repository.
   */
  public void injectMembers(FirebaseMessagingService instance) {
    injectFormRepository(instance, (FormRepository) formRepositoryProvider.get());
    injectQuizRepository(instance, (QuizRepository) quizRepositoryProvider.get());
  }

  public static void injectFormRepository(FirebaseMessagingService instance,
      FormRepository formRepository) {
    instance.formRepository = formRepository;
  }

  public static void injectQuizRepository(FirebaseMessagingService instance,
      QuizRepository quizRepository) {
    instance.quizRepository = quizRepository;
  }
}
