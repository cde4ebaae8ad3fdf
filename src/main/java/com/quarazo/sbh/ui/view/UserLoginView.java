/*
 * Callbacks for the login screen. LoginPresenter.versionUpdate calls versionUpdateSuccess with the
 * entity or versionUpdateFail with the message.
 */
package com.quarazo.sbh.ui.view;

import com.quarazo.sbh.base.BaseView;
import com.quarazo.sbh.model.UserEntity;
import com.quarazo.sbh.model.VersionUpdateEntity;

public interface UserLoginView extends BaseView{

    void queryUserInfoSuccess(UserEntity userEntity);

    void queryUserInfoFail(String errorMsg);

    void versionUpdateSuccess(VersionUpdateEntity model);

    void versionUpdateFail(String errorMsg);
}
