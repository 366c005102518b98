/*
 * Carries the individual answer screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys ANSWER_ID and IS_SEARCH. On both read paths, ANSWER_ID is
 * required and non-null, and IS_SEARCH falls back to false when its key is absent.
 */
package com.torrafen.refactor.views.answers.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IndividualAnswerArgs(
  val ANSWERID: String,
  val ISSEARCH: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("ANSWER_ID", this.ANSWERID)
    result.putBoolean("IS_SEARCH", this.ISSEARCH)
    return result
  }

  /**
   * Writes the same keys as toBundle so fromSavedStateHandle can read them back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("ANSWER_ID", this.ANSWERID)
    result.set("IS_SEARCH", this.ISSEARCH)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IndividualAnswerArgs {
      // Setting the class loader before any read lets the bundle unparcel values of this app's
      // classes.
      bundle.setClassLoader(IndividualAnswerArgs::class.java.classLoader)
      val __ANSWERID : String?
      if (bundle.containsKey("ANSWER_ID")) {
        __ANSWERID = bundle.getString("ANSWER_ID")
        if (__ANSWERID == null) {
          throw IllegalArgumentException("Argument \"ANSWER_ID\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a null value are both rejected, each with its own message.
        throw IllegalArgumentException("Required argument \"ANSWER_ID\" is missing and does not have an android:defaultValue")
      }
      val __ISSEARCH : Boolean
      if (bundle.containsKey("IS_SEARCH")) {
        // getBoolean returns false for a value that is not a Boolean, so this path never sees a
        // null flag.
        __ISSEARCH = bundle.getBoolean("IS_SEARCH")
      } else {
        __ISSEARCH = false
      }
      return IndividualAnswerArgs(__ANSWERID, __ISSEARCH)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IndividualAnswerArgs {
      val __ANSWERID : String?
      if (savedStateHandle.contains("ANSWER_ID")) {
        __ANSWERID = savedStateHandle.get<String?>("ANSWER_ID")
        if (__ANSWERID == null) {
          throw IllegalArgumentException("Argument \"ANSWER_ID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ANSWER_ID\" is missing and does not have an android:defaultValue")
      }
      val __ISSEARCH : Boolean?
      if (savedStateHandle.contains("IS_SEARCH")) {
        __ISSEARCH = savedStateHandle.get<Boolean?>("IS_SEARCH")
        // Unlike the Bundle path, a key that is present but holds null is rejected rather than
        // read as false.
        if (__ISSEARCH == null) {
          throw IllegalArgumentException("Argument \"IS_SEARCH\" of type boolean does not support null values")
        }
      } else {
        __ISSEARCH = false
      }
      return IndividualAnswerArgs(__ANSWERID, __ISSEARCH)
    }
  }
}
