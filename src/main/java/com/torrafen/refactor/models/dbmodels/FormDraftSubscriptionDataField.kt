/*
 * Delegates get and set to FormDraft.subscriptionData, a nullable SubscriptionData reference.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftSubscriptionDataField: KMutableProperty1<FormDraft, SubscriptionData?> by FormDraft::subscriptionData
