/*
 * Runnable with two modes, fixed by which constructor built it. In the card mode, run() passes the
 * stored CardView, number, label and dialog to TorraFenShareDialog.updateCard. In the other mode
 * it hands a new a_2 to the runner's Q, then calls source.a when a network is connected or
 * otherwise gives Q a j0.g task, and it runs the stored callback last.
 */
package com.torrafen.refactor.views.dialogs;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.cardview.widget.CardView;

import c0.z_2;

import com.torrafen.refactor.views.customViews.TorraFenTextView;

import j0.l_2;

import java.util.Objects;

import k0.q_2;

// Selects which of the two tasks run() performs.
public final class TorraFenShareRunnable implements Runnable {
  /**
   * Both modes share these fields: target holds the CardView or the j0.h_2, payload the label or
   * the z_2, and extra the dialog or the callback.
   */
  public final Object target; public final int switching_field;
  public final Object extra;
  public final Object payload;
  public final int number;

  public TorraFenShareRunnable(j0.h_2 source, z_2 item, int count, Runnable callback) {
    this.switching_field = 1;
    this.target = source;
    this.payload = item;
    this.number = count;
    this.extra = callback;
  }

  public TorraFenShareRunnable(CardView card, int value, TorraFenTextView label, TorraFenShareDialog dialog) {
    this.switching_field = 0;
    this.target = card;
    this.payload = label;
    this.number = value;
    this.extra = dialog;
  }

  @Override
  public final void run() {
    switch (switching_field) {
      case 0:
        TorraFenShareDialog.updateCard((CardView) this.target,this.number,(TorraFenTextView) this.payload,(TorraFenShareDialog) this.extra);
        break;
      default:
        z_2 item = (z_2) this.payload;
        int count = this.number;
        Runnable callback = (Runnable) this.extra;
        j0.h_2 source = (j0.h_2) this.target;
        l0.c runner = source.f;
        try {
          k0.d_2 resource = source.c_3;
          Objects.requireNonNull(resource);
          ((q_2) runner).Q(new com.google.firebase.sessions.a_2(resource, 24));
          NetworkInfo networkInfo = ((ConnectivityManager) source.a.getSystemService("connectivity")).getActiveNetworkInfo();
          if (networkInfo != null && networkInfo.isConnected()) {
             source.a(item, count);
          } else {
             j0.g task = new j0.g(source, item, count);
             ((q_2) runner).Q(task);
          }
        } catch (l0.a_2 exception) {
          l_2 handler = source.d;
          // The count handed to handler.b is one higher than the count received, so 2 becomes 3.
          count++;
          handler.b(item, count);
        } finally {
          // Runs even when the try body throws, including exceptions that are not caught here.
          callback.run();
        }
        break;
    }
  }
}
