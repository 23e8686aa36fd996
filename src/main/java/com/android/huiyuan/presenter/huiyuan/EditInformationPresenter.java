/*
 * Handles profile editing for the user's own details and partner preferences. It uploads an
 * avatar, sends edited fields to the edituser endpoint, and fills display rows from a LoginBean.
 * Each show method stores a mode field (type, workAddressType or homeAddress) and the hosting
 * view, then builds a CommonPopupWindow with this presenter as its view listener. getChildView
 * switches on the popup's layout id and reads those fields to choose the options and the request
 * key. Every popup choice ends in editUserInfo, which adds the token and posts event 20 on
 * success; event 19 refreshes mLoginBean, which marks current values in list popups.
 */
package com.android.huiyuan.presenter.huiyuan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.UploadImageBean;
import com.android.huiyuan.bean.huiyuan.NationBean;
import com.android.huiyuan.bean.login.LoginBean;
import com.android.huiyuan.bean.login.TestBean;
import com.android.huiyuan.helper.Constant.Constant;
import com.android.huiyuan.helper.utils.DBManager;
import com.android.huiyuan.helper.utils.TimeHelper;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.port.huiyuan.EditInformationView;
import com.android.huiyuan.presenter.meigui.HomePresenter;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanCreateAvActivity;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanEditInformationActivity;
import com.android.huiyuan.view.fragment.MyMaterialFragment;
import com.android.huiyuan.wight.Toast.ToastUtils;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;
import com.base.library.model.City;
import com.base.library.model.County;
import com.base.library.model.Province;
import com.base.library.model.Street;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.MyApplication;
import com.base.library.net.RetrofitClient;
import com.base.library.util.EmptyUtils;
import com.base.library.weight.CommonPopupWindow;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lvfq.pickerview.TimePickerView;
import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class EditInformationPresenter extends HomePresenter<EditInformationView> {

    /**
     * The single popup currently open. Each show method dismisses and drops the previous one
     * before building a new one, and every cancel, submit and row handler in getChildView closes
     * the popup through this field.
     */
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * Host fragment stored by the show methods when the current view is a MyMaterialFragment.
     * getChildView takes its Activity for string arrays, the DBManager and the RecyclerView layout
     * manager, so a show method has to assign it before the popup content is set up.
     */
    private MyMaterialFragment mMyMaterialFragment;
    /**
     * Upper and lower ends chosen on the two wheels of the range popup. Despite the names they
     * hold full labels for age, height or weight, suffix included. Both start as the first label
     * when the popup is built and are joined with ~ on submit.
     */
    private String endAge;
    private String startAge;

    /**
     * Handles only event code 19, whose payload is cast to LoginBean and replaces mLoginBean;
     * getChildView reads that bean to mark the user's current value in list popups. Every other
     * code is ignored, including code 20, which editUserInfo posts.
     */
    @Override
    public void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 19) {
            mLoginBean = (LoginBean) eventCenter.getEventData();
        }
    }

    /**
     * Sends the first path in imgList as a multipart avatar upload together with the token. A null
     * or empty list shows a toast and returns before any request is built.
     */
    public void uploadavatar(List<String> imgList) {
        if (imgList == null || imgList.size() == 0) {
            ToastUtils.showShortToast(MyApplication.getContext(), "图片不能为空");
            return;
        }
        // A new ApiService proxy is created from the inherited retrofit instance on every call.
        ApiService apiService = retrofit.create(ApiService.class);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Only index 0 is read, so a list of three paths still uploads one file.
        File file = new File(imgList.get(0));
        // The part is declared image/jpg whatever the file's real format, and the file's own name
        // becomes the part's filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("avatar", file.getName(), requestBody);
        // Concatenating with "" turns a null token into the text "null" instead of passing null to
        // addFormDataPart.
        builder.addFormDataPart("token", UserInfoUtils.getToken() + "");

        // The built body is split back into its parts because the ApiService upload method takes a
        // list of parts. RetrofitClient then parses the response into the model class set by
        // setModel.
        Observable<ResponseBody> apiserviceObservable = apiService.uploadavatar(builder.build().parts());
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(UploadImageBean.class)
                .structureObservable(apiserviceObservable)
                .executor(new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        // Returns without touching the UI when the view has already been detached.
                        if (getView() == null) return;
                        dismissProgressDialog();
                        ToastUtils.showLongToast(MyApplication.getContext(), protocol.getMsg());
                        // The cast matches the UploadImageBean model given to setModel above.
                        UploadImageBean uploadImageBean = (UploadImageBean) protocol;
                        // What happens next depends on the host: the edit screen receives the
                        // parsed bean through updateSucess, and the avatar creation screen calls
                        // getUserInfo instead. Any other host gets only the toast.
                        if (getView() instanceof HuiyuanEditInformationActivity) {

                            ((HuiyuanEditInformationActivity) getView()).updateSucess(uploadImageBean);

                        } else if (getView() instanceof HuiyuanCreateAvActivity) {

                            getUserInfo();
                        }
                    }

                    @Override
                    public void error(GsonBaseProtocol protocol, String message) {
                        // On failure only the progress dialog is closed; no message is shown from
                        // here.
                        if (getView() == null) return;
                        dismissProgressDialog();
                    }
                });

    }

    //自设/个人资料编辑
    public void editUserInfo(HashMap<String, Object> paramsMap) {
        // Shows a progress dialog, adds the token to the caller's map and submits the whole map to
        // edituser. Every popup in this class ends here with a map that holds one field.
        showProgressDialog("");
        // The map is changed in place, so a caller that reuses it will find the token key in it,
        // and any token the caller already put there is overwritten.
        paramsMap.put("token", UserInfoUtils.getToken());
        Observable<ResponseBody> deviceObservable = retrofit.create(ApiService.class).edituser(paramsMap);
        // The response is parsed as a plain GsonBaseProtocol because only its message is used.
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(GsonBaseProtocol.class)
                .structureObservable(deviceObservable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        // Success closes the dialog, shows the server message and posts
                        // EventCenter code 20 on the default EventBus. This class does not react
                        // to code 20 itself.
                        dismissProgressDialog();
                        ToastUtils.showLongToast(MyApplication.getContext(), protocol.getMsg());
                        EventBus.getDefault().post(new EventCenter<>(20));
                    }

                    @Override
                    public void error(GsonBaseProtocol protocol, String message) {
                        // An error only closes the dialog; the edit is not retried and the map is
                        // discarded.
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * Writes partner-preference values from data into the des text of dataList by position: 0 age,
     * 1 height, 2 income, 3 education, 4 marriage, 5 weight, 6 work city, 7 home town, 8 children,
     * 9 wants children, 10 smoking, 11 drinking, 12 photo, 13 married. Rows past 13 keep their old
     * text, and a shorter list fills only its first rows.
     */
    public void setNewDataSpouse(List<TestBean> dataList, LoginBean.DataBean data) {
        for (int i = 0; i < dataList.size(); i++) {
            switch (i) {
                case 0:
                    // Free-text fields fall back to the unfilled string when EmptyUtils reports
                    // them empty.
                    dataList.get(i).setDes(EmptyUtils.isEmpty(data.getO_age()) ? MyApplication.getContext().getString(R.string.unfilled) : data.getO_age());
                    break;
                case 1:
                    dataList.get(i).setDes(EmptyUtils.isEmpty(data.getO_height()) ? MyApplication.getContext().getString(R.string.unfilled) : data.getO_height());
                    break;
                case 2:
                    dataList.get(i).setDes(EmptyUtils.isEmpty(data.getO_income()) ? MyApplication.getContext().getString(R.string.unfilled) : data.getO_income());
                    break;
                case 3:
                    dataList.get(i).setDes(EmptyUtils.isEmpty(data.getO_education()) ? MyApplication.getContext().getString(R.string.unfilled) : data.getO_education());
                    break;
                case 4:
                    dataList.get(i).setDes(EmptyUtils.isEmpty(data.getO_marriage()) ? MyApplication.getContext().getString(R.string.unfilled) : data.getO_marriage());
                    break;
                case 5:
                    dataList.get(i).setDes(EmptyUtils.isEmpty(data.getO_weight()) ? MyApplication.getContext().getString(R.string.unfilled) : data.getO_weight());
                    break;
                case 6:
                    dataList.get(i).setDes(EmptyUtils.isEmpty(data.getO_workcity()) ? MyApplication.getContext().getString(R.string.unfilled) : data.getO_workcity());
                    break;
                case 7:
                    dataList.get(i).setDes(EmptyUtils.isEmpty(data.getO_hometowncity()) ? MyApplication.getContext().getString(R.string.unfilled) : data.getO_hometowncity());
                    break;
                case 8:
                    // For these choice fields the value "0" is treated the same as a missing value
                    // and shown as unfilled; any other value is shown exactly as received.
                    if (EmptyUtils.isNotEmpty(data.getO_is_children())) {
                        if (data.getO_is_children().equals("0")) {
                            dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                        } else {
                            dataList.get(i).setDes(data.getO_is_children());
                        }
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                    }
                    break;
                case 9:
                    if (EmptyUtils.isNotEmpty(data.getO_is_want_children())) {
                        if (data.getO_is_want_children().equals("0")) {
                            dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                        } else {
                            dataList.get(i).setDes(data.getO_is_want_children());
                        }
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                    }
                    break;
                case 10:
                    if (EmptyUtils.isNotEmpty(data.getO_is_smoke())) {
                        if (data.getO_is_smoke().equals("0")) {
                            dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                        } else {
                            dataList.get(i).setDes(data.getO_is_smoke());
                        }
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                    }
                    break;
                case 11:
                    // Drinking shows shi only when the value is present and parses to 1; an empty
                    // value or any other number shows fuo. The value must parse as an integer,
                    // otherwise Integer.parseInt throws NumberFormatException.
                    if (EmptyUtils.isNotEmpty(data.getO_is_drink()) && (Integer.parseInt(data.getO_is_drink()) == 1)) {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.shi));
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.fuo));
                    }
                    break;
                case 12:
                    // The photo flag follows the same rule: a value of 1 shows you, an empty value
                    // or any other number shows wu.
                    if (EmptyUtils.isNotEmpty(data.getO_photo()) && (Integer.parseInt(data.getO_photo()) == 1)) {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.you));
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.wu));
                    }
                    break;
                case 13:
                    // The married field uses the same "0" means unfilled rule as the children and
                    // smoking rows.
                    if (EmptyUtils.isNotEmpty(data.getO_married())) {
                        if (data.getO_married().equals("0")) {
                            dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                        } else {
                            dataList.get(i).setDes(data.getO_married());
                        }
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                    }
                    break;
            }
        }
    }

    /**
     * Fills the user's own profile rows by position, from nickname at row 0 through married at row
     * 18. Rows beyond 18 keep their old text. Rows 0, 2 and 4 to 8 copy the value as it is,
     * including an empty one, while most later rows substitute the unfilled string.
     */
    public void setNewData(List<TestBean> dataList, LoginBean.DataBean data) {
        for (int i = 0; i < dataList.size(); i++) {
            switch (i) {
                case 0:
                    dataList.get(i).setDes(data.getNickname());
                    break;
                case 1:
                    // Gender 1 shows nan; any other number, including 0, shows nv.
                    if (data.getGender() == 1) {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.nan));
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.nv));
                    }
                    break;
                case 2:
                    dataList.get(i).setDes(data.getBirthday());
                    break;
                case 3:
                    // Height is concatenated with the cm string without an empty check, so a value
                    // of 170 shows as 170 followed by that string.
                    dataList.get(i).setDes(data.getHeight() + MyApplication.getContext().getString(R.string.cm));
                    break;
                case 4:
                    dataList.get(i).setDes(data.getIncome());
                    break;
                case 5:
                    dataList.get(i).setDes(data.getWorkcity());
                    break;
                case 6:
                    dataList.get(i).setDes(data.getHometowncity());
                    break;
                case 7:
                    dataList.get(i).setDes(data.getEducation());
                    break;
                case 8:
                    dataList.get(i).setDes(data.getMarriage());
                    break;
                case 9:
                    // Same rule as the partner rows: an empty value or "0" shows unfilled,
                    // anything else is shown as received.
                    if (EmptyUtils.isNotEmpty(data.getIs_children())) {
                        if (data.getIs_children().equals("0")) {
                            dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                        } else {
                            dataList.get(i).setDes(data.getIs_children());
                        }
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                    }
                    break;
                case 10:
                    if (EmptyUtils.isNotEmpty(data.getIs_want_children())) {
                        if (data.getIs_want_children().equals("0")) {
                            dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                        } else {
                            dataList.get(i).setDes(data.getIs_want_children());
                        }
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                    }
                    break;
                case 11:
                    // Profession has no "0" rule; only an empty value is replaced by unfilled.
                    dataList.get(i).setDes(EmptyUtils.isEmpty(data.getProfessional()) ? MyApplication.getContext().getString(R.string.unfilled) : data.getProfessional());
                    break;
                case 12:
                    if (EmptyUtils.isNotEmpty(data.getIs_house())) {
                        if (data.getIs_house().equals("0")) {
                            dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                        } else {
                            dataList.get(i).setDes(data.getIs_house());
                        }
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                    }
                    break;
                case 13:
                    if (EmptyUtils.isNotEmpty(data.getIs_car())) {
                        if (data.getIs_car().equals("0")) {
                            dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                        } else {
                            dataList.get(i).setDes(data.getIs_car());
                        }
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                    }
                    break;
                case 14:
                    // A present weight gets a kg suffix, for example 60 becomes 60kg; an empty one
                    // shows unfilled.
                    dataList.get(i).setDes(EmptyUtils.isEmpty(data.getWeight()) ? MyApplication.getContext().getString(R.string.unfilled) : data.getWeight() + "kg");
                    break;
                case 15:
                    if (EmptyUtils.isNotEmpty(data.getIs_smoke())) {
                        if (data.getIs_smoke().equals("0")) {
                            dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                        } else {
                            dataList.get(i).setDes(data.getIs_smoke());
                        }
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                    }
                    break;
                case 16:
                    // Drinking shows shi only for a value that parses to 1, otherwise fuo, as in
                    // the partner rows.
                    if (EmptyUtils.isNotEmpty(data.getIs_drink()) && (Integer.parseInt(data.getIs_drink()) == 1)) {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.shi));
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.fuo));
                    }
                    break;
                case 17:
                    // Nationality shows the stored text, or unfilled when it is empty.
                    dataList.get(i).setDes(EmptyUtils.isEmpty(data.getNational()) ? MyApplication.getContext().getString(R.string.unfilled) : data.getNational());
                    break;
                case 18:
                    if (EmptyUtils.isNotEmpty(data.getMarried())) {
                        if (data.getMarried().equals("0")) {
                            dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                        } else {
                            dataList.get(i).setDes(data.getMarried());
                        }
                    } else {
                        dataList.get(i).setDes(MyApplication.getContext().getString(R.string.unfilled));
                    }

                    break;
            }
        }
    }

    //修改数据
    public void editBornDate() {
        // Opens a year-month-day picker on the host fragment's Activity and sends the chosen date,
        // formatted yyyy-MM-dd, as birthday through editUserInfo. The current view has to be a
        // MyMaterialFragment, or the cast throws ClassCastException.
        TimeHelper.YanghuPicker(((MyMaterialFragment) getView()).getActivity(), TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new TimeHelper.TimerPickerCallBack() {
            @Override
            public void onTimeSelect(String time) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("birthday", time);
                editUserInfo(hashMap);
            }
        });
    }

    /**
     * Chooses the data set and request key for the list and range popups. showSelectDialog and
     * showSelectDialogTwo write it, and getChildView reads it while building the popup and again
     * inside the click handlers when the user submits.
     */
    private int type;
    /**
     * Host stored by showTypeDialog when the current view is the avatar creation screen; its
     * Activity anchors the album/camera popup.
     */
    private HuiyuanCreateAvActivity mHuiyuanCreateAvActivity;

    /**
     * Shows the album, camera and cancel popup at the bottom of the avatar creation screen. It
     * leaves type unchanged and reads mHuiyuanCreateAvActivity, which is assigned only when the
     * current view is a HuiyuanCreateAvActivity.
     */
    public void showTypeDialog() {
        // Dismissing and clearing the old popup first keeps one popup on screen, since every
        // handler closes whatever the shared field holds.
        if (null != mCommonPopupWindow) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        if (getView() instanceof HuiyuanCreateAvActivity) {
            mHuiyuanCreateAvActivity = (HuiyuanCreateAvActivity) getView();
        }
        // Background level 0.5 dims the window behind the popup, which is full width, content
        // height and closes on an outside touch. This presenter is passed as the view listener;
        // getChildView holds the setup for each layout id used by the show methods.
        mCommonPopupWindow = new CommonPopupWindow.Builder(mHuiyuanCreateAvActivity.getActivity())
                .setBackGroundLevel(0.5F)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setView(R.layout.picture_camera_pop_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .create();
        // The popup is anchored to the Activity's decor view at the bottom with no offset.
        mCommonPopupWindow.showAtLocation(mHuiyuanCreateAvActivity.getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Stores type and opens the single-choice list popup on the fragment's Activity. Values 1 to
     * 23 choose both the options and the key sent when a row is tapped. Type 21 reads mNationBean,
     * which nation() loads before calling this.
     */
    public void showSelectDialog(int type) {
        this.type = type;
        if (null != mCommonPopupWindow) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        // The host is stored again on every call; if the current view is not a MyMaterialFragment,
        // the field keeps whatever an earlier call stored.
        if (getView() instanceof MyMaterialFragment) {
            mMyMaterialFragment = (MyMaterialFragment) getView();
        }
        // Same popup settings as the other show methods; only the layout differs, and that layout
        // id selects the branch in getChildView.
        mCommonPopupWindow = new CommonPopupWindow.Builder(mMyMaterialFragment.getActivity())
                .setBackGroundLevel(0.5F)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setView(R.layout.dialog_select_item_no_title_recyclerview_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .create();
        mCommonPopupWindow.showAtLocation(mMyMaterialFragment.getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same setup as showSelectDialog but with the two-wheel range layout. Type 1 is age, 2 height
     * and 3 weight, and submit sends the chosen range as startAge~endAge.
     */
    public void showSelectDialogTwo(int type) {
        this.type = type;
        if (null != mCommonPopupWindow) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        if (getView() instanceof MyMaterialFragment) {
            mMyMaterialFragment = (MyMaterialFragment) getView();
        }
        // The two-wheel layout gives wv_1 and wv_2 plus cancel and submit buttons, all wired in
        // getChildView.
        mCommonPopupWindow = new CommonPopupWindow.Builder(mMyMaterialFragment.getActivity())
                .setBackGroundLevel(0.5F)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setView(R.layout.dialog_select_two_wheelview_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .create();
        mCommonPopupWindow.showAtLocation(mMyMaterialFragment.getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the three-level province, city and county picker. The argument goes into
     * workAddressType, where 2 makes submit write o_workcity and 1 or any other value writes
     * workcity; the shared type field is left unchanged.
     */
    public void showAreaDialog(int type) {
        this.workAddressType = type;
        if (null != mCommonPopupWindow) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        if (getView() instanceof MyMaterialFragment) {
            mMyMaterialFragment = (MyMaterialFragment) getView();
        }
        // dialog_select_area_layout is the three-wheel work-city picker built in getChildView.
        mCommonPopupWindow = new CommonPopupWindow.Builder(mMyMaterialFragment.getActivity())
                .setBackGroundLevel(0.5F)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setView(R.layout.dialog_select_area_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .create();
        mCommonPopupWindow.showAtLocation(mMyMaterialFragment.getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Key selector for the four-level home town picker: 2 writes o_hometowncity, and any other
     * value writes hometowncity.
     */
    private int homeAddress;

    /**
     * Opens the province, city, county and street picker for the home town; only homeAddress is
     * stored, and the shared type field is left unchanged.
     */
    public void showHomeCityDialog(int type) {
        this.homeAddress = type;
        if (null != mCommonPopupWindow) {
            mCommonPopupWindow.dismiss();
            mCommonPopupWindow = null;
        }
        if (getView() instanceof MyMaterialFragment) {
            mMyMaterialFragment = (MyMaterialFragment) getView();
        }
        // dialog_select_home_city_layout carries four wheels, wv_1 to wv_4, wired in getChildView.
        mCommonPopupWindow = new CommonPopupWindow.Builder(mMyMaterialFragment.getActivity())
                .setBackGroundLevel(0.5F)
                .setAnimationStyle(R.style.dialogAnim)
                .setOutsideTouchable(true)
                .setView(R.layout.dialog_select_home_city_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .create();
        mCommonPopupWindow.showAtLocation(mMyMaterialFragment.getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The current fields hold the live state of both address pickers. Adapters read the list
     * fields on every call, so assigning a new list and invalidating the wheel changes its rows
     * without a new adapter. The name fields follow the entry chosen at each level and are joined
     * on submit.
     */
    private int workAddressType;
    private String currentProvinceName;
    private List<City> currentCityList;
    private String currentCityName;
    private List<County> currentCounties;
    private String currentCountyName;
    /**
     * Holds the city-level adapter of whichever address popup was built last.
     */
    private WheelAdapter<String> cityAdapter;
    private List<Street> currentStreeties;
    private String currentStreetName;

    /**
     * Sets up the content of each popup layout used by the show methods, switching on its resource
     * id; any other layout is left as inflated. Each branch reads the fields the opening show
     * method assigned before create, such as type, homeAddress, workAddressType or the host
     * fragment.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.picture_camera_pop_layout:
                // The video text view is reused as the album entry by giving it the album label.
                // It calls openPic, the photo entry calls openPot, and cancel only closes the
                // popup.
                TextView albumView = view.findViewById(R.id.picture_tv_video);
                albumView.setText(R.string.album);
                albumView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPic();
                    }
                });
                view.findViewById(R.id.picture_tv_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPot();
                    }
                });
                view.findViewById(R.id.picture_tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonPopupWindow.dismiss();
                    }
                });
                break;
            case R.layout.dialog_select_two_wheelview_layout:
                WheelView wv_12 = view.findViewById(R.id.wv_1);
                WheelView wv_22 = view.findViewById(R.id.wv_2);
                Button btnCancel = view.findViewById(R.id.btnCancel);
                Button btnSubmit = view.findViewById(R.id.btnSubmit);

                // Labels come from a string array chosen by type: 1 age, 2 body_height, 3
                // body_weight. Any other type leaves the list empty.
                List<String> dataListB = new ArrayList<>();
                switch (type) {
                    case 1:
                        dataListB = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.age));
                        break;
                    case 2:
                        dataListB = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.body_height));
                        break;
                    case 3:
                        dataListB = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.body_weight));
                        break;
                }
                // Labels are wrapped in TestBean rows so both wheels read the same list.
                ArrayList<TestBean> data13 = new ArrayList<>();
                for (int i = 0; i < dataListB.size(); i++) {
                    String s = dataListB.get(i);
                    TestBean textBean = new TestBean();
                    textBean.setName(s);
                    data13.add(textBean);
                }
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonPopupWindow.dismiss();
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submit sends the range as one string joined with ~. For type 2 with
                        // 160CM and 175CM chosen, it sends 160CM~175CM under o_height. The key is
                        // o_age, o_height or o_weight by type, and any other type adds no field.
                        mCommonPopupWindow.dismiss();
                        HashMap<String, Object> hashMap = new HashMap<>();
                        String address = startAge + "~" + endAge;
                        switch (type) {
                            case 1:
                                hashMap.put("o_age", address);
                                break;
                            case 2:
                                hashMap.put("o_height", address);
                                break;
                            case 3:
                                hashMap.put("o_weight", address);
                                break;
                        }
                        editUserInfo(hashMap);
                    }
                });
                // Both wheels wrap around because setCyclic is true; text is centred at size 16.
                wv_12.setCyclic(true);
                wv_12.setGravity(Gravity.CENTER);
                wv_12.setTextSize(16);
                wv_12.setAdapter(new WheelAdapter<String>() {
                    @Override
                    public int getItemsCount() {
                        return data13.size();
                    }

                    @Override
                    public String getItem(int index) {
                        return data13.get(index).getName();
                    }

                    // indexOf returns the position of the first row whose label equals o, or -1
                    // when none does; the other adapters here follow the same pattern.
                    @Override
                    public int indexOf(String o) {
                        for (TestBean bean : data13) {
                            if (bean.getName().equals(o)) {
                                return data13.indexOf(bean);
                            }
                        }
                        return -1;
                    }
                });
                // Both ends start at the first label, so submitting without scrolling sends that
                // label on both sides of the ~.
                wv_12.setCurrentItem(0);
                startAge = data13.get(0).getName();
                endAge = data13.get(0).getName();
                // Moving the lower wheel keeps the range in order. Both labels lose their suffix
                // and are compared as integers; if the new start is above the end, the end takes
                // the start's label and the upper wheel jumps to the same index. For type 2, with
                // the end at 170CM and the start moved to 180CM, 180 is greater than 170, so the
                // end becomes 180CM.
                wv_12.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        Log.e("tag", data13.get(index).getName());
                        startAge = data13.get(index).getName();
                        switch (type) {
                            case 1:
                            // Type 1 shares the default branch, so any type other than 2 or 3 is
                            // compared with the 岁 suffix removed.
                            default:
                                if (Integer.parseInt(startAge.replace("岁", "")) > Integer.parseInt(endAge.replace("岁", ""))) {
                                    endAge = data13.get(index).getName();
                                    wv_22.setCurrentItem(index);
                                }
                                break;
                            case 2:
                                // Each label must be an integer once CM is removed, otherwise
                                // Integer.parseInt throws NumberFormatException.
                                if (Integer.parseInt(startAge.replace("CM", "")) > Integer.parseInt(endAge.replace("CM", ""))) {
                                    endAge = data13.get(index).getName();
                                    wv_22.setCurrentItem(index);
                                }
                                break;
                            case 3:
                                if (Integer.parseInt(startAge.replace("KG", "")) > Integer.parseInt(endAge.replace("KG", ""))) {
                                    endAge = data13.get(index).getName();
                                    wv_22.setCurrentItem(index);
                                }
                                break;
                        }

                    }


                });


                wv_22.setCyclic(true);
                wv_22.setGravity(Gravity.CENTER);
                wv_22.setTextSize(16);
                wv_22.setAdapter(new WheelAdapter<String>() {
                    @Override
                    public int getItemsCount() {
                        // The upper wheel's adapter reports one blank row when the list is empty,
                        // and getItem returns "" for it.
                        return data13.size() == 0 ? 1 : data13.size();
                    }

                    @Override
                    public String getItem(int index) {
                        return EmptyUtils.isNotEmpty(data13) ? data13.get(index).getName() : "";
                    }

                    @Override
                    public int indexOf(String o) {
                        for (TestBean bean : data13) {
                            if (bean.getName().equals(o)) {
                                return data13.indexOf(bean);
                            }
                        }
                        return -1;
                    }
                });
                wv_22.setCurrentItem(0);
                // The upper wheel just stores its own label in endAge.
                wv_22.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        TestBean testBean = data13.get(index);
                        endAge = testBean.getName();
                    }
                });
                break;
            case R.layout.dialog_select_home_city_layout:
                // copyDBFile is called before the first query. The same helper is captured by the
                // wheel listeners below and queried again each time a wheel moves.
                DBManager dbManager2 = new DBManager(mMyMaterialFragment.getActivity());
                dbManager2.copyDBFile();
                final List<Province> allProvince = dbManager2.getAllProvince();
                WheelView wv_1 = view.findViewById(R.id.wv_1);
                WheelView wv_2 = view.findViewById(R.id.wv_2);
                WheelView wv_3 = view.findViewById(R.id.wv_3);
                WheelView wv_4 = view.findViewById(R.id.wv_4);
                Button btnCancel2 = view.findViewById(R.id.btnCancel);
                Button btnSubmit2 = view.findViewById(R.id.btnSubmit);
                btnCancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonPopupWindow.dismiss();
                    }
                });
                // Submit joins the four names with /, and drops the street part when it is empty.
                // Province A, city B, county C and no street give A/B/C; adding street D gives
                // A/B/C/D. homeAddress 2 sends the text as o_hometowncity, and any other value
                // sends it as hometowncity.
                btnSubmit2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonPopupWindow.dismiss();
                        mCommonPopupWindow.dismiss();
                        HashMap<String, Object> hashMap = new HashMap<>();
                        String error = currentProvinceName + "/" + currentCityName + "/" + currentCountyName + (EmptyUtils.isNotEmpty(currentStreetName) ? "/" + currentStreetName : "");
                        switch (homeAddress) {
                            case 1:
                                hashMap.put("hometowncity", error);
                                break;
                            case 2:
                                hashMap.put("o_hometowncity", error);
                                break;
                            default:
                                hashMap.put("hometowncity", error);
                                break;
                        }
                        editUserInfo(hashMap);
                    }
                });
                // The province wheel lists every province from the database and starts at index 0.
                wv_1.setCyclic(true);
                wv_1.setGravity(Gravity.CENTER);
                wv_1.setTextSize(16);
                wv_1.setAdapter(new WheelAdapter<String>() {
                    @Override
                    public int getItemsCount() {
                        return allProvince.size();
                    }

                    @Override
                    public String getItem(int index) {
                        return allProvince.get(index).getName();
                    }

                    @Override
                    public int indexOf(String o) {
                        for (Province province : allProvince) {
                            if (province.getName().equals(o)) {
                                return allProvince.indexOf(province);
                            }
                        }
                        return -1;
                    }
                });
                wv_1.setCurrentItem(0);
                // The names are set here and below as each level loads, so a picker the user never
                // scrolls still submits the first province, city, county and street.
                currentProvinceName = allProvince.get(0).getName();
                // Choosing a province cascades down. The lower wheels go back to index 0, cities
                // are reloaded for this province, and counties and streets follow the first entry
                // of the level above. When a level comes back empty its name becomes empty, and
                // the id "0" is queried for the next level.
                wv_1.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        Log.e("tag", allProvince.get(index).getName());
                        wv_2.setCurrentItem(0);
                        wv_3.setCurrentItem(0);
                        wv_4.setCurrentItem(0);
                        Province province = allProvince.get(index);
                        String name = allProvince.get(index).getName();
                        currentProvinceName = name;
                        currentCityList = dbManager2.selectFormCity(province.getId());
                        currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
                        wv_2.invalidate();
                        currentCounties = dbManager2.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
                        currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                        wv_3.invalidate();
                        currentStreeties = dbManager2.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getId() : "0");
                        currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(0).getName() : "";
                        wv_4.invalidate();
                    }


                });
                // The first city list belongs to the first province; the county and street lists
                // are loaded below, each before its wheel's adapter is set.
                String id = allProvince.get(0).getId();
                currentCityList = dbManager2.selectFormCity(id);
                wv_2.setCyclic(true);
                wv_2.setGravity(Gravity.CENTER);
                wv_2.setTextSize(16);
                // Reporting size 1 for an empty list keeps one blank row on the wheel, and getItem
                // returns "" for it. The adapter reads currentCityList at call time, so the
                // province listener changes its rows by assigning a new list.
                cityAdapter = new WheelAdapter<String>() {
                    @Override
                    public int getItemsCount() {
                        return currentCityList.size() == 0 ? 1 : currentCityList.size();
                    }

                    @Override
                    public String getItem(int index) {
                        return EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(index).getName() : "";
                    }

                    @Override
                    public int indexOf(String o) {
                        for (City province : currentCityList) {
                            if (province.getName().equals(o)) {
                                return currentCityList.indexOf(province);
                            }
                        }
                        return -1;
                    }
                };
                wv_2.setAdapter(cityAdapter);
                wv_2.setCurrentItem(0);
                currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
                // Choosing a city resets the county and street wheels to 0, reloads counties for
                // that city and streets for its first county, and takes the first name at each
                // level, or empty when none.
                wv_2.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        wv_3.setCurrentItem(0);
                        wv_4.setCurrentItem(0);
                        City city = currentCityList.get(index);
                        currentCityName = city.getName();
                        currentCounties = dbManager2.selectFormCounty(city.getId());
                        currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                        wv_3.invalidate();
                        currentStreeties = dbManager2.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getId() : "0");
                        currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(0).getName() : "";
                        wv_4.invalidate();
                    }

                });
                // Counties for the first city are loaded now; "0" is queried when there is no
                // city.
                currentCounties = dbManager2.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
                currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                wv_3.setCyclic(true);
                wv_3.setGravity(Gravity.CENTER);
                wv_3.setTextSize(16);
                wv_3.setAdapter(new WheelAdapter<String>() {
                    @Override
                    public int getItemsCount() {
                        return currentCounties.size() == 0 ? 1 : currentCounties.size();
                    }

                    @Override
                    public String getItem(int index) {
                        return EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(index).getName() : "";
                    }

                    @Override
                    public int indexOf(String o) {
                        for (County province : currentCounties) {
                            if (province.getName().equals(o)) {
                                return currentCounties.indexOf(province);
                            }
                        }
                        return -1;
                    }
                });
                wv_3.setCurrentItem(0);
                // Choosing a county reloads only the streets, resets the street wheel and sets the
                // street name to the first street, or empty when there is none.
                wv_3.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        wv_4.setCurrentItem(0);
                        currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(index).getName() : "";
                        currentStreeties = dbManager2.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(index).getId() : "0");
                        currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(0).getName() : "";
                        wv_4.invalidate();
                    }

                });
                // Streets for the first county are loaded before the street adapter is set, so
                // that adapter's first size query sees a list.
                currentStreeties = dbManager2.selectFormStreet(EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getId() : "0");
                currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(0).getName() : "";
                wv_4.setCyclic(true);
                wv_4.setGravity(Gravity.CENTER);
                wv_4.setTextSize(16);
                wv_4.setAdapter(new WheelAdapter<String>() {
                    @Override
                    public int getItemsCount() {
                        return currentStreeties.size() == 0 ? 1 : currentStreeties.size();
                    }

                    @Override
                    public String getItem(int index) {
                        return EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(index).getName() : "";
                    }

                    @Override
                    public int indexOf(String o) {
                        for (Street province : currentStreeties) {
                            if (province.getName().equals(o)) {
                                return currentStreeties.indexOf(province);
                            }
                        }
                        return -1;
                    }
                });
                // The street wheel just records the chosen name; with no streets the name stays
                // empty.
                wv_4.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        currentStreetName = EmptyUtils.isNotEmpty(currentStreeties) ? currentStreeties.get(index).getName() : "";
                    }

                });
                wv_4.setCurrentItem(0);
                break;
            // Same cascade as the home town picker, stopping at county level; the street fields
            // are neither read nor written in this branch.
            case R.layout.dialog_select_area_layout://选择区域
                DBManager dbManager = new DBManager(mMyMaterialFragment.getActivity());
                dbManager.copyDBFile();
                final List<Province> provinces = dbManager.getAllProvince();
                WheelView wv1 = view.findViewById(R.id.wv_1);
                WheelView wv2 = view.findViewById(R.id.wv_2);
                WheelView wv3 = view.findViewById(R.id.wv_3);
                Button btnCancel3 = view.findViewById(R.id.btnCancel);
                Button btnSubmit3 = view.findViewById(R.id.btnSubmit);
                btnCancel3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonPopupWindow.dismiss();
                    }
                });
                // Submit joins province, city and county with /, for example A/B/C. It sends the
                // text as o_workcity when workAddressType is 2, and as workcity for 1 or any other
                // value.
                btnSubmit3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonPopupWindow.dismiss();
                        HashMap<String, Object> hashMap = new HashMap<>();
                        String error = currentProvinceName + "/" + currentCityName + "/" + currentCountyName;
                        switch (workAddressType) {
                            case 1:
                                hashMap.put("workcity", error);
                                break;
                            case 2:
                                hashMap.put("o_workcity", error);
                                break;
                            default:
                                hashMap.put("workcity", error);
                                break;
                        }
                        editUserInfo(hashMap);
                    }
                });
                // The province name is set before its wheel is built, and the city and county
                // names below, so an untouched picker submits the first entries.
                currentProvinceName = provinces.get(0).getName();
                wv1.setCyclic(true);
                wv1.setGravity(Gravity.CENTER);
                wv1.setTextSize(16);
                wv1.setAdapter(new WheelAdapter<String>() {
                    @Override
                    public int getItemsCount() {
                        return provinces.size();
                    }

                    @Override
                    public String getItem(int index) {
                        return provinces.get(index).getName();
                    }

                    @Override
                    public int indexOf(String o) {
                        for (Province province : provinces) {
                            if (province.getName().equals(o)) {
                                return provinces.indexOf(province);
                            }
                        }
                        return -1;
                    }
                });
                wv1.setCurrentItem(0);
                // A province change reloads cities and then the counties of the first city, resets
                // both lower wheels to 0, and redraws them with the new lists.
                wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        Log.e("tag", provinces.get(index).getName());
                        currentProvinceName = provinces.get(index).getName();
                        wv2.setCurrentItem(0);
                        wv3.setCurrentItem(0);
                        currentCityList = dbManager.selectFormCity(provinces.get(index).getId());
                        wv2.invalidate();
                        currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
                        currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
                        currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                        wv3.invalidate();
                    }

                });
                // The city wheel starts with the cities of the first province and the first city's
                // name, or an empty name when there are no cities.
                String id2 = provinces.get(0).getId();
                currentCityList = dbManager.selectFormCity(id2);
                currentCityName = EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getName() : "";
                wv2.setCyclic(true);
                wv2.setGravity(Gravity.CENTER);
                wv2.setTextSize(16);
                cityAdapter = new WheelAdapter<String>() {
                    @Override
                    public int getItemsCount() {
                        return currentCityList.size() == 0 ? 1 : currentCityList.size();
                    }

                    @Override
                    public String getItem(int index) {
                        return EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(index).getName() : "";
                    }

                    @Override
                    public int indexOf(String o) {
                        for (City province : currentCityList) {
                            if (province.getName().equals(o)) {
                                return currentCityList.indexOf(province);
                            }
                        }
                        return -1;
                    }
                };
                wv2.setAdapter(cityAdapter);
                wv2.setCurrentItem(0);
                // A city change reloads counties for the chosen city and takes the first county's
                // name, or empty when there are none.
                wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        wv3.setCurrentItem(0);
                        currentCityName = currentCityList.get(index).getName();
                        currentCounties = dbManager.selectFormCounty(currentCityList.get(index).getId());
                        currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                        wv3.invalidate();
                    }

                });
                currentCounties = dbManager.selectFormCounty(EmptyUtils.isNotEmpty(currentCityList) ? currentCityList.get(0).getId() : "0");
                currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(0).getName() : "";
                wv3.setCyclic(true);
                wv3.setGravity(Gravity.CENTER);
                wv3.setTextSize(16);
                wv3.setAdapter(new WheelAdapter<String>() {
                    @Override
                    public int getItemsCount() {
                        return currentCounties.size() == 0 ? 1 : currentCounties.size();
                    }

                    @Override
                    public String getItem(int index) {
                        return EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(index).getName() : "";
                    }

                    @Override
                    public int indexOf(String o) {
                        for (County province : currentCounties) {
                            if (province.getName().equals(o)) {
                                return currentCounties.indexOf(province);
                            }
                        }
                        return -1;
                    }
                });
                wv3.setCurrentItem(0);
                // The county wheel only records the chosen name; with no counties the name becomes
                // empty.
                wv3.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        currentCountyName = EmptyUtils.isNotEmpty(currentCounties) ? currentCounties.get(index).getName() : "";
                    }

                });
                break;
            case R.layout.dialog_select_item_no_title_recyclerview_layout:
                RecyclerView rv_province = view.findViewById(R.id.rv_province);
                rv_province.setLayoutManager(new LinearLayoutManager(mMyMaterialFragment.getActivity()));
                // selectData is filled according to type. Each row's name is the text shown; where
                // set, its sex field is the numeric code sent for types 1, 12, 19 and 20. A row
                // matching the user's current value in mLoginBean gets setSelect(true) and is
                // drawn in the main colour.
                List<TestBean> selectData = null;
                switch (type) {
                    case 1:
                        // Gender rows come from Constant.getData13. The loop marks the first row
                        // whose code equals the current gender and then stops.
                        selectData = Constant.getData13();
                        if (EmptyUtils.isNotEmpty(mLoginBean)) {
                            for (int i = 0; i < selectData.size(); i++) {
                                if (selectData.get(i).getSex() == mLoginBean.getData().getGender()) {
                                    selectData.get(i).setSelect(true);
                                    break;
                                }
                            }
                        }

                        break;
                    case 2:
                        // Height rows are compared against the stored height plus CM, so a height
                        // of 170 marks the row 170CM.
                        List<String> dataList = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.body_height));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataList.size(); i++) {
                            String s = dataList.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getHeight() + "CM"))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 3:
                        List<String> dataListA = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.month_income));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListA.size(); i++) {
                            String s = dataListA.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                // Income, education and marriage rows are marked by exact text
                                // match with the stored value, which String.valueOf turns into
                                // "null" when it is missing, so no row matches.
                                if (s.equals(String.valueOf(mLoginBean.getData().getIncome()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 4:
                        List<String> dataListB1 = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.education_list));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListB1.size(); i++) {
                            String s = dataListB1.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getEducation()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 5:
                        List<String> dataListC = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.marry_list));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListC.size(); i++) {
                            String s = dataListC.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getMarriage()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 6:
                        List<String> dataListD = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.is_children));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListD.size(); i++) {
                            String s = dataListD.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            // The code i + 1 is stored here, giving 1 for the first label, but for
                            // types 6 to 9 and 11 the tap handler sends the label rather than this
                            // code.
                            testBean.setSex(i + 1);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getIs_children()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 7:
                        List<String> dataListE = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.is_want_children));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListE.size(); i++) {
                            String s = dataListE.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            testBean.setSex(i + 1);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getIs_want_children()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 8:
                        List<String> dataListF = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.is_house));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListF.size(); i++) {
                            String s = dataListF.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            testBean.setSex(i + 1);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getIs_house()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 9:
                        List<String> dataListG = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.is_car));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListG.size(); i++) {
                            String s = dataListG.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            testBean.setSex(i + 1);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getIs_car()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 10:
                        List<String> dataListH = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.body_weight));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListH.size(); i++) {
                            String s = dataListH.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                // Weight rows are matched against the stored weight plus KG, and
                                // the tap handler strips KG again before sending.
                                if (s.equals(String.valueOf(mLoginBean.getData().getWeight() + "KG"))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 11:
                        List<String> dataListI = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.is_smock));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListI.size(); i++) {
                            String s = dataListI.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            testBean.setSex(i + 1);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getIs_smoke()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 12:
                        // Drinking rows come from Constant.getData14. Each row's code is compared
                        // with the stored value parsed as an integer, and the first match ends the
                        // loop.
                        selectData = Constant.getData14();
                        if (EmptyUtils.isNotEmpty(mLoginBean)) {
                            for (int i = 0; i < selectData.size(); i++) {
                                if (EmptyUtils.isNotEmpty(mLoginBean.getData().getIs_drink())) {
                                    if (selectData.get(i).getSex() == Integer.parseInt(mLoginBean.getData().getIs_drink())) {
                                        selectData.get(i).setSelect(true);
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 13:
                        List<String> dataListA2 = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.month_income));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListA2.size(); i++) {
                            String s = dataListA2.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getO_income()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 14:
                        List<String> dataListB2 = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.education_list));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListB2.size(); i++) {
                            String s = dataListB2.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getO_education()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 15:
                        List<String> dataListC2 = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.marry_list));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListC2.size(); i++) {
                            String s = dataListC2.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getO_marriage()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 16:
                        // Partner rows use their own arrays such as o_is_children and are matched
                        // against the o_ fields of the stored profile.
                        List<String> dataListD2 = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.o_is_children));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListD2.size(); i++) {
                            String s = dataListD2.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getO_is_children()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 17:
                        List<String> dataListE2 = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.o_is_want_children));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListE2.size(); i++) {
                            String s = dataListE2.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getO_is_want_children()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;

                    case 18:
                        List<String> dataListF2 = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.o_is_smock));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListF2.size(); i++) {
                            String s = dataListF2.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getO_is_smoke()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 19:
                        selectData = Constant.getData14();
                        if (EmptyUtils.isNotEmpty(mLoginBean)) {
                            for (int i = 0; i < selectData.size(); i++) {
                                if (EmptyUtils.isNotEmpty(mLoginBean.getData().getO_is_drink())) {
                                    if (selectData.get(i).getSex() == Integer.parseInt(mLoginBean.getData().getO_is_drink())) {
                                        selectData.get(i).setSelect(true);
                                        break;
                                    }
                                }
                            }
                        }

                        break;
                    case 20:
                        // Photo preference rows use Constant.getData15 with the same integer code
                        // match as drinking.
                        selectData = Constant.getData15();
                        if (EmptyUtils.isNotEmpty(mLoginBean)) {
                            for (int i = 0; i < selectData.size(); i++) {
                                if (EmptyUtils.isNotEmpty(mLoginBean.getData().getO_photo())) {
                                    if (selectData.get(i).getSex() == Integer.parseInt(mLoginBean.getData().getO_photo())) {
                                        selectData.get(i).setSelect(true);
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 21:
                        // Nation rows are built from mNationBean, which nation() loads. Each row's
                        // name is the nation text and its code is the parsed id; the current
                        // nation is found by an exact name match.
                        selectData = new ArrayList<>();
                        for (int i = 0; i < mNationBean.getData().size(); i++) {
                            TestBean testBean = new TestBean();
                            testBean.setName(mNationBean.getData().get(i).getNation());
                            testBean.setSex(Integer.parseInt(mNationBean.getData().get(i).getId()));
                            selectData.add(testBean);
                        }
                        if (EmptyUtils.isNotEmpty(mLoginBean)) {
                            for (int i = 0; i < mNationBean.getData().size(); i++) {
                                if (EmptyUtils.isNotEmpty(mLoginBean.getData().getNational())) {
                                    if (selectData.get(i).getName().equals(mLoginBean.getData().getNational())) {
                                        selectData.get(i).setSelect(true);
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 22:
                        List<String> dataListF3 = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.married));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListF3.size(); i++) {
                            String s = dataListF3.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getMarried()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;
                    case 23:
                        List<String> dataListF4 = Arrays.asList(mMyMaterialFragment.getActivity().getResources().getStringArray(R.array.o_married));
                        selectData = new ArrayList<TestBean>();
                        for (int i = 0; i < dataListF4.size(); i++) {
                            String s = dataListF4.get(i);
                            TestBean testBean = new TestBean();
                            testBean.setName(s);
                            if (EmptyUtils.isNotEmpty(mLoginBean)) {
                                if (s.equals(String.valueOf(mLoginBean.getData().getO_married()))) {
                                    testBean.setSelect(true);
                                }
                                selectData.add(testBean);
                            }

                        }
                        break;

                }
                // Each row is drawn in main_color when selected and in text_color otherwise.
                // Tapping a row closes the popup and submits one field chosen by type.
                rv_province.setAdapter(new BaseQuickAdapter<TestBean, BaseViewHolder>(R.layout.item_text_center_layout, selectData) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, TestBean testBean) {
                        baseViewHolder.setText(R.id.text, testBean.getName());
                        int color;
                        if (testBean.isSelect()) {
                            color = MyApplication.getContext().getResources().getColor(R.color.main_color);
                            baseViewHolder.setTextColor(R.id.text, color);
                        } else {
                            color = MyApplication.getContext().getResources().getColor(R.color.text_color);
                            baseViewHolder.setTextColor(R.id.text, color);
                        }
                        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Types 1, 12, 19 and 20 send the row's integer code. Types 2 and
                                // 10 send the label with CM or KG removed, so 170CM becomes 170.
                                // Every other listed type sends the label unchanged, and a type
                                // outside 1 to 23 sends only the token.
                                mCommonPopupWindow.dismiss();
                                HashMap<String, Object> hashMap = new HashMap<>();
                                switch (type) {
                                    case 1:
                                        hashMap.put("gender", testBean.getSex());
                                        break;
                                    case 2:
                                        hashMap.put("height", testBean.getName().replace("CM", ""));
                                        break;
                                    case 3:
                                        hashMap.put("income", testBean.getName());
                                        break;
                                    case 4:
                                        hashMap.put("education", testBean.getName());
                                        break;
                                    case 5:
                                        hashMap.put("marriage", testBean.getName());
                                        break;
                                    case 6:
                                        hashMap.put("is_children", testBean.getName());
                                        break;
                                    case 7:
                                        hashMap.put("is_want_children", testBean.getName());
                                        break;
                                    case 8:
                                        hashMap.put("is_house", testBean.getName());
                                        break;
                                    case 9:
                                        hashMap.put("is_car", testBean.getName());
                                        break;
                                    case 10:
                                        hashMap.put("weight", testBean.getName().replace("KG", ""));
                                        break;
                                    case 11:
                                        hashMap.put("is_smoke", testBean.getName());
                                        break;
                                    case 12:
                                        hashMap.put("is_drink", testBean.getSex());
                                        break;
                                    case 13:
                                        hashMap.put("o_income", testBean.getName());
                                        break;
                                    case 14:
                                        hashMap.put("o_education", testBean.getName());
                                        break;
                                    case 15:
                                        hashMap.put("o_marriage", testBean.getName());
                                        break;
                                    case 16:
                                        hashMap.put("o_is_children", testBean.getName());
                                        break;
                                    case 17:
                                        hashMap.put("o_is_want_children", testBean.getName());
                                        break;
                                    case 18:
                                        hashMap.put("o_is_smoke", testBean.getName());
                                        break;
                                    case 19:
                                        hashMap.put("o_is_drink", testBean.getSex());
                                        break;
                                    case 20:
                                        hashMap.put("o_photo", testBean.getSex());
                                        break;
                                    case 21:
                                        hashMap.put("national", testBean.getName());
                                        break;
                                    case 22:
                                        hashMap.put("married", testBean.getName());
                                        break;
                                    case 23:
                                        hashMap.put("o_married", testBean.getName());
                                        break;
                                }
                                editUserInfo(hashMap);
                            }
                        });

                    }
                });
                break;

        }
    }

    /**
     * Nation list from the last successful nation() call; only the type 21 list popup reads it.
     */
    private NationBean mNationBean;

    /**
     * Fetches the nation list, stores it in mNationBean and then opens the list popup with type
     * 21, so that popup shows rows from this response.
     */
    public void nation() {
        showProgressDialog("");
        Observable<ResponseBody> deviceObservable = retrofit.create(ApiService.class).nation();
        RetrofitClient.client()
                .setRetrofit(retrofit)
                .setModel(NationBean.class)
                .structureObservable(deviceObservable)
                .executor(this, new ResultListener() {
                    @Override
                    public void success(GsonBaseProtocol protocol) {
                        dismissProgressDialog();
                        // The dialog is closed before the detach check. A detached view still
                        // loses its progress dialog, but no popup is opened.
                        if (getView() == null) return;
                        mNationBean = (NationBean) protocol;
                        showSelectDialog(21);
                    }

                    @Override
                    public void error(GsonBaseProtocol protocol, String message) {
                        // On error no popup opens and mNationBean keeps any earlier list.
                        dismissProgressDialog();
                    }
                });
    }
}
