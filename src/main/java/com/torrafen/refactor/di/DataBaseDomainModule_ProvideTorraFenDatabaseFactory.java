package com.torrafen.refactor.di;

import X0.b_2;

import android.content.Context;

import com.torrafen.database.TorraFenDatabase;

import io.ktor.util.pipeline.k_2;

public final class DataBaseDomainModule_ProvideTorraFenDatabaseFactory implements b_2 {
  private final M1.a_2 contextProvider;

  public DataBaseDomainModule_ProvideTorraFenDatabaseFactory(
      M1.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each get() fetches a context from contextProvider and requests a database from
   * DataBaseDomainModule. No database is kept in this factory.
   */
  @Override
  public TorraFenDatabase get() {
    return provideTorraFenDatabase((Context) contextProvider.get());
  }

  public static DataBaseDomainModule_ProvideTorraFenDatabaseFactory create(
      M1.a_2 contextProvider) {
    return new DataBaseDomainModule_ProvideTorraFenDatabaseFactory(contextProvider);
  }

  public static TorraFenDatabase provideTorraFenDatabase(Context context) {
    TorraFenDatabase database = DataBaseDomainModule.INSTANCE.provideTorraFenDatabase(context);
    k_2.w(database);
    return database;
  }
}
