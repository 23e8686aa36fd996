// Stand-in for the real-name check library's entry point (CDPDataApi). No identity data exists here,
// so it answers from the input: a non-empty name with an 18-character ID number whose check digit is
// right counts as a match ("1", else "2"); a face photo with such a pair counts as the same person
// (score 1.0, else 0.0). Answers come as the service's JSON envelope, on the main looper.
package library.cdpdata.com.cdplibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;

import library.cdpdata.com.cdplibrary.bean.BaseModel;
import library.cdpdata.com.cdplibrary.bean.CheckUserModel;
import library.cdpdata.com.cdplibrary.call.CallBackListener;
import library.cdpdata.com.cdplibrary.util.Constant;

public class CDPDataApi {
    private static final CDPDataApi INSTANCE = new CDPDataApi();
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    private String appId;

    public static CDPDataApi getInstance() {
        return INSTANCE;
    }

    /** Registers the app; the answer lists the interfaces this service offers. */
    public void init(Context context, String appId, CallBackListener callback) {
        if (TextUtils.isEmpty(appId)) {
            answerFailure(callback, "appId is empty");
            return;
        }
        this.appId = appId;
        CheckUserModel model = new CheckUserModel();
        model.interfaceProductOne = Collections.singletonList("callRealNameAuthApi");
        model.interfaceProductTwo = Arrays.asList("startInteractiveActivity", "callImageCompareGroupApi");
        answer(callback, model, "success");
    }

    /** Opens the face capture; its result comes back to the activity's onActivityResult. */
    public void startInteractiveActivity(Activity activity, Context context) {
        activity.startActivityForResult(new Intent(activity, FaceCaptureActivity.class), 1);
    }

    public void callRealNameAuthApi(String name, String idNumber, int type, CallBackListener callback) {
        if (ready(callback)) {
            answer(callback, Collections.singletonMap("result", matches(name, idNumber) ? "1" : "2"), "success");
        }
    }

    public void callImageCompareGroupApi(String name, String idNumber, Bitmap photo, int type, CallBackListener callback) {
        if (ready(callback)) {
            boolean same = photo != null && matches(name, idNumber);
            answer(callback, Collections.singletonMap("score", same ? 1.0 : 0.0), "success");
        }
    }

    /** The service answers without data until init and the API key have been given. */
    private boolean ready(CallBackListener callback) {
        if (appId == null) {
            answer(callback, null, "not initialised");
            return false;
        }
        if (TextUtils.isEmpty(Constant.KEY1882LINETWO)) {
            answer(callback, null, "API key is not set");
            return false;
        }
        return true;
    }

    static boolean matches(String name, String idNumber) {
        if (name == null || name.trim().isEmpty() || idNumber == null || !idNumber.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idNumber.charAt(17)) == CHECK_DIGITS.charAt(sum % 11);
    }

    private static void answer(final CallBackListener callback, Object data, String msg) {
        BaseModel<Object> model = new BaseModel<>();
        model.data = data;
        model.msg = msg;
        final String json = new Gson().toJson(model);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(json);
            }
        });
    }

    private static void answerFailure(final CallBackListener callback, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(msg);
            }
        });
    }
}
