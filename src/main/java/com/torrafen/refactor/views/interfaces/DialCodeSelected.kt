/*
 * Hands the listener the selected country as a JSONObject.
 */
package com.torrafen.refactor.views.interfaces

import org.json.JSONObject

interface DialCodeSelected {
    fun onCodeSelected(country: JSONObject)
}
