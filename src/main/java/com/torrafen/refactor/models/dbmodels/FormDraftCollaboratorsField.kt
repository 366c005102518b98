package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList

import kotlin.reflect.KMutableProperty1

/**
 * Delegates to FormDraft::collaborators; neither the list nor its entries may be null.
 */
internal object FormDraftCollaboratorsField: KMutableProperty1<FormDraft, RealmList<Collaborators>> by FormDraft::collaborators
