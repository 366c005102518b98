/*
 * Text comparison labels; CONTAIN's value is "CONTAINS", and the other two values contain spaces.
 */
package com.torrafen.models;

public class ExportFilterType{
    public static final String CONTAIN = "CONTAINS";
    public static final String EQUAL = "EQUAL TO";
    public static final String NOT_EQUAL = "NOT EQUAL TO";
}
