/*
 * Routes a single-argument callback to one of many static handlers, so one class can act as the
 * lambda for Realm write blocks, observed results, list updates and serializer setup. Each
 * instance pairs a receiver with a selector fixed at construction. invoke casts the receiver and
 * the argument to the types the chosen branch expects and forwards both. A receiver or argument
 * that does not match its selector fails with ClassCastException only when invoke runs, not when
 * the object is built.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.BillingHistoryResponse
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionFormList
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.QuestionsListImportActivity
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.SearchQuestionForm
import com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard
import com.torrafen.refactor.views.builder.formBuilder.settings.CollaborateSettings
import com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionQuizList
import com.torrafen.refactor.views.builder.quizBuilder.importQuestions.SearchQuestionQuiz
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard
import com.torrafen.refactor.views.builder.quizBuilder.settings.CollaborateQuizSettings
import com.torrafen.refactor.views.collaborator.FormCollaboratorContainer
import com.torrafen.refactor.views.collaborator.QuizCollaboratorContainer
import com.torrafen.refactor.views.dashboard.others.usageDetails.UsageDetails
import com.torrafen.refactor.views.draft.DraftActivity
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import com.torrafen.refactor.views.monetize.support.SupportActivity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.internal.InternalConfiguration
import io.realm.kotlin.internal.geo.UnmanagedGeoPolygon
import io.realm.kotlin.internal.interop.ListChangeSetBuilderExtKt
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.SubscriptionSetCallback

import java.util.ArrayList

import kotlinx.serialization.json.internal.F_2

import n2.p_2
import n2.q_2
import n2.u_2

import p2.K0_2

// Shared function object; the selector picks which lambda body runs on the captured receiver.
public class DispatchFunction(val receiver: Any, val selector: Int) : Function1<Any?, Any?> { 
      /**
       * The return type is Any? because each branch returns whatever its handler returns: branches
       * 27 and 28 give Unit and the else branch gives a String. Any selector outside 0 to 28,
       * negative ones included, lands in the else branch.
       */
      override fun invoke(p1: Any?) = when (selector) { 
         // Selectors 0 to 5 take a MutableRealm as the argument, which matches the block shape of
         // a Realm write transaction; the receiver is the object the write uses.
         0 -> DraftRepository.copyQuizDraftToRealm(
           receiver as QuizDraft, 
           p1 as MutableRealm,
         )
         1 -> DraftRepository.copyFormDraftToRealm(
           receiver as FormDraft, 
           p1 as MutableRealm,
         )
         2 -> FormRepository.writeForm(
           receiver as Form, 
           p1 as MutableRealm,
         )
         // Unlike its neighbours, this branch takes the repository itself as the receiver rather
         // than a model object.
         3 -> QuizRepository.deleteNotificationsInRealm(
           receiver as QuizRepository,
           p1 as MutableRealm,
         )
         4 -> QuizRepository.updateQuizInRealm(
           receiver as Quiz, 
           p1 as MutableRealm,
         )
         5 -> SubscriptionRepository.storeBillingHistory(
           receiver as BillingHistoryResponse, 
           p1 as MutableRealm,
         )
         // Selectors 6 to 22 hand an observed value to a view class. The receiver is the view and
         // the argument is a Resource, except 7, 12 and 20, which take lists, and 21, which takes
         // a String.
         6 -> FormBuilderContainer.handleFormResponse(
           receiver as FormBuilderContainer,
           p1 as Resource,
         )
         7 -> ImportQuestionFormList.onFormsLoaded(
           receiver as ImportQuestionFormList,
           p1 as ArrayList<Form>,
         )
         8 -> QuestionsListImportActivity.handleFormResource(
           receiver as QuestionsListImportActivity,
           p1 as Resource,
         )
         9 -> SearchQuestionForm.onQuestionsChanged(
           receiver as SearchQuestionForm,
           p1 as Resource,
         )
         10 -> FormQuestionCard.onResourceObserved(
           receiver as FormQuestionCard,
           p1 as Resource,
         )
         11 -> CollaborateSettings.handleCollaboratorResponse(
           receiver as CollaborateSettings,
           p1 as Resource,
         )
         12 -> ImportQuestionQuizList.onQuestionsLoaded(
           receiver as ImportQuestionQuizList,
           p1 as List<Quiz>,
         )
         // The fully qualified names tell the quiz-builder QuestionsListImportActivity apart from
         // the imported form-builder class of the same name used by selector 8, so swapping 8 and
         // 13 would cast to the wrong class.
         13 ->
           com.torrafen.refactor.views.builder.quizBuilder.importQuestions.QuestionsListImportActivity.onQuizResourceChanged(
             receiver as com.torrafen.refactor.views.builder.quizBuilder.importQuestions.QuestionsListImportActivity,
             p1 as Resource,
           )
         14 -> SearchQuestionQuiz.onQuestionsChanged(
           receiver as SearchQuestionQuiz,
           p1 as Resource,
         )
         15 -> QuizQuestionCard.onResourceObserved(
           receiver as QuizQuestionCard,
           p1 as Resource,
         )
         16 ->
           CollaborateQuizSettings.handleCollaboratorResponse(
             receiver as CollaborateQuizSettings,
             p1 as Resource,
           )
         17 -> FormCollaboratorContainer.onResourceChanged(
           receiver as FormCollaboratorContainer,
           p1 as Resource,
         )
         18 -> QuizCollaboratorContainer.onResourceChanged(
           receiver as QuizCollaboratorContainer,
           p1 as Resource,
         )
         19 -> UsageDetails.onResourceChanged(
           receiver as UsageDetails,
           p1 as Resource,
         )
         20 -> DraftActivity.onDraftListChanged(
           receiver as DraftActivity,
           p1 as List<*>,
         )
         21 ->
           SubscriptionPlans.onPurchasedSubscriptionChanged(
             receiver as SubscriptionPlans,
             p1 as String,
           )
         22 ->
           SupportActivity.handleTicketResponse(
             receiver as SupportActivity,
             p1 as Resource,
           )
         // Selectors 23 to 26 forward to Realm library members, with the receiver carrying the
         // state and the argument a native pointer, a list or an Int.
         23 -> Realm.Companion.a(
           receiver as InternalConfiguration, 
           p1 as NativePointer,
         )
         24 -> UnmanagedGeoPolygon.a(
           receiver as UnmanagedGeoPolygon,
           p1 as List<*>,
         )
         // The receiver is a primitive LongArray, and the boxed Int argument is unboxed by the
         // cast.
         25 -> ListChangeSetBuilderExtKt.c(
           receiver as LongArray,
           p1 as Int,
         )
         26 -> RealmInterop.a(
           receiver as SubscriptionSetCallback,
           p1 as Int,
         )
         // When serializer.b or its descriptor is null, the elvis falls back to an empty list, so
         // annotations is always assigned.
         27 -> {
               val builder = p1 as n2.a_2
               val serializer = receiver as l2.a_2
               builder.annotations = serializer.b?.descriptor?.annotations ?: emptyList()
               // Unit is returned explicitly so this block yields the same value as a
               // Unit-returning lambda.
               Unit
            }
         // Adds two entries to the builder in order, "type" then "value". The value name embeds
         // the base class's simple name: a base class Shape gives
         // kotlinx.serialization.Polymorphic<Shape>, and a null simpleName inserts the text null.
         28 -> {
               val builder = p1 as n2.a_2
               val serializer = receiver as l2.f
               n2.a_2.a(builder, "type", K0_2.a.descriptor)
               n2.a_2.a(
                 builder,
                 "value",
                 F_2.f("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">", u_2.a, arrayOf<p_2>()),
               )
               // Unlike branch 27, annotations are taken straight from serializer.b with no
               // empty-list fallback.
               builder.annotations = serializer.b
               Unit
            }
         else -> {
               // Joins two parallel indexed collections at the same position. With f[1] = "id" and
               // g[1] having serialName "kotlin.Int", index 1 gives "id: kotlin.Int". An index
               // outside either collection throws.
               val index = p1 as Int
               val descriptor = receiver as q_2
               descriptor.f[index] + ": " + descriptor.g[index].serialName
            }
         }
         
         }
