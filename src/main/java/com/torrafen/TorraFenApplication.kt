/*
 * Holds process-wide flags and screen state in plain properties that live as long as the process,
 * so a new process starts them at false and empty. formType and screenSource keep no value of
 * their own: both read and write currentFormType. Setting formType to "QUIZ" therefore makes
 * screenSource and currentFormType read "QUIZ" too.
 */
package com.torrafen

import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: root of the Hilt component (DaggerTorraFenApplication_HiltComponents_SingletonC,
 * built by Hilt_TorraFenApplication). It holds only the process-wide state that the screens read
 * and write on it.
 */
@HiltAndroidApp
class TorraFenApplication : Hilt_TorraFenApplication() {

    /** The form builder fetches the blocked and abuse words once per process. */
    var blockWordsFormAPICalled = false

    /** The older form builder's flag for the same fetch. */
    var isBlockWordsLoaded = false

    /** The older quiz builder's flag for the abuse words fetch. */
    var isAbuseWordsLoaded = false

    /** "FORM", "FORM_EDIT", "QUIZ" or "QUIZ_EDIT": which dashboard tab to show after a builder. */
    var currentFormType = ""

    /** The quiz builder's name for currentFormType. */
    var formType: String
        get() = currentFormType
        set(value) {
            currentFormType = value
        }

    /** The form builder's name for currentFormType. */
    var screenSource: String
        get() = currentFormType
        set(value) {
            currentFormType = value
        }

    /** The screen now shown, for in-app handling of push messages. */
    var currentScreen = ""

    override fun onCreate() {
        // Injection happens inside this super call, so injected members exist before Firebase is
        // set up below.
        super.onCreate()
        // FirebaseInitProvider does this on a device; where no manifest provider runs (Robolectric), here.
        FirebaseApp.initializeApp(this)
    }
}
