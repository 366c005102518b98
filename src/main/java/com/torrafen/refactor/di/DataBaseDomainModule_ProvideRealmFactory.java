package com.torrafen.refactor.di;

import X0.b_2;

import io.ktor.util.pipeline.k_2;
import io.realm.kotlin.Realm;

public final class DataBaseDomainModule_ProvideRealmFactory implements b_2 {
  /**
   * This factory keeps no Realm. Each get() asks DataBaseDomainModule.INSTANCE again.
   */
  @Override
  public Realm get() {
    return provideRealm();
  }

  /**
   * With no inputs, every create() returns the single factory held by InstanceHolder.
   */
  public static DataBaseDomainModule_ProvideRealmFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Realm provideRealm() {
    Realm realm = DataBaseDomainModule.INSTANCE.provideRealm();
    k_2.w(realm);
    return realm;
  }

  public static final class InstanceHolder {
    private static final DataBaseDomainModule_ProvideRealmFactory INSTANCE = new DataBaseDomainModule_ProvideRealmFactory();

    private InstanceHolder() {}

    public static DataBaseDomainModule_ProvideRealmFactory getInstance() {
      return INSTANCE;
    }
  }
}
