package com.torrafen.modules

/** One option of a choice question in a response summary. */
typealias OptionModel = com.torrafen.models.OptionModel
