/*
 * Binds a MeView and the ApiStores service type through attachView; it defines no requests.
 */
package com.quarazo.sbh.ui.presenter;

import com.quarazo.sbh.base.BasePresenter;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.ui.view.MeView;

public class MePresenter extends BasePresenter<MeView, ApiStores>{

    public MePresenter(MeView view) {
        attachView(view, ApiStores.class);
    }



}
