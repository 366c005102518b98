package com.torrafen.scratch
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrafen.R
import com.torrafen.testing.AppTestRunner
import com.torrafen.testing.TestApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
@RunWith(AppTestRunner::class) @GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchShot {
    fun shot(v: View, name: String) {
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888); v.draw(Canvas(b))
        FileOutputStream(File("/tmp/lead-$name.png")).use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test fun look() {
        TestApp.servers()
        shot(TestApp.start().window.decorView, "login")
        TestApp.signIn()
        val d = TestApp.start()
        TestApp.idleUntil(3000) { false.also { } ; true }
        shadowOf(d.mainLooper).idleFor(java.time.Duration.ofSeconds(2))
        shot(d.window.decorView, "forms")
        d.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.fragment_more_dashboard
        shadowOf(d.mainLooper).idleFor(java.time.Duration.ofSeconds(2))
        shot(d.window.decorView, "more")
        d.findViewById<View>(R.id.button_form_type_chooser).performClick()
        shadowOf(d.mainLooper).idle()
        shot(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "chooser")
    }
}
