/*
 * Shows a notification's title and description taken from intent extras, and closes when the back
 * card is tapped. Binding is lateinit, so it must be inflated before any view is touched. A
 * missing extra reads as null and leaves its text view empty.
 */
package com.torrafen.refactor.views.notifications

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrafen.databinding.ActivityNotificationViewerBinding

class NotificationViewer : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra("title")
        val description = intent.getStringExtra("description")

        // Inter-word justification exists only from API 29, so older devices keep default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.textViewDesc.justificationMode = android.graphics.text.LineBreaker.JUSTIFICATION_MODE_INTER_WORD
        }

        binding.textViewTitle.text = title
        binding.textViewDesc.text = description

        binding.cardViewBack.setOnClickListener {
            onBackClick()
        }
    }

    /**
     * Finishes only this activity, returning to whatever started it.
     */
    private fun onBackClick() {
        finish()
    }
}
