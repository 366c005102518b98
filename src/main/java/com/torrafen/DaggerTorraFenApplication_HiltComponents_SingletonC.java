/*
 * Builds and holds the app's dependency graph as a tree of nested component classes.
 * SingletonCImpl owns one cached provider per shared object: the logging interceptor, two HTTP
 * client and Retrofit chains, the API clients, the Realm instance, the database and the
 * repositories. Child components for retained activity scope, activities, fragments, views, view
 * models and services are made through builders, and each builder passes its parent references
 * down. View models are built on demand by an integer-switched provider that pulls repositories
 * from the singleton providers, so all view models and the messaging service share one instance of
 * each repository. Lookups by view model class go through string-keyed maps that are wrapped to
 * accept class keys.
 */
package com.torrafen;

import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.torrafen.database.TorraFenDatabase;
import com.torrafen.refactor.data.BillingManager;
import com.torrafen.refactor.di.ApiModule_ProvideFormRetrofitFactory;
import com.torrafen.refactor.di.ApiModule_ProvideFormsApiFactory;
import com.torrafen.refactor.di.ApiModule_ProvideLoggingInterceptorFactory;
import com.torrafen.refactor.di.ApiModule_ProvideOkHttpClientFormFactory;
import com.torrafen.refactor.di.ApiModule_ProvideOkHttpClientQuizFactory;
import com.torrafen.refactor.di.ApiModule_ProvideQuizApiFactory;
import com.torrafen.refactor.di.ApiModule_ProvideQuizRetrofitFactory;
import com.torrafen.refactor.di.BillingModule_ProvideBillingManagerFactory;
import com.torrafen.refactor.di.DataBaseDomainModule_ProvideRealmFactory;
import com.torrafen.refactor.di.DataBaseDomainModule_ProvideTorraFenDatabaseFactory;
import com.torrafen.refactor.di.RepositoryDomainModule_ProvideBillingRepositoryFactory;
import com.torrafen.refactor.di.RepositoryDomainModule_ProvidesDraftRepositoryFactory;
import com.torrafen.refactor.di.RepositoryDomainModule_ProvidesFormRepositoryFactory;
import com.torrafen.refactor.di.RepositoryDomainModule_ProvidesQuizRepositoryFactory;
import com.torrafen.refactor.network.FormApiClient;
import com.torrafen.refactor.network.QuizApiClient;
import com.torrafen.refactor.repository.DraftRepository;
import com.torrafen.refactor.repository.FormRepository;
import com.torrafen.refactor.repository.QuizRepository;
import com.torrafen.refactor.repository.SubscriptionRepository;
import com.torrafen.refactor.services.FirebaseMessagingService;
import com.torrafen.refactor.services.FirebaseMessagingService_MembersInjector;
import com.torrafen.refactor.views.answers.AnswersActivity;
import com.torrafen.refactor.views.answers.AnswersViewModel;
import com.torrafen.refactor.views.answers.AnswersViewModel_Factory;
import com.torrafen.refactor.views.answers.AnswersViewModel_HiltModules;
import com.torrafen.refactor.views.answers.AnswersViewModel_MembersInjector;
import com.torrafen.refactor.views.answers.fragments.AnswersList;
import com.torrafen.refactor.views.answers.fragments.IndividualAnswer;
import com.torrafen.refactor.views.answers.fragments.SearchAndFilterAnswers;
import com.torrafen.refactor.views.builder.formBuilder.BuilderFragment;
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer;
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel;
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel_Factory;
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel_HiltModules;
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel_MembersInjector;
import com.torrafen.refactor.views.builder.formBuilder.LogicJumpActivity;
import com.torrafen.refactor.views.builder.formBuilder.PreviewFragment;
import com.torrafen.refactor.views.builder.formBuilder.ThemesFragment;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionCard;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionFormList;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionViewModel;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionViewModel_HiltModules;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.QuestionsListImportActivity;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.SearchQuestionForm;
import com.torrafen.refactor.views.builder.formBuilder.questionCard.CardViewModel;
import com.torrafen.refactor.views.builder.formBuilder.questionCard.CardViewModel_HiltModules;
import com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard;
import com.torrafen.refactor.views.builder.formBuilder.settings.CollaborateSettings;
import com.torrafen.refactor.views.builder.formBuilder.settings.ControlSettings;
import com.torrafen.refactor.views.builder.formBuilder.settings.SettingsFragmentContainer;
import com.torrafen.refactor.views.builder.formBuilder.settings.ViewSettings;
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer;
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel;
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel_Factory;
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel_HiltModules;
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel_MembersInjector;
import com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionQuizList;
import com.torrafen.refactor.views.builder.quizBuilder.importQuestions.SearchQuestionQuiz;
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizCardViewModel;
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizCardViewModel_HiltModules;
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard;
import com.torrafen.refactor.views.builder.quizBuilder.settings.CollaborateQuizSettings;
import com.torrafen.refactor.views.builder.quizBuilder.settings.ControlQuizSettings;
import com.torrafen.refactor.views.builder.quizBuilder.settings.ViewQuizSettings;
import com.torrafen.refactor.views.collaborator.FormCollaboratorContainer;
import com.torrafen.refactor.views.collaborator.QuizCollaboratorContainer;
import com.torrafen.refactor.views.collaborator.roles.RolesActivity;
import com.torrafen.refactor.views.dashboard.DashboardActivity;
import com.torrafen.refactor.views.dashboard.DashboardActivity_MembersInjector;
import com.torrafen.refactor.views.dashboard.DashboardViewModel;
import com.torrafen.refactor.views.dashboard.DashboardViewModel_Factory;
import com.torrafen.refactor.views.dashboard.DashboardViewModel_HiltModules;
import com.torrafen.refactor.views.dashboard.DashboardViewModel_MembersInjector;
import com.torrafen.refactor.views.dashboard.formDashboard.FormDashboard;
import com.torrafen.refactor.views.dashboard.formDashboard.FormDashboardContainer;
import com.torrafen.refactor.views.dashboard.others.MoreFragment;
import com.torrafen.refactor.views.dashboard.others.featureSpotlight.FeatureSpotlightActivity;
import com.torrafen.refactor.views.dashboard.others.featureSpotlight.ZoomImageViewActivity;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByFormsIds;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByQuestionIds;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByRespondentIds;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageViewModel;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageViewModel_HiltModules;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuestionIdsQuiz;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuizIds;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByRespondentIdsQuiz;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageViewModelForQuiz;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageViewModelForQuiz_HiltModules;
import com.torrafen.refactor.views.dashboard.others.usageDetails.UsageDetails;
import com.torrafen.refactor.views.dashboard.others.usageDetails.UsageDetailsViewModel;
import com.torrafen.refactor.views.dashboard.others.usageDetails.UsageDetailsViewModel_HiltModules;
import com.torrafen.refactor.views.dashboard.quizDashboard.QuizDashboard;
import com.torrafen.refactor.views.dashboard.quizDashboard.QuizDashboardContainer;
import com.torrafen.refactor.views.dashboard.sharedDashboard.SharedDashboardContainer;
import com.torrafen.refactor.views.dashboard.sharedDashboard.SharedFormDashboard;
import com.torrafen.refactor.views.draft.DraftActivity;
import com.torrafen.refactor.views.draft.DraftViewModel;
import com.torrafen.refactor.views.draft.DraftViewModel_HiltModules;
import com.torrafen.refactor.views.formControl.FormControl;
import com.torrafen.refactor.views.formControl.FormControlViewModel;
import com.torrafen.refactor.views.formControl.FormControlViewModel_HiltModules;
import com.torrafen.refactor.views.login.LoginActivity;
import com.torrafen.refactor.views.login.LoginViewModel;
import com.torrafen.refactor.views.login.LoginViewModel_HiltModules;
import com.torrafen.refactor.views.monetize.billingHistory.BillingHistoryActivity;
import com.torrafen.refactor.views.monetize.billingHistory.BillingHistoryViewModel;
import com.torrafen.refactor.views.monetize.billingHistory.BillingHistoryViewModel_HiltModules;
import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity;
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlanDetails;
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans;
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionViewModel;
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionViewModel_HiltModules;
import com.torrafen.refactor.views.monetize.support.SupportActivity;
import com.torrafen.refactor.views.notifications.NotificationViewModel;
import com.torrafen.refactor.views.notifications.NotificationViewModel_HiltModules;
import com.torrafen.refactor.views.notifications.NotificationsActivity;
import com.torrafen.refactor.views.quizControl.QuizControl;
import com.torrafen.refactor.views.quizControl.QuizControlViewModel;
import com.torrafen.refactor.views.quizControl.QuizControlViewModel_HiltModules;
import com.torrafen.refactor.views.responses.ResponseActivity;
import com.torrafen.refactor.views.responses.ResponsesViewModel;
import com.torrafen.refactor.views.responses.ResponsesViewModel_Factory;
import com.torrafen.refactor.views.responses.ResponsesViewModel_HiltModules;
import com.torrafen.refactor.views.responses.ResponsesViewModel_MembersInjector;
import com.torrafen.refactor.views.responses.collect_responses.CollectResponseViewModel;
import com.torrafen.refactor.views.responses.collect_responses.CollectResponseViewModel_HiltModules;
import com.torrafen.refactor.views.responses.collect_responses.CollectResponses;
import com.torrafen.refactor.views.responses.fragments.IndividualResponse;
import com.torrafen.refactor.views.responses.fragments.QuestionWiseResponses;
import com.torrafen.refactor.views.responses.fragments.ResponsesList;
import com.torrafen.refactor.views.responses.fragments.ResponsesOverview;
import com.torrafen.refactor.views.responses.fragments.SearchAndFilterResponses;
import com.torrafen.refactor.views.webviews.WebViewActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.Preconditions;
import io.realm.kotlin.Realm;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Outer holder whose only public entry is builder(). The whole graph lives in SingletonCImpl.
 * Every child component is a nested static class that reaches shared objects through the parent
 * references given to its constructor, not through static state.
 */
