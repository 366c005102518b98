/*
 * Provides two application-wide databases: the Realm built from the shared model set, and
 * TorraFenDatabase opened with the application context.
 */
package com.torrafen.refactor.di

import android.content.Context
import com.torrafen.database.TorraFenDatabase
import com.torrafen.refactor.models.dbmodels.realmSchema
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import javax.inject.Singleton

/**
 * The app's Realm, opened with every model class, and the older Room database, which is only read
 * to move old drafts over.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataBaseDomainModule {

    @Provides
    @Singleton
    fun provideRealm(): Realm = Realm.open(RealmConfiguration.Builder(schema = realmSchema).build())

    @Provides
    @Singleton
    fun provideTorraFenDatabase(@ApplicationContext context: Context): TorraFenDatabase = TorraFenDatabase.open(context)
}
