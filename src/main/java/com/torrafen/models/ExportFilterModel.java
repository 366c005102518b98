/*
 * String constants naming two filter kinds, by question and by time.
 */
package com.torrafen.models;

public class ExportFilterModel {
    public static final String QUESTION = "QUESTION";
    public static final String TIME = "TIME";
}
