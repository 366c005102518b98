/*
 * Keeps two parallel tables: short keywords describing option sets, and the full option lists they
 * stand for. Entry i of one matches row i of the other, so both must keep the same length and
 * order, and an insert or removal changes both. Each instance holds its own copies.
 */
package com.torrafen.models;

/**
 * Ready-made option sets for a choice question. Typing in an option offers the keywords; picking
 * one fills the options with the list at the same index of getOptionWordList().
 */
public class OptionDataStorage {
    /**
     * Thirteen entries, in step with optionWordList. For example, index 8, "1 to 5", pairs with
     * row 8, {"1", "2", "3", "4", "5"}.
     */
    private final String[] optionKeyWords = {
            "Yes, No",
            "Yes, No, Maybe",
            "True, False",
            "Agree, Neutral, Disagree",
            "Strongly agree ... Strongly disagree",
            "Excellent ... Poor",
            "Very satisfied ... Very dissatisfied",
            "Always ... Never",
            "1 to 5",
            "1 to 10",
            "Male, Female, Other",
            "Monday ... Sunday",
            "January ... December"
    };

    /**
     * Row lengths vary from 2 to 12; every row here is written out in full, even where its keyword
     * abbreviates it with "...".
     */
    private final String[][] optionWordList = {
            {"Yes", "No"},
            {"Yes", "No", "Maybe"},
            {"True", "False"},
            {"Agree", "Neutral", "Disagree"},
            {"Strongly agree", "Agree", "Neutral", "Disagree", "Strongly disagree"},
            {"Excellent", "Very good", "Good", "Fair", "Poor"},
            {"Very satisfied", "Satisfied", "Neutral", "Dissatisfied", "Very dissatisfied"},
            {"Always", "Often", "Sometimes", "Rarely", "Never"},
            {"1", "2", "3", "4", "5"},
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"},
            {"Male", "Female", "Other"},
            {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"},
            {"January", "February", "March", "April", "May", "June", "July", "August", "September",
                    "October", "November", "December"}
    };

    /**
     * Returns the array itself, not a copy, so a caller's writes change what later calls on this
     * instance see.
     */
    public String[] getOptionKeyWords() {
        return optionKeyWords;
    }

    public String[][] getOptionWordList() {
        return optionWordList;
    }
}
