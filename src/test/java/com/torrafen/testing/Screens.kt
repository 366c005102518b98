/*
 * The screens test's check (SCREENS.md): on a screen that is laid out, every shown control (a clickable view, a
 * compound button, a tab, a list row that takes a tap) has a size, and shows a word (a shown text or hint in a
 * readable colour) or a picture (a shown image whose drawable is not transparent). Screens.check(name, root)
 * collects what fails (Screens.dialog(name) for the dialog in front); Screens.assertAllUsable() fails listing every problem found.
 */
package com.torrafen.testing

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

object Screens {
    /**
     * Problems build up across every check call until assertAllUsable reads and clears them.
     */
    private val problems = mutableListOf<String>()

    fun check(screen: String, root: View) {
        fun walk(view: View) {
            // A hidden view is skipped with its whole subtree, because isShown is false for every
            // descendant of a hidden view.
            if (!view.isShown) return
            if (view.isClickable || view is CompoundButton) {
                val name = name(view)
                when {
                    // A control with no size is reported once, for its size only, and is not also
                    // tested for a word or picture.
                    !hasSize(view) -> problems += "$screen: $name has no size"
                    // An EditText needs only a size, so an empty field with no hint passes.
                    view !is EditText && !showsWord(view) && !showsPicture(view) -> problems += "$screen: $name shows neither a word nor a picture"
                }
            }
            // Children of a control are walked too, so each clickable button inside a clickable
            // row is checked on its own.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
    }

    /** The dialog in front once the app has run on a while, checked; of a bottom sheet only the sheet (its window's touch_outside is no control). */
    fun dialog(screen: String): Dialog {
        // Advances the main looper's clock by 500 ms, so posted work and a sheet's opening run
        // before the views are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // A dialog with no bottom sheet is checked from its whole decor view; a dialog without a
        // window throws here.
        return ShadowDialog.getLatestDialog().also { check(screen, it.findViewById(com.google.android.material.R.id.design_bottom_sheet) ?: it.window!!.decorView) }
    }

    fun assertAllUsable() {
        val found = problems.toList()
        problems.clear()
        // The list is cleared before asserting, so a failing test leaves no problems behind for
        // the next call.
        assertTrue(found.joinToString("\n", "controls a person can't use:\n"), found.isEmpty())
    }

    /**
     * For a view with a resource id this gives, e.g., "MaterialButton export_response"; otherwise
     * it gives the class's full name. An id with no resource entry makes getResourceEntryName
     * throw, which is caught as null.
     */
    private fun name(view: View) = (if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null)
        ?.let { "${view.javaClass.simpleName} $it" } ?: view.javaClass.name

    /**
     * A view counts as sized only if it and every ancestor up to the root are wider and taller
     * than zero; a child of a zero-width parent shows nothing, whatever its own size.
     */
    private fun hasSize(view: View): Boolean =
        generateSequence(view) { it.parent as? View }.all { it.width > 0 && it.height > 0 }

    private fun shown(view: View) = view.isShown && hasSize(view)

    private fun showsWord(view: View): Boolean = when {
        !shown(view) -> false
        // Text counts when it is not blank and its colour is not fully transparent. A hint counts
        // only when the text is empty, since only then does it show, and only if the hint colour
        // is not transparent.
        view is TextView && (view.text.isNotBlank() && Color.alpha(view.currentTextColor) > 0 ||
            view.text.isEmpty() && !view.hint.isNullOrBlank() && Color.alpha(view.currentHintTextColor) > 0) -> true
        // A group shows a word if any shown descendant does, so a row whose label is a child
        // TextView passes.
        view is ViewGroup -> (0 until view.childCount).any { showsWord(view.getChildAt(it)) }
        else -> false
    }

    private fun showsPicture(view: View): Boolean = when {
        !shown(view) -> false
        // An ImageView passes on its drawable; a compound button can pass on its check mark alone,
        // and a TextView on any of its four compound drawables.
        view is ImageView && visible(view.drawable) -> true
        view is CompoundButton && visible(view.buttonDrawable) -> true
        view is TextView && view.compoundDrawables.any { visible(it) } -> true
        view is ViewGroup -> (0 until view.childCount).any { showsPicture(view.getChildAt(it)) }
        else -> false
    }

    /** Whether a drawable paints something: not missing, not fully transparent. */
    fun visible(drawable: Drawable?): Boolean = when (drawable) {
        null -> false
        is ColorDrawable -> drawable.alpha > 0 && Color.alpha(drawable.color) > 0
        is GradientDrawable -> drawable.alpha > 0 &&
            (drawable.color?.defaultColor?.let { Color.alpha(it) > 0 } ?: drawable.colors?.any { Color.alpha(it) > 0 } ?: false)
        is DrawableContainer -> visible(drawable.current)
        is LayerDrawable -> (0 until drawable.numberOfLayers).any { visible(drawable.getDrawable(it)) }
        is DrawableWrapper -> visible(drawable.drawable)
        is BitmapDrawable -> drawable.bitmap != null // the image files are solid shapes (Robolectric reports no paint alpha)
        else -> drawable.alpha > 0
    }
}
