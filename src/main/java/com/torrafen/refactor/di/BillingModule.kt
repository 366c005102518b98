/*
 * Provides BillingManager as an application-wide singleton, so its cached products and in-memory
 * plan state are seen by every class that injects it.
 */
package com.torrafen.refactor.di

import com.torrafen.refactor.data.BillingManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The one BillingManager: DashboardActivity and SubscriptionRepository share it. */
@Module
@InstallIn(SingletonComponent::class)
object BillingModule {

    @Provides
    @Singleton
    fun provideBillingManager(): BillingManager = BillingManager()
}
