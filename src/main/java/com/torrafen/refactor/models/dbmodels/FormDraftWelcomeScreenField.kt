/*
 * Delegates to FormDraft.welcomeScreen, a WelcomeScreen object that may be null.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftWelcomeScreenField: KMutableProperty1<FormDraft, WelcomeScreen?> by FormDraft::welcomeScreen
