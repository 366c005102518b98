package com.torrafen.modules

class LanguageModel(@JvmField var languageTitle: String, @JvmField var languageCode: String)
