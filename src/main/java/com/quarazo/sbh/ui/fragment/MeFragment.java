/*
 * onViewCreated pads the header below the status bar, wires each row to its screen or action, and
 * fills in the name from the stored user. The name is read from SpStorage rather than fetched from
 * the server, and it is passed through the same queryUserInfoSuccess a presenter would call. The
 * failure and web-service callbacks are left empty. The version row casts the host to MainActivity
 * and calls its getUpdate, so this fragment must be shown inside that activity.
 */
package com.quarazo.sbh.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarazo.sbh.base.BaseMvpFragment;
import com.quarazo.sbh.databinding.FragmentMeBinding;
import com.quarazo.sbh.model.UserEntity;
import com.quarazo.sbh.model.WebFuEntity;
import com.quarazo.sbh.ui.activity.MainActivity;
import com.quarazo.sbh.ui.activity.XieYiActivity;
import com.quarazo.sbh.ui.activity.me.AboutMeActivity;
import com.quarazo.sbh.ui.activity.me.FeedBackActivity;
import com.quarazo.sbh.ui.activity.me.SetUpActivity;
import com.quarazo.sbh.ui.presenter.MePresenter;
import com.quarazo.sbh.ui.view.MeView;
import com.quarazo.sbh.utils.SetUpUtils;
import com.quarazo.sbh.utils.SpStorage;
import com.quarazo.sbh.utils.ToastUtil;

/**
 * The me tab: the logged-in user, and the rows to about, feedback, settings, the agreements, the
 * store page for a rating and the version check.
 */
public class MeFragment extends BaseMvpFragment<MePresenter> implements MeView {

    FragmentMeBinding rootView;

    @Override
    protected MePresenter createPresenter() {
        return new MePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = FragmentMeBinding.inflate(getLayoutInflater());
        return rootView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView.meTopRel.setPadding(0, SetUpUtils.getStatusBarHeight(getActivity()), 0, 0);
        rootView.aboutmeRel.setOnClickListener(v -> startActivity(new Intent(getActivity(), AboutMeActivity.class)));
        rootView.tousuRel.setOnClickListener(v -> startActivity(new Intent(getActivity(), FeedBackActivity.class)));
        rootView.setupBt.setOnClickListener(v -> startActivity(new Intent(getActivity(), SetUpActivity.class)));
        // Both agreement rows open XieYiActivity and differ only in intentType: 0 for xieyiRel, 1
        // for zhengceRel.
        rootView.xieyiRel.setOnClickListener(v -> openXieYi(0));
        rootView.zhengceRel.setOnClickListener(v -> openXieYi(1));
        rootView.pingfenRel.setOnClickListener(v -> {
            try {
                // The market: URI asks a store app for this package's details page. If no app
                // handles it, startActivity throws ActivityNotFoundException, which is caught to
                // show a toast.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
            } catch (ActivityNotFoundException e) {
                ToastUtil.showShort("未找到应用市场");
            }
        });
        rootView.versionRel.setOnClickListener(v -> ((MainActivity) getActivity()).getUpdate());
        loadData();
    }

    private void openXieYi(int intentType) {
        Intent intent = new Intent(getActivity(), XieYiActivity.class);
        intent.putExtra("intentType", intentType);
        startActivity(intent);
    }

    public void loadData() {
        // Call this only after onCreateView, because the callback writes to rootView.
        queryUserInfoSuccess(SpStorage.getUserInfo());
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        // Prefixing an empty string turns a null mobile into the text null instead of passing null
        // to setText.
        rootView.meNameTv.setText("" + userEntity.getData().getMobile());
    }

    @Override
    public void queryUserInfoFail(String errorMsg) {
    }

    @Override
    public void getFuWebSuccess(WebFuEntity model) {
    }

    @Override
    public void getFuWebFail(String errorMsg) {
    }
}