public final class DaggerTorraFenApplication_HiltComponents_SingletonC {
  /**
   * Private, so the component can only be obtained through builder() and never by instantiating
   * this holder.
   */
  private DaggerTorraFenApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder. Each build() creates an independent SingletonCImpl with its
   * own provider caches, so two components built this way hold two separate sets of repositories,
   * HTTP clients and Realm handles.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input, the ApplicationContextModule, before the singleton component
   * can exist; nothing else is configurable here.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Objects.requireNonNull throws NullPointerException at once on a null module, so the failure
     * shows at the call site rather than later inside build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule if the
     * setter was never called. Calling build() twice on the same builder yields two distinct
     * components that share only the module object.
     */
    public TorraFenApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the retained activity scope, obtained from
   * SingletonCImpl.retainedComponentBuilder(). It keeps the singleton parent so the retained
   * component and its descendants read the same cached repositories.
   */
  public static final class ActivityRetainedCBuilder implements TorraFenApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Private constructor: only the parent component's builder method creates this, which
     * guarantees the singleton reference is set.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * A null holder is rejected here with NullPointerException rather than being stored and caught
     * at build time.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Throws IllegalStateException if savedStateHandleHolder was never set; otherwise passes the
     * singleton parent and the holder to a new ActivityRetainedCImpl.
     */
    @Override
    public TorraFenApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for a per-activity component. It carries both ancestors so that the resulting
   * ActivityCImpl can create fragment, view and view model builders that still point at the same
   * singleton and retained components.
   */
  public static final class ActivityCBuilder implements TorraFenApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Rejects null with NullPointerException; calling it again before build() simply replaces the
     * stored activity.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    /**
     * Fails with IllegalStateException when activity() was not called, so an ActivityCImpl is
     * never created without its required input.
     */
    @Override
    public TorraFenApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component, made by ActivityCImpl.fragmentComponentBuilder(). It needs
   * all three ancestors because the fragment component delegates view model lookups to its
   * activity.
   */
  public static final class FragmentCBuilder implements TorraFenApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    /**
     * The fragment must have been supplied; a missing one raises IllegalStateException naming
     * Fragment.
     */
    @Override
    public TorraFenApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a view hosted inside a fragment, made by
   * FragmentCImpl.viewWithFragmentComponentBuilder(). It is the deepest builder and carries four
   * ancestor references.
   */
  public static final class ViewWithFragmentCBuilder implements TorraFenApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    /**
     * Requires the view; the resulting component stores only the ancestor references.
     */
    @Override
    public TorraFenApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a view attached directly to an activity, with no fragment in its chain, made by
   * ActivityCImpl.viewComponentBuilder().
   */
  public static final class ViewCBuilder implements TorraFenApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    /**
     * Same check-then-construct pattern as the other builders: IllegalStateException if view() was
     * skipped.
     */
    @Override
    public TorraFenApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for the per-view-model component. Its parents are the singleton and retained
   * components, not the activity, so anything built from it cannot reach activity-scoped objects
   * through this component.
   */
  public static final class ViewModelCBuilder implements TorraFenApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A null handle fails here with NullPointerException; setters may be called in either order.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both inputs are required and are checked in a fixed order: if neither was set, the error
     * names SavedStateHandle first, and only after that is supplied does a missing lifecycle
     * surface.
     */
    @Override
    public TorraFenApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a service component whose only parent is the singleton, so services get the same
   * repository instances as view models.
   */
  public static final class ServiceCBuilder implements TorraFenApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Rejects a null service with NullPointerException before build() is reached.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException if service() was not called, then builds a ServiceCImpl bound
     * to the singleton parent.
     */
    @Override
    public TorraFenApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views inside fragments, holding references to all four ancestors.
   */
  public static final class ViewWithFragmentCImpl extends TorraFenApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept in the same shape as the other components, which store their own
     * instance in a field so that nested code can pass the current component uniformly.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Per-fragment component. View model lookups are delegated to the host activity's component, and
   * its only child is the view-with-fragment component.
   */
  public static final class FragmentCImpl extends TorraFenApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference handed to ViewWithFragmentCBuilder so the child sees this fragment component
     * as its parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment gets the same view model key set and a
     * view model builder tied to the same retained component as its host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call makes a new builder wired to this fragment and its ancestors; the builder still
     * needs view() before build().
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * This body and the other fragment inject overrides below are empty, so a call returns without
     * setting anything on the instance; DashboardActivity in the activity component is the only UI
     * class in this document whose inject method sets a field.
     */
    @Override
    public void injectBuilderFragment(BuilderFragment instance) {
    }

    @Override
    public void injectPreviewFragment(PreviewFragment instance) {
    }

    @Override
    public void injectSettingsFragmentContainer(SettingsFragmentContainer instance) {
    }

    @Override
    public void injectThemesFragment(ThemesFragment instance) {
    }

