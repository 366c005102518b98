/*
 * Holds a time filter's chosen option and date strings, plus from and to longs that default to 0.
 */
package com.torrafen.models;

public class FilterTime{
    public String timeFilterSelected;
    public String fromDateSelected, toDateSelected;
    public long from, to;
}
