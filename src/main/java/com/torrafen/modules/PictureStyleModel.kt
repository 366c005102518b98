/*
 * Mutable settings for a picture card: a drawable id, four texts that default to empty and an
 * optional q listener.
 */
package com.torrafen.modules

import com.torrafen.R
import va.q

class PictureStyleModel {
    var imageId: Int = R.drawable.ic_action_done

    var title: String = ""

    var message: String = ""

    var positiveButtonText: String = ""

    var negativeButtonText: String = ""

    var pictureCardClickListener : q? = null
}
