/*
 * Holds filter output as matched indexes and matched items, both starting empty rather than null.
 */
package com.torrafen.models;

import java.util.ArrayList;

import org.json.JSONArray;

public class FilterResults {
    public ArrayList<Integer> filteredIndexes = new ArrayList<>();
    public JSONArray filteredArray = new JSONArray();
}
