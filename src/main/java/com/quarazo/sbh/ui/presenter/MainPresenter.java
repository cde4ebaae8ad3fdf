package com.quarazo.sbh.ui.presenter;

import com.quarazo.sbh.base.BasePresenter;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.ui.view.MainView;

public class MainPresenter extends BasePresenter<MainView, ApiStores>{

    /**
     * Binds the view and the ApiStores request interface for subscriptions.
     */
    public MainPresenter(MainView view) {
        attachView(view, ApiStores.class);
    }



}
