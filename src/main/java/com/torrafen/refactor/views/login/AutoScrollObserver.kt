/*
 * Removes the auto-scroll runnable's pending posts from its handler when the observed lifecycle
 * owner is destroyed, so no later page flip runs.
 */
package com.torrafen.refactor.views.login

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AutoScrollObserver(
    private val handler: Handler,
    private val runnable: AutoScrollRunnable
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacks(runnable)
    }
}
