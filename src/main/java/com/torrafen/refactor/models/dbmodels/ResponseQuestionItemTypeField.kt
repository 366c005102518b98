/*
 * Mutable property reference to ResponseQuestionItem.type, a non-null string, with untyped get and
 * set.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ResponseQuestionItemTypeField : MutablePropertyReference1Impl(
    ResponseQuestionItem::class.java, "type", "getType()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as ResponseQuestionItem).type

  /**
   * Unlike text, this property does not accept null, and null throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as ResponseQuestionItem).type = value as String
  }
}
