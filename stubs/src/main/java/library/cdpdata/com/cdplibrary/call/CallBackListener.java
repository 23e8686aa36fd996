// Stand-in for the real-name check library's callback: the service's JSON answer, or a failure text.
package library.cdpdata.com.cdplibrary.call;

public interface CallBackListener {
    void onSuccess(String json);

    void onFailure(String msg);
}
