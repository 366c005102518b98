package com.torrafen.kotlin_migration.views.ui.questions

import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher

import com.torrafen.databinding.FragmentQuestionsBinding

private var _binding: FragmentQuestionsBinding? = null
/**
 * Throws NullPointerException whenever _binding is null, so read only while a binding is set.
 */
private val binding get() = _binding!!

private var otherContainerView: View? = null

var previewRequest: ActivityResultLauncher<Intent>? = null

private const val ENCRYPT_OTHERS = "##~~~others~~~##"

private const val BLACK_COLOR_HEX = "#000000"
