/*
 * Fragment that shows the account book as two grouped lists: one filled from the response's
 * expenditure data and one from its income data. onCreateView inflates the binding, and
 * onViewCreated then calls initView. initView attaches the adapters, pull-to-refresh, the two add
 * buttons and the bus listener, then makes the first load. Each load clears and refills the two
 * lists that the adapters share, and swaps each list for its empty placeholder when its data is
 * empty. A value of 1 posted on the "AccountingRefresh" bus key triggers a reload, and that
 * subscription is released in onDestroy.
 */
package com.quarazo.sbh.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quarazo.sbh.base.BaseMvpFragment;
import com.quarazo.sbh.databinding.FragmentJizhangBinding;
import com.quarazo.sbh.listener.FragmentBackHandler;
import com.quarazo.sbh.model.home.AccountingBean;
import com.quarazo.sbh.net.ApiCallback2;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.rxjavamanager.RxFlowableBus;
import com.quarazo.sbh.ui.activity.home.SpendActivity;
import com.quarazo.sbh.ui.adapter.home.AccountingListAdapter;
import com.quarazo.sbh.ui.presenter.NullPresenter;
import com.quarazo.sbh.ui.view.NullView;
import com.quarazo.sbh.utils.SetUpUtils;
import com.quarazo.sbh.utils.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class AccountingFragment extends BaseMvpFragment<NullPresenter> implements NullView, FragmentBackHandler {


    /**
     * Set in onCreateView, and every view access goes through it, so initView has to run after
     * inflation.
     */
    FragmentJizhangBinding rootView;

    private AccountingListAdapter zhichuAdapter;
    private AccountingListAdapter shouruAdapter;

    /**
     * The adapters hold these exact list instances, so getData mutates them in place instead of
     * assigning new lists.
     */
    private List<AccountingBean.ListData> zhichuList = new ArrayList<>();
    private List<AccountingBean.ListData> shouruList = new ArrayList<>();



    /**
     * Kept so that onDestroy can pass the same instance back to the bus when it unregisters.
     */
    Flowable<Integer> flowable;

    private void initRxListener() {

        flowable = RxFlowableBus.getInstance().register("AccountingRefresh");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Only the value 1 reloads, and other values are ignored. Unboxing the Integer for
                // this comparison would throw if a null were delivered.
                if (integer == 1) {
                    loadData();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key and flowable stored by initRxListener.
        RxFlowableBus.getInstance().unregister("AccountingRefresh", flowable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = FragmentJizhangBinding.inflate(getLayoutInflater());
        return rootView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }


    private void initView() {
        initRxListener();
        // Top padding equal to the status bar height keeps the content from drawing under the
        // status bar.
        rootView.rootLin.setPadding(0, SetUpUtils.getStatusBarHeight(getActivity()), 0, 0);
        rootView.zhichuRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        zhichuAdapter = new AccountingListAdapter(zhichuList);
        rootView.zhichuRv.setAdapter(zhichuAdapter);
        rootView.shouruRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        shouruAdapter = new AccountingListAdapter(shouruList);
        rootView.shouruRv.setAdapter(shouruAdapter);
        // Pull-to-refresh goes through the same load path, and getData ends the spinner in its
        // success, error and failure branches.
        rootView.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }
        });

        // The first fetch is made only after both adapters are attached, so the notify calls in
        // the callback have adapters to update.
        loadData();

        rootView.zhichuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), SpendActivity.class);
                // The "intentType" extra tells the two launches apart: 1 from this button and 2
                // from the shouruBt button below.
                intent.putExtra("intentType",1);
                startActivity(intent);
            }
        });

        rootView.shouruBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), SpendActivity.class);
                intent.putExtra("intentType",2);
                startActivity(intent);
            }
        });

    }


    /**
     * Public entry point for a reload, used by the bus listener, pull-to-refresh and the first
     * load. It simply delegates to getData.
     */
    public void loadData() {
        getData();
    }

    private void getData() {
        // A fresh ApiStores is built from AppClient's Retrofit instance on each load. enqueue runs
        // the request asynchronously and reports the result through the callback below.
        ApiStores apiStores = AppClient.getRetrofit().create(ApiStores.class);
        Call<AccountingBean> call = apiStores.getAccountingData();
        call.enqueue(new ApiCallback2<AccountingBean>() {
            @Override
            public void onSuccess(AccountingBean model) {
                // The lists are refreshed only when the model reports success. Otherwise the
                // refresh is finished as failed and the server message is toasted, which shows the
                // text "null" if there is no message.
                if (model.SUCCESS() && rootView.getRoot() != null) {
                    rootView.smartRefreshLayout.finishRefresh();
                    // Both lists are emptied first, so a section that comes back empty keeps none
                    // of the old groups.
                    zhichuList.clear();
                    shouruList.clear();
                    // For example, 3 expenditure groups show the list, hide the placeholder and
                    // add 3 groups, while 0 groups hide the list and show the placeholder.
                    if (model.getData().getExpenditureData().size() > 0) {
                        rootView.zhichuRv.setVisibility(View.VISIBLE);
                        rootView.zhichuNoneLin.setVisibility(View.GONE);
                        zhichuList.addAll(model.getData().getExpenditureData());
                    } else {
                        rootView.zhichuRv.setVisibility(View.GONE);
                        rootView.zhichuNoneLin.setVisibility(View.VISIBLE);
                    }
                    if (model.getData().getIncomeData().size() > 0) {
                        rootView.shouruRv.setVisibility(View.VISIBLE);
                        rootView.shouruNoneLin.setVisibility(View.GONE);
                        shouruList.addAll(model.getData().getIncomeData());
                    } else {
                        rootView.shouruRv.setVisibility(View.GONE);
                        rootView.shouruNoneLin.setVisibility(View.VISIBLE);
                    }
                    // Both adapters are notified because their lists were changed in place.
                    zhichuAdapter.notifyDataSetChanged();
                    shouruAdapter.notifyDataSetChanged();
                } else {
                    rootView.smartRefreshLayout.finishRefresh(false);
                    ToastUtil.showShort(model.getMsg() + "");
                }
            }

            @Override
            public void onFailure(String msg) {
                // On a network failure the spinner stops in its failed state, the earlier lists
                // stay on screen and no toast is shown.
                rootView.smartRefreshLayout.finishRefresh(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
