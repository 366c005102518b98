/*
 * A single callback for a long-pressed list item, given its position and its parent view.
 */
package com.torrafen.refactor.views.interfaces;

import android.view.View;

/**
 * Java, so that Kotlin implementers may take the view as View or View?.
 */
public interface IRecyclerViewLongPressItemListenerKotlin {
    void onItemLongPressListener(int position, View parentView);
}
