/*
 * Reports a status choice to the listener as a single Boolean flag.
 */
package com.torrafen.refactor.views.interfaces

interface FormStatusInterFace {
    fun onStatusClickListener(activeListener: Boolean)
}
