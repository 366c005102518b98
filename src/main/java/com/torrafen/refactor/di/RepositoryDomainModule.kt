/*
 * Builds each repository once per application from the singleton API clients, the shared Realm and
 * the application context. Every screen therefore talks to the same repository instances and sees
 * their state. SubscriptionRepository also receives the shared BillingManager, so the plan state
 * it writes there is what the billing screens read.
 */
package com.torrafen.refactor.di

import android.content.Context
import com.torrafen.refactor.data.BillingManager
import com.torrafen.refactor.network.FormApiClient
import com.torrafen.refactor.network.QuizApiClient
import com.torrafen.refactor.repository.DraftRepository
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.repository.QuizRepository
import com.torrafen.refactor.repository.SubscriptionRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.realm.kotlin.Realm
import javax.inject.Singleton

/** The repositories, each one per application, all on the one Realm. */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryDomainModule {

    @Provides
    @Singleton
    fun providesFormRepository(formApiClient: FormApiClient, realm: Realm, @ApplicationContext context: Context): FormRepository =
        FormRepository(formApiClient, realm, context)

    @Provides
    @Singleton
    fun providesQuizRepository(quizApiClient: QuizApiClient, realm: Realm, @ApplicationContext context: Context): QuizRepository =
        QuizRepository(quizApiClient, realm, context)

    @Provides
    @Singleton
    fun providesDraftRepository(realm: Realm): DraftRepository = DraftRepository(realm)

    /**
     * Dagger binds by return type, so this provider is what every SubscriptionRepository injection
     * receives.
     */
    @Provides
    @Singleton
    fun provideBillingRepository(
        billingManager: BillingManager,
        formApiClient: FormApiClient,
        @ApplicationContext context: Context,
        realm: Realm
    ): SubscriptionRepository = SubscriptionRepository(billingManager, formApiClient, context, realm)
}
