/*
 * Fills the formRepository and quizRepository fields of a FirebaseMessagingService from two
 * Providers. The instance method asks each Provider for a value when injection runs and passes it
 * to the static setters, which write the fields directly, so those fields must be visible from
 * this package.
 */
package com.torrafen.refactor.services;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;

public final class FirebaseMessagingService_MembersInjector implements MembersInjector {
  private final Provider formRepositoryProvider;

  private final Provider quizRepositoryProvider;

  public FirebaseMessagingService_MembersInjector(Provider formRepositoryProvider,
      Provider quizRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  public static MembersInjector create(
      Provider formRepositoryProvider,
      Provider quizRepositoryProvider) {
    return new FirebaseMessagingService_MembersInjector(formRepositoryProvider, quizRepositoryProvider);
  }

  /**
   * Untyped entry point from the MembersInjector interface; it casts and forwards, so an argument
   * of another type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((FirebaseMessagingService) instance);
  }

  public void injectMembers(FirebaseMessagingService instance) {
    // The form repository is set before the quiz repository, and get() is called on each
    // injection, so whether instances are shared is up to the Providers.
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
