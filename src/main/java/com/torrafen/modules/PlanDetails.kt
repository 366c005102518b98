/*
 * Holds one plan's twelve feature entries, each a PlanDetailItem, together with its price, name
 * and id as plain strings.
 */
package com.torrafen.modules

/**
 * All fifteen properties are non-null vals with no defaults, so every one must be passed at
 * construction, and data-class equality compares all of them.
 */
data class PlanDetails(
    val storage: PlanDetailItem,
    
    val responseCount: PlanDetailItem,
    
    val imagesAttachments: PlanDetailItem,
    
    val customThemeImages: PlanDetailItem,
    
    val fileUploadQuestionsImages: PlanDetailItem,
    
    val logicJump: PlanDetailItem,
    
    val customizableThankYouPages: PlanDetailItem,
    
    val mailSupport: PlanDetailItem,
    
    val removeBranding: PlanDetailItem,
    
    val responseEdit: PlanDetailItem,
    
    val removeAds: PlanDetailItem,
    
    val onCallSupport: PlanDetailItem,
    
    val price: String,
    
    val planeName: String,
    
    val planId: String
)
