/*
 * Mutable pair of a language's title and code, read from Java as fields.
 */
package com.torrafen.models

class LanguageModel(@JvmField var languageTitle: String, @JvmField var languageCode: String)
