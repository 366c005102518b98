/*
 * Mutable holder whose @JvmField fields are read and written directly from Java. The image starts
 * as ic_action_done, the texts empty, and the listener null until the caller sets one.
 */
package com.torrafen.refactor.models.utilsModels

import com.torrafen.R
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener

/**
 * What PictureCardStyleDialog shows: a picture, a title, a message and two buttons whose taps go to
 * pictureCardClickListener.
 */
class PictureStyleModel {
    @JvmField var imageId: Int = R.drawable.ic_action_done

    @JvmField var title: String = ""

    @JvmField var message: String = ""

    @JvmField var positiveButtonText: String = ""

    @JvmField var negativeButtonText: String = ""

    @JvmField var pictureCardClickListener: IPictureCardClickListener? = null
}
