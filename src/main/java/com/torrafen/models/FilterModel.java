/*
 * Plain holder for one filter's settings, all unset except the date-filter list, which starts
 * empty.
 */
package com.torrafen.models;

import java.util.ArrayList;

public class FilterModel {
    public ArrayList<String> appliedDateFilters = new ArrayList<>();
    public String question, questionTitle;
    public String type;
    public String model;
    public String questionId;
    public String text;
    public FilterTime time;
}
