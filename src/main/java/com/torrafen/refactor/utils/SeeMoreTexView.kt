/*
 * Adds a tap-to-toggle "see more" / "see less" link to a TextView whose text runs past a line
 * limit. The constructor keeps the view's current text and registers a one-time pre-draw listener.
 * That listener records the full text's layout and line count, then builds the first display.
 * updateText() builds the collapsed or expanded string, and spannableText() makes the trailing
 * label clickable. Each click calls toggle(), which flips the state and rebuilds the text from the
 * saved original.
 */
package com.torrafen.refactor.utils

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.torrafen.R

class SeeMoreTexView(
    val context: Context,
    val textView: TextView,
    private val maxLines: Int
) {
    /**
     * Every rebuild starts from this saved text, so text set on the view later is ignored.
     */
    private val originalText: CharSequence = textView.text
    private val seeMoreText: String = context.getString(R.string.see_more)
    private val seeLessText: String = context.getString(R.string.see_less)
    private var isExpanded = false
    private lateinit var layout: Layout
    private var lineCount: Int? = null

    init {
        // Line counts exist only after layout, so measuring waits for the first pre-draw.
        getMaxLines()
    }

    private fun getMaxLines() {
        textView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {

                // This runs once, before the first draw, so layout measures the full original text
                // that the collapsed trim indexes into.
                layout = textView.layout
                lineCount = textView.lineCount
                lineCount = layout.lineCount

                if (lineCount!! > maxLines) {
                    textView.setTextIsSelectable(false)
                }

                updateText()
                // Removing the listener keeps later text changes from overwriting the stored
                // layout; returning true lets the frame draw.
                textView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    private fun spannableText(textStr: CharSequence): CharSequence {
        val spannableString = SpannableStringBuilder(textStr)
        val seeMoreIndex = textStr.indexOf(seeMoreText)
        val seeLessIndex = textStr.indexOf(seeLessText)

        // Linking of see less text
        if (isExpanded && seeLessIndex != -1) {
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        toggle()
                    }
                }, seeLessIndex, seeLessIndex + seeLessText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Linking of see more text
        if (!isExpanded && seeMoreIndex != -1) {
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        toggle()
                    }
                }, seeMoreIndex,
                seeMoreIndex + seeMoreText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod, taps never reach the ClickableSpan handlers.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return spannableString
    }

    private fun toggle() {
        // When the text fits within maxLines, clicks change nothing.
        if (lineCount!! > maxLines) {
            isExpanded = !isExpanded
            updateText()
        }
    }

    private fun updateText() {
        val formattedString: CharSequence =
            if (!isExpanded && lineCount!! > maxLines) {
                // Keep the visible lines, trim trailing whitespace and make room for the suffix
                val lastCharIndex = this.layout.getLineStart(maxLines)
                val isEnd = originalText.subSequence(0, lastCharIndex).toString()
                isEnd.trimEnd().dropLast(15) + "..." + seeMoreText

            } else {
                originalText
            }
        // Expanded mode shows the whole original followed by a space and the see-less label.
        var finalText: CharSequence =
            if (isExpanded) "$formattedString $seeLessText"
            else formattedString
        if (isExpanded) {
            textView.setTextIsSelectable(true)
        } else {
            textView.setTextIsSelectable(false)
        }
        textView.text =
            spannableText(
                finalText
            )
    }

}
