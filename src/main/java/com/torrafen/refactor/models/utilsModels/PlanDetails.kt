/*
 * Describes one subscription plan: each feature is a PlanDetailItem, while price, planeName and
 * planId are plain strings.
 */
package com.torrafen.refactor.models.utilsModels

import com.torrafen.modules.PlanDetailItem

/**
 * As a data class, equality, hashCode and copy cover all sixteen properties.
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
    val planId:String,
    val responseAddOns: PlanDetailItem,
)
