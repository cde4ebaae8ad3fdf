/*
 * Shows one of two agreement pages in a WebView. intentType 1 selects the privacy policy title and
 * page; any other value, including the default 0 when the extra is missing, selects the user
 * agreement. onCreate reads the flag before initView, which sets the title and back button and
 * then loads the chosen page.
 */
package com.quarazo.sbh.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.quarazo.sbh.base.BaseMvpActivity;
import com.quarazo.sbh.databinding.ActivityXieyiBinding;
import com.quarazo.sbh.ui.presenter.NullPresenter;
import com.quarazo.sbh.ui.view.NullView;
import com.quarazo.sbh.utils.AndroidBug5497Workaround;

public class XieYiActivity extends BaseMvpActivity<NullPresenter> implements NullView {
    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    ActivityXieyiBinding rootView;
    int intentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = ActivityXieyiBinding.inflate(getLayoutInflater());
        setContentView(rootView.getRoot());
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        // Must be read before initView, since both the title and the URL are chosen from it.
        intentType = getIntent().getIntExtra("intentType", 0);
        initView();
    }

    private void initView() {
        rootView.title1.title.setText(intentType == 1 ? ("隐私政策") : ("用户协议"));
        rootView.title1.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadData() {
        // Uses the same flag test as the title, so the title and the page always match.
        String urlString = intentType == 1 ? "http://api.app-service.example/szh_user/agreement_privacy" : "http://api.app-service.example/szh_user/agreement_register";
        initWebView(urlString);
    }

    private void initWebView(String urlString) {
        WebSettings webSettings = rootView.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A wide viewport with overview mode fits the page to the screen width. Zoom works by
        // gesture, with the on-screen controls hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // With caching off, every opening fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//无缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDatabaseEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check. It lets the page
        // load http resources alongside https ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        rootView.webview.loadUrl(urlString);
    }
}
