/*
 * Mutable property reference to ResponseQuestionItem.choices, a RealmList of strings, with get and
 * set working on an untyped receiver.
 */
package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ResponseQuestionItemChoicesField : MutablePropertyReference1Impl(
    ResponseQuestionItem::class.java, "choices", "getChoices()Lio/realm/kotlin/types/RealmList;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as ResponseQuestionItem).choices

  /**
   * The cast checks only that the value is a RealmList, not that its elements are strings.
   */
  @Suppress("UNCHECKED_CAST")
  override fun set(receiver: Any?, value: Any?) {
    (receiver as ResponseQuestionItem).choices = value as RealmList<String>
  }
}
