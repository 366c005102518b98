/*
 * Adapts View.OnTouchListener to the static LinearLayoutReorder.onChildTouch, passing the view and
 * reorder captured at construction plus the touched view and event. The boolean it returns decides
 * whether Android treats the touch as consumed.
 */
package com.torrafen.refactor.views.customViews;

import android.view.MotionEvent;
import android.view.View;

public final class ReorderTouchListener implements View.OnTouchListener {
   public final View view;
   public final LinearLayoutReorder reorder;

   public ReorderTouchListener(LinearLayoutReorder reorder, View view) {
      this.view = view;
      this.reorder = reorder;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      return LinearLayoutReorder.onChildTouch(view, reorder, v, event);
   }
}
