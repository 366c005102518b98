/*
 * Mutable property reference to ResponseQuestionItem.choice. Get returns the string and set stores
 * it, both through an untyped receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ResponseQuestionItemChoiceField : MutablePropertyReference1Impl(
    ResponseQuestionItem::class.java, "choice", "getChoice()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as ResponseQuestionItem).choice

  /**
   * Null is accepted, but a value that is not a String throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as ResponseQuestionItem).choice = value as String?
  }
}
