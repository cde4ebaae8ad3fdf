/*
 * Shortens a count with Chinese units: 10,000 to 999,999 becomes 万 with at most one decimal
 * (15,000 gives 1.5万), up to 99,999,999 becomes whole 万, and anything larger becomes 亿; smaller or
 * negative numbers are printed as they are.
 */
package com.quarazo.sbh.utils;

import java.text.DecimalFormat;

public class NumUtils {

    public static String numberFilter(int number) {
        if (number > 9999 && number <= 999999) {
            DecimalFormat df = new DecimalFormat("##.#");
            return df.format(number / (float) 10000) + "万";
        } else if (number > 999999 && number <= 99999999) {
            // Integer division truncates, so 12,345,678 gives 1234万.
            return number / 10000 + "万";
        } else if (number > 99999999) {
            DecimalFormat df = new DecimalFormat("##.#");
            return df.format(number / (float) 100000000) + "亿";
        } else {
            return number + "";
        }
    }

}
