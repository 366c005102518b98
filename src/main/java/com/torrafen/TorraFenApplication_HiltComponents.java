/*
 * Declares the Hilt component tree for the app: one abstract component class per Android scope
 * (application, retained activity, activity, fragment, view, view-with-fragment, view model,
 * service), each with its own Builder. Control flows down the tree through the builder entry
 * points each parent exposes: the application component hands out builders for retained-activity
 * and service components, the retained one hands out activity builders, the activity one hands out
 * fragment and view builders, and the fragment one hands out view-with-fragment builders. Each
 * component also extends the injector interfaces of the screens it injects, so a screen can only
 * be injected by the component of its own lifecycle. The nested BuilderModule interfaces at the
 * end map each scoped Builder to the generic builder type from Hilt's library.
 */
package com.torrafen;

import com.torrafen.refactor.services.FirebaseMessagingService_GeneratedInjector;
import com.torrafen.refactor.views.answers.AnswersActivity_GeneratedInjector;
import com.torrafen.refactor.views.answers.fragments.AnswersList_GeneratedInjector;
import com.torrafen.refactor.views.answers.fragments.IndividualAnswer_GeneratedInjector;
import com.torrafen.refactor.views.answers.fragments.SearchAndFilterAnswers_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.BuilderFragment_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.LogicJumpActivity_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.PreviewFragment_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.ThemesFragment_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionCard_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionFormList_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.QuestionsListImportActivity_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.SearchQuestionForm_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.settings.CollaborateSettings_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.settings.ControlSettings_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.settings.SettingsFragmentContainer_GeneratedInjector;
import com.torrafen.refactor.views.builder.formBuilder.settings.ViewSettings_GeneratedInjector;
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer_GeneratedInjector;
import com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionQuizList_GeneratedInjector;
import com.torrafen.refactor.views.builder.quizBuilder.importQuestions.SearchQuestionQuiz_GeneratedInjector;
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard_GeneratedInjector;
import com.torrafen.refactor.views.builder.quizBuilder.settings.CollaborateQuizSettings_GeneratedInjector;
import com.torrafen.refactor.views.builder.quizBuilder.settings.ControlQuizSettings_GeneratedInjector;
import com.torrafen.refactor.views.builder.quizBuilder.settings.ViewQuizSettings_GeneratedInjector;
import com.torrafen.refactor.views.collaborator.FormCollaboratorContainer_GeneratedInjector;
import com.torrafen.refactor.views.collaborator.QuizCollaboratorContainer_GeneratedInjector;
import com.torrafen.refactor.views.collaborator.roles.RolesActivity_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.DashboardActivity_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.formDashboard.FormDashboardContainer_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.formDashboard.FormDashboard_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.others.MoreFragment_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.others.featureSpotlight.FeatureSpotlightActivity_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.others.featureSpotlight.ZoomImageViewActivity_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByFormsIds_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByQuestionIds_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByRespondentIds_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuestionIdsQuiz_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuizIds_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByRespondentIdsQuiz_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.others.usageDetails.UsageDetails_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.quizDashboard.QuizDashboardContainer_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.quizDashboard.QuizDashboard_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.sharedDashboard.SharedDashboardContainer_GeneratedInjector;
import com.torrafen.refactor.views.dashboard.sharedDashboard.SharedFormDashboard_GeneratedInjector;
import com.torrafen.refactor.views.draft.DraftActivity_GeneratedInjector;
import com.torrafen.refactor.views.formControl.FormControl_GeneratedInjector;
import com.torrafen.refactor.views.login.LoginActivity_GeneratedInjector;
import com.torrafen.refactor.views.monetize.billingHistory.BillingHistoryActivity_GeneratedInjector;
import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity_GeneratedInjector;
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlanDetails_GeneratedInjector;
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans_GeneratedInjector;
import com.torrafen.refactor.views.monetize.support.SupportActivity_GeneratedInjector;
import com.torrafen.refactor.views.notifications.NotificationsActivity_GeneratedInjector;
import com.torrafen.refactor.views.quizControl.QuizControl_GeneratedInjector;
import com.torrafen.refactor.views.responses.ResponseActivity_GeneratedInjector;
import com.torrafen.refactor.views.responses.collect_responses.CollectResponses_GeneratedInjector;
import com.torrafen.refactor.views.responses.fragments.IndividualResponse_GeneratedInjector;
import com.torrafen.refactor.views.responses.fragments.QuestionWiseResponses_GeneratedInjector;
import com.torrafen.refactor.views.responses.fragments.ResponsesList_GeneratedInjector;
import com.torrafen.refactor.views.responses.fragments.ResponsesOverview_GeneratedInjector;
import com.torrafen.refactor.views.responses.fragments.SearchAndFilterResponses_GeneratedInjector;
import com.torrafen.refactor.views.webviews.WebViewActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Only a namespace for the nested component types; nothing in it holds state, so every member is
 * static or an interface.
 */
public final class TorraFenApplication_HiltComponents {
  /**
   * Private so the holder can never be instantiated; the components are reached through Hilt's
   * managers, not through this class.
   */
  private TorraFenApplication_HiltComponents() {
  }

