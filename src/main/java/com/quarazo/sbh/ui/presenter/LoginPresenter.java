/*
 * Fetches the newest app version for the login screen. versionUpdate reads a stored token, passes
 * it to ApiStores.versionUpdate through addSubscription, and hands the result to UserLoginView's
 * versionUpdateSuccess or versionUpdateFail.
 */
package com.quarazo.sbh.ui.presenter;

import com.quarazo.sbh.app.MyApplication;
import com.quarazo.sbh.base.BasePresenter;
import com.quarazo.sbh.model.VersionUpdateEntity;
import com.quarazo.sbh.net.ApiCallback;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.ui.view.UserLoginView;
import com.quarazo.sbh.utils.SpStorage;

public class LoginPresenter extends BasePresenter<UserLoginView, ApiStores>{

    public LoginPresenter(UserLoginView view) {
        attachView(view, ApiStores.class);
    }

    public void versionUpdate() {
        // The token is read by file and key name with the application context, so the call needs
        // no activity.
        String token = SpStorage.getStringValue(MyApplication.getContext(), "user", "token");
        addSubscription(apiStores.versionUpdate(token), new ApiCallback<VersionUpdateEntity>() {
            @Override
            public void onSuccess(VersionUpdateEntity model) {
                mvpView.versionUpdateSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.versionUpdateFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
