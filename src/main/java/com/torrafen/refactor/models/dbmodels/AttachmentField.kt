/*
 * Exposes QuizQuestions.attachment as a mutable property reference; get and set take untyped
 * arguments, and set accepts null or an Attachment, otherwise throwing ClassCastException.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object AttachmentField : MutablePropertyReference1Impl(
    QuizQuestions::class.java,
    "attachment",
    "getAttachment()Lcom/torrafen/refactor/models/dbmodels/Attachment;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as QuizQuestions).attachment

    override fun set(receiver: Any?, value: Any?) {
        (receiver as QuizQuestions).attachment = value as Attachment?
    }
}
