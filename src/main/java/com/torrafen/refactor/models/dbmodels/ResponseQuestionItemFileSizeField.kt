/*
 * Mutable property reference to ResponseQuestionItem.fileSize, which reads and writes a nullable
 * Long.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ResponseQuestionItemFileSizeField : MutablePropertyReference1Impl(
    ResponseQuestionItem::class.java, "fileSize", "getFileSize()Ljava/lang/Long;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as ResponseQuestionItem).fileSize

  /**
   * The value must be a boxed Long or null, because there is no widening: an Int 5 throws, while
   * 5L works.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as ResponseQuestionItem).fileSize = value as Long?
  }
}
