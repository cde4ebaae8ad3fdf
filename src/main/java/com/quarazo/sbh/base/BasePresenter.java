package com.quarazo.sbh.base;

import com.quarazo.sbh.net.AppClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the screen a presenter reports to and the Retrofit service it calls.
 */
public class BasePresenter<V, S> {
    public V mvpView;
    protected S apiStores;

    public void attachView(V mvpView, Class<S> service) {
        this.mvpView = mvpView;
        this.apiStores = AppClient.getRetrofit().create(service);
    }

    /**
     * Runs the call off the main thread and reports to the observer on the main thread.
     */
    public <T> void addSubscription(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
