/*
 * Moves the login pager forward with smooth scrolling every 3000 ms by reposting itself on the
 * same handler.
 */
package com.torrafen.refactor.views.login

import android.os.Handler

class AutoScrollRunnable(
    private val activity: LoginActivity,
    private val handler: Handler
) : Runnable {
    override fun run() {
        val next = activity.binding.viewPager.currentItem
        (activity.binding.viewPager.adapter?.itemCount ?: 0).let {
            // If the count is zero or there is no adapter, nothing is reposted and the loop stops.
            // Otherwise modulo wraps, e.g. item 2 of 3 moves to 0.
            if (it > 0) {
                activity.binding.viewPager.setCurrentItem(
                    (next + 1) % it,
                    true
                )
                handler.postDelayed(this, 3000)
            }
        }
    }
}
