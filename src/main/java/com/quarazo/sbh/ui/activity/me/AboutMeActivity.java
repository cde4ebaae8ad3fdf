/*
 * Shows the about screen: it inflates its view binding, sets the title bar and back button, and
 * writes the current app version. It then requests company details and fills in the company name
 * and record number, or toasts the server's message when the reply is not a success.
 */
package com.quarazo.sbh.ui.activity.me;

import android.os.Bundle;
import android.view.View;

import com.quarazo.sbh.base.BaseMvpActivity;
import com.quarazo.sbh.databinding.ActivityAboutmeBinding;
import com.quarazo.sbh.model.me.CompanyBean;
import com.quarazo.sbh.net.ApiCallback2;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.services.AppUtils;
import com.quarazo.sbh.ui.presenter.NullPresenter;
import com.quarazo.sbh.ui.view.NullView;
import com.quarazo.sbh.utils.AndroidBug5497Workaround;
import com.quarazo.sbh.utils.ToastUtil;

/**
 关于我们
 */
public class AboutMeActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    ActivityAboutmeBinding rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, since initView and the network callback
        // both write to its views.
        rootView = ActivityAboutmeBinding.inflate(getLayoutInflater());
        setContentView(rootView.getRoot());
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));

        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        rootView.titleRel.title.setText("关于我们");
        rootView.titleRel.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The label is the fixed prefix followed by the version name from AppUtils; for example, a
        // version name of 1.2.0 shows as 版本号V1.2.0.
        rootView.banbenTv.setText("版本号V" + AppUtils.getCurrentVersionName(this));

        loadData();
    }

    private void loadData() {
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        apiStores.getCompany().enqueue(new ApiCallback2<CompanyBean>() {
            @Override
            public void onSuccess(CompanyBean res) {
                // Both checks must pass for the fields to be filled; otherwise the server message
                // is toasted, and concatenating with "" turns a null message into the text null.
                if (res.SUCCESS() && rootView.getRoot() != null) {
                    rootView.nameTv.setText("" + res.getData().getCompany());
                    rootView.beianTv.setText("备案号" + res.getData().getRecord());
                } else {
                    ToastUtil.showShort("" + res.getMsg());
                }
            }

            // A failed request shows no message and leaves the name and record fields as laid out.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

}
