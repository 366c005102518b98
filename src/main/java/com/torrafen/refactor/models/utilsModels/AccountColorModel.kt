package com.torrafen.refactor.models.utilsModels

/** The colour of an account's letter avatar. */
typealias AccountColorModel = com.torrafen.modules.AccountColorModel
