package com.torrafen.modules

/** The option sets offered while typing a choice. */
typealias OptionDataStorage = com.torrafen.models.OptionDataStorage
