/*
 * Mutable property reference to ResponseQuestionItem.text, which reads and writes a nullable
 * string through an untyped receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ResponseQuestionItemTextField : MutablePropertyReference1Impl(
    ResponseQuestionItem::class.java, "text", "getText()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as ResponseQuestionItem).text

  /**
   * Null is stored, while values that are not strings throw.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as ResponseQuestionItem).text = value as String?
  }
}
