/*
 * Input filter for a decimal-number field that cuts or drops typed text past a set number of
 * decimal places. If a maximum is given, it also rejects any edit that would push the value above
 * that maximum, showing an optional toast. The framework calls filter for each edit, with
 * source[start, end) meant to replace dest[dstart, dend); returning null keeps the edit and
 * returning a CharSequence puts that text in its place. The maximum check runs first, on the text
 * as it would read after the edit. The decimal rules then look at where the point sits in the
 * current text.
 */
package com.quarazo.sbh.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

public class PointLengthFilter implements InputFilter {

    private int KEEP_SEVERAL_DECIMAL_PLACES = 1;//保留几位小数

    /**
     * The value -1 means there is no maximum and the check below is skipped.
     */
    private double MAXVALUE = -1;

    private String MAXTIP = "";


    public PointLengthFilter(int bit, double MAXVALUE, String MAXTIP) {
        this.KEEP_SEVERAL_DECIMAL_PLACES = bit;
        this.MAXVALUE = MAXVALUE;
        this.MAXTIP = MAXTIP;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if ("".equals(source.toString())) {
            return null;
        }


        if (MAXVALUE != -1) {
            String code = source.toString();
            String temp = dest.toString();
            // Builds the text as it would read after the edit: inserting "3" at dstart = dend = 2
            // in "12" gives "123".
            temp = temp.substring(0, dstart) + code + temp.substring(dend, temp.length());
            double res;
            try {
                res = Double.parseDouble(temp);
            } catch (NumberFormatException e) {
                // A lone point or minus sign is no number yet, so it is not over the maximum.
                res = MAXVALUE;
            }

            Log.e("wwwwwwwwwwwwwww",res+"==="+MAXVALUE);
            if (res > MAXVALUE) {
                if (!TextUtils.isEmpty(MAXTIP)) {
                    ToastUtil.showShort(MAXTIP);
                }
                // Returning the span being replaced leaves dest unchanged, so the whole edit is
                // undone.
                return dest.subSequence(dstart, dend);
            }
        }


        String dtext = dest.toString();
        // In an empty field, text that contains a point is cut to the allowed places after it:
        // with 1 place, "3.456" becomes "3.4".
        if (TextUtils.isEmpty(dtext)) {
            //说明首次输入
            if (source.toString().contains(".")) {
                int index = source.toString().indexOf(".");
                if (end > (index + KEEP_SEVERAL_DECIMAL_PLACES + 1)) {
                    source = source.subSequence(start, (index + KEEP_SEVERAL_DECIMAL_PLACES + 1));
                }
                return source;
            }
            return source;
        }

        String[] splitArray = dtext.split("\\.");
        if (splitArray != null && splitArray.length > 1) {
            //后面开始拆分
            String valueAfter = splitArray[1];
            // If the edit lands after an existing point and the decimals are already full, the
            // edit is dropped: with 1 place and "1.2", diff is 1 + 1 − 1 = 1. Edits before the
            // point pass this check.
            if (dend > dtext.indexOf(".")) {
                int diff = valueAfter.length() + 1 - KEEP_SEVERAL_DECIMAL_PLACES;
                if (diff > 0) {
                    return "";
                }
            }
        }


        // Only text typed after the point is cut to the free decimal places.
        if (end >= KEEP_SEVERAL_DECIMAL_PLACES && dtext.contains(".") && splitArray != null
                && dend > dtext.indexOf(".")) {

            // "1." splits into a single part because split drops the trailing empty string, so the
            // source is cut to the first KEEP_SEVERAL_DECIMAL_PLACES characters.
            if (splitArray.length == 1) {
                source = source.subSequence(start, KEEP_SEVERAL_DECIMAL_PLACES);
                return source;
            }

            // Counts the places still free: with 3 places and "1.2", diff is 2, so a
            // three-character paste keeps only its first two characters.
            int diff = KEEP_SEVERAL_DECIMAL_PLACES - splitArray[1].length();
            if (diff > 0) {
                source = source.subSequence(start, diff);
            } else {
                return "";
            }
        }
        return source;
    }
}
