/*
 * Callbacks for the Me screen. Each pair delivers either a UserEntity or a WebFuEntity, or else an
 * error message.
 */
package com.quarazo.sbh.ui.view;

import com.quarazo.sbh.base.BaseView;
import com.quarazo.sbh.model.UserEntity;
import com.quarazo.sbh.model.WebFuEntity;

public interface MeView extends BaseView{

    void queryUserInfoSuccess(UserEntity userEntity);

    void queryUserInfoFail(String errorMsg);

    void getFuWebSuccess(WebFuEntity model);

    void getFuWebFail(String errorMsg);
}
