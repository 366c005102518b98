/*
 * Holds the navigation arguments for the individual-response screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "RESPONSE_ID" and "IS_SEARCH". Both readers
 * require RESPONSE_ID and throw IllegalArgumentException when it is absent or null. Both default
 * IS_SEARCH to false when its key is absent, matching the constructor default. The writers always
 * put both keys, so a value written by toBundle or toSavedStateHandle reads back unchanged.
 */
package com.torrafen.refactor.views.responses.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IndividualResponseArgs(
  val RESPONSEID: String,
  val ISSEARCH: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("RESPONSE_ID", this.RESPONSEID)
    result.putBoolean("IS_SEARCH", this.ISSEARCH)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("RESPONSE_ID", this.RESPONSEID)
    result.set("IS_SEARCH", this.ISSEARCH)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IndividualResponseArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.setClassLoader(IndividualResponseArgs::class.java.getClassLoader())
      val __RESPONSEID : String?
      if (bundle.containsKey("RESPONSE_ID")) {
        __RESPONSEID = bundle.getString("RESPONSE_ID")
        if (__RESPONSEID == null) {
          throw IllegalArgumentException("Argument \"RESPONSE_ID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"RESPONSE_ID\" is missing and does not have an android:defaultValue")
      }
      val __ISSEARCH : Boolean
      if (bundle.containsKey("IS_SEARCH")) {
        // Bundle.getBoolean never returns null, so this path has no null check, unlike the
        // SavedStateHandle reader.
        __ISSEARCH = bundle.getBoolean("IS_SEARCH")
      } else {
        __ISSEARCH = false
      }
      return IndividualResponseArgs(__RESPONSEID, __ISSEARCH)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IndividualResponseArgs {
      val __RESPONSEID : String?
      if (savedStateHandle.contains("RESPONSE_ID")) {
        __RESPONSEID = savedStateHandle["RESPONSE_ID"]
        if (__RESPONSEID == null) {
          throw IllegalArgumentException("Argument \"RESPONSE_ID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"RESPONSE_ID\" is missing and does not have an android:defaultValue")
      }
      val __ISSEARCH : Boolean?
      if (savedStateHandle.contains("IS_SEARCH")) {
        __ISSEARCH = savedStateHandle["IS_SEARCH"]
        if (__ISSEARCH == null) {
          throw IllegalArgumentException("Argument \"IS_SEARCH\" of type boolean does not support null values")
        }
      } else {
        __ISSEARCH = false
      }
      return IndividualResponseArgs(__RESPONSEID, __ISSEARCH)
    }
  }
}
