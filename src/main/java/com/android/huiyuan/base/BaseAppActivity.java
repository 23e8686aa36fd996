/*
 * Base screen for the app's MVP activities. It fixes text scaling and records the screen size on
 * creation, builds the toolbar whenever a layout is set, and offers shared prompts for an expired
 * login and for missing verification or purchase. Subclasses shape the toolbar by overriding hooks
 * such as getTopTitle, hasBackBotton, hasSubTitle, hasCustomToolbar and getCustomToolbarLayout,
 * which setContentView reads in one pass. The login-expiry and verification prompts share one
 * static counter, so only one of those dialogs opens at a time, and the dialog callbacks set the
 * counter back to zero.
 */
package com.android.huiyuan.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.huiyuan.R;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.helper.easeui.DemoHelper;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanLoginactivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanMemberActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanVerifiedActivity;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.mvp.presenter.IPresenter;
import com.base.library.mvp.view.IView;
import com.base.library.net.MyApplication;
import com.base.library.util.CacheActivity;
import com.base.library.util.SPUtils;
import com.base.library.util.ThreadUtils;
import com.base.library.util.router.Router;
import com.hyphenate.EMCallBack;
import com.orhanobut.logger.Logger;

import java.util.concurrent.atomic.AtomicInteger;

import library.cdpdata.com.cdplibrary.CDPDataApi;
import library.cdpdata.com.cdplibrary.bean.BaseModel;
import library.cdpdata.com.cdplibrary.bean.CheckUserModel;
import library.cdpdata.com.cdplibrary.call.CallBackListener;
import library.cdpdata.com.cdplibrary.util.GsonUtils;

