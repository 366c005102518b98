package com.torrafen.refactor.models.utilsModels

/** The option sets offered while typing a choice. */
typealias OptionDataStorage = com.torrafen.models.OptionDataStorage
