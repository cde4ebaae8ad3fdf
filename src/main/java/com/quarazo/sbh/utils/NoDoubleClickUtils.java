/*
 * Tells whether a call comes within 500 ms of the previous call, and makes every call the new
 * reference time, whether or not it counted as a double click.
 */
package com.quarazo.sbh.utils;

public class NoDoubleClickUtils {
    private static final int SPACE_TIME = 500;
    private static long lastClickTime;

    public synchronized static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDoubleClick = currentTime - lastClickTime <= SPACE_TIME;
        lastClickTime = currentTime;
        return isDoubleClick;
    }
}
