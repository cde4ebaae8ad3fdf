/*
 * The presenter is created, but its user-info callbacks do nothing; the page address is read
 * directly from SpStorage. onViewCreated pads the layout below the status bar, turns on JavaScript
 * and DOM storage, fits wide pages to the screen and loads the link. BackHandlerHelper calls
 * onBackPressed, which consumes the press while the WebView has history to go back to.
 */
package com.quarazo.sbh.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarazo.sbh.base.BaseMvpFragment;
import com.quarazo.sbh.databinding.FragmentHomeBinding;
import com.quarazo.sbh.listener.FragmentBackHandler;
import com.quarazo.sbh.model.UserEntity;
import com.quarazo.sbh.ui.presenter.HomePresenter;
import com.quarazo.sbh.ui.view.HomeView;
import com.quarazo.sbh.utils.SetUpUtils;
import com.quarazo.sbh.utils.SpStorage;

/**
 * The home tab: the user's home page (home_page_link) in a WebView. Back goes back in its history
 * first.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView, FragmentBackHandler {

    FragmentHomeBinding rootView;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = FragmentHomeBinding.inflate(getLayoutInflater());
        return rootView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Top padding equal to the status bar height keeps the page from sitting under the status
        // bar.
        rootView.rootLin.setPadding(0, SetUpUtils.getStatusBarHeight(getActivity()), 0, 0);
        WebSettings webSettings = rootView.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // With a WebViewClient set, clicked links load inside this WebView instead of an external
        // browser. That is what builds the history that canGoBack checks.
        rootView.webview.setWebViewClient(new WebViewClient());
        loadData();
    }

    public void loadData() {
        rootView.webview.loadUrl(SpStorage.getUserInfo().getData().getHome_page_link());
    }

    @Override
    public boolean onBackPressed() {
        if (rootView != null && rootView.webview.canGoBack()) {
            rootView.webview.goBack();
            return true;
        }
        // Returning false lets BackHandlerHelper leave the press to the activity.
        return false;
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
    }

    @Override
    public void queryUserInfoFail(String errorMsg) {
    }
}
