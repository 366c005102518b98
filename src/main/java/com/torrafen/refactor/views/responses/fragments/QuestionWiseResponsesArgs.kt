/*
 * Carries one required string argument under the "QUESTION_ID" key. It is written into a Bundle or
 * a SavedStateHandle and read back through the matching companion factory. Each reader throws
 * IllegalArgumentException when the key is absent or holds null, so a built instance always has a
 * non-null id.
 */
package com.torrafen.refactor.views.responses.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QuestionWiseResponsesArgs(
  val QUESTIONID: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The stored key "QUESTION_ID" differs from the property name, and all four methods must use
    // this exact string.
    result.putString("QUESTION_ID", this.QUESTIONID)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("QUESTION_ID", this.QUESTIONID)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuestionWiseResponsesArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = QuestionWiseResponsesArgs::class.java.classLoader
      val __QUESTIONID : String?
      if (bundle.containsKey("QUESTION_ID")) {
        __QUESTIONID = bundle.getString("QUESTION_ID")
        if (__QUESTIONID == null) {
          throw IllegalArgumentException("Argument \"QUESTION_ID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"QUESTION_ID\" is missing and does not have an android:defaultValue")
      }
      return QuestionWiseResponsesArgs(__QUESTIONID)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuestionWiseResponsesArgs {
      // Mirrors fromBundle for a SavedStateHandle, using the same key and the same two failure
      // cases.
      val __QUESTIONID : String?
      if (savedStateHandle.contains("QUESTION_ID")) {
        __QUESTIONID = savedStateHandle["QUESTION_ID"]
        if (__QUESTIONID == null) {
          throw IllegalArgumentException("Argument \"QUESTION_ID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"QUESTION_ID\" is missing and does not have an android:defaultValue")
      }
      return QuestionWiseResponsesArgs(__QUESTIONID)
    }
  }
}
