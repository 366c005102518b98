/*
 * Mutable property reference to ResponseQuestionItem.checkBoxGridChoices. It reads and writes the
 * list through an untyped receiver.
 */
package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ResponseQuestionItemCheckBoxGridChoicesField : MutablePropertyReference1Impl(
    ResponseQuestionItem::class.java, "checkBoxGridChoices",
    "getCheckBoxGridChoices()Lio/realm/kotlin/types/RealmList;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as ResponseQuestionItem).checkBoxGridChoices

  /**
   * Only the RealmList type is checked here. The erased element type is not checked.
   */
  @Suppress("UNCHECKED_CAST")
  override fun set(receiver: Any?, value: Any?) {
    (receiver as ResponseQuestionItem).checkBoxGridChoices = value as RealmList<CheckBoxGridChoice>
  }
}
