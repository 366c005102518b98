/*
 * Registers SubscriptionViewModel with Hilt's view model support in two halves: a key entry in the
 * activity-retained component and a map binding in the view model component. The default factory
 * uses the two together to build the view model.
 */
package com.torrafen.refactor.views.monetize.subscriptions;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SubscriptionViewModel.class
)
public final class SubscriptionViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; it is never instantiated.
   */
  private SubscriptionViewModel_HiltModules() {
  }

  /**
   * Putting SubscriptionViewModel in the key set is what lets the default factory find it by key.
   */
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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds SubscriptionViewModel into the ViewModel map so the factory can create it by key.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }
}
