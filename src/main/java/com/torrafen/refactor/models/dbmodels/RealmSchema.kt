package com.torrafen.refactor.models.dbmodels

/**
 * Every Realm model class of the app, embedded ones included: the schema the app's Realm opens with.
 */
val realmSchema = setOf(
    Form::class, Quiz::class, Response::class, Answer::class, Notifications::class, FormDraft::class,
    QuizDraft::class, BillingHistoryItem::class, Setting::class, WelcomeScreen::class, Collaborators::class,
    Attachment::class, Results::class, SubAnswers::class, PagesItem::class, PagesItemQuiz::class,
    Questions::class, QuizQuestions::class, ChoicesItem::class, QuizChoices::class, GridChoice::class,
    CheckBoxGridChoice::class, ResponseQuestionItem::class, QuizData::class, UserInfo::class,
    UserInfoForms::class, FormUserData::class, SubscriptionData::class, FormSubscriptionData::class,
    Duration::class,
)
