/*
 * Handles sign-in with a phone number and a texted code. The code button is enabled only when the
 * phone field holds 11 characters and no countdown is running. After a successful sendCode,
 * startJishi runs a 60-second countdown by reposting a Runnable on the main-thread Handler once a
 * second. The shared runnable field is null whenever no countdown is active. toLogin requires the
 * phone, the code and the ticked agreement box before it posts the login request and opens
 * MainActivity. Pressing back twice within two seconds exits the app.
 */
package com.quarazo.sbh.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.quarazo.sbh.R;
import com.quarazo.sbh.base.BaseMvpActivity;
import com.quarazo.sbh.databinding.ActivityLoginBinding;
import com.quarazo.sbh.model.BaseEntity;
import com.quarazo.sbh.model.UserEntity;
import com.quarazo.sbh.net.ApiCallback2;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.ui.activity.MainActivity;
import com.quarazo.sbh.ui.activity.XieYiActivity;
import com.quarazo.sbh.ui.presenter.NullPresenter;
import com.quarazo.sbh.ui.view.NullView;
import com.quarazo.sbh.utils.AndroidBug5497Workaround;
import com.quarazo.sbh.utils.BackHandlerHelper;
import com.quarazo.sbh.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    ActivityLoginBinding rootView;
    /**
     * Flipped by each tap on xieyiLin and required to be true by toLogin.
     */
    boolean xiyiSelect = false;
    /**
     * Countdown seconds.
     */
    int time = 60;
    /**
     * Created with no arguments while the activity is built on the main thread, so posted ticks
     * run on the UI thread and may update views.
     */
    Handler handler = new Handler();
    /**
     * The next countdown tick; null while no countdown runs, which onTextChanged relies on.
     */
    Runnable runnable = null;

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(rootView.getRoot());
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        //关闭其他页面
        for (int i = 0; i < mActivities.size(); i++) {
            if (!(mActivities.get(i) instanceof LoginActivity)) {
                mActivities.get(i).finish();
            }
        }
        rootView.loginCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证码
                sendCode();
            }
        });
        // Starts disabled until the phone field reaches 11 characters.
        rootView.loginCodeBt.setClickable(false);
        rootView.loginPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing the 11th digit enables the button, and deleting one disables it again.
                // While a countdown runs, runnable is non-null, so editing the number cannot
                // re-enable the button early.
                if (s.length() == 11 && runnable == null) {
                    rootView.loginCodeBt.setClickable(true);
                    rootView.loginCodeBt.setSolidColor(Color.parseColor("#EE6719"));
                } else {
                    rootView.loginCodeBt.setClickable(false);
                    rootView.loginCodeBt.setSolidColor(Color.parseColor("#FFE1BA"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rootView.xieyiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiyiSelect = !xiyiSelect;
                if (xiyiSelect) {
                    rootView.xieyiCh.setBackgroundResource(R.drawable.shape_xuanzhong_true);
                } else {
                    rootView.xieyiCh.setBackgroundResource(R.drawable.shape_xuanzhong_false);
                }
            }
        });
        rootView.loginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin();
            }
        });
        rootView.yonghuxieyiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, XieYiActivity.class);
                // XieYiActivity gets 0 here and 1 from the privacy-policy button, so the extra
                // decides which text it opens with.
                intent.putExtra("intentType", 0);
                startActivity(intent);
            }
        });
        rootView.yinsizhengceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, XieYiActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        });
    }

    private void toLogin() {
        String phone = rootView.loginPhoneEt.getText().toString().trim();
        String code = rootView.loginCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("请输入验证码");
            return;
        }
        if (!xiyiSelect) {
            ToastUtil.showShort("请阅读并同意注册协议及隐私政策");
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", "" + phone);
        map.put("code", "" + code);
        AppClient.getRetrofit().create(ApiStores.class).toLogin(map).enqueue(new ApiCallback2<UserEntity>() {
            @Override
            public void onSuccess(UserEntity model) {
                hideLoading();
                if (model.SUCCESS() && rootView.getRoot() != null) {
                    //成功
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // MainActivity receives formLogin = 1 so it can tell it was opened from login.
                    intent.putExtra("formLogin", 1);
                    startActivity(intent);
                } else {
                    //失败
                    ToastUtil.showShort("" + model.getMsg());
                }

            }

            @Override
            public void onFailure(String msg) {
                // Unlike a server-side rejection, a failed request only clears the loading
                // indicator and shows no message.
                hideLoading();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Only emptiness is checked here, because the button can be tapped only when the phone field
     * holds 11 characters.
     */
    private void sendCode() {
        String phone = rootView.loginPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", "" + phone);
        AppClient.getRetrofit().create(ApiStores.class).sendCode(map).enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                hideLoading();
                if (model.SUCCESS() && rootView.getRoot() != null) {
                    //成功
                    startJishi();
                    rootView.loginCodeEt.requestFocus();
                } else {
                    //失败
                    ToastUtil.showShort("" + model.getMsg());
                }

            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so that no countdown step touches views after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Each call shows the current count and posts a new tick one second later. The tick decrements
     * time and calls this method again, forming a chain: the label shows "60 s", then "59 s", and
     * so on down to "1 s". The next tick, with time at 1, resets the button instead of counting.
     */
    private void startJishi() {
        rootView.loginCodeBt.setClickable(false);
        rootView.loginCodeBt.setText(time + " s");
        rootView.loginCodeBt.setSolidColor(Color.parseColor("#FFE1BA"));
        runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 1) {
                    time--;
                    startJishi();
                } else {
                    handler.removeCallbacks(runnable);
                    rootView.loginCodeBt.setSolidColor(Color.parseColor("#EE6719"));
                    rootView.loginCodeBt.setText("重新获取");
                    rootView.loginCodeBt.setClickable(true);
                    // Restoring 60 readies the next countdown, and clearing runnable lets
                    // onTextChanged enable the button again.
                    time = 60;
                    runnable = null;
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onBackPressed() {
        // If BackHandlerHelper reports the press as handled, the exit logic below is skipped.
        if (BackHandlerHelper.handleBackPress(this)) {
            return;
        }
        long secondTime = System.currentTimeMillis();
        // With a press at 0 ms, a second press at 1500 ms exits. A second press at 2500 ms instead
        // shows the hint again and starts a new two-second window.
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            exitApp();
        }
    }
}
