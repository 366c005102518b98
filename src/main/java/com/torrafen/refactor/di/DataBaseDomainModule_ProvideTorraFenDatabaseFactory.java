/*
 * Builds the local database object from an Android Context. The get method draws the Context from
 * the injected provider and passes it to DataBaseDomainModule.provideTorraFenDatabase, whose
 * result must not be null.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import android.content.Context;

import com.torrafen.database.TorraFenDatabase;

import dagger.internal.Preconditions;

public final class DataBaseDomainModule_ProvideTorraFenDatabaseFactory implements Factory {
  /**
   * The provider is untyped, so get casts its value to Context.
   */
  private final javax.inject.Provider contextProvider;

  public DataBaseDomainModule_ProvideTorraFenDatabaseFactory(
      javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TorraFenDatabase get() {
    return provideTorraFenDatabase((Context) contextProvider.get());
  }

  /**
   * Calling create is equivalent to calling the constructor, and each call makes a new factory.
   */
  public static DataBaseDomainModule_ProvideTorraFenDatabaseFactory create(
      javax.inject.Provider contextProvider) {
    return new DataBaseDomainModule_ProvideTorraFenDatabaseFactory(contextProvider);
  }

  public static TorraFenDatabase provideTorraFenDatabase(Context context) {
    TorraFenDatabase database = DataBaseDomainModule.INSTANCE.provideTorraFenDatabase(context);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
