/*
 * Supplies HttpLoader with the Observable for the group name request. Only group_chat_id set
 * earlier is sent, with no stored user id, after Encryption.mapEncrypt transforms the map.
 */
package com.hyphenate.easeui.model;

import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.HttpLoader;
import com.base.library.util.Encryption;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import rx.Observable;

public class GroupHttpLoader extends HttpLoader {
    public GroupHttpLoader(Class<? extends GsonBaseProtocol> clazz) {
        super(clazz);
    }

    /**
     * Null until setGroup_chat_id runs, and a null value goes into the map as it is, so set it
     * before the loader subscribes.
     */
    private String group_chat_id;

    public void setGroup_chat_id(String group_chat_id) {
        this.group_chat_id = group_chat_id;
    }

    @Override
    public Observable<ResponseBody> structureObservable(Retrofit retrofit) {
        GroupApisevice groupApisevice = retrofit.create(GroupApisevice.class);
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The map holds only this key, unlike FriendDetailHttpLoader, which also reads user_id
        // from preferences.
        map.put("group_chat_id", group_chat_id);
        return groupApisevice.getGroupData(Encryption.mapEncrypt(map));
    }
}
