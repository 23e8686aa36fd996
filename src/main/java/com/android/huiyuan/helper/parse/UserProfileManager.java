/*
 * Keeps the signed-in user's profile (nickname, avatar, education, income, work and home city) in
 * one cached EaseUser mirrored to PreferenceManager, and fetches contacts' profiles from the
 * server. init must run before the listener methods, because it creates the listener list. Every
 * profile setter first calls getCurrentUserInfo, which builds the cache from preferences on first
 * use, and then writes the matching preference. asyncFetchContactInfosFromServer posts ids as a
 * multipart form through Retrofit and RxJava, guarded by a busy flag, and turns each
 * FriendListBean entry into an EaseUser for the callback.
 */
package com.android.huiyuan.helper.parse;

import android.content.Context;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.bean.FriendListBean;
import com.android.huiyuan.helper.easeui.DemoHelper;
import com.android.huiyuan.helper.easeui.PreferenceManager;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.base.library.Event.ResultListener;
import com.base.library.net.CommonUrl;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.net.HttpLoader;
import com.base.library.net.RetrofitClient;
import com.base.library.util.EmptyUtils;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class UserProfileManager {
	protected Context appContext = null;
	
	/**
	 * Built on first use by getCurrentUserInfo and set back to null by reset.
	 */
	private EaseUser currentUser;
	private boolean sdkInited = false;
	/**
	 * Set when a fetch starts and cleared on every exit: both missing-user returns, success,
	 * error, and reset.
	 */
	private boolean isSyncingContactInfosWithServer = false;
	/**
	 * Created only in init, so adding, removing or notifying with a non-null listener before init
	 * throws NullPointerException.
	 */
	private List<DemoHelper.DataSyncListener> syncContactInfosListeners;
	
	public UserProfileManager(){
	}
	
	/**
	 * A second call returns true without re-running ParseManager.onInit or replacing the list, so
	 * listeners already added are kept.
	 */
	public synchronized boolean init(Context context){
	    if(sdkInited){
	        return true;
        }
        
        //init demo parse
        ParseManager.getInstance().onInit(context);

	    syncContactInfosListeners = new ArrayList<DemoHelper.DataSyncListener>();
	    sdkInited = true;
        return true;
	}

	public void addSyncContactInfoListener(DemoHelper.DataSyncListener listener){
		if(listener == null){
			return;
		}
		// The contains check keeps duplicates out, so each distinct listener is notified once per
		// call to notifyContactInfosSyncListener.
		if(!syncContactInfosListeners.contains(listener)){
			syncContactInfosListeners.add(listener);
		}
	}

	public void removeSyncContactInfoListener(DemoHelper.DataSyncListener listener){
		if(listener == null){
			return;
		}
		if(syncContactInfosListeners.contains(listener)){
			syncContactInfosListeners.remove(listener);
		}
	}
	
	/**
	 * sync contact infos from server
	 * the current user's id is appended to usernames before the request
	 * @param usernames
	 * @param callback
	 */
	public void asyncFetchContactInfosFromServer(List<String> usernames,final EMValueCallBack<List<EaseUser>> callback){
		// A call made while a fetch is in flight is dropped, and neither callback method runs.
		if(isSyncingContactInfosWithServer){
		    return;
		}
		isSyncingContactInfosWithServer = true;
		List<EaseUser> uList = new ArrayList<>();

		// Without signed-in user info, the flag is cleared so a later call can retry, and the
		// callback is not called.
		if (EmptyUtils.isEmpty(UserInfoUtils.getUserInfo())){
			isSyncingContactInfosWithServer = false;
			return;
		}
		// This changes the caller's list: ["12","34"] becomes ["12","34", own id], so the server
		// also returns the current user. Reusing the same list appends the id again on each call.
		usernames.add(String.valueOf(UserInfoUtils.getUserInfo().getId()));
		Retrofit retrofit = buildRetrofit();
		ApiService api = retrofit.create(ApiService.class);
		if (EmptyUtils.isEmpty(UserInfoUtils.getUserInfo())){
			isSyncingContactInfosWithServer = false;
			return;
		}
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		// Each id becomes its own repeated "id[]" part: three ids give three parts, followed by
		// one "token" part.
		for (int i=0;i<usernames.size();i++){
			builder.addFormDataPart("id[]",usernames.get(i));
		}
		builder.addFormDataPart("token", UserInfoUtils.getToken());
		Observable<ResponseBody> observable = api.getFriendList(builder.build().parts());
		RetrofitClient.client()
				.setRetrofit(retrofit)
				.setModel(FriendListBean.class)
				.structureObservable(observable)
				.executor(new ResultListener(){
					@Override
					public void success(GsonBaseProtocol gsonBaseProtocol) {
						FriendListBean friendListBean = (FriendListBean) gsonBaseProtocol;
						if (EmptyUtils.isNotEmpty(friendListBean.getData())){
							for (int i = 0;i<friendListBean.getData().size();i++){
								// An empty entry is skipped; the remaining entries are still
								// processed.
								if (EmptyUtils.isEmpty(friendListBean.getData().get(i)))continue;
								// The numeric server id becomes the EaseUser username through
								// string concatenation.
								EaseUser easeUser = new EaseUser("" + friendListBean.getData().get(i).getId());
								easeUser.setAvatar(friendListBean.getData().get(i).getAvatar());
								easeUser.setNickname(friendListBean.getData().get(i).getNickname());
								EaseCommonUtils.setUserInitialLetter(easeUser);
								easeUser.setEducation(friendListBean.getData().get(i).getEducation());
								easeUser.setHometowncity(friendListBean.getData().get(i).getHometowncity());
								easeUser.setWorkcity(friendListBean.getData().get(i).getWorkcity());
								easeUser.setIncome(friendListBean.getData().get(i).getIncome());
								uList.add(easeUser);
							}
						}

						// The flag is cleared before the login check, so a logout during the
						// request does not leave later fetches blocked.
						isSyncingContactInfosWithServer = false;
						// in case that logout already before server returns,we should return immediately
						if(!DemoHelper.getInstance().isLoggedIn()){
							return;
						}

						if (callback != null) {
							callback.onSuccess(uList);
						}

					}

					@Override
					public void error(GsonBaseProtocol gsonBaseProtocol, String msg) {
						isSyncingContactInfosWithServer = false;
						if (callback != null) {
							// The error code is always 0; only the message from the response
							// handler is passed on.
							callback.onError(0, msg);
						}
					}
				});
	}
	/**
	 * Each call builds a new OkHttp client with connect, write and read timeouts all set to
	 * HttpLoader.DEFAULT_TIMEOUT seconds. The RxJava2 adapter lets ApiService methods return
	 * Observable, and Gson parses the bodies.
	 */
	public Retrofit buildRetrofit(){
		OkHttpClient httpClient = new OkHttpClient.Builder()
				.connectTimeout(HttpLoader.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
				.writeTimeout(HttpLoader.DEFAULT_TIMEOUT,  TimeUnit.SECONDS)
				.readTimeout(HttpLoader.DEFAULT_TIMEOUT,  TimeUnit.SECONDS)
				.build();
		return new Retrofit.Builder()
				.baseUrl(CommonUrl.getRootUrl())//服务器地址
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())//Gson
				.client(httpClient)
				.build();
	}
	/**
	 * Not called inside this class; callers report the outcome here. The list is iterated
	 * directly, so a listener that adds or removes listeners during onSyncComplete causes a
	 * ConcurrentModificationException.
	 */
	public void notifyContactInfosSyncListener(boolean success){
		for(DemoHelper.DataSyncListener listener : syncContactInfosListeners){
			listener.onSyncComplete(success);
		}
	}

	public boolean isSyncingContactInfoWithServer(){
		return isSyncingContactInfosWithServer;
	}
	
	/**
	 * Dropping the cache makes the next getCurrentUserInfo call rebuild it from preferences.
	 */
	public synchronized void reset(){
		isSyncingContactInfosWithServer = false;
		currentUser = null;
		PreferenceManager.getInstance().removeCurrentUserInfo();
	}
	
	
	/**
	 * Synchronized with reset, so the cache is not rebuilt halfway through a reset. When no
	 * nickname is stored (null), the SDK username is used as the nickname.
	 */
	public synchronized EaseUser getCurrentUserInfo(){
		if(currentUser == null){
			String username = EMClient.getInstance().getCurrentUser();
			currentUser = new EaseUser(username);
            String nick = getCurrentUserNick();
			currentUser.setNickname((nick != null) ? nick : username);
			currentUser.setAvatar(getCurrentUserAvatar());
            currentUser.setEducation(getCurrentUserEducation());
            currentUser.setIncome(getCurrentUserIncome());
            currentUser.setWorkcity(getCurrentUserWorkCity());
            currentUser.setHometowncity(getCurrentUserHometowncity());
		}
		return currentUser;
	}
	
	
	/**
	 * The local nickname and its preference change only after the Parse update succeeds, so a
	 * failed update keeps the old nickname.
	 */
	public boolean updateCurrentUserNickName(final String nickname){
        boolean updatenick = ParseManager.getInstance().updateParseNickName(nickname);
        if(!updatenick){
            return false;
        }
        setCurrentUserNick(nickname);
	    return true;
	}
	
	
	/**
	 * Returns null when the upload fails, and in that case leaves the cached and stored avatar
	 * unchanged.
	 */
	public String uploadUserAvatar(byte[] data){
	    String avatarUrl = ParseManager.getInstance().uploadParseAvatar(data);
        if(avatarUrl != null){
            setCurrentUserAvatar(avatarUrl);
        }
        return avatarUrl;
	}
	
	
	/**
	 * Runs synchronously and takes no callback. It copies six fields from UserInfoUtils into the
	 * cache and preferences, and sets each to "" when there is no user info.
	 */
	public void asyncGetCurrentUserInfo(){
		setCurrentUserNick(EmptyUtils.isNotEmpty(UserInfoUtils.getUserInfo())?UserInfoUtils.getUserInfo().getNickname():"");
		setCurrentUserAvatar(EmptyUtils.isNotEmpty(UserInfoUtils.getUserInfo())?UserInfoUtils.getUserInfo().getAvatar():"");
		setCurrentUserEducation(EmptyUtils.isNotEmpty(UserInfoUtils.getUserInfo())?UserInfoUtils.getUserInfo().getEducation():"");
		setCurrentUserWorkcity(EmptyUtils.isNotEmpty(UserInfoUtils.getUserInfo())?UserInfoUtils.getUserInfo().getWorkcity():"");
		setCurrentUserHometowncity(EmptyUtils.isNotEmpty(UserInfoUtils.getUserInfo())?UserInfoUtils.getUserInfo().getHometowncity():"");
		setCurrentUserIncome(EmptyUtils.isNotEmpty(UserInfoUtils.getUserInfo())?UserInfoUtils.getUserInfo().getIncome():"");
	}
	
	/**
	 * Delegates entirely to ParseManager; the result reaches the caller only through the callback.
	 */
	public void asyncGetUserInfo(String username,EMValueCallBack<EaseUser> callback){
	    ParseManager.getInstance().asyncGetUserInfo(username, callback);
	}
	
	/**
	 * Going through getCurrentUserInfo creates the cache first, so memory and preferences always
	 * receive the same value.
	 */
	private void setCurrentUserNick(String nickname){
		getCurrentUserInfo().setNickname(nickname);
		PreferenceManager.getInstance().setCurrentUserNick(nickname);
	}

    private void setCurrentUserEducation(String education){
        getCurrentUserInfo().setEducation(education);
        PreferenceManager.getInstance().setCurrentUserEducation(education);
    }

    private void setCurrentUserWorkcity(String workcity){
        getCurrentUserInfo().setWorkcity(workcity);
        PreferenceManager.getInstance().setCurrentUserWorkcity(workcity);
    }

    private void setCurrentUserHometowncity(String hometowncity){
        getCurrentUserInfo().setHometowncity(hometowncity);
        PreferenceManager.getInstance().setCurrentUserHometowncity(hometowncity);
    }

    private void setCurrentUserIncome(String income){
        getCurrentUserInfo().setIncome(income);
        PreferenceManager.getInstance().setCurrentUserIncome(income);
    }

	public void setCurrentUserAvatar(String avatar){
		getCurrentUserInfo().setAvatar(avatar);
		PreferenceManager.getInstance().setCurrentUserAvatar(avatar);
	}
	
	/**
	 * These getters read only preferences; getCurrentUserInfo uses them to fill a newly built
	 * cache.
	 */
	private String getCurrentUserNick() {
		return PreferenceManager.getInstance().getCurrentUserNick();
	}

    private String getCurrentUserEducation() {
        return PreferenceManager.getInstance().getCurrentUserEducation();
    }

	private String getCurrentUserAvatar() {
		return PreferenceManager.getInstance().getCurrentUserAvatar();
	}

    private String getCurrentUserWorkCity() {
        return PreferenceManager.getInstance().getCurrentUserWorkcity();
    }

    private String getCurrentUserHometowncity() {
        return PreferenceManager.getInstance().getCurrentUserHometowncity();
    }

    private String getCurrentUserIncome() {
        return PreferenceManager.getInstance().getCurrentUserIncome();
    }
	
}