    /**
     * Overload for the quiz-builder BuilderFragment. It shares its simple name with the
     * form-builder one above, and Java picks the overload by the parameter's declared package
     * type.
     */
    @Override
    public void injectBuilderFragment(
        com.torrafen.refactor.views.builder.quizBuilder.BuilderFragment instance) {
    }

    /**
     * As with BuilderFragment, this PreviewFragment overload is chosen by its quiz-builder package
     * type, not by name.
     */
    @Override
    public void injectPreviewFragment(
        com.torrafen.refactor.views.builder.quizBuilder.PreviewFragment instance) {
    }

    /**
     * Quiz-builder SettingsFragmentContainer overload, distinct from the form-builder one by
     * package.
     */
    @Override
    public void injectSettingsFragmentContainer(
        com.torrafen.refactor.views.builder.quizBuilder.settings.SettingsFragmentContainer instance) {
    }

    @Override
    public void injectThemesFragment(
        com.torrafen.refactor.views.builder.quizBuilder.ThemesFragment instance) {
    }

    @Override
    public void injectAnswersList(AnswersList instance) {
    }

    @Override
    public void injectCollaborateQuizSettings(CollaborateQuizSettings instance) {
    }

    @Override
    public void injectCollaborateSettings(CollaborateSettings instance) {
    }

    @Override
    public void injectControlQuizSettings(ControlQuizSettings instance) {
    }

    @Override
    public void injectControlSettings(ControlSettings instance) {
    }

    @Override
    public void injectFormDashboard(FormDashboard instance) {
    }

    @Override
    public void injectFormDashboardContainer(FormDashboardContainer instance) {
    }

    @Override
    public void injectIndividualAnswer(IndividualAnswer instance) {
    }

    @Override
    public void injectIndividualResponse(IndividualResponse instance) {
    }

    @Override
    public void injectMoreFragment(MoreFragment instance) {
    }

    @Override
    public void injectQuestionWiseResponses(QuestionWiseResponses instance) {
    }

    @Override
    public void injectQuizDashboard(QuizDashboard instance) {
    }

    @Override
    public void injectQuizDashboardContainer(QuizDashboardContainer instance) {
    }

    @Override
    public void injectResponsesList(ResponsesList instance) {
    }

    @Override
    public void injectResponsesOverview(ResponsesOverview instance) {
    }

    @Override
    public void injectSearchAndFilterAnswers(SearchAndFilterAnswers instance) {
    }

    @Override
    public void injectSearchAndFilterResponses(SearchAndFilterResponses instance) {
    }

    @Override
    public void injectSharedDashboardContainer(SharedDashboardContainer instance) {
    }

    @Override
    public void injectSharedFormDashboard(SharedFormDashboard instance) {
    }

    @Override
    public void injectViewQuizSettings(ViewQuizSettings instance) {
    }

