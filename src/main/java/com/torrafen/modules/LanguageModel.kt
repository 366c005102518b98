package com.torrafen.modules

/** An app language (title and code). */
typealias LanguageModel = com.torrafen.models.LanguageModel
