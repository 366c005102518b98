/*
 * Accessor object for the nullable WelcomeScreen of Form; get and set pass the object or null
 * straight through, with remaining members delegated to Form::welcomeScreen.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormWelcomeScreenField : KMutableProperty1<Form, WelcomeScreen?> by Form::welcomeScreen {
    override fun get(receiver: Form): WelcomeScreen? = receiver.welcomeScreen
    override fun set(receiver: Form, value: WelcomeScreen?) { receiver.welcomeScreen = value }
}
