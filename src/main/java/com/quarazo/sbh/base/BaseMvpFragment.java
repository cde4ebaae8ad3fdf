/*
 * The presenter is built in onCreate, which runs before onCreateView, so it already exists when a
 * subclass builds its views.
 */
package com.quarazo.sbh.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A fragment with a presenter made by createPresenter.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
    }
}
