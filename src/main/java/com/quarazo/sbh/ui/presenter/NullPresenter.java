/*
 * Binds a NullView to ApiStores through attachView, giving screens such as the ad fragment a
 * presenter without requests.
 */
package com.quarazo.sbh.ui.presenter;

import com.quarazo.sbh.base.BasePresenter;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.ui.view.NullView;

public class NullPresenter extends BasePresenter<NullView, ApiStores>{

    public NullPresenter(NullView view) {
        attachView(view, ApiStores.class);
    }



}
