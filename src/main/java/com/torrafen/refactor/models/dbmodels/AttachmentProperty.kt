/*
 * Exposes Questions.attachment as a mutable property reference; get and set cast the receiver to
 * Questions, and set takes an Attachment or null.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object AttachmentProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "attachment",
    "getAttachment()Lcom/torrafen/refactor/models/dbmodels/Attachment;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).attachment

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).attachment = value as Attachment?
    }
}
