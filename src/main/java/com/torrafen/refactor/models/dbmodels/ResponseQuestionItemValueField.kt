/*
 * Mutable property reference to ResponseQuestionItem.value, a nullable Double, with untyped get
 * and set.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ResponseQuestionItemValueField : MutablePropertyReference1Impl(
    ResponseQuestionItem::class.java, "value", "getValue()Ljava/lang/Double;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as ResponseQuestionItem).value

  /**
   * There is no numeric widening: an Int 3 throws, while 3.0 works.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as ResponseQuestionItem).value = value as Double?
  }
}
