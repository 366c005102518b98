/*
 * Builds ImportQuestionViewModel instances for Dagger, taking a FormRepository from its provider
 * on each get call. create wraps a provider, and get delegates to newInstance, which is the plain
 * constructor call.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions;

import com.torrafen.refactor.repository.FormRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImportQuestionViewModel_Factory implements Factory<ImportQuestionViewModel> {
  private final Provider<FormRepository> formRepositoryProvider;

  public ImportQuestionViewModel_Factory(Provider<FormRepository> formRepositoryProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
  }

  @Override
  public ImportQuestionViewModel get() {
    // Each call builds a fresh ViewModel; whether the repository is shared depends on how its
    // provider is scoped.
    return newInstance(formRepositoryProvider.get());
  }

  public static ImportQuestionViewModel_Factory create(
      Provider<FormRepository> formRepositoryProvider) {
    return new ImportQuestionViewModel_Factory(formRepositoryProvider);
  }

  public static ImportQuestionViewModel newInstance(FormRepository formRepository) {
    return new ImportQuestionViewModel(formRepository);
  }
}
