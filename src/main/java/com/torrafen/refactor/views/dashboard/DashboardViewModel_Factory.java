/*
 * Dagger factory that builds a DashboardViewModel from four providers, for the form, quiz and
 * draft repositories and the database, and then sets its context field. get() asks each provider
 * for a value on every call, constructs through newInstance, and only afterwards injects the
 * Context through DashboardViewModel_MembersInjector. As a result, the constructor runs before
 * context is assigned. The constructor and create() only store the providers.
 */
package com.torrafen.refactor.views.dashboard;

import android.content.Context;

import com.torrafen.database.TorraFenDatabase;
import com.torrafen.refactor.repository.DraftRepository;
import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<FormRepository> formRepositoryProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<DraftRepository> draftRepositoryProvider;

  private final Provider<TorraFenDatabase> torraFenDatabaseProvider;

  private final Provider<Context> contextProvider;

  public DashboardViewModel_Factory(Provider<FormRepository> formRepositoryProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<DraftRepository> draftRepositoryProvider,
      Provider<TorraFenDatabase> torraFenDatabaseProvider,
      Provider<Context> contextProvider) {
    this.formRepositoryProvider = formRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.torraFenDatabaseProvider = torraFenDatabaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Providers are read in constructor-parameter order: form, quiz, draft, then database. The
    // context provider is not needed until after construction.
    DashboardViewModel instance = newInstance(formRepositoryProvider.get(), quizRepositoryProvider.get(), draftRepositoryProvider.get(), torraFenDatabaseProvider.get());
    // Uses the static helper instead of building a MembersInjector, so contextProvider.get() is
    // read exactly once per get() call.
    DashboardViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static DashboardViewModel_Factory create(
      Provider<FormRepository> formRepositoryProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<DraftRepository> draftRepositoryProvider,
      Provider<TorraFenDatabase> torraFenDatabaseProvider,
      Provider<Context> contextProvider) {
    return new DashboardViewModel_Factory(formRepositoryProvider, quizRepositoryProvider, draftRepositoryProvider, torraFenDatabaseProvider, contextProvider);
  }

  /**
   * Constructs with no field injection. A caller using this directly must set context itself, as
   * get() does on the next line.
   */
  public static DashboardViewModel newInstance(FormRepository formRepository,
      QuizRepository quizRepository, DraftRepository draftRepository,
      TorraFenDatabase torraFenDatabase) {
    return new DashboardViewModel(formRepository, quizRepository, draftRepository, torraFenDatabase);
  }
}
