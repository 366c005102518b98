/*
 * Checks the feature spotlight screen opened from the More tab. It lists three rows, and tapping a
 * row opens the zoom screen with that feature's image, which closes on its close button. OthersApp
 * signs in and clicks through from the More tab, and the list is awaited with TestApp.idleUntil
 * before any row is read.
 */
package com.torrafen.refactor.views.dashboard.others.featureSpotlight

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.refactor.views.OthersApp
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class FeatureSpotlightTest {

    @Test
    fun featuresAreListedAndAPictureOpensZoomable() {
        OthersApp.signIn("reader")
        val spotlight = OthersApp.clickThrough(OthersApp.startOnMoreTab(), R.id.button_feature_spot_light, FeatureSpotlightActivity::class.java)
        val list = spotlight.findViewById<RecyclerView>(R.id.recycler_view)
        // childCount counts laid-out rows, which appear asynchronously.
        TestApp.idleUntil { list.childCount == 3 }
        // The second row is expected to be the custom themes entry.
        val row = list.getChildAt(1)
        assertEquals("Custom themes", row.findViewById<TextView>(R.id.header_title).text)

        val zoom = OthersApp.open(spotlight, row, ZoomImageViewActivity::class.java)
        assertEquals("https://media.example/feature_spotlight/custom_theme.jpg", zoom.intent.getStringExtra("IMAGE"))
        zoom.findViewById<View>(R.id.imageViewClose).performClick()
        assertTrue(zoom.isFinishing)
    }
}