public abstract class BaseAppActivity<V extends IView,
        P extends IPresenter> extends MvpActivity<V, P> implements BaseAppView {
    private ImageView toolbarBack;

    static {
        // Lets AppCompat load vector drawables from resources on older platform versions; because
        // it sits in a static block, it runs once when this class loads, before any subclass
        // activity is created.
        AppCompatDelegate
                .setCompatVectorFromResourcesEnabled(true);
    }

    public Toolbar mtoolBar;
    public TextView toolbarTitle;
    public TextView textViewComp;
    public ImageView toolbar_left_img;
    public TextView subToolBarTitle;
    public boolean isNotSetToolbar = true;
    public ImageView mToolbar_search;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Setting scaledDensity equal to density makes sp sizes render like dp, so text does not
        // follow the system font-size setting.
        dm.scaledDensity = dm.density;
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stores the display's pixel width and height in shared static fields, refreshed each time
        // any subclass activity is created.
        Constant.screenW = dm.widthPixels;
        Constant.screenH = dm.heightPixels;
    }

    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Repeats the override from onCreate on every start, so it also holds when the activity
        // comes back to the foreground.
        dm.scaledDensity = dm.density;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The flag is reset before the isNotSetToolbar hook runs, so a subclass override sees, and
        // may change, a fresh value for each layout.
        isNotSetToolbar = true;//默认为true
        isNotSetToolbar();
        // Layouts without a view whose id is toolbar skip all toolbar setup below.
        mtoolBar = (Toolbar) findViewById(R.id.toolbar);
        if (mtoolBar != null) {
            setSupportActionBar(mtoolBar);

            ActionBar actionBar = getSupportActionBar();
            // A subclass returning true from hasCustomToolbar only gets setSupportActionBar and
            // does all further toolbar setup itself.
            if (!hasCustomToolbar()) {
                // The custom branch needs an action bar and a layout id above zero; the default of
                // -1 from getCustomToolbarLayout sends control to the standard title views
                // instead.
                if (actionBar != null && getCustomToolbarLayout() > 0) {
                    ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                            ActionBar.LayoutParams.MATCH_PARENT,
                            ActionBar.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER);
                    actionBar.setHomeButtonEnabled(true); // 设置返回键可用
                    actionBar.setCustomView(getLayoutInflater().inflate(getCustomToolbarLayout(), null), params);
                    // Passing only DISPLAY_SHOW_CUSTOM replaces all display options, so the
                    // default title and home views give way to the inflated view.
                    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                    initCustomToolBar(actionBar.getCustomView());
                    setToolbarColor(mtoolBar, toolbarTitle);
                } else {
                    // The standard branch needs a toolbar_title view in the layout; the subtitle,
                    // comp, search and left image views are only touched when the hooks below ask
                    // for them.
                    toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
                    subToolBarTitle = (TextView) findViewById(R.id.toolbar_subtitle);
                    textViewComp = (TextView) findViewById(R.id.toolbar_comp);
                    toolbar_left_img = (ImageView) findViewById(R.id.left_img_toolbar);
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    getSupportActionBar().setHomeButtonEnabled(true);

                    // The back icon is set first and removed again below when hasBackBotton
                    // returns false.
                    mtoolBar.setNavigationIcon(R.drawable.icon_back_white);

                    // A top title of zero, the default, falls back to the app name; for example
                    // getTopTitle returning 0 shows R.string.app_name.
                    toolbarTitle.setText(getTopTitle() > 0 ? getTopTitle() : R.string.app_name);
                    setToolbarColor(mtoolBar, toolbarTitle);
                    if (!hasBackBotton()) {
                        mtoolBar.setNavigationIcon(null);
                    }
                    // In the hasMain layout the toolbar is restyled white with a black title and a
                    // visible search icon, and then the whole toolbar is hidden with GONE.
                    if (hasMain()) {
                        subToolBarTitle.setVisibility(View.VISIBLE);

                        mtoolBar.setBackgroundColor(0xffffffff);
                        toolbarTitle.setTextColor(0xff000000);
                        mToolbar_search = (ImageView) findViewById(R.id.toolbar_search);
                        mToolbar_search.setVisibility(View.VISIBLE);

                        mtoolBar.setVisibility(View.GONE);
                    }
                    // Runs after the title, colours and icon are applied, so overrides can adjust
                    // the finished toolbar.
                    initCustomToolBar(mtoolBar);
                    if (hasSubTitle()) {
                        textViewComp.setVisibility(View.VISIBLE);
                        // The comp text view only becomes visible and clickable when hasSubTitle
                        // is true, and its clicks go to the toolBarComp hook.
                        textViewComp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toolBarComp();
                            }
                        });
                    }

                }
            }
        }
    }

    public void disEmpthView(ViewGroup parent) {
        // Walks the children from last to first so a removal does not shift the indices still to
        // be visited; with [LinearLayout, TextView, LinearLayout] it removes index 2, skips 1,
        // then removes 0. Only direct children are checked.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i) instanceof LinearLayout) {
                parent.removeView(parent.getChildAt(i));
            }
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onPrepareOptionsMenu(Menu menu) {
        // 显示菜单项图标
        MenuBuilder menuBuilder = (MenuBuilder) menu;
        // The cast assumes the menu is AppCompat's MenuBuilder, a restricted support-library type;
        // this flag makes item icons show in the overflow list, and returning true lets the menu
        // be displayed.
        menuBuilder.setOptionalIconsVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation icon reports android.R.id.home and is routed to onBlack; every
        // item, handled or not, is reported as consumed by returning true.
        if (item.getItemId() == android.R.id.home) {
            onBlack();
        }
        return true;
    }

    public void controlKeyboardLayout(final View root, final View scrollToView) {

    }


    public boolean isNeedMenu() {
        return false;
    }

    protected boolean hasCustomToolbar() {
        return false;
    }

    protected int getCustomToolbarLayout() {
        return -1;
    }

    /**
     * 设置toolbar相关样式
     */
    public void setToolbarColor(Toolbar toolbar, TextView toolbarTitle) {
    }

    protected void initCustomToolBar(View toolbar) {
    }


    @Override
    public int getTopTitle() {
        return 0;
    }

    @Override
    public boolean hasSubTitle() {
        return false;
    }

    @Override
    public boolean hasBackBotton() {
        return true;
    }

    public void isNotSetToolbar() {
    }

    /**
     * 保证同一时间只弹出一个对话框
     */
    private static AtomicInteger conunt = new AtomicInteger(0);

    /**
     * Shares the static counter with showVerificationDialog. getAndAdd returns the old value, so
     * only a caller that finds it at 0 opens a dialog, and later calls just raise it until a
     * reset; for example, the first call reads 0 and shows the dialog, and a second reads 1 and
     * does nothing.
     */
    @Override
    protected synchronized void onToLogin() {
//跳转到登录页面
        if (conunt.getAndAdd(1) == 0) {
            if (CacheActivity.getTopActivity() != null) {
                // The dialog is attached to this activity through getActivity, while the check
                // above only tests that a top cached activity exists; both buttons carry the same
                // label.
                DialogUtil.showhintDialog((BaseAppActivity) getActivity(),
                        getString(R.string.tishi),
                        getString(R.string.degnlushixiao),
                        getString(R.string.zhidaole), getString(R.string.zhidaole),
                        new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onLeft() {
                            }

                            @Override
                            public void onRight() {
                                // The counter is reset before logout starts, so a new expiry
                                // prompt can open whatever the logout result.
                                conunt.set(0);
                                // 退出登录
                                DemoHelper.getInstance().logout(false, new EMCallBack() {

                                    @Override
                                    public void onSuccess() {
                                        // The logout callbacks may arrive off the UI thread, so
                                        // the preference, navigation and toast work is posted to
                                        // the main thread.
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Clears the stored token and user info, opens the
                                                // login screen, then finishes the cached activities
                                                // before showing the expiry toast.
                                                SPUtils.put(getActivity(), "token", "");
                                                UserInfoUtils.remoreUserInfo(BaseAppActivity.this);
                                                Router.newIntent(BaseAppActivity.this).to(HuiyuanLoginactivity.class).launch();
                                                CacheActivity.finishActivity();
                                                ToastUtils.showLongToast(BaseAppActivity.this, getString(R.string.denglushixiao));
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // On failure only a short toast appears; the token
                                                // and user info stay in place and no screen change
                                                // happens.
                                                Toast.makeText(MyApplication.getContext(), "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {

                                    }
                                });
                            }
                        });
            } else {
                // With no top activity no dialog can be shown, so the counter goes back to zero
                // and a later call can try again.
                conunt.set(0);
                Logger.t("token").e("token失效没有获取到顶层activity");
            }

        }
    }


    //点击toolbar左点击事件
    public void onBlack() {
        // Default action for the toolbar home button; subclasses override it to intercept back
        // navigation from the toolbar.
        finish();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Turns on event-bus registration for every subclass; events arrive in the abstract
        // onReceiverEvent each subclass must implement.
        return true;
    }

    @Override
    protected abstract void onReceiverEvent(EventCenter eventCenter);

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from the CacheActivity registry after the framework teardown.
        CacheActivity.remove(this);
    }

    protected <T extends View> T getView(int viewId) {
        // The unchecked cast is resolved at the call site, so asking for the wrong view type fails
        // there with ClassCastException, and an id that is not found gives null.
        return (T) findViewById(viewId);
    }

    public void toolBarComp() {
    }

    private int mCode;

    /**
     * 检测用户认证信息
     */
    @Override
    public synchronized void showVerificationDialog(int code) {
        // Uses the same counter as onToLogin, so a verification prompt is skipped while a
        // login-expiry dialog holds the counter, and the other way round.
        if (conunt.getAndAdd(1) == 0) {
            mCode = code;
            // Code 408 opens the real-name verification prompt; any other code, including 0, falls
            // through to the purchase prompt.
            if (mCode == 408) {//实名认证
                // Shown on the top cached activity, which must be a BaseAppActivity or this cast
                // throws.
                DialogUtil.showmyDialog((BaseAppActivity) CacheActivity.getTopActivity(), "提示", "实名提升个人信誉\n送10个优爱币", "取消", "去认证", new DialogUtil.OnDialogClickListener() {
                    @Override
                    public void onLeft() {
                        conunt.set(0);
                    }

                    @Override
                    public void onRight() {
                        // Both buttons reset the counter so the next prompt can open; only the
                        // right button also navigates.
                        conunt.set(0);
                        goToVerification();
                    }
                });
            } else {//没有套餐
                DialogUtil.showmyDialog((BaseAppActivity) CacheActivity.getTopActivity(),
                        "提示", "您还没有购买消息套餐哦", "取消", "去购买", new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onLeft() {
                                conunt.set(0);
                            }

                            @Override
                            public void onRight() {
                                conunt.set(0);
                                goToMember();
                            }
                        });
            }
        }


    }

    /**
     * 跳转到会员购买界面
     */
    public void goToMember() {
        Router.newIntent(getActivity())
                .to(HuiyuanMemberActivity.class)
                .launch();
    }

    /**
     * 跳转到实名认证
     */
    public void goToVerification() {
        Router.newIntent(getActivity())
                .to(HuiyuanVerifiedActivity.class)
                .launch();
    }


    public void initCDPDataApi(String email) {
        // Initialises the data API with the application context and the given email; the outcome
        // comes back through the listener.
        CDPDataApi.getInstance().init(getApplicationContext(), email, new CallBackListener() {
            @Override
            public void onSuccess(String json) {
                BaseModel<CheckUserModel> ruleModel = GsonUtils.getInstance().fromJson(json, CheckUserModel.class);
                // Each level is null-checked because the parsed model, its data or either list may
                // be missing from the JSON.
                if (ruleModel != null && ruleModel.data != null) {
                    if (ruleModel.data.interfaceProductOne != null) {
                        int interfaceProductOneSize = ruleModel.data.interfaceProductOne.size(); //接口集合
                    }
                    if (ruleModel.data.interfaceProductTwo != null) {
                        int interfaceProductTwoSize = ruleModel.data.interfaceProductTwo.size(); //产品二接口集合
                    }

                }

            }

            @Override
            public void onFailure(String json) {
                // The raw failure string is shown to the user as a long toast.
                ToastUtils.showLongToast(getActivity(), json);
            }
        });
    }
}
