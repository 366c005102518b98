/*
 * Delegates to FormDraft.userInfo, which holds either a UserInfoForms object or null.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftUserInfoField: KMutableProperty1<FormDraft, UserInfoForms?> by FormDraft::userInfo
