/*
 * Two callbacks: open a notification by its position, or delete it given its position and row
 * view.
 */
package com.torrafen.refactor.views.interfaces

import android.view.View

interface NotificationInterface {
    fun clickToIndividual(pos: Int)
    fun clickedDelete(pos: Int, rowView: View)
}
