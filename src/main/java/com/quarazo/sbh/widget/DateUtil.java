/*
 * Static helpers for converting between Date and String with a caller-given SimpleDateFormat
 * pattern. A new formatter is built on each call, using the default locale and time zone.
 */
package com.quarazo.sbh.widget;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Returns null for empty input, or when parsing throws; the exception is only printed.
     */
    public static Date parse(String strDate,String format){
        if(TextUtil.isEmpty(strDate)){
            return null;
        }else{
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                Date date = sdf.parse(strDate);
                return date;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * A null date yields an empty string rather than an exception.
     */
    public static String format(Date timeStamp,String format){
        if(timeStamp!=null){
            SimpleDateFormat df = new SimpleDateFormat(format);
            return df.format(timeStamp);
        }else{
            return "";
        }
    }

}
