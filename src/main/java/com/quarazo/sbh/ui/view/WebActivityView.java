/*
 * Callbacks a web screen receives, carrying either the user entity or an error message.
 */
package com.quarazo.sbh.ui.view;

import com.quarazo.sbh.base.BaseView;
import com.quarazo.sbh.model.UserEntity;

public interface WebActivityView extends BaseView{

    void queryUserInfoSuccess(UserEntity userEntity);

    void queryUserInfoFail(String errorMsg);

}
