/*
 * Registers BillingHistoryViewModel in Hilt's view-model map. KeyModule, installed in the
 * activity-retained component, contributes its key, and BindsModule, installed in the view-model
 * component, exposes the instance as a ViewModel under that key.
 */
package com.torrafen.refactor.views.monetize.billingHistory;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BillingHistoryViewModel.class
)
public final class BillingHistoryViewModel_HiltModules {
  /**
   * Private constructor, so the outer class is never instantiated and serves only as a holder for
   * the two modules.
   */
  private BillingHistoryViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(BillingHistoryViewModel vm);
  }
}
