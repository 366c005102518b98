/*
 * Turns a navigation Bundle into the search screen's arguments, so that a missing or null
 * ACTION_TYPE fails at once with IllegalArgumentException and never leaves a null in the non-null
 * field.
 */
package com.torrafen.refactor.views.responses.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The required "ACTION_TYPE" argument of the search screen: "SEARCH" or "FILTER".
 */
data class SearchAndFilterResponsesArgs(
  val ACTIONTYPE: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchAndFilterResponsesArgs {
      bundle.classLoader = SearchAndFilterResponsesArgs::class.java.classLoader
      // A key that is present but mapped to null passes this check and is caught by the null test
      // below.
      val __ACTIONTYPE : String? = if (bundle.containsKey("ACTION_TYPE")) bundle.getString("ACTION_TYPE") else
        throw IllegalArgumentException("Required argument \"ACTION_TYPE\" is missing and does not have an android:defaultValue")
      if (__ACTIONTYPE == null) {
        throw IllegalArgumentException("Argument \"ACTION_TYPE\" is marked as non-null but was passed a null value.")
      }
      return SearchAndFilterResponsesArgs(__ACTIONTYPE)
    }
  }
}
