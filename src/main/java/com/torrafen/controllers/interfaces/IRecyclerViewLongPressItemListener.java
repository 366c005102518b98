package com.torrafen.controllers.interfaces;

import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin;

/**
 * The older name of IRecyclerViewLongPressItemListenerKotlin: onItemLongPressListener(position, view).
 */
public interface IRecyclerViewLongPressItemListener extends IRecyclerViewLongPressItemListenerKotlin {
}
