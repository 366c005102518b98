package com.torrafen.modules

/** The filter state of the older response screens. */
typealias FilterModel = com.torrafen.models.FilterModel
