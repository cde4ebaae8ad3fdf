/*
 * Retrofit Callback counterpart of ApiCallback, turning a Call's outcome into onSuccess,
 * onFailure(String) and onFinish. A null body, an expired session and transport errors are each
 * handled before the subclass sees them, and each path through onResponse or onFailure ends with
 * one onFinish call.
 */
package com.quarazo.sbh.net;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quarazo.sbh.app.MyApplication;
import com.quarazo.sbh.model.BaseEntity;
import com.quarazo.sbh.model.UserEntity;
import com.quarazo.sbh.ui.activity.login.LoginActivity;
import com.quarazo.sbh.utils.SpStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ApiCallback2<M extends BaseEntity> implements Callback<M> {

    /**
     * Holds the last HttpException status as text; "0" until one arrives.
     */
    String codeStr = "0";
    @Override
    public void onResponse(Call<M> call, Response<M> response) {
        M result = response.body();
        // Retrofit gives a null body for non-2xx responses too, so those end here.
        if (result == null) {
            onFailure("服务器更新中");
            // onFinish must be called here too, since the return skips the shared call at the end.
            onFinish();
            return;
        }
        Log.e("eeeeeeeeeeeeeee2",""+result.getCode());
        // 10001/10002: 登录失效，清除用户信息并跳转登录页
        if (result.getCode() == 10001 || result.getCode() == 10002) {
            SpStorage.setUserInfo(null);
            Toast.makeText(MyApplication.mContext, "请重新登录", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // No onSuccess or onFailure follows for these codes; only onFinish at the end runs.
            MyApplication.getContext().startActivity(intent);
        } else if (result != null) {
            // Only a successful login is kept: a refused one carries no user.
            if (result instanceof UserEntity && result.SUCCESS()) {
                SpStorage.setUserInfo((UserEntity) result);
            }
            // onSuccess gets every other body, including ones whose SUCCESS() is false, so
            // subclasses must check it.
            onSuccess(result);
        } else {
            onFailure("空对象");
        }
        onFinish();
    }

    /**
     * Overload of the abstract onFailure(String): Retrofit calls this one with the Throwable, and
     * it reports through the String version.
     */
    @Override
    public void onFailure(Call<M> call, Throwable e) {
        e.printStackTrace();
        String resultMsg = "";
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            codeStr = String.valueOf(code);
            resultMsg = exception.getMessage();
            // As in ApiCallback, these statuses get the generic server message; lost connectivity
            // below overrides it.
            if (code == 502 || code == 404 || code == 500 || code == 504) {
                resultMsg = "服务器异常，请稍后再试";
            }
        } else {
            resultMsg = e.getMessage();
        }
        boolean networkAvailable = MyApplication.isNetworkAvailable(MyApplication.getContext());
        if (!networkAvailable) {
            resultMsg = "请检查网络";
        }
        if (!TextUtils.isEmpty(resultMsg)) {
            Log.e("dddddddddddddddd",resultMsg);
            onFailure(resultMsg);
        }
        onFinish();
    }


    public abstract void onSuccess(M result);

    public abstract void onFailure(String msg);

    public abstract void onFinish();
}
