/*
 * createPresenter runs in onCreate right after BaseActivity has registered the screen, so
 * subclasses have a presenter before their own setup. The loading dialog is dismissed in onDestroy
 * before the activity goes away.
 */
package com.quarazo.sbh.base;

import android.app.Dialog;
import android.os.Bundle;

import com.quarazo.sbh.utils.RYHDialogUtils;

/**
 * An activity with a presenter made by createPresenter, and a loading dialog.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mvpPresenter;
    private Dialog loadingDialog;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
    }

    public void showLoading() {
        // A new dialog is made only when none is showing, so repeated calls keep a single dialog
        // on screen.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = RYHDialogUtils.showLoadingDialog(this);
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
