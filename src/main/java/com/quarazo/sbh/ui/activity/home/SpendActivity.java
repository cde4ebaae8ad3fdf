/*
 * Lets the user record one spending or income entry. The intentType extra picks between the two
 * label sets and is also sent as the entry's data_type. The date starts as today and can be
 * replaced through a date dialog. On commit, toCommit checks the fields and posts them with
 * toAccounting. On success it broadcasts "AccountingRefresh" through RxFlowableBus and closes the
 * screen.
 */
package com.quarazo.sbh.ui.activity.home;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.quarazo.sbh.base.BaseMvpActivity;
import com.quarazo.sbh.databinding.ActivitySpendBinding;
import com.quarazo.sbh.model.BaseEntity;
import com.quarazo.sbh.net.ApiCallback2;
import com.quarazo.sbh.net.ApiStores;
import com.quarazo.sbh.net.AppClient;
import com.quarazo.sbh.rxjavamanager.RxFlowableBus;
import com.quarazo.sbh.ui.presenter.NullPresenter;
import com.quarazo.sbh.ui.view.NullView;
import com.quarazo.sbh.utils.AndroidBug5497Workaround;
import com.quarazo.sbh.utils.PointLengthFilter;
import com.quarazo.sbh.utils.RYHDialogUtils;
import com.quarazo.sbh.utils.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SpendActivity extends BaseMvpActivity<NullPresenter> implements NullView {

    ActivitySpendBinding rootView;
    /**
     * 1 means spending and any other value means income; it is read once in initView and later
     * sent unchanged in toCommit.
     */
    int intentType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = ActivitySpendBinding.inflate(getLayoutInflater());
        setContentView(rootView.getRoot());
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        initView();
    }

    @Override
    protected NullPresenter createPresenter() {
        return new NullPresenter(this);
    }

    private void initView() {
        // A missing extra falls back to 1, so only a caller that passes some other value gets the
        // income labels.
        intentType = getIntent().getIntExtra("intentType", 1);
        rootView.titleRel.title.setText(intentType == 1 ? "花费" : "收入");
        rootView.leixingTv.setText(intentType == 1 ? "花费类型" : "收入类型");
        rootView.didianTv.setText(intentType == 1 ? "花费地点" : "收入地点");
        rootView.jineTv.setText(intentType == 1 ? "花费金额" : "收入金额");
        rootView.leixingEt.setHint(intentType == 1 ? "如：日用品" : "如：薪资");
        rootView.didianEt.setHint(intentType == 1 ? "如：超市" : "如：公司");
        // The amount field's text is later checked by toCommit before parseDouble, so what this
        // filter lets through is what that check must handle.
        rootView.amountEt.setFilters(new InputFilter[]{new PointLengthFilter(2, -1, "")});
        rootView.titleRel.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                finish();
            }
        });
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        //第一个月从0开始，所以得到月份＋1
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Month and day are not zero-padded, so a single-digit month or day shows as one digit;
        // this text is submitted as the date unless the dialog replaces it.
        rootView.dateTv.setText(year + "-" + month + "-" + day);
        rootView.dateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RYHDialogUtils.showDate(SpendActivity.this, new RYHDialogUtils.TimeCall() {
                    @Override
                    public void timeSuccess(String time) {
                        // The dialog's string replaces the default as given, and toCommit sends
                        // whatever this view holds.
                        rootView.dateTv.setText("" + time);
                    }
                });
            }
        });
        rootView.commitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCommit();
            }
        });
    }

    private void toCommit() {
        String leixing = rootView.leixingEt.getText().toString().trim();
        String didian = rootView.didianEt.getText().toString().trim();
        String jinge = rootView.amountEt.getText().toString().trim();
        if (TextUtils.isEmpty(leixing)) {
            ToastUtil.showShort("请输入类型");
            return;
        }
        if (TextUtils.isEmpty(didian)) {
            ToastUtil.showShort("请输入地点");
            return;
        }
        if (TextUtils.isEmpty(jinge)) {
            ToastUtil.showShort("请输入金额");
            return;
        }
        // Parsing comes after the emptiness check, so parseDouble never sees an empty string. Both
        // "0" and "0.00" stop here, and so does a lone point, which parseDouble can't read.
        if (jinge.equals(".") || Double.parseDouble(jinge) == 0) {
            ToastUtil.showShort("金额应大于0");
            return;
        }
        // Each of the three callbacks below calls hideLoading, so the indicator is cleared
        // whichever way the request ends.
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The empty-string prefix turns each value into a String for the Map<String, String> form
        // body.
        map.put("data_type", "" + intentType);
        map.put("type", "" + leixing);
        map.put("location", "" + didian);
        map.put("amount", "" + jinge);
        map.put("date", "" + rootView.dateTv.getText().toString().trim());
        // enqueue runs the request asynchronously, so toCommit returns at once and the result
        // arrives in the callbacks.
        AppClient.getRetrofit().create(ApiStores.class).toAccounting(map).enqueue(new ApiCallback2<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                hideLoading();
                if (model.SUCCESS() && rootView.getRoot() != null) {
                    //成功
                    RxFlowableBus.getInstance().post("AccountingRefresh", 1);
                    ToastUtil.showShort("记录成功");
                    finish();
                } else {
                    //失败
                    ToastUtil.showShort("" + model.getMsg());
                }

            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                ToastUtil.showShort(msg);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
