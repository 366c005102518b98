/*
 * Supplies KeyModule's key-set value through one shared, stateless factory: create() returns the
 * single instance, and get() boxes the true from KeyModule.provide().
 */
package com.torrafen.refactor.views.notifications;

public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return NotificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when this holder class is first initialized, on the first create(), and
   * class initialization runs only once.
   */
  public static final class InstanceHolder {
    private static final NotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
