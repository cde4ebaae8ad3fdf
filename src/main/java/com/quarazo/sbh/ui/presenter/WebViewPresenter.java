/*
 * Binds a WebActivityView and the ApiStores service type through attachView; it adds no methods of
 * its own.
 */
package com.quarazo.sbh.ui.presenter;

import com.quarazo.sbh.base.BasePresenter;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.ui.view.WebActivityView;

public class WebViewPresenter extends BasePresenter<WebActivityView, ApiStores>{

    public WebViewPresenter(WebActivityView view) {
        attachView(view, ApiStores.class);
    }



}
