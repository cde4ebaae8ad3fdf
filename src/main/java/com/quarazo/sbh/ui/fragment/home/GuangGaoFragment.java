/*
 * Runs the launch ad screen and decides where the app goes next. If no privacy consent is stored
 * under "yinsi"/"yuedu", it shows the privacy dialog: accepting initialises the SDK and checks
 * login, and declining finishes the host activity. Otherwise it waits 1500 ms on the handler and
 * then checks login. The login check opens LoginActivity and finishes the host when the stored
 * token is empty, and otherwise calls the host MainActivity's guanggaoRemove.
 */
package com.quarazo.sbh.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarazo.sbh.app.MyApplication;
import com.quarazo.sbh.base.BaseMvpFragment;
import com.quarazo.sbh.databinding.FragmentGuanggaoBinding;
import com.quarazo.sbh.listener.FragmentBackHandler;
import com.quarazo.sbh.ui.activity.MainActivity;
import com.quarazo.sbh.ui.activity.login.LoginActivity;
import com.quarazo.sbh.ui.presenter.NullPresenter;
import com.quarazo.sbh.ui.view.NullView;
import com.quarazo.sbh.utils.RYHDialogUtils;
import com.quarazo.sbh.utils.SpStorage;

/**
 * 广告页
 */
public class GuangGaoFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {

    /**
     * View binding assigned in onCreateView; its root is the fragment's view.
     */
    FragmentGuanggaoBinding rootView;
    /**
     * Runs the returning user's delayed login check; onDestroy drops it, so it never runs detached.
     */
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own layout inflater and not attached to container, so the
        // root is returned for the framework to add.
        rootView = FragmentGuanggaoBinding.inflate(getLayoutInflater());
        return rootView.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so the privacy dialog or the delay starts only once the ad
        // layout is in place.
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    /**
     * 初始化
     */
    private void initView() {
        //判断是否同意隐私
        if (TextUtils.isEmpty(SpStorage.getStringValue(getActivity(), "yinsi", "yuedu"))){
            RYHDialogUtils.showYinSiDialog(getActivity(), "", new RYHDialogUtils.RYHDialogListener() {
                @Override
                public void selectTrue() {
                    //初始化sdk
                    ((MyApplication)getActivity().getApplication()).initSdk();
                    // The SDK is initialised before the login check, so it is ready whichever
                    // screen comes next.
                    queryUser();
                }

                @Override
                public void selectFalse() {
                    // Declining closes the host activity without checking login.
                    getActivity().finish();
                }
            });
        }else {
            // A returning user sees the ad for 1500 ms before queryUser runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryUser();
                }
            },1500);
        }
    }

    /**
     * 关闭广告
     */
    private void ggclose(){
        Log.e("fffffffffffffff",getActivity()+"===");
        // getActivity() is null once the fragment is detached.
        if (getActivity() != null) {
            ((MainActivity)getActivity()).guanggaoRemove();
        }
    }

    private void queryUser(){
        // getUserInfo() and getData() must both be non-null, or this chain throws
        // NullPointerException; only an empty or null token leads to login.
        if (TextUtils.isEmpty(SpStorage.getUserInfo().getData().getToken())){
            startActivity(new Intent(getActivity(), LoginActivity.class));
            // Finishing the host means pressing Back in LoginActivity does not come back to this
            // screen.
            getActivity().finish();
        }else {
            ggclose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
