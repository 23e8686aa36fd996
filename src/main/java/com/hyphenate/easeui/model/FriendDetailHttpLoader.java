/*
 * Supplies HttpLoader with the Observable for the friend remark request. It creates the APIServies
 * proxy and builds a map from the friend_id set earlier and the user_id stored in preferences. The
 * map is passed through Encryption.mapEncrypt before it is posted. The response class given to the
 * constructor goes unchanged to HttpLoader.
 */
package com.hyphenate.easeui.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.HttpLoader;
import com.base.library.net.MyApplication;
import com.base.library.util.Encryption;
import com.hyphenate.easeui.listener.APIServies;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import rx.Observable;

public class FriendDetailHttpLoader extends HttpLoader {
    public FriendDetailHttpLoader(Class<? extends GsonBaseProtocol> clazz) {
        super(clazz);
    }

    /**
     * Null until setFriend_id is called, and a null value is put into the request map as it is, so
     * set it before the loader subscribes.
     */
    private String friend_id;

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    @Override
    public Observable<ResponseBody> structureObservable(Retrofit retrofit) {
        APIServies loginServices = retrofit.create(APIServies.class);
        // The preferences are read on each call, so a user id saved after this loader was built is
        // still used.
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("pakact_data", Context.MODE_PRIVATE);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("friend_id", friend_id);
        // Falls back to an empty string when no user_id key is stored.
        map.put("user_id", sp.getString("user_id", ""));
        return loginServices.getFriendData(Encryption.mapEncrypt(map));
    }
}
