/*
 * Maps a letter to one of 27 fixed int values: 26 letter cases plus a fallback.
 */
package com.torrafen.models;

public class AccountColorModel {
    public int getAccountColor(String letter){

        // Matching is on the whole upper-cased string, so "b" and "B" give the same value, while
        // "", "AB", digits and non-Latin letters all fall to the default. A null letter throws
        // NullPointerException on toUpperCase.
        switch (letter.toUpperCase()){
            case "A" : return 0xFFFF8271;
            case "B" : return 0xFFFF8660;
            case "C" : return 0xFFFFAC60;
            case "D" : return 0xFFE4B845;
            case "E" : return 0xFFD7BB73;
            case "F" : return 0xFFC9BC4A;
            case "G" : return 0xFFC8DA5A;
            case "H" : return 0xFF3FD7BB;
            case "I" : return 0xFF57E8CE;
            case "J" : return 0xFF42E0F5;
            case "K" : return 0xFF9A9DE4;
            case "L" : return 0xFFBCBEF3;
            case "M" : return 0xFFC0A7F3;
            case "N" : return 0xFFBB9BFF;
            case "O" : return 0xFFBF9EE0;
            case "P" : return 0xFFCE7AC6;
            case "Q" : return 0xFFD79CD1;
            case "R" : return 0xFFD79CAD;
            case "S" : return 0xFFEEA8BD;
            case "T" : return 0xFFFF8DAF;
            case "U" : return 0xFFDC86A0;
            case "V" : return 0xFFDC8686;
            case "W" : return 0xFFF19090;
            case "X" : return 0xFFFF9D9D;
            case "Y" : return 0xFFFA8C8C;
            case "Z" : return 0xFFDF8181;
            default: return 0xFF005CB2;
        }
    }
}