  /**
   * Scoped like ViewC, but built from a fragment's component (see FragmentC's builder entry
   * point), so views created inside a fragment can see fragment-level bindings.
   */
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Hilt's view manager asks for the generic ViewWithFragmentComponentBuilder;
     * ViewWithFragmentCBuilderModule ties that request to this Builder.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @FragmentScoped
  public abstract static class FragmentC implements AnswersList_GeneratedInjector,
      IndividualAnswer_GeneratedInjector,
      SearchAndFilterAnswers_GeneratedInjector,
      BuilderFragment_GeneratedInjector,
      PreviewFragment_GeneratedInjector,
      ThemesFragment_GeneratedInjector,
      CollaborateSettings_GeneratedInjector,
      ControlSettings_GeneratedInjector,
      SettingsFragmentContainer_GeneratedInjector,
      ViewSettings_GeneratedInjector,
      com.torrafen.refactor.views.builder.quizBuilder.BuilderFragment_GeneratedInjector,
      com.torrafen.refactor.views.builder.quizBuilder.PreviewFragment_GeneratedInjector,
      com.torrafen.refactor.views.builder.quizBuilder.ThemesFragment_GeneratedInjector,
      CollaborateQuizSettings_GeneratedInjector,
      ControlQuizSettings_GeneratedInjector,
      com.torrafen.refactor.views.builder.quizBuilder.settings.SettingsFragmentContainer_GeneratedInjector,
      ViewQuizSettings_GeneratedInjector,
      FormDashboardContainer_GeneratedInjector,
      FormDashboard_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      QuizDashboardContainer_GeneratedInjector,
      QuizDashboard_GeneratedInjector,
      SharedDashboardContainer_GeneratedInjector,
      SharedFormDashboard_GeneratedInjector,
      IndividualResponse_GeneratedInjector,
      QuestionWiseResponses_GeneratedInjector,
      ResponsesList_GeneratedInjector,
      ResponsesOverview_GeneratedInjector,
      SearchAndFilterResponses_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extending FragmentComponentBuilder means the Builder is requested by the activity's
    // FragmentComponentBuilderEntryPoint when a fragment needs its component.
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Created from an activity's component through ViewComponentBuilderEntryPoint, so views attached
   * directly to an activity get activity-level bindings but none from any fragment.
   */
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to the generic ViewComponentBuilder by ViewCBuilderModule.
     */
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Mapped to ViewModelComponentBuilder by ViewModelCBuilderModule, which is the type the
     * ViewModel factory requests.
     */
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @ActivityScoped
  public abstract static class ActivityC implements AnswersActivity_GeneratedInjector,
      FormBuilderContainer_GeneratedInjector,
      LogicJumpActivity_GeneratedInjector,
      ImportQuestionCard_GeneratedInjector,
      ImportQuestionFormList_GeneratedInjector,
      QuestionsListImportActivity_GeneratedInjector,
      SearchQuestionForm_GeneratedInjector,
      FormQuestionCard_GeneratedInjector,
      QuizBuilderContainer_GeneratedInjector,
      com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionCard_GeneratedInjector,
      ImportQuestionQuizList_GeneratedInjector,
      com.torrafen.refactor.views.builder.quizBuilder.importQuestions.QuestionsListImportActivity_GeneratedInjector,
      SearchQuestionQuiz_GeneratedInjector,
      QuizQuestionCard_GeneratedInjector,
      FormCollaboratorContainer_GeneratedInjector,
      QuizCollaboratorContainer_GeneratedInjector,
      RolesActivity_GeneratedInjector,
      DashboardActivity_GeneratedInjector,
      FeatureSpotlightActivity_GeneratedInjector,
      ZoomImageViewActivity_GeneratedInjector,
      ManageStorageByFormsIds_GeneratedInjector,
      ManageStorageByQuestionIds_GeneratedInjector,
      ManageStorageByRespondentIds_GeneratedInjector,
      ManageStorageByQuestionIdsQuiz_GeneratedInjector,
      ManageStorageByQuizIds_GeneratedInjector,
      ManageStorageByRespondentIdsQuiz_GeneratedInjector,
      UsageDetails_GeneratedInjector,
      DraftActivity_GeneratedInjector,
      FormControl_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      BillingHistoryActivity_GeneratedInjector,
      ResponseAddonsActivity_GeneratedInjector,
      SubscriptionPlanDetails_GeneratedInjector,
      SubscriptionPlans_GeneratedInjector,
      SupportActivity_GeneratedInjector,
      NotificationsActivity_GeneratedInjector,
      QuizControl_GeneratedInjector,
      ResponseActivity_GeneratedInjector,
      CollectResponses_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Requested through ActivityComponentManager.ActivityComponentBuilderEntryPoint on
    // ActivityRetainedC, which fixes the order: the retained component must exist before any
    // activity component.
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Obtained from SingletonC through the retained-component builder entry point, then bound to
     * the generic type by ActivityRetainedCBuilderModule.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per service; only the Firebase messaging service injector is listed, so it is the
   * single service type this tree can inject.
   */
  @ServiceScoped
  public abstract static class ServiceC implements FirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Created through the ServiceComponentBuilderEntryPoint exposed by SingletonC.
     */
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the tree and the only component without a nested Builder, since nothing above it
   * creates it. It injects the application class and exposes the entry points from which
   * retained-activity and service components are built; FragmentGetContextFixEntryPoint lets Hilt
   * read that fragment-context setting from the application component.
   */
  public abstract static class SingletonC implements TorraFenApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Accepts the scoped Builder and returns it as the generic builder type, so code that only
     * knows the library interface can still get this component's builder.
     */
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Same mapping for ActivityC; without it the request made through
   * ActivityComponentBuilderEntryPoint would have no binding.
   */
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Last of the mappings; like the others it adds no behaviour beyond exposing ServiceC.Builder as
   * ServiceComponentBuilder.
   */
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
