/*
 * Shows short toasts with the application context. showShort and the instance method showToast
 * share one static Toast: the first call creates it and later calls only swap its text and show it
 * again, so a new message replaces the visible one instead of queuing behind it. showWJ makes a
 * separate toast on each call with the given context.
 */
package com.quarazo.sbh.utils;

import android.content.Context;
import android.widget.Toast;

import com.quarazo.sbh.app.MyApplication;

public class ToastUtil {
    private static Toast toast;

    public static void showWJ(Context context, String message) {
        // Prefixing "" turns a null message into the text "null".
        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        if (toast == null) {
            //如果为空就创建新的
            toast = Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            //如果不为空就改变显示的内容
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * Returns the shared toast so callers can cancel it or change it further.
     */
    public static Toast showShort(String message) {
        if (toast == null) {
            //如果为空就创建新的
            toast = Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            //如果不为空就改变显示的内容
            toast.setText(message);
        }
        toast.show();
        return toast;
    }
}