    @Override
    public void injectViewSettings(ViewSettings instance) {
    }
  }

  /**
   * Component for views attached directly to an activity. Unlike ViewWithFragmentCImpl, it has no
   * fragment in its parent chain.
   */
  public static final class ViewCImpl extends TorraFenApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. It supplies the view model key map and factory used by activities and,
   * through delegation, by their fragments. It also builds fragment and view components and
   * injects DashboardActivity's billing manager.
   */
  public static final class ActivityCImpl extends TorraFenApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to FragmentCBuilder and ViewCBuilder so those children record this
     * activity component as their parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectAnswersActivity(AnswersActivity instance) {
    }

    @Override
    public void injectBillingHistoryActivity(BillingHistoryActivity instance) {
    }

    @Override
    public void injectCollectResponses(CollectResponses instance) {
    }

    /**
     * The only activity inject override here with a body; it forwards to the private helper that
     * sets the billing manager.
     */
    @Override
    public void injectDashboardActivity(DashboardActivity injectedInstance) {
      injectDashboardActivity2(injectedInstance);
    }

    @Override
    public void injectDraftActivity(DraftActivity instance) {
    }

    @Override
    public void injectFeatureSpotlightActivity(FeatureSpotlightActivity instance) {
    }

    @Override
    public void injectFormBuilderContainer(FormBuilderContainer instance) {
    }

    @Override
    public void injectFormCollaboratorContainer(FormCollaboratorContainer instance) {
    }

    @Override
    public void injectFormControl(FormControl instance) {
    }

    @Override
    public void injectFormQuestionCard(FormQuestionCard instance) {
    }

    @Override
    public void injectImportQuestionCard(ImportQuestionCard instance) {
    }

    @Override
    public void injectImportQuestionFormList(ImportQuestionFormList instance) {
    }

    @Override
    public void injectImportQuestionQuizList(ImportQuestionQuizList instance) {
    }

    @Override
    public void injectLogicJumpActivity(LogicJumpActivity instance) {
    }

    @Override
    public void injectLoginActivity(LoginActivity instance) {
    }

    @Override
    public void injectManageStorageByFormsIds(ManageStorageByFormsIds instance) {
    }

    @Override
    public void injectManageStorageByQuestionIds(ManageStorageByQuestionIds instance) {
    }

    @Override
    public void injectManageStorageByQuestionIdsQuiz(ManageStorageByQuestionIdsQuiz instance) {
    }

    @Override
    public void injectManageStorageByQuizIds(ManageStorageByQuizIds instance) {
    }

    @Override
    public void injectManageStorageByRespondentIds(ManageStorageByRespondentIds instance) {
    }

    @Override
    public void injectManageStorageByRespondentIdsQuiz(ManageStorageByRespondentIdsQuiz instance) {
    }

    @Override
    public void injectNotificationsActivity(NotificationsActivity instance) {
    }

    @Override
    public void injectQuestionsListImportActivity(QuestionsListImportActivity instance) {
    }

    @Override
    public void injectQuizBuilderContainer(QuizBuilderContainer instance) {
    }

    @Override
    public void injectQuizCollaboratorContainer(QuizCollaboratorContainer instance) {
    }

    @Override
    public void injectQuizControl(QuizControl instance) {
    }

    @Override
    public void injectQuizQuestionCard(QuizQuestionCard instance) {
    }

    @Override
    public void injectResponseActivity(ResponseActivity instance) {
    }

    @Override
    public void injectResponseAddonsActivity(ResponseAddonsActivity instance) {
    }

    @Override
    public void injectRolesActivity(RolesActivity instance) {
    }

    @Override
    public void injectSearchQuestionForm(SearchQuestionForm instance) {
    }

    @Override
    public void injectSubscriptionPlanDetails(SubscriptionPlanDetails instance) {
    }

    @Override
    public void injectSubscriptionPlans(SubscriptionPlans instance) {
    }

    @Override
    public void injectSupportActivity(SupportActivity instance) {
    }

    @Override
    public void injectUsageDetails(UsageDetails instance) {
    }

    @Override
    public void injectWebViewActivity(WebViewActivity instance) {
    }

    @Override
    public void injectZoomImageViewActivity(ZoomImageViewActivity instance) {
    }

    /**
     * Quiz-package ImportQuestionCard overload, told apart from the form-package one above only by
     * parameter type.
     */
    @Override
    public void injectImportQuestionCard(
        com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionCard instance) {
    }

    /**
     * Quiz-package QuestionsListImportActivity overload; the form-package variant is a separate
     * method above.
     */
    @Override
    public void injectQuestionsListImportActivity(
        com.torrafen.refactor.views.builder.quizBuilder.importQuestions.QuestionsListImportActivity instance) {
    }

    @Override
    public void injectSearchQuestionQuiz(SearchQuestionQuiz instance) {
    }

    /**
     * Combines a freshly built key map with a new ViewModelCBuilder sharing this activity's
     * singleton and retained parents. Both objects are created again on every call, and nothing is
     * cached here.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Rebuilds the key map on every call. Each entry pairs a class-name string with the Boolean
     * that the matching KeyModule.provide() returns. Keys must be distinct for buildOrThrow to
     * succeed; the two ImportQuestionViewModel entries differ by package, one under formBuilder
     * and one under quizBuilder, so they do not collide.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The 20 here equals the number of entries added below. Keep it
      // in step when a view model is added or removed.
      ImmutableMap.Builder<String, Boolean> keyBuilder = ImmutableMap.builderWithExpectedSize(20);
      // Keys come from this class's nested LazyClassKeyProvider string constants, not from
      // ViewModelCImpl's copy of the same names.
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_answers_AnswersViewModel, AnswersViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_monetize_billingHistory_BillingHistoryViewModel, BillingHistoryViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_formBuilder_questionCard_CardViewModel, CardViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_responses_collect_responses_CollectResponseViewModel, CollectResponseViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_dashboard_DashboardViewModel, DashboardViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_draft_DraftViewModel, DraftViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_formBuilder_FormBuilderViewModel, FormBuilderViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_formControl_FormControlViewModel, FormControlViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_formBuilder_importQuestions_ImportQuestionViewModel, ImportQuestionViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_quizBuilder_importQuestions_ImportQuestionViewModel, com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_login_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_dashboard_others_storage_quiz_ManageStorageViewModelForQuiz, ManageStorageViewModelForQuiz_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_dashboard_others_storage_form_ManageStorageViewModel, ManageStorageViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_notifications_NotificationViewModel, NotificationViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_quizBuilder_QuizBuilderViewModel, QuizBuilderViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_quizBuilder_questionCard_QuizCardViewModel, QuizCardViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_quizControl_QuizControlViewModel, QuizControlViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_responses_ResponsesViewModel, ResponsesViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_monetize_subscriptions_SubscriptionViewModel, SubscriptionViewModel_HiltModules.KeyModule.provide());
      keyBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_dashboard_others_usageDetails_UsageDetailsViewModel, UsageDetailsViewModel_HiltModules.KeyModule.provide());
      // buildOrThrow throws IllegalArgumentException if any key string appears twice, so a
      // copy-pasted key for a new view model fails here at first use rather than silently
      // overwriting.
      Map<String, Boolean> keys = keyBuilder.buildOrThrow();
      // Wraps the string-keyed map so callers can look entries up with a Class key, which is
      // matched by its fully qualified name against the strings above.
      return LazyClassKeyMap.of(keys);
    }

    /**
     * Returns a new builder on each call. The caller must still supply a SavedStateHandle and
     * ViewModelLifecycle before build() succeeds.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment gets its own builder; this activity component becomes the fragment's parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builder for views attached directly to this activity, separate from the fragment-hosted view
     * path.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Pulls BillingManager from the singleton DoubleCheck provider, so the activity receives the
     * same instance that SubscriptionRepository is built with. Returns the same object it was
     * given.
     */
    private DashboardActivity injectDashboardActivity2(
        DashboardActivity dashboardActivity) {
      DashboardActivity_MembersInjector.injectBillingManager(dashboardActivity, (BillingManager) singletonCImpl.provideBillingManagerProvider.get());
      return dashboardActivity;
    }

    /**
     * String constants used as the key map's keys. Each must equal the fully qualified name of its
     * view model class exactly, because the wrapping map matches a Class by its name; a typo means
     * that class is never found.
     */
    public static final class LazyClassKeyProvider {
      static String com_torrafen_refactor_views_monetize_billingHistory_BillingHistoryViewModel = "com.torrafen.refactor.views.monetize.billingHistory.BillingHistoryViewModel";

      static String com_torrafen_refactor_views_monetize_subscriptions_SubscriptionViewModel = "com.torrafen.refactor.views.monetize.subscriptions.SubscriptionViewModel";

      static String com_torrafen_refactor_views_answers_AnswersViewModel = "com.torrafen.refactor.views.answers.AnswersViewModel";

      static String com_torrafen_refactor_views_responses_collect_responses_CollectResponseViewModel = "com.torrafen.refactor.views.responses.collect_responses.CollectResponseViewModel";

      static String com_torrafen_refactor_views_notifications_NotificationViewModel = "com.torrafen.refactor.views.notifications.NotificationViewModel";

      static String com_torrafen_refactor_views_builder_quizBuilder_questionCard_QuizCardViewModel = "com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizCardViewModel";

      static String com_torrafen_refactor_views_formControl_FormControlViewModel = "com.torrafen.refactor.views.formControl.FormControlViewModel";

      static String com_torrafen_refactor_views_dashboard_DashboardViewModel = "com.torrafen.refactor.views.dashboard.DashboardViewModel";

      static String com_torrafen_refactor_views_dashboard_others_storage_quiz_ManageStorageViewModelForQuiz = "com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageViewModelForQuiz";

      static String com_torrafen_refactor_views_dashboard_others_usageDetails_UsageDetailsViewModel = "com.torrafen.refactor.views.dashboard.others.usageDetails.UsageDetailsViewModel";

      static String com_torrafen_refactor_views_builder_quizBuilder_QuizBuilderViewModel = "com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel";

      static String com_torrafen_refactor_views_builder_formBuilder_FormBuilderViewModel = "com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel";

      static String com_torrafen_refactor_views_builder_quizBuilder_importQuestions_ImportQuestionViewModel = "com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionViewModel";

      static String com_torrafen_refactor_views_dashboard_others_storage_form_ManageStorageViewModel = "com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageViewModel";

      static String com_torrafen_refactor_views_builder_formBuilder_importQuestions_ImportQuestionViewModel = "com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionViewModel";

      static String com_torrafen_refactor_views_quizControl_QuizControlViewModel = "com.torrafen.refactor.views.quizControl.QuizControlViewModel";

      static String com_torrafen_refactor_views_builder_formBuilder_questionCard_CardViewModel = "com.torrafen.refactor.views.builder.formBuilder.questionCard.CardViewModel";

      static String com_torrafen_refactor_views_responses_ResponsesViewModel = "com.torrafen.refactor.views.responses.ResponsesViewModel";

      static String com_torrafen_refactor_views_login_LoginViewModel = "com.torrafen.refactor.views.login.LoginViewModel";

      static String com_torrafen_refactor_views_draft_DraftViewModel = "com.torrafen.refactor.views.draft.DraftViewModel";

      AnswersViewModel com_torrafen_refactor_views_answers_AnswersViewModel2;

      BillingHistoryViewModel com_torrafen_refactor_views_monetize_billingHistory_BillingHistoryViewModel2;

      CardViewModel com_torrafen_refactor_views_builder_formBuilder_questionCard_CardViewModel2;

      CollectResponseViewModel com_torrafen_refactor_views_responses_collect_responses_CollectResponseViewModel2;

      DashboardViewModel com_torrafen_refactor_views_dashboard_DashboardViewModel2;

      DraftViewModel com_torrafen_refactor_views_draft_DraftViewModel2;

      FormBuilderViewModel com_torrafen_refactor_views_builder_formBuilder_FormBuilderViewModel2;

      FormControlViewModel com_torrafen_refactor_views_formControl_FormControlViewModel2;

      ImportQuestionViewModel com_torrafen_refactor_views_builder_formBuilder_importQuestions_ImportQuestionViewModel2;

      com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionViewModel com_torrafen_refactor_views_builder_quizBuilder_importQuestions_ImportQuestionViewModel2;

      LoginViewModel com_torrafen_refactor_views_login_LoginViewModel2;

      ManageStorageViewModelForQuiz com_torrafen_refactor_views_dashboard_others_storage_quiz_ManageStorageViewModelForQuiz2;

      ManageStorageViewModel com_torrafen_refactor_views_dashboard_others_storage_form_ManageStorageViewModel2;

      NotificationViewModel com_torrafen_refactor_views_notifications_NotificationViewModel2;

      QuizBuilderViewModel com_torrafen_refactor_views_builder_quizBuilder_QuizBuilderViewModel2;

      QuizCardViewModel com_torrafen_refactor_views_builder_quizBuilder_questionCard_QuizCardViewModel2;

      QuizControlViewModel com_torrafen_refactor_views_quizControl_QuizControlViewModel2;

      ResponsesViewModel com_torrafen_refactor_views_responses_ResponsesViewModel2;

      SubscriptionViewModel com_torrafen_refactor_views_monetize_subscriptions_SubscriptionViewModel2;

      UsageDetailsViewModel com_torrafen_refactor_views_dashboard_others_usageDetails_UsageDetailsViewModel2;

      private LazyClassKeyProvider() {
      }
    }
  }

  /**
   * Per-view-model component. It owns one provider per view model class, and every provider
   * resolves its repositories through the singleton component.
   */
  public static final class ViewModelCImpl extends TorraFenApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Fields hold raw Provider values. The id given to each in initialize decides which view model
     * it builds, and the map below is what exposes them.
     */
    private Provider answersViewModelProvider;

    private Provider billingHistoryViewModelProvider;

    private Provider cardViewModelProvider;

    private Provider collectResponseViewModelProvider;

    private Provider dashboardViewModelProvider;

    private Provider draftViewModelProvider;

    private Provider formBuilderViewModelProvider;

    private Provider formControlViewModelProvider;

    private Provider importQuestionViewModelProvider;

    private Provider importQuestionViewModelProvider2;

    private Provider loginViewModelProvider;

    private Provider manageStorageViewModelForQuizProvider;

    private Provider manageStorageViewModelProvider;

    private Provider notificationViewModelProvider;

    private Provider quizBuilderViewModelProvider;

    private Provider quizCardViewModelProvider;

    private Provider quizControlViewModelProvider;

    private Provider responsesViewModelProvider;

    private Provider subscriptionViewModelProvider;

    private Provider usageDetailsViewModelProvider;

    /**
     * The saved-state handle and lifecycle are passed straight into initialize; only the two
     * parent references are kept as fields.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Creates 20 switching providers with ids 0 to 19, each id matching a case in
     * SwitchingProvider.get. These are not wrapped in DoubleCheck, so every get() builds a new
     * view model; the repositories inside are still the shared singleton instances. Creating the
     * providers builds nothing until get() is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.answersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.billingHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.cardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.collectResponseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.draftViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.formBuilderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.formControlViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.importQuestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      // The quiz-builder ImportQuestionViewModel gets id 9 and a separate field from the
      // form-builder one with id 8, since both classes share a simple name.
      this.importQuestionViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.manageStorageViewModelForQuizProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.manageStorageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.quizBuilderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.quizCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.quizControlViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.responsesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.usageDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
    }

    /**
     * Constructs nothing itself: it receives an already-built view model and then sets its
     * application Context. The context therefore is not yet set while the view model's constructor
     * runs.
     */
    private AnswersViewModel injectAnswersViewModel(AnswersViewModel answersViewModel) {
      AnswersViewModel_MembersInjector.injectContext(answersViewModel, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      return answersViewModel;
    }

    /**
     * Same two-step pattern for DashboardViewModel: construction through the factory in case 4,
     * then the application Context is injected afterwards.
     */
    private DashboardViewModel injectDashboardViewModel(DashboardViewModel dashboardViewModel) {
      DashboardViewModel_MembersInjector.injectContext(dashboardViewModel, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      return dashboardViewModel;
    }

    /**
     * Injects the application Context into FormBuilderViewModel after case 6 has constructed it
     * with its four repositories.
     */
    private FormBuilderViewModel injectFormBuilderViewModel(
        FormBuilderViewModel formBuilderViewModel) {
      FormBuilderViewModel_MembersInjector.injectContext(formBuilderViewModel, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      return formBuilderViewModel;
    }

    /**
     * Injects the Context into QuizBuilderViewModel after case 14's construction.
     */
    private QuizBuilderViewModel injectQuizBuilderViewModel(
        QuizBuilderViewModel quizBuilderViewModel) {
      QuizBuilderViewModel_MembersInjector.injectContext(quizBuilderViewModel, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      return quizBuilderViewModel;
    }

    /**
     * Context injection for ResponsesViewModel, after case 17 builds it with the form repository.
     */
    private ResponsesViewModel injectResponsesViewModel(ResponsesViewModel responsesViewModel) {
      ResponsesViewModel_MembersInjector.injectContext(responsesViewModel, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      return responsesViewModel;
    }

    /**
     * Returns an empty map, so no view model in this component is looked up through an
     * assisted-factory entry.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * Uses the same 20 key strings as the activity component's key map, each paired with the
     * provider whose id builds that class. The map is rebuilt on each call, but the providers in
     * it are the fields set once in initialize.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The 20 passed here equals the number of entries added below.
      // Change it together with the list.
      ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> providerBuilder = ImmutableMap.builderWithExpectedSize(20);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_answers_AnswersViewModel, answersViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_monetize_billingHistory_BillingHistoryViewModel, billingHistoryViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_formBuilder_questionCard_CardViewModel, cardViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_responses_collect_responses_CollectResponseViewModel, collectResponseViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_dashboard_DashboardViewModel, dashboardViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_draft_DraftViewModel, draftViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_formBuilder_FormBuilderViewModel, formBuilderViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_formControl_FormControlViewModel, formControlViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_formBuilder_importQuestions_ImportQuestionViewModel, importQuestionViewModelProvider);
      // The quiz-builder key must pair with importQuestionViewModelProvider2 (id 9) and the
      // form-builder key with importQuestionViewModelProvider (id 8); swapping them would return
      // an instance of the other class under this key.
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_quizBuilder_importQuestions_ImportQuestionViewModel, importQuestionViewModelProvider2);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_login_LoginViewModel, loginViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_dashboard_others_storage_quiz_ManageStorageViewModelForQuiz, manageStorageViewModelForQuizProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_dashboard_others_storage_form_ManageStorageViewModel, manageStorageViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_notifications_NotificationViewModel, notificationViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_quizBuilder_QuizBuilderViewModel, quizBuilderViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_builder_quizBuilder_questionCard_QuizCardViewModel, quizCardViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_quizControl_QuizControlViewModel, quizControlViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_responses_ResponsesViewModel, responsesViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_monetize_subscriptions_SubscriptionViewModel, subscriptionViewModelProvider);
      providerBuilder.put(LazyClassKeyProvider.com_torrafen_refactor_views_dashboard_others_usageDetails_UsageDetailsViewModel, usageDetailsViewModelProvider);
      // Throws on a duplicate key string, the same as the key map in the activity component.
      Map<String, javax.inject.Provider<ViewModel>> providers = providerBuilder.buildOrThrow();
      // Lets callers look a provider up by view model Class; the Class name must match one of the
      // strings above.
      return LazyClassKeyMap.of(providers);
    }

    /**
     * A second copy of the class-name constants, referenced only by this component's provider map.
     * A new view model needs an entry here and in ActivityCImpl's copy so it shows up in both the
     * key map and the provider map.
     */
    public static final class LazyClassKeyProvider {
      static String com_torrafen_refactor_views_monetize_billingHistory_BillingHistoryViewModel = "com.torrafen.refactor.views.monetize.billingHistory.BillingHistoryViewModel";

      static String com_torrafen_refactor_views_monetize_subscriptions_SubscriptionViewModel = "com.torrafen.refactor.views.monetize.subscriptions.SubscriptionViewModel";

      static String com_torrafen_refactor_views_answers_AnswersViewModel = "com.torrafen.refactor.views.answers.AnswersViewModel";

      static String com_torrafen_refactor_views_responses_collect_responses_CollectResponseViewModel = "com.torrafen.refactor.views.responses.collect_responses.CollectResponseViewModel";

      static String com_torrafen_refactor_views_notifications_NotificationViewModel = "com.torrafen.refactor.views.notifications.NotificationViewModel";

      static String com_torrafen_refactor_views_builder_quizBuilder_questionCard_QuizCardViewModel = "com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizCardViewModel";

      static String com_torrafen_refactor_views_formControl_FormControlViewModel = "com.torrafen.refactor.views.formControl.FormControlViewModel";

      static String com_torrafen_refactor_views_dashboard_DashboardViewModel = "com.torrafen.refactor.views.dashboard.DashboardViewModel";

      static String com_torrafen_refactor_views_dashboard_others_storage_quiz_ManageStorageViewModelForQuiz = "com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageViewModelForQuiz";

      static String com_torrafen_refactor_views_dashboard_others_usageDetails_UsageDetailsViewModel = "com.torrafen.refactor.views.dashboard.others.usageDetails.UsageDetailsViewModel";

      static String com_torrafen_refactor_views_builder_quizBuilder_QuizBuilderViewModel = "com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel";

      static String com_torrafen_refactor_views_builder_formBuilder_FormBuilderViewModel = "com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel";

      static String com_torrafen_refactor_views_builder_quizBuilder_importQuestions_ImportQuestionViewModel = "com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionViewModel";

      static String com_torrafen_refactor_views_dashboard_others_storage_form_ManageStorageViewModel = "com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageViewModel";

      static String com_torrafen_refactor_views_builder_formBuilder_importQuestions_ImportQuestionViewModel = "com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionViewModel";

      static String com_torrafen_refactor_views_quizControl_QuizControlViewModel = "com.torrafen.refactor.views.quizControl.QuizControlViewModel";

      static String com_torrafen_refactor_views_builder_formBuilder_questionCard_CardViewModel = "com.torrafen.refactor.views.builder.formBuilder.questionCard.CardViewModel";

      static String com_torrafen_refactor_views_responses_ResponsesViewModel = "com.torrafen.refactor.views.responses.ResponsesViewModel";

      static String com_torrafen_refactor_views_login_LoginViewModel = "com.torrafen.refactor.views.login.LoginViewModel";

      static String com_torrafen_refactor_views_draft_DraftViewModel = "com.torrafen.refactor.views.draft.DraftViewModel";

      AnswersViewModel com_torrafen_refactor_views_answers_AnswersViewModel2;

      BillingHistoryViewModel com_torrafen_refactor_views_monetize_billingHistory_BillingHistoryViewModel2;

      CardViewModel com_torrafen_refactor_views_builder_formBuilder_questionCard_CardViewModel2;

      CollectResponseViewModel com_torrafen_refactor_views_responses_collect_responses_CollectResponseViewModel2;

      DashboardViewModel com_torrafen_refactor_views_dashboard_DashboardViewModel2;

      DraftViewModel com_torrafen_refactor_views_draft_DraftViewModel2;

      FormBuilderViewModel com_torrafen_refactor_views_builder_formBuilder_FormBuilderViewModel2;

      FormControlViewModel com_torrafen_refactor_views_formControl_FormControlViewModel2;

      ImportQuestionViewModel com_torrafen_refactor_views_builder_formBuilder_importQuestions_ImportQuestionViewModel2;

      com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionViewModel com_torrafen_refactor_views_builder_quizBuilder_importQuestions_ImportQuestionViewModel2;

      LoginViewModel com_torrafen_refactor_views_login_LoginViewModel2;

      ManageStorageViewModelForQuiz com_torrafen_refactor_views_dashboard_others_storage_quiz_ManageStorageViewModelForQuiz2;

      ManageStorageViewModel com_torrafen_refactor_views_dashboard_others_storage_form_ManageStorageViewModel2;

      NotificationViewModel com_torrafen_refactor_views_notifications_NotificationViewModel2;

      QuizBuilderViewModel com_torrafen_refactor_views_builder_quizBuilder_QuizBuilderViewModel2;

      QuizCardViewModel com_torrafen_refactor_views_builder_quizBuilder_questionCard_QuizCardViewModel2;

      QuizControlViewModel com_torrafen_refactor_views_quizControl_QuizControlViewModel2;

      ResponsesViewModel com_torrafen_refactor_views_responses_ResponsesViewModel2;

      SubscriptionViewModel com_torrafen_refactor_views_monetize_subscriptions_SubscriptionViewModel2;

      UsageDetailsViewModel com_torrafen_refactor_views_dashboard_others_usageDetails_UsageDetailsViewModel2;

      private LazyClassKeyProvider() {
      }
    }

    /**
     * A single provider class serving all 20 view model bindings by switching on an integer id
     * instead of having one provider class per view model.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Chosen in ViewModelCImpl.initialize; it must equal one of the case labels in get() or the
       * call throws.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each case builds a fresh view model, passing repositories in the exact order of that
       * class's constructor or factory parameters. Example: case 6 passes form, subscription,
       * draft, then quiz repositories, while case 14 passes quiz, subscription, draft, then form,
       * each matching its own signature.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The cast to T is unchecked, so a wrong id-to-class pairing would only fail when the
        // caller uses the result as the expected type.
        switch (id) {
          case 0: // com.torrafen.refactor.views.answers.AnswersViewModel 
          // Built through AnswersViewModel_Factory and then handed to injectAnswersViewModel for
          // its Context, unlike the plain constructor cases.
          return (T) viewModelCImpl.injectAnswersViewModel(AnswersViewModel_Factory.newInstance((QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get()));

          case 1: // com.torrafen.refactor.views.monetize.billingHistory.BillingHistoryViewModel 
          // The field named provideBillingRepositoryProvider caches a SubscriptionRepository,
          // built in the singleton's case 7; the field name and the type differ.
          return (T) new BillingHistoryViewModel((SubscriptionRepository) singletonCImpl.provideBillingRepositoryProvider.get());

          case 2: // com.torrafen.refactor.views.builder.formBuilder.questionCard.CardViewModel 
          // Both repository getters return the singleton DoubleCheck instances, so this card model
          // shares its repositories with every other view model.
          return (T) new CardViewModel((FormRepository) singletonCImpl.providesFormRepositoryProvider.get(), (QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get());

          case 3: // com.torrafen.refactor.views.responses.collect_responses.CollectResponseViewModel 
          return (T) new CollectResponseViewModel((FormRepository) singletonCImpl.providesFormRepositoryProvider.get());

          // DashboardViewModel is the only view model given TorraFenDatabase. It also takes the
          // form, quiz and draft repositories.
          case 4: // com.torrafen.refactor.views.dashboard.DashboardViewModel 
          // If this is the first request for the form repository, the get() here triggers the
          // whole form chain in the singleton: FormApiClient, its Retrofit and OkHttpClient, the
          // logging interceptor and Realm. Later requests reuse the cached objects.
          return (T) viewModelCImpl.injectDashboardViewModel(DashboardViewModel_Factory.newInstance((FormRepository) singletonCImpl.providesFormRepositoryProvider.get(), (QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get(), (DraftRepository) singletonCImpl.providesDraftRepositoryProvider.get(), (TorraFenDatabase) singletonCImpl.provideTorraFenDatabaseProvider.get()));

          case 5: // com.torrafen.refactor.views.draft.DraftViewModel 
          return (T) new DraftViewModel((DraftRepository) singletonCImpl.providesDraftRepositoryProvider.get());

          case 6: // com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel 
          // Four repositories in factory order, then the Context is injected after construction.
          return (T) viewModelCImpl.injectFormBuilderViewModel(FormBuilderViewModel_Factory.newInstance((FormRepository) singletonCImpl.providesFormRepositoryProvider.get(), (SubscriptionRepository) singletonCImpl.provideBillingRepositoryProvider.get(), (DraftRepository) singletonCImpl.providesDraftRepositoryProvider.get(), (QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get()));

          case 7: // com.torrafen.refactor.views.formControl.FormControlViewModel 
          return (T) new FormControlViewModel((FormRepository) singletonCImpl.providesFormRepositoryProvider.get(), (DraftRepository) singletonCImpl.providesDraftRepositoryProvider.get());

          case 8: // com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionViewModel 
          return (T) new ImportQuestionViewModel((FormRepository) singletonCImpl.providesFormRepositoryProvider.get());

          case 9: // com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionViewModel 
          // Fully qualified because its simple name clashes with the form-builder
          // ImportQuestionViewModel imported above; it takes the quiz repository rather than the
          // form one.
          return (T) new com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionViewModel((QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get());

          case 10: // com.torrafen.refactor.views.login.LoginViewModel 
          // Receives both the form and the quiz repository.
          return (T) new LoginViewModel((FormRepository) singletonCImpl.providesFormRepositoryProvider.get(), (QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get());

          case 11: // com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageViewModelForQuiz 
          return (T) new ManageStorageViewModelForQuiz((QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get());

          case 12: // com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageViewModel 
          return (T) new ManageStorageViewModel((FormRepository) singletonCImpl.providesFormRepositoryProvider.get());

          case 13: // com.torrafen.refactor.views.notifications.NotificationViewModel 
          return (T) new NotificationViewModel((FormRepository) singletonCImpl.providesFormRepositoryProvider.get(), (QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get());

          case 14: // com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel 
          // Argument order here is quiz, subscription, draft, form, which differs from case 6;
          // each order must follow its own factory's parameter list.
          return (T) viewModelCImpl.injectQuizBuilderViewModel(QuizBuilderViewModel_Factory.newInstance((QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get(), (SubscriptionRepository) singletonCImpl.provideBillingRepositoryProvider.get(), (DraftRepository) singletonCImpl.providesDraftRepositoryProvider.get(), (FormRepository) singletonCImpl.providesFormRepositoryProvider.get()));

          case 15: // com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizCardViewModel 
          return (T) new QuizCardViewModel((FormRepository) singletonCImpl.providesFormRepositoryProvider.get(), (QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get());

          case 16: // com.torrafen.refactor.views.quizControl.QuizControlViewModel 
          return (T) new QuizControlViewModel((QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get(), (DraftRepository) singletonCImpl.providesDraftRepositoryProvider.get());

          case 17: // com.torrafen.refactor.views.responses.ResponsesViewModel 
          // Factory construction with the form repository only, followed by Context injection.
          return (T) viewModelCImpl.injectResponsesViewModel(ResponsesViewModel_Factory.newInstance((FormRepository) singletonCImpl.providesFormRepositoryProvider.get()));

          case 18: // com.torrafen.refactor.views.monetize.subscriptions.SubscriptionViewModel 
          // Uses the same SubscriptionRepository singleton as BillingHistoryViewModel in case 1.
          return (T) new SubscriptionViewModel((SubscriptionRepository) singletonCImpl.provideBillingRepositoryProvider.get());

          case 19: // com.torrafen.refactor.views.dashboard.others.usageDetails.UsageDetailsViewModel 
          return (T) new UsageDetailsViewModel((FormRepository) singletonCImpl.providesFormRepositoryProvider.get());

          // Reached only for an id outside 0 to 19, which initialize never assigns; the id is
          // carried in the AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-activity component between the singleton and activity components. It caches one
   * ActivityRetainedLifecycle and builds activity components.
   */
  public static final class ActivityRetainedCImpl extends TorraFenApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw provider wrapped in DoubleCheck in initialize, so getActivityRetainedLifecycle returns
     * one lifecycle object per retained component.
     */
    private Provider provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The DoubleCheck wrapper makes the first get() create the lifecycle and every later get()
      // return that same object for this retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * New activity components made here share this retained component, and through it the
     * singleton.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Casts the raw provider's result; it always comes from case 0 of the switching provider
     * below.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Switching provider with a single binding; the structure matches the other switching
     * providers so ids could be added alongside new cases.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Takes no inputs from the parents; the parent references stored in this provider are
          // not needed for this case.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is unassigned and throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-scope component whose only parent is the singleton. It sets the messaging service's
   * repository fields.
   */
  public static final class ServiceCImpl extends TorraFenApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Delegates to the private helper, which performs the two field injections.
     */
    @Override
    public void injectFirebaseMessagingService(FirebaseMessagingService instance) {
      injectFirebaseMessagingService2(instance);
    }

    /**
     * Sets the form repository and then the quiz repository from the singleton providers, so the
     * service holds the same repository instances the view models use. If neither was requested
     * before, the first get() here builds its whole network and Realm chain.
     */
    private FirebaseMessagingService injectFirebaseMessagingService2(
        FirebaseMessagingService firebaseMessagingService) {
      FirebaseMessagingService_MembersInjector.injectFormRepository(firebaseMessagingService, (FormRepository) singletonCImpl.providesFormRepositoryProvider.get());
      FirebaseMessagingService_MembersInjector.injectQuizRepository(firebaseMessagingService, (QuizRepository) singletonCImpl.providesQuizRepositoryProvider.get());
      return firebaseMessagingService;
    }
  }

  /**
   * Root component. It owns the ApplicationContextModule and 14 DoubleCheck-wrapped providers, so
   * each shared object is built at most once per component. Child components read these fields
   * directly through their singletonCImpl reference.
   */
  public static final class SingletonCImpl extends TorraFenApplication_HiltComponents.SingletonC {
    /**
     * Read from nested sibling classes such as ViewModelCImpl and from the switching provider,
     * which Java allows for private fields within one top-level class; each read supplies the
     * application Context through ApplicationContextModule_ProvideContextFactory.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Raw providers, so every caller casts the result to the expected type. The id each one gets
     * in initialize decides what it builds.
     */
    private Provider provideBillingManagerProvider;

    private Provider provideLoggingInterceptorProvider;

    private Provider provideOkHttpClientQuizProvider;

    private Provider provideQuizRetrofitProvider;

    private Provider provideQuizApiProvider;

    private Provider provideRealmProvider;

    private Provider providesQuizRepositoryProvider;

    private Provider provideOkHttpClientFormProvider;

    private Provider provideFormRetrofitProvider;

    private Provider provideFormsApiProvider;

    private Provider provideBillingRepositoryProvider;

    private Provider providesFormRepositoryProvider;

    private Provider providesDraftRepositoryProvider;

    private Provider provideTorraFenDatabaseProvider;

    /**
     * The module is stored before initialize runs. That order does not matter for correctness,
     * because providers read it only when get() is called.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Ids do not follow the field order; for example the logging interceptor is id 5 and is
     * assigned second. The switch reads the other provider fields only when get() runs, so
     * assignment order is free as long as every field is set before the first get(). A case number
     * and its id here must be changed together.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideBillingManagerProvider = DoubleCheck.provider(new SwitchingProvider<BillingManager>(singletonCImpl, 0));
      // One interceptor instance, cached by DoubleCheck, is shared by both HTTP clients (ids 4 and
      // 10).
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 5));
      // The quiz chain: id 4 client feeds id 3 Retrofit, which feeds id 2 QuizApiClient. These are
      // told apart from the form chain's client and Retrofit by field, not by type, since both
      // chains use the same types.
      this.provideOkHttpClientQuizProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.provideQuizRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.provideQuizApiProvider = DoubleCheck.provider(new SwitchingProvider<QuizApiClient>(singletonCImpl, 2));
      // A single Realm instance, shared by the quiz (1), subscription (7), form (11) and draft
      // (12) repositories.
      this.provideRealmProvider = DoubleCheck.provider(new SwitchingProvider<Realm>(singletonCImpl, 6));
      this.providesQuizRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<QuizRepository>(singletonCImpl, 1));
      // The form chain: id 10 client feeds id 9 Retrofit, which feeds id 8 FormApiClient, used by
      // both the form and subscription repositories.
      this.provideOkHttpClientFormProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 10));
      this.provideFormRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 9));
      this.provideFormsApiProvider = DoubleCheck.provider(new SwitchingProvider<FormApiClient>(singletonCImpl, 8));
      this.provideBillingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionRepository>(singletonCImpl, 7));
      this.providesFormRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FormRepository>(singletonCImpl, 11));
      this.providesDraftRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DraftRepository>(singletonCImpl, 12));
      // The database needs only the application Context and is separate from the Realm instance
      // above.
      this.provideTorraFenDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<TorraFenDatabase>(singletonCImpl, 13));
    }

    /**
     * Empty body, so injecting the application object sets nothing on it.
     */
    @Override
    public void injectTorraFenApplication(TorraFenApplication instance) {
    }

    /**
     * Returns an empty immutable set on every call.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Each call creates a new retained-scope builder parented on this singleton.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components made here also point at this singleton, so they see the same cached
     * repositories.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Switching provider for the 14 singleton bindings, ids 0 to 13. Dependencies are fetched
     * through the other DoubleCheck fields, so each get() here runs at most once per binding.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked example: the first quizRepository request runs case 1, which asks id 2 for
        // QuizApiClient. Id 2 asks id 3 for Retrofit, id 3 asks id 4 for OkHttpClient, and id 4
        // asks id 5 for the interceptor, which is created and cached. Case 1 then asks id 6 for
        // Realm. A later form repository request through case 11 walks 8, 9 and 10 but gets ids 5
        // and 6 from cache.
        switch (id) {
          case 0: // com.torrafen.refactor.data.BillingManager 
          // No dependencies. The same instance goes to SubscriptionRepository in case 7 and to
          // DashboardActivity through injectDashboardActivity2.
          return (T) BillingModule_ProvideBillingManagerFactory.provideBillingManager();

          case 1: // com.torrafen.refactor.repository.QuizRepository 
          // Needs the quiz API client, the shared Realm and the application Context, in that
          // argument order.
          return (T) RepositoryDomainModule_ProvidesQuizRepositoryFactory.providesQuizRepository((QuizApiClient) singletonCImpl.provideQuizApiProvider.get(), (Realm) singletonCImpl.provideRealmProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.torrafen.refactor.network.QuizApiClient 
          // Builds the quiz API from the quiz-chain Retrofit (id 3), never the form one.
          return (T) ApiModule_ProvideQuizApiFactory.provideQuizApi((Retrofit) singletonCImpl.provideQuizRetrofitProvider.get());

          case 3: // retrofit2.Retrofit 
          // Uses the quiz OkHttpClient from id 4; the form Retrofit in case 9 uses id 10's client
          // instead.
          return (T) ApiModule_ProvideQuizRetrofitFactory.provideQuizRetrofit((OkHttpClient) singletonCImpl.provideOkHttpClientQuizProvider.get());

          case 4: // okhttp3.OkHttpClient 
          // Combines the shared interceptor with the application Context; the form client in case
          // 10 takes the same two inputs but is a separate cached instance.
          return (T) ApiModule_ProvideOkHttpClientQuizFactory.provideOkHttpClientQuiz((HttpLoggingInterceptor) singletonCImpl.provideLoggingInterceptorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // okhttp3.logging.HttpLoggingInterceptor 
          // Called at most once, because both HTTP clients reach it through the DoubleCheck field.
          return (T) ApiModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor();

          case 6: // io.realm.kotlin.Realm 
          // Takes no inputs. The DoubleCheck wrapper makes this the one Realm shared by four
          // repositories.
          return (T) DataBaseDomainModule_ProvideRealmFactory.provideRealm();

          case 7: // com.torrafen.refactor.repository.SubscriptionRepository 
          // The subscription repository uses the form API client (id 8) rather than the quiz one,
          // so its first build also creates the whole form network chain.
          return (T) RepositoryDomainModule_ProvideBillingRepositoryFactory.provideBillingRepository((BillingManager) singletonCImpl.provideBillingManagerProvider.get(), (FormApiClient) singletonCImpl.provideFormsApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (Realm) singletonCImpl.provideRealmProvider.get());

          case 8: // com.torrafen.refactor.network.FormApiClient 
          // Builds the form API from the form-chain Retrofit at id 9.
          return (T) ApiModule_ProvideFormsApiFactory.provideFormsApi((Retrofit) singletonCImpl.provideFormRetrofitProvider.get());

          case 9: // retrofit2.Retrofit 
          // Uses the form-chain client from id 10.
          return (T) ApiModule_ProvideFormRetrofitFactory.provideFormRetrofit((OkHttpClient) singletonCImpl.provideOkHttpClientFormProvider.get());

          case 10: // okhttp3.OkHttpClient 
          // Separate client instance from id 4 but built from the same cached interceptor.
          return (T) ApiModule_ProvideOkHttpClientFormFactory.provideOkHttpClientForm((HttpLoggingInterceptor) singletonCImpl.provideLoggingInterceptorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.torrafen.refactor.repository.FormRepository 
          // Same argument shape as the quiz repository: API client, shared Realm, then Context.
          return (T) RepositoryDomainModule_ProvidesFormRepositoryFactory.providesFormRepository((FormApiClient) singletonCImpl.provideFormsApiProvider.get(), (Realm) singletonCImpl.provideRealmProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.torrafen.refactor.repository.DraftRepository 
          // Needs only the shared Realm, with no network client.
          return (T) RepositoryDomainModule_ProvidesDraftRepositoryFactory.providesDraftRepository((Realm) singletonCImpl.provideRealmProvider.get());

          case 13: // com.torrafen.database.TorraFenDatabase 
          // Needs only the application Context; no other provider is touched.
          return (T) DataBaseDomainModule_ProvideTorraFenDatabaseFactory.provideTorraFenDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Any id outside 0 to 13 was never assigned in initialize and throws AssertionError with
          // the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
