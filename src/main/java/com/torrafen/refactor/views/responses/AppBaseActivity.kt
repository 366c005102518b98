/*
 * Adds nothing to AppCompatActivity; both constructors pass through, and the second lets
 * subclasses name a content layout that is inflated in onCreate.
 */
package com.torrafen.refactor.views.responses

import androidx.appcompat.app.AppCompatActivity

/**
 * The base ResponseActivity names. The app language comes from AppCompat's application locales
 * (CommonUtils.setAppLanguage), which every AppCompatActivity applies itself.
 */
abstract class AppBaseActivity : AppCompatActivity {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)
}
