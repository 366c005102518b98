/*
 * Delete and select callbacks, each given the position of the picture.
 */
package com.torrafen.refactor.views.interfaces

interface PictureQuestionInterface {
    fun onDeleteClicked(pos: Int)
    fun onSelectClicked(pos: Int)
}
