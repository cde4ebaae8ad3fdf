/*
 * Runs the settings screen's two account actions, log out and cancel the account, each behind a
 * confirmation dialog from RYHDialogUtils. Confirming calls toLoginOut or toZhuXiao, which show
 * the loading indicator and send loginOut or signOut respectively. A successful reply sets the
 * stored user info to null, opens LoginActivity and finishes this screen. A reply that is not a
 * success toasts the server message, and a failed request only hides the indicator.
 */
package com.quarazo.sbh.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quarazo.sbh.base.BaseMvpActivity;
import com.quarazo.sbh.databinding.ActivitySetupBinding;
import com.quarazo.sbh.model.BaseEntity;
import com.quarazo.sbh.net.ApiCallback2;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.ui.activity.login.LoginActivity;
import com.quarazo.sbh.ui.presenter.NullPresenter;
import com.quarazo.sbh.ui.view.NullView;
import com.quarazo.sbh.utils.AndroidBug5497Workaround;
import com.quarazo.sbh.utils.RYHDialogUtils;
import com.quarazo.sbh.utils.SpStorage;
import com.quarazo.sbh.utils.ToastUtil;

/**
 设置
 */
public class SetUpActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    ActivitySetupBinding rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before initView, because its listeners and callbacks reference
        // these views.
        rootView = ActivitySetupBinding.inflate(getLayoutInflater());
        setContentView(rootView.getRoot());
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));

        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        rootView.titleRel.title.setText("设置");
        rootView.titleRel.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rootView.setupLoginoutRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent until the user confirms; selectFalse does nothing, so
                // declining leaves the user logged in.
                RYHDialogUtils.showLoginOutDialog(SetUpActivity.this, "退出登录", "您确定退出登录？" + "", new RYHDialogUtils.RYHDialogListener() {
                    @Override
                    public void selectTrue() {
                        toLoginOut();
                    }

                    @Override
                    public void selectFalse() {

                    }
                });
            }
        });

        rootView.setupZhuxiaoRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same dialog helper as log out, with a longer message about the
                // account's personal data being deleted; only selectTrue goes on to toZhuXiao.
                RYHDialogUtils.showLoginOutDialog(SetUpActivity.this, "注销", "注销账户后，我们将停止为您提供服务，并依据您的要求，除本隐私政策特别约定及法律规定另有规定外，我们将删除您的个人信息。请您注意，当您成功删除账户之后我们将对您的个人信息进行删除。请谨慎操作" + "", new RYHDialogUtils.RYHDialogListener() {
                    @Override
                    public void selectTrue() {
                        toZhuXiao();
                    }

                    @Override
                    public void selectFalse() {

                    }
                });
            }
        });
    }

    //退出登录
    private void toLoginOut() {
        showLoading();
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        apiStores.loginOut().enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity res) {
                hideLoading();

                if (res.SUCCESS() && rootView.getRoot() != null) {
                    //去登录页
                    SpStorage.setUserInfo(null);
                    // User info is set to null before LoginActivity starts, and finish destroys
                    // this screen so it does not stay behind the login screen.
                    startActivity(new Intent(SetUpActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.showShort("" + res.getMsg());
                }

            }

            // A failed request shows no message, and the user stays on this screen with stored
            // user info untouched, since it is only cleared on success.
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

    //注销
    private void toZhuXiao() {
        showLoading();
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        // This method calls signOut, not loginOut; apart from the extra success toast, the reply
        // handling matches toLoginOut.
        apiStores.signOut().enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity res) {
                hideLoading();

                if (res.SUCCESS() && rootView.getRoot() != null) {
                    //去登录页
                    ToastUtil.showShort("注销成功");
                    SpStorage.setUserInfo(null);
                    startActivity(new Intent(SetUpActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtil.showShort("" + res.getMsg());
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

}
