/*
 * All fields start blank, empty text and colour 0, and are public to Java.
 */
package com.torrafen.modules

/**
 * One question's row of an individual quiz answer: the answer text, its colour and the marks given.
 */
class AnswerModel {
    @JvmField var userAnswer: String = ""
    @JvmField var color: Int = 0
    @JvmField var attainedMarks: String = ""
}
