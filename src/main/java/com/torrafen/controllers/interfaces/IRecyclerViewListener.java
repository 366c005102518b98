package com.torrafen.controllers.interfaces;

import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin;

/**
 * The older name of IRecyclerViewListenerKotlin: onItemClickListener(position, view).
 */
public interface IRecyclerViewListener extends IRecyclerViewListenerKotlin {
}
