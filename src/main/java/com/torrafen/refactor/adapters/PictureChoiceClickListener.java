/*
 * Routes a click on a picture choice item to the adapter's select or delete handler, picked by
 * kind, and passes along the item's view holder.
 */
package com.torrafen.refactor.adapters;

import android.view.View;

public final class PictureChoiceClickListener implements View.OnClickListener {

    public final int kind;

    public final PictureChoiceAdapter adapter;

    public final PictureChoiceAdapter.PictureChoiceViewHolder holder;

    public PictureChoiceClickListener(PictureChoiceAdapter adapter, PictureChoiceAdapter.PictureChoiceViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects and any other value deletes; no position is captured here, so only the
        // holder identifies the item.
        switch (this.kind) {
            case 0:
                PictureChoiceAdapter.handleSelectClick(this.adapter, this.holder, view);
                break;
            default:
                PictureChoiceAdapter.handleDeleteClick(this.adapter, this.holder, view);
                break;
        }
    }
}
