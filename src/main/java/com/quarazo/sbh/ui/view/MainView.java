/*
 * Callbacks for the main screen. MainPresenter.versionUpdate calls the app-version pair, and each
 * pair carries an entity on success or a message on failure.
 */
package com.quarazo.sbh.ui.view;

import com.quarazo.sbh.base.BaseView;
import com.quarazo.sbh.model.UserEntity;
import com.quarazo.sbh.model.VersionUpdateEntity;

public interface MainView extends BaseView{

    void queryUserInfoSuccess(UserEntity model);

    void queryUserInfoFail(String errorMsg);

    void getAppVersionSuccess(VersionUpdateEntity model);

    void getAppVersionFail(String errorMsg);

}
