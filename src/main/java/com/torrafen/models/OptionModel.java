/*
 * Public mutable fields that start as a null label and zero count and index.
 */
package com.torrafen.models;

/**
 * One option of a choice question in a response summary: its label, how many responders chose it,
 * and its position among the question's options.
 */
public class OptionModel {
    public String optionLabel;
    public int optionCount;
    public int optionIndex;
}
