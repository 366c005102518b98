/*
 * Mutable property reference to ResponseQuestionItem.questionId, a non-null string, with untyped
 * get and set.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ResponseQuestionItemQuestionIdField : MutablePropertyReference1Impl(
    ResponseQuestionItem::class.java, "questionId", "getQuestionId()Ljava/lang/String;", 0
) {
  /**
   * Returns the current id, and a receiver that is not a ResponseQuestionItem throws on the cast.
   */
  override fun get(receiver: Any?): Any? = (receiver as ResponseQuestionItem).questionId

  /**
   * Null or a non-String value throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as ResponseQuestionItem).questionId = value as String
  }
}
