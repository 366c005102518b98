/*
 * Runnable that holds a TorraFenLogoDialog and a type. With type 0, run() calls
 * hideProgressOnError on TorraFenLogoDialog$setLogoImage$1; with any other type it calls
 * hideProgressOnSuccess, each given the dialog.
 */
package com.torrafen.refactor.views.dialogs;

public final class TorraFenLogoRunnable implements Runnable {
  public final TorraFenLogoDialog dialog;

  public final int switching_field;

  public TorraFenLogoRunnable(TorraFenLogoDialog dialog, int type) {
    this.switching_field = type;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    switch (switching_field) {
      case 0:
        TorraFenLogoDialog$setLogoImage$1.hideProgressOnError(this.dialog);
        break;
      default:
        TorraFenLogoDialog$setLogoImage$1.hideProgressOnSuccess(this.dialog);
        break;
    }
  }
}
