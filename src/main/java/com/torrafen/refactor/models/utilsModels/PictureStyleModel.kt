package com.torrafen.refactor.models.utilsModels

import com.torrafen.R
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener

/**
 * What PictureCardStyleDialog shows: a picture, a title, a message and two buttons whose taps go to
 * pictureCardClickListener.
 */
class PictureStyleModel {
    var imageId: Int = R.drawable.ic_action_done

    var title: String = ""

    var message: String = ""

    var positiveButtonText: String = ""

    var negativeButtonText: String = ""

    var pictureCardClickListener: IPictureCardClickListener? = null
}
