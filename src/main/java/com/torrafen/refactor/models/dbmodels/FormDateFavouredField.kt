/*
 * Accessor object for the nullable dateFavoured String of Form; get and set pass null through
 * unchanged, and other members delegate to Form::dateFavoured.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormDateFavouredField : KMutableProperty1<Form, String?> by Form::dateFavoured {
    override fun get(receiver: Form): String? = receiver.dateFavoured
    override fun set(receiver: Form, value: String?) { receiver.dateFavoured = value }
}
