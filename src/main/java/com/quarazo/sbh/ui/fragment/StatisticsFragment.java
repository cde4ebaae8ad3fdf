/*
 * The presenter is a NullPresenter, and loadData calls the Retrofit service directly through
 * AppClient. The two date labels are both the display and the query state: loadData sends their
 * text as start_date and end_date, so changing their format changes the request. Picking a date,
 * pulling to refresh and the first view creation each call loadData. The reply fills the two
 * totals or shows the server's message.
 */
package com.quarazo.sbh.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarazo.sbh.base.BaseMvpFragment;
import com.quarazo.sbh.databinding.FragmentTongjiBinding;
import com.quarazo.sbh.model.home.StatisticsBean;
import com.quarazo.sbh.net.ApiCallback2;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.ui.presenter.NullPresenter;
import com.quarazo.sbh.ui.view.NullView;
import com.quarazo.sbh.utils.RYHDialogUtils;
import com.quarazo.sbh.utils.SetUpUtils;
import com.quarazo.sbh.utils.ToastUtil;
import com.quarazo.sbh.widget.DateUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The statistics tab: total income and spending between a start and an end date, from the first
 * of this month to today unless the user picks others.
 */
public class StatisticsFragment extends BaseMvpFragment<NullPresenter> implements NullView {

    FragmentTongjiBinding rootView;

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = FragmentTongjiBinding.inflate(getLayoutInflater());
        return rootView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView.rootLin.setPadding(0, SetUpUtils.getStatusBarHeight(getActivity()), 0, 0);
        Calendar cal = Calendar.getInstance();
        rootView.endTimeTv.setText(DateUtil.format(cal.getTime(), "yyyy-MM-dd"));
        // Only the day field changes, so the start stays in the same month and year as the end. A
        // query made on the 17th covers days 1 to 17.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        rootView.startTimeTv.setText(DateUtil.format(cal.getTime(), "yyyy-MM-dd"));
        // Each end is chosen against the other, so the start never passes the end.
        rootView.startTimeTv.setOnClickListener(v -> RYHDialogUtils.showSelectDate(getActivity(), "",
                rootView.endTimeTv.getText().toString(), time -> {
                    rootView.startTimeTv.setText(time);
                    // Each pick reloads at once with the new range.
                    loadData();
                }));
        rootView.endTimeTv.setOnClickListener(v -> RYHDialogUtils.showSelectDate(getActivity(),
                rootView.startTimeTv.getText().toString(), "", time -> {
                    rootView.endTimeTv.setText(time);
                    loadData();
                }));
        // A pull to refresh reuses the current labels, and the callbacks below end the spinner.
        rootView.smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        loadData();
    }

    public void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("start_date", rootView.startTimeTv.getText().toString());
        map.put("end_date", rootView.endTimeTv.getText().toString());
        // Each load creates a service from the shared client, which rechecks the host and adds the
        // token header. Its callbacks are delivered on the main looper, so views can be updated
        // directly.
        AppClient.getRetrofit().create(ApiStores.class).getStatistics(map).enqueue(new ApiCallback2<StatisticsBean>() {
            @Override
            public void onSuccess(StatisticsBean model) {
                // The refresh is marked successful whenever a reply arrives, even one whose code
                // is not 200.
                rootView.smartRefreshLayout.finishRefresh();
                if (model.SUCCESS()) {
                    rootView.shouruAmountTv.setText(model.getData().getIncomeTotal());
                    rootView.zhichuAmountTv.setText(model.getData().getExpenditureTotal());
                } else {
                    // Appending an empty string shows the text null when the server sends no
                    // message.
                    ToastUtil.showShort(model.getMsg() + "");
                }
            }

            @Override
            public void onFailure(String msg) {
                // finishRefresh(false) marks the refresh as failed, and the totals keep their
                // previous values.
                rootView.smartRefreshLayout.finishRefresh(false);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
