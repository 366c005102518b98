/*
 * Provides the Realm database handle by calling DataBaseDomainModule.provideRealm on each get. The
 * create method reuses one factory instance held in InstanceHolder.
 */
package com.torrafen.refactor.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import io.realm.kotlin.Realm;

public final class DataBaseDomainModule_ProvideRealmFactory implements Factory {
  @Override
  public Realm get() {
    return provideRealm();
  }

  /**
   * The factory has no dependencies, so all callers share the same factory object.
   */
  public static DataBaseDomainModule_ProvideRealmFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Realm provideRealm() {
    Realm realm = DataBaseDomainModule.INSTANCE.provideRealm();
    // A null Realm throws NullPointerException here rather than reaching the classes that receive
    // it.
    Preconditions.checkNotNullFromProvides(realm);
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
