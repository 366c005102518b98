/*
 * Reads and writes Questions.sliderMinimumValue by reference; set takes an Int or null, and any
 * other receiver type fails the cast.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SliderMinimumValueProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "sliderMinimumValue",
    "getSliderMinimumValue()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).sliderMinimumValue

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).sliderMinimumValue = value as Int?
    }
}
