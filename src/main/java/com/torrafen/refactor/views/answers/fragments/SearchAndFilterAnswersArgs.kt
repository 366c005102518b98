/*
 * Carries one required string, ACTION_TYPE, into and out of the two containers Navigation uses.
 * toBundle and toSavedStateHandle both store it under the key "ACTION_TYPE", and fromBundle and
 * fromSavedStateHandle read that same key, so a value written by either writer is read back by its
 * matching reader. Both readers reject a missing key and a key holding null with
 * IllegalArgumentException, so these readers never build an instance without an action type.
 */
package com.torrafen.refactor.views.answers.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchAndFilterAnswersArgs(
  val ACTIONTYPE: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("ACTION_TYPE", this.ACTIONTYPE)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("ACTION_TYPE", this.ACTIONTYPE)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchAndFilterAnswersArgs {
      // Set before any read so that values in the bundle are unparcelled with this class's loader.
      bundle.setClassLoader(SearchAndFilterAnswersArgs::class.java.classLoader)
      val __ACTIONTYPE : String?
      if (bundle.containsKey("ACTION_TYPE")) {
        __ACTIONTYPE = bundle.getString("ACTION_TYPE")
        if (__ACTIONTYPE == null) {
          throw IllegalArgumentException("Argument \"ACTION_TYPE\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ACTION_TYPE\" is missing and does not have an android:defaultValue")
      }
      return SearchAndFilterAnswersArgs(__ACTIONTYPE)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchAndFilterAnswersArgs {
      val __ACTIONTYPE : String?
      if (savedStateHandle.contains("ACTION_TYPE")) {
        __ACTIONTYPE = savedStateHandle.get<String?>("ACTION_TYPE")
        if (__ACTIONTYPE == null) {
          throw IllegalArgumentException("Argument \"ACTION_TYPE\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ACTION_TYPE\" is missing and does not have an android:defaultValue")
      }
      return SearchAndFilterAnswersArgs(__ACTIONTYPE)
    }
  }
}
