/*
 * Mutable property reference to ResponseQuestionItem.others, which reads and writes a nullable
 * string.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ResponseQuestionItemOthersField : MutablePropertyReference1Impl(
    ResponseQuestionItem::class.java, "others", "getOthers()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as ResponseQuestionItem).others

  /**
   * Null is stored as it is, and a value that is not a String throws.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as ResponseQuestionItem).others = value as String?
  }
}
