/*
 * Hosts the app's bottom-tab screen. On a normal start it first shows an ad fragment over a
 * loading layer. Only after guanggaoRemove hides that layer does afterLoad build the tab pages and
 * ask the presenter for version info; a start with the formLogin extra set to 1 skips the ad and
 * goes straight to afterLoad. The Home page is put into the ViewPager only when the stored user's
 * home page link is non-empty, so selectTab translates the fixed tab index 0 to 3 into a pager
 * position. A newer version opens an update dialog whose button starts DownLoadService, and
 * progress comes back through the RxFlowableBus key DownListener until 100 exits the app.
 */
package com.quarazo.sbh.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quarazo.sbh.R;
import com.quarazo.sbh.app.MyApplication;
import com.quarazo.sbh.base.BaseMvpActivity;
import com.quarazo.sbh.databinding.ActivityMainBinding;
import com.quarazo.sbh.model.UserEntity;
import com.quarazo.sbh.model.VersionUpdateEntity;
import com.quarazo.sbh.rxjavamanager.RxFlowableBus;
import com.quarazo.sbh.services.AppUtils;
import com.quarazo.sbh.services.DownLoadService;
import com.quarazo.sbh.ui.adapter.BigViewpagerAdapter;
import com.quarazo.sbh.ui.fragment.AccountingFragment;
import com.quarazo.sbh.ui.fragment.HomeFragment;
import com.quarazo.sbh.ui.fragment.MeFragment;
import com.quarazo.sbh.ui.fragment.StatisticsFragment;
import com.quarazo.sbh.ui.fragment.home.GuangGaoFragment;
import com.quarazo.sbh.ui.presenter.MainPresenter;
import com.quarazo.sbh.ui.view.MainView;
import com.quarazo.sbh.utils.BackHandlerHelper;
import com.quarazo.sbh.utils.SetUpUtils;
import com.quarazo.sbh.utils.SpStorage;
import com.quarazo.sbh.widget.HorizontalProgressBarWithNumber;
import com.quarazo.sbh.widget.shape.ShapeTextView;

