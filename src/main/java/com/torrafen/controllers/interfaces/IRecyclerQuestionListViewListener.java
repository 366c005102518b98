/*
 * Item click with its position, item view and the clicked view's id.
 */
package com.torrafen.controllers.interfaces;

import android.view.View;

public interface IRecyclerQuestionListViewListener {
    void onItemClickListener(int position, View itemView, int clickedViewId);
}
