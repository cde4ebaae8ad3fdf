/*
 * Collects a feedback form with a short description, full details and a contact number, and checks
 * that each one is filled in. It then posts the three values as a string map. Success closes the
 * screen, while a rejected or failed request keeps it open with a toast so the user can submit
 * again.
 */
package com.quarazo.sbh.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quarazo.sbh.base.BaseMvpActivity;
import com.quarazo.sbh.databinding.ActivityFeedBackBinding;
import com.quarazo.sbh.model.BaseEntity;
import com.quarazo.sbh.net.ApiCallback2;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.ui.presenter.NullPresenter;
import com.quarazo.sbh.ui.view.NullView;
import com.quarazo.sbh.utils.AndroidBug5497Workaround;
import com.quarazo.sbh.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 意见反馈
 */
public class FeedBackActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    ActivityFeedBackBinding rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = ActivityFeedBackBinding.inflate(getLayoutInflater());
        setContentView(rootView.getRoot());
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));

        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        rootView.titleRel.title.setText("意见反馈");
        rootView.titleRel.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交
        rootView.commitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCommit();
            }
        });
    }

    private void toCommit() {
        // All three inputs are trimmed, so text made only of spaces counts as empty and is
        // rejected below.
        String description = rootView.jianyaoEt.getText().toString().trim();
        String details = rootView.xiangxiEt.getText().toString().trim();
        String mobile = rootView.phoneEt.getText().toString().trim();

        // Checks run in form order and stop at the first empty field, so only one prompt shows at
        // a time; if description and mobile are both blank, only the description prompt appears.
        if (TextUtils.isEmpty(description)) {
            ToastUtil.showShort("请简要描述问题和意见");
            return;
        }
        if (TextUtils.isEmpty(details)) {
            ToastUtil.showShort("请详细描述问题和意见");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort("请输入您的联系方式");
            return;
        }

        // The loading indicator starts only once all checks pass, and both onSuccess and onFailure
        // hide it, because onFinish does nothing.
        showLoading();
        // The keys are the field names handed to toFeedBack; prefixing "" keeps every value a
        // String.
        Map<String, String> map = new HashMap<>();
        map.put("description", "" + description);
        map.put("details", "" + details);
        map.put("mobile", "" + mobile);

        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        apiStores.toFeedBack(map).enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity res) {
                hideLoading();
                if (res.SUCCESS() && rootView.getRoot() != null) {
                    ToastUtil.showShort("提交成功");
                    // Closing only on success keeps the typed text in place after the server
                    // rejects it, so the user can correct it and resend.
                    finish();
                } else {
                    ToastUtil.showShort("" + res.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                ToastUtil.showShort("提交失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
