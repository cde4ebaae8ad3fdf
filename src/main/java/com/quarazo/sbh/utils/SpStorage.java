/*
 * Wraps SharedPreferences for string and boolean values kept in named tables opened in private
 * mode, plus storage of the user record as JSON. Each write builds an editor and commits it
 * synchronously. Overloads that take a Context do nothing or return a default when it is null; the
 * other overloads use the application context. getUserInfo and setUserInfo keep the user record
 * under key "userinfo" in table "UserInfoTable".
 */
package com.quarazo.sbh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quarazo.sbh.app.MyApplication;
import com.quarazo.sbh.model.UserEntity;

public class SpStorage {
    /**
     * 存储变量值
     *
     * @param tablename 表名
     * @param key       键
     * @param value     值
     */
    public static void setStringValue(Context context, String tablename, String key,
                                      String value) {
        // A null context makes the write a no-op.
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(tablename,
                    Context.MODE_PRIVATE);
            Editor editor = sp.edit();
            editor.putString(key, value);
            // commit writes to disk before returning; its boolean result is not checked.
            editor.commit();
        }
    }

    public static void setStringValue(String tablename, String key,
                                      String value) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(tablename,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取变量值
     *
     * @param context   上下文
     * @param tablename 表名
     * @param key       键
     * @return 值
     */
    public static String getStringValue(Context context, String tablename, String key) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(tablename,
                    Context.MODE_PRIVATE);
            // A missing key reads as an empty string, the same value returned for a null context.
            return sp.getString(key, "");
        } else {
            return "";
        }
    }

    public static String getStringValue(String tablename, String key) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(tablename,
                Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static boolean getBooleanValue(Context context, String tablename,
                                          String key) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(tablename,
                    Context.MODE_PRIVATE);
            // Missing key or null context both read as false.
            return sp.getBoolean(key, false);
        } else {
            return false;
        }
    }

    public static void setBooleanValue(Context context, String tablename,
                                       String key, boolean value) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(tablename,
                    Context.MODE_PRIVATE);
            Editor editor = sp.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    @Deprecated
    public static void removeValue(Context context, String tablename, String key) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(tablename,
                    Context.MODE_PRIVATE);
            Editor editor = sp.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    @Deprecated
    public static void clearValues(Context context, String tablename) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(tablename,
                    Context.MODE_PRIVATE);
            Editor editor = sp.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * 退出登录时删除id,token(其他不用删除)
     */
    public static void setUserInfoValueToEmpty(Context context, String tablename) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(tablename,
                    Context.MODE_PRIVATE);
            Editor editor = sp.edit();
            editor.putString("userId", "");
            editor.putString("token", "");
            editor.commit();
        }
    }

    /**
     * Never returns null when nothing is stored: the fallback is an empty UserEntity with an empty
     * DataBean attached.
     */
    public static UserEntity getUserInfo() {
        UserEntity userInfo = new UserEntity();
        userInfo.setData(new UserEntity.DataBean());
        String userInfoStr = SpStorage.getStringValue(MyApplication.getContext(), "UserInfoTable", "userinfo");
        // An empty string and the literal "null" both count as no stored user, so the fallback is
        // kept.
        if (!TextUtils.isEmpty(userInfoStr) && !userInfoStr.equals("null")) {
            userInfo = new Gson().fromJson(userInfoStr, UserEntity.class);
        }
        return userInfo;
    }

    /**
     * 保存用户信息
     */
    public static void setUserInfo(UserEntity userInfo) {
        // A null user is stored as an empty string, which getUserInfo later reads as no user.
        String userInfoStr = "";
        if (userInfo != null) {
            userInfoStr = new Gson().toJson(userInfo);
        }
        // Only whether a user is kept goes to the log: the record holds the session token.
        Log.e("wwwwwwwwwwwwwwwwww===", "" + (userInfo != null));
        SpStorage.setStringValue(MyApplication.getContext(), "UserInfoTable", "userinfo", userInfoStr);
    }
}
