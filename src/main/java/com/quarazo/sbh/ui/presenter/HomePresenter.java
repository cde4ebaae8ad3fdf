/*
 * Connects a HomeView to BasePresenter, with ApiStores as its service type, through attachView in
 * the constructor.
 */
package com.quarazo.sbh.ui.presenter;

import com.quarazo.sbh.base.BasePresenter;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.ui.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView, ApiStores>{

    public HomePresenter(HomeView view) {
        attachView(view, ApiStores.class);
    }

    public void queryuserInfo(){
    }
}