import flyn.Eyes;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {
    /**
     * Pages in pager order. The list is built in the first initView call and is non-null
     * afterwards, which is how later calls know to reload the pages instead of rebuilding them.
     */
    private List<Fragment> mFragments;
    private BigViewpagerAdapter mTabAdapter;//页面适配器
    public HomeFragment homeFragment;
    GuangGaoFragment guangGaoFragment;
    AccountingFragment accountingFragment;
    StatisticsFragment statisticsFragment;
    MeFragment meFragment;
    /**
     * Last tab passed to selectTab, in the fixed 0 to 3 numbering rather than the pager position.
     * It is static, so it outlives a single instance, and onCreate resets it to 0.
     */
    public static int indexpage = 0;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Assigned only on the ad path of onCreate; guanggaoRemove uses it to remove the ad fragment.
     */
    FragmentManager mainFm;
    public ActivityMainBinding rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        indexpage = 0;
        setTheme(R.style.AppTheme);
        rootView = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(rootView.getRoot());
        // Coming from login: every other activity still in the base class's mActivities list is
        // finished so this one is left, and the ad screen is skipped entirely.
        if (getIntent().getIntExtra("formLogin", 0) == 1) {
            for (int i = 0; i < mActivities.size(); i++) {
                if (!(mActivities.get(i) instanceof MainActivity)) {
                    mActivities.get(i).finish();
                }
            }
            afterLoad();
            return;
        }
        // Normal start: the loading layer and ad container stay visible over the tabs until
        // guanggaoRemove is called. commitAllowingStateLoss lets the add go through even after
        // state has been saved.
        rootView.mainLoadingRel.setVisibility(View.VISIBLE);
        rootView.mainGuanggaoFr.setVisibility(View.VISIBLE);
        mainFm = getSupportFragmentManager();
        guangGaoFragment = new GuangGaoFragment();
        mainFm.beginTransaction().add(R.id.main_guanggao_fr, guangGaoFragment).commitAllowingStateLoss();
        String applicationId = "" + SetUpUtils.getPublicStr("applicationId");
        Log.e("pppppppppppppp", applicationId + "");
    }

    @Override
    protected void onRestart() {
        Log.i("ggggggggggggg", "onRestart2");
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initRxListener, using the same key and the Flowable it
        // returned.
        RxFlowableBus.getInstance().unregister("DownListener", downFlowable);//解绑事件
    }

    /**
     * Called from afterLoad. The first call builds the pages and tab listeners; any later call
     * keeps the pages and asks each existing one to reload its data. With an empty home page link,
     * the Home tab is hidden and the view starts on tab 1.
     */
    private void initView() {
        Eyes.translucentStatusBar(this, true);
        Eyes.setStatusBarLightMode(this, Color.TRANSPARENT, true);
        // Registers a new subscription on every call, including reload calls.
        initRxListener();
        if (mFragments == null) {
            mFragments = new ArrayList<>(2);
            homeFragment = new HomeFragment();
            // Home is added only when the user has a home page link, so the pager holds 3 pages
            // without it and 4 with it; selectTab relies on this to shift positions.
            if (!TextUtils.isEmpty(SpStorage.getUserInfo().getData().getHome_page_link())) {
                mFragments.add(homeFragment);
            }
            accountingFragment = new AccountingFragment();
            mFragments.add(accountingFragment);
            statisticsFragment = new StatisticsFragment();
            mFragments.add(statisticsFragment);
            meFragment = new MeFragment();
            mFragments.add(meFragment);
            mTabAdapter = new BigViewpagerAdapter(mFragments, getSupportFragmentManager());
            rootView.viewpager.setAdapter(mTabAdapter);
            // The limit equals the page count, so all pages stay attached while switching tabs.
            // The loadData calls in the else branch therefore reach pages that still exist.
            rootView.viewpager.setOffscreenPageLimit(mFragments.size());
            rootView.tabHomeLin.setOnClickListener(lis);
            rootView.tabVipLin.setOnClickListener(lis);
            rootView.tabMeLin.setOnClickListener(lis);
            rootView.tabTongjiLin.setOnClickListener(lis);
        } else {
            if (!TextUtils.isEmpty(SpStorage.getUserInfo().getData().getHome_page_link())) {
                homeFragment.loadData();
            }
            accountingFragment.loadData();
            statisticsFragment.loadData();
            meFragment.loadData();
        }
        // Here selectTab(1) maps to pager position 0, so AccountingFragment's page is shown and
        // its tab is highlighted.
        if (TextUtils.isEmpty(SpStorage.getUserInfo().getData().getHome_page_link())) {
            rootView.tabHomeLin.setVisibility(View.GONE);
            selectTab(1);
        }
    }

    /**
     * Maps each tab view to its fixed index. The Home tab id still maps to 0, even though that
     * view is hidden when there is no home link.
     */
    private View.OnClickListener lis = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tab_home_lin:
                    selectTab(0);
                    break;
                case R.id.tab_vip_lin:
                    selectTab(1);
                    break;
                case R.id.tab_tongji_lin:
                    selectTab(2);
                    break;
                case R.id.tab_me_lin:
                    selectTab(3);
                    break;
            }
        }
    };

    Flowable<Integer> downFlowable;

    //监听下载进度
    private void initRxListener() {
        downFlowable = RxFlowableBus.getInstance().register("DownListener");
        downFlowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(integer);
                    if (integer == 100)
                        exitApp();
                }
                if (jinduTv != null)
                    jinduTv.setText(integer + "%");
            }
        });
    }

    /**
     * Takes the fixed tab index, where 1 to 3 follow the Accounting, Statistics and Me page order
     * built in initView. It subtracts 1 when Home is absent, so index 2 lands on pager position 1
     * without a home link and position 2 with one. It then highlights that tab's icon and label
     * and greys the rest. Only index 3 passes false to setStatusBarLightMode.
     */
    public void selectTab(int index) {
        if (TextUtils.isEmpty(SpStorage.getUserInfo().getData().getHome_page_link())) {
            rootView.viewpager.setCurrentItem(index - 1);
        } else {
            rootView.viewpager.setCurrentItem(index);
        }
        // Stored so that onResume can reapply the status bar mode for this tab.
        indexpage = index;
        switch (index) {
            case 0:
                rootView.mainTabHome.setImageResource(R.mipmap.icon_home_tab_home_true);
                rootView.mainTabFenlei.setImageResource(R.mipmap.icon_home_tab_fenlei_false);
                rootView.mainTabTongji.setImageResource(R.mipmap.icon_home_tab_tongji_false);
                rootView.mainTabMe.setImageResource(R.mipmap.icon_home_tab_me_false);
                rootView.homeTv.setTextColor(Color.parseColor("#FD8B2F"));
                rootView.vipTv.setTextColor(Color.parseColor("#BDBDBD"));
                rootView.tongjiTv.setTextColor(Color.parseColor("#BDBDBD"));
                rootView.wodeTv.setTextColor(Color.parseColor("#BDBDBD"));
                Eyes.setStatusBarLightMode(this, Color.TRANSPARENT, true);
                break;
            case 1:
                rootView.mainTabHome.setImageResource(R.mipmap.icon_home_tab_home_false);
                rootView.mainTabFenlei.setImageResource(R.mipmap.icon_home_tab_fenlei_true);
                rootView.mainTabTongji.setImageResource(R.mipmap.icon_home_tab_tongji_false);
                rootView.mainTabMe.setImageResource(R.mipmap.icon_home_tab_me_false);
                rootView.homeTv.setTextColor(Color.parseColor("#BDBDBD"));
                rootView.vipTv.setTextColor(Color.parseColor("#FD8B2F"));
                rootView.tongjiTv.setTextColor(Color.parseColor("#BDBDBD"));
                rootView.wodeTv.setTextColor(Color.parseColor("#BDBDBD"));
                Eyes.setStatusBarLightMode(this, Color.TRANSPARENT, true);
                break;
            case 2:
                rootView.mainTabHome.setImageResource(R.mipmap.icon_home_tab_home_false);
                rootView.mainTabFenlei.setImageResource(R.mipmap.icon_home_tab_fenlei_false);
                rootView.mainTabTongji.setImageResource(R.mipmap.icon_home_tab_tongji_true);
                rootView.mainTabMe.setImageResource(R.mipmap.icon_home_tab_me_false);
                rootView.homeTv.setTextColor(Color.parseColor("#BDBDBD"));
                rootView.vipTv.setTextColor(Color.parseColor("#BDBDBD"));
                rootView.tongjiTv.setTextColor(Color.parseColor("#FD8B2F"));
                rootView.wodeTv.setTextColor(Color.parseColor("#BDBDBD"));
                Eyes.setStatusBarLightMode(this, Color.TRANSPARENT, true);
                break;
            case 3:
                rootView.mainTabHome.setImageResource(R.mipmap.icon_home_tab_home_false);
                rootView.mainTabFenlei.setImageResource(R.mipmap.icon_home_tab_fenlei_false);
                rootView.mainTabTongji.setImageResource(R.mipmap.icon_home_tab_tongji_false);
                rootView.mainTabMe.setImageResource(R.mipmap.icon_home_tab_me_true);
                rootView.homeTv.setTextColor(Color.parseColor("#BDBDBD"));
                rootView.vipTv.setTextColor(Color.parseColor("#BDBDBD"));
                rootView.tongjiTv.setTextColor(Color.parseColor("#BDBDBD"));
                rootView.wodeTv.setTextColor(Color.parseColor("#FD8B2F"));
                Eyes.setStatusBarLightMode(this, Color.TRANSPARENT, false);
                break;
        }
    }


    private long firstTime = 0;//记录第一次按下返回键的时间(毫秒单位)

    @Override
    public void onBackPressed() {
        // If BackHandlerHelper returns true, the press stops here and the exit check is skipped.
        if (BackHandlerHelper.handleBackPress(this)) return;
        long secondTime = System.currentTimeMillis();//此处记录第二次按下的时间
        // Exiting needs two presses within 2000 ms. A first press at 10000 ms finds a gap of 10000
        // from the initial 0, shows the hint and stores 10000. A second press at 11500 gives 1500
        // and calls exitApp, while one at 13000 only shows the hint again.
        if (secondTime - firstTime > 2000) {//时间间隔判断
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;//更新firstTime以记录下第一次按下返回键的时间
        } else {
            exitApp();
        }
    }

    @Override
    public void getAppVersionSuccess(VersionUpdateEntity entity) {
        // Only a 200 code with a non-null result reaches showUpdate; anything else is dropped
        // without feedback, as are the failure callbacks below.
        if (entity.getCode() == 200)
            if (entity.getResult() != null)
                showUpdate(entity);
    }

    @Override
    public void getAppVersionFail(String msg) {
    }

    @Override
    public void queryUserInfoSuccess(UserEntity entity) {
    }

    @Override
    public void queryUserInfoFail(String msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the status bar mode from the remembered tab, false only for tab 3, matching
        // selectTab.
        Eyes.setStatusBarLightMode(this, Color.TRANSPARENT, indexpage != 3);
    }

    /**
     * Ends the ad phase: hides the loading layer, removes the ad fragment and its container, then
     * continues with the same afterLoad step the login path uses.
     */
    public void guanggaoRemove() {
        rootView.mainLoadingRel.setVisibility(View.GONE);
        mainFm.beginTransaction().remove(guangGaoFragment).commitAllowingStateLoss();
        rootView.mainGuanggaoFr.setVisibility(View.GONE);
        afterLoad();
    }

    /**
     * Clears the translucent navigation flag, builds or reloads the tabs, then requests version
     * info. The answer arrives in getAppVersionSuccess or getAppVersionFail.
     */
    private void afterLoad() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initView();
        getUpdate();
    }

    public void getUpdate() {
        mvpPresenter.versionUpdate();
    }

    /**
     * Set by showUpdate from the dialog layout and read by the download listener. Both stay null
     * until an update dialog is shown, so earlier progress events change nothing.
     */
    HorizontalProgressBarWithNumber mProgressBar;
    TextView jinduTv;

    /**
     * Shows the dialog only when the server's edition code is greater than the installed version
     * code. For example, installed 12 against server 13 shows it, while an equal or lower code
     * does nothing.
     */
    public void showUpdate(VersionUpdateEntity versionUpdateEntity) {
        int versionCode = AppUtils.getCurrentVersionCode(this);
        if (versionCode < versionUpdateEntity.getResult().getEdition_code()) {
            final Dialog dialog = new Dialog(this, R.style.dialogNoBg);
            View layoutView = LayoutInflater.from(this).inflate(R.layout.dialog_updateapp, null);
            TextView banbenName = layoutView.findViewById(R.id.banben_name);
            TextView banbenMiaoshu = layoutView.findViewById(R.id.banben_miaoshu);
            mProgressBar = layoutView.findViewById(R.id.id_progressbar01);
            jinduTv = layoutView.findViewById(R.id.download_num_tv);
            RelativeLayout jinduRel = layoutView.findViewById(R.id.download_jindu_rel);
            banbenName.setText("此次更新版本为:v" + versionUpdateEntity.getResult().getEdition() + "。");
            // Literal two-character backslash-n sequences in the server text become real line
            // breaks.
            banbenMiaoshu.setText("" + versionUpdateEntity.getResult().getContent().replace("\\n", "\n"));
            final ShapeTextView imgOk = layoutView.findViewById(R.id.img_gengxin);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layoutView);
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is the screen width less 100 dp, and dimAmount 0.3 lightly darkens the screen
            // behind the dialog.
            params.width = MyApplication.screenWidth - MyApplication.dp2px(100);
            params.dimAmount = 0.3f;
            window.setAttributes(params);
            window.setContentView(layoutView);
            imgOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL must contain http; otherwise only an error toast shows and the
                    // button stays. On success the button is hidden in favour of the progress row,
                    // so it cannot start a second download. The service then gets the URL,
                    // description, app name and file name as extras.
                    if (versionUpdateEntity.getResult().getUrl().contains("http")) {
                        jinduRel.setVisibility(View.VISIBLE);
                        imgOk.setVisibility(View.GONE);
                        MyApplication.showUpdateType = false;
                        Intent downIntent = new Intent(MainActivity.this, DownLoadService.class);
                        downIntent.putExtra("url", versionUpdateEntity.getResult().getUrl());
                        downIntent.putExtra("description", versionUpdateEntity.getResult().getContent());
                        String appName = "" + SetUpUtils.getPublicStr("APP_NAME");
                        downIntent.putExtra("AppName", appName);
                        downIntent.putExtra("pathName", "supercould.apk");
                        startService(downIntent);
                    } else {
                        Toast.makeText(MainActivity.this, "错误路径", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
