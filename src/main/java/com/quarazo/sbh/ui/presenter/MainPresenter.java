/*
 * Lets the main screen learn the server's newest version. versionUpdate sends the request through
 * addSubscription and routes the ApiCallback result to MainView's getAppVersionSuccess or
 * getAppVersionFail.
 */
package com.quarazo.sbh.ui.presenter;

import com.quarazo.sbh.base.BasePresenter;
import com.quarazo.sbh.model.VersionUpdateEntity;
import com.quarazo.sbh.net.ApiCallback;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.ui.view.MainView;
import com.quarazo.sbh.utils.SpStorage;

public class MainPresenter extends BasePresenter<MainView, ApiStores>{

    public MainPresenter(MainView view) {
        attachView(view, ApiStores.class);
    }

    /**
     * Asks the server for its newest release, with the stored user's token; the view gets the
     * entity or the error message.
     */
    public void versionUpdate() {
        // getUserInfo() and getData() must both be non-null, or this throws NullPointerException
        // before any request is sent; an empty token is still sent.
        String token = SpStorage.getUserInfo().getData().getToken();
        addSubscription(apiStores.versionUpdate(token), new ApiCallback<VersionUpdateEntity>() {
            @Override
            public void onSuccess(VersionUpdateEntity model) {
                mvpView.getAppVersionSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getAppVersionFail(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
