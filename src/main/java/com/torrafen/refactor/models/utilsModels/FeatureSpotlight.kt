package com.torrafen.refactor.models.utilsModels

/** One entry of the feature spotlight list (assets feature_spot_light_<lang>.json). */
typealias FeatureSpotlight = com.torrafen.modules.FeatureSpotLight
