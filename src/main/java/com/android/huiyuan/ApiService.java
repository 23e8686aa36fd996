/*
 * Declares HTTP POST requests to one backend as a Retrofit service interface. Retrofit builds the
 * implementation, and each method turns its arguments into a request. There are three parameter
 * styles: a HashMap sent as URL-encoded form fields, a HashMap appended to the URL query string,
 * or a list of prebuilt multipart parts. Paths without a scheme resolve against the Retrofit base
 * URL, and the two methods taking @Url choose their own address per call. Each method returns an
 * RxJava Observable, and nothing is sent until it is subscribed. Every method except updateFile
 * hands back the raw response body for the caller to parse.
 */
package com.android.huiyuan;

import com.android.huiyuan.bean.homeBean.CommResp;
import com.android.huiyuan.bean.homeBean.UploadBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The interface holds no state, so the methods can be called in any order and from any thread.
 * Each subscription to a returned Observable sends a fresh request, so subscribing twice posts
 * twice. With the RxJava2 call adapter, a non-2xx status arrives as an HttpException in onError
 * rather than as a body. A ResponseBody wraps the open connection stream, so whoever reads it
 * should close it or consume it fully.
 */
public interface ApiService {


    //上传头像
    @Multipart
    @POST("uploadavatar")
    Observable<ResponseBody> uploadavatar(@Part List<MultipartBody.Part> parts);

    //注册
    @FormUrlEncoded
    @POST("register")
    Observable<ResponseBody> zhuce(@FieldMap HashMap<String, Object> params);

    //登录
    @FormUrlEncoded
    @POST("login")
    Observable<ResponseBody> login(@FieldMap HashMap<String, Object> params);

    //自己的详情
    @FormUrlEncoded
    @POST("userinfo")
    Observable<ResponseBody> userDetail(@FieldMap HashMap<String, Object> params);

    //历史记录
    @FormUrlEncoded
    @POST("serach")
    Observable<ResponseBody> serach(@FieldMap HashMap<String, Object> params);

    //邀请码
    @FormUrlEncoded
    @POST("invitation")
    Observable<ResponseBody> invitation(@FieldMap HashMap<String, Object> params);

    //上传相册
    @Multipart
    @POST("uploadimage")
    Observable<ResponseBody> uploadimage(@Part List<MultipartBody.Part> parts);

    //他人的详情
    @POST("app/friends/friendDetail")
    Observable<ResponseBody> userinfo(@QueryMap HashMap<String, Object> params);

    //查看验证状态
    @FormUrlEncoded
    @POST("check")
    Observable<ResponseBody> friendDetail(@FieldMap HashMap<String, Object> params);

    //提交验证
    @FormUrlEncoded
    @POST("validation")
    Observable<ResponseBody> validation(@FieldMap HashMap<String, Object> params);

    //提交手机验证
    @FormUrlEncoded
    @POST("validationphone")
    Observable<ResponseBody> validationphone(@FieldMap HashMap<String, Object> params);

    //获取验证码
    @FormUrlEncoded
    @POST("smscode")
    Observable<ResponseBody> getCode(@FieldMap HashMap<String, Object> params);

    //忘记密码
    @FormUrlEncoded
    @POST("forgetpassword")
    Observable<ResponseBody> forgetpassword(@FieldMap HashMap<String, Object> params);

    //修改密码
    @FormUrlEncoded
    @POST("editpassword")
    Observable<ResponseBody> editPassword(@FieldMap HashMap<String, Object> params);

    //更换手机号
    @FormUrlEncoded
    @POST("replacephone")
    Observable<ResponseBody> editphone(@FieldMap HashMap<String, Object> params);

    //实名认证更新名
    @FormUrlEncoded
    @POST("fullname")
    Observable<ResponseBody> fullname(@FieldMap HashMap<String, Object> params);

    //编辑个人资料
    @FormUrlEncoded
    @POST("edituser")
    Observable<ResponseBody> edituser(@FieldMap HashMap<String, Object> params);

    //获取地区
    @FormUrlEncoded
    @POST("findhometown")
    Observable<ResponseBody> findhometown(@FieldMap HashMap<String, Object> params);

    //获取地区
    @FormUrlEncoded
    @POST("findcitytown")
    Observable<ResponseBody> findcitytown(@FieldMap HashMap<String, Object> params);

    //获取婚恋目的
    @FormUrlEncoded
    @POST("matchmaker")
    Observable<ResponseBody> matchmaker(@FieldMap HashMap<String, Object> params);

    /**
     * Every map entry becomes one form field, with the value turned into text by toString. A null
     * key or value makes Retrofit reject the request before anything is sent, and that error
     * reaches the subscriber's onError.
     */
    @FormUrlEncoded
    @POST("professional")
    Observable<ResponseBody> professional(@FieldMap HashMap<String, Object> params);

    //从本地相册上传照片认证
    @Multipart
    @POST("validations")
    Observable<ResponseBody> validations(@Part List<MultipartBody.Part> parts);

    //取消赞
    @POST("canceladmire")
    Observable<ResponseBody> cancelmire(@QueryMap HashMap<String, Object> params);

    //弹框
    @POST("avoidfraud")
    Observable<ResponseBody> avoidfraud(@QueryMap HashMap<String, Object> params);

    //心动
    @POST("fate")
    Observable<ResponseBody> fate(@QueryMap HashMap<String, Object> params);

    //心动列表
    @FormUrlEncoded
    @POST("watchlist")
    Observable<ResponseBody> watchlist(@FieldMap HashMap<String, Object> params);

    //删除动态
    @FormUrlEncoded
    @POST("deldynamic")
    Observable<ResponseBody> deldynamic(@FieldMap HashMap<String, Object> params);

    //删除心动
    @POST("delwatch")
    Observable<ResponseBody> delwatch(@QueryMap HashMap<String, Object> params);

    //动态
    @FormUrlEncoded
    @POST("mydynamic")
    Observable<ResponseBody> mydynamic(@FieldMap HashMap<String, Object> params);

    /**
     * Retrofit requires the base URL to end in a slash, so this relative path is appended below
     * the base path and does not replace it.
     */
    @FormUrlEncoded
    @POST("app/dating/myDating")
    Observable<ResponseBody> myDating(@FieldMap HashMap<String, Object> params);

    /**
     * Only the annotation path reaches the server; the Java method name plays no part in the
     * request. Renaming the method leaves traffic unchanged, but the path string must match the
     * server exactly, spelling included.
     */
    @FormUrlEncoded
    @POST("app/dating/getDatingTyppe")
    Observable<ResponseBody> getDatingTyppe(@FieldMap HashMap<String, Object> params);

    //动态
    @FormUrlEncoded
    @POST("app/dating/datingList")
    Observable<ResponseBody> datingList(@FieldMap HashMap<String, Object> params);

    //设置仅看自己的动态
    @FormUrlEncoded
    @POST("ismysee")
    Observable<ResponseBody> ismysee(@FieldMap HashMap<String, Object> params);

    /**
     * Values are typed Object, so numbers and booleans go out as their toString text; for example,
     * Integer 5 becomes "5" and Boolean true becomes "true".
     */
    @FormUrlEncoded
    @POST("mysee")
    Observable<ResponseBody> mysee(@FieldMap HashMap<String, Object> params);

    /**
     * Form values are percent-encoded when the body is built, so an '&' or '=' inside a value
     * cannot split it into extra fields.
     */
    @FormUrlEncoded
    @POST("delsee")
    Observable<ResponseBody> delsee(@FieldMap HashMap<String, Object> params);

    //消息提示音
    @FormUrlEncoded
    @POST("message")
    Observable<ResponseBody> message(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("messagelist")
    Observable<ResponseBody> messagelist(@FieldMap HashMap<String, Object> params);

    /**
     * Fields are written in HashMap iteration order, not insertion order, which matters only to a
     * server that reads fields by position.
     */
    @FormUrlEncoded
    @POST("messagerecord")
    Observable<ResponseBody> messagerecord(@FieldMap HashMap<String, Object> params);

    //关于
    @POST("service")
    Observable<ResponseBody> service();

    //意见
    @FormUrlEncoded
    @POST("opinion")
    Observable<ResponseBody> opinion(@FieldMap HashMap<String, Object> params);

    /**
     * With no parameters and no body annotation, Retrofit attaches an empty request body, because
     * a POST must carry one.
     */
    @POST("initdata")
    Observable<ResponseBody> initdata();

    //获取附近的人
    @FormUrlEncoded
    @POST("nears")
    Observable<ResponseBody> nears(@FieldMap HashMap<String, Object> params);

    //获取国家
    @POST("nation")
    Observable<ResponseBody> nation();

    //获取签到
    @FormUrlEncoded
    @POST("signs")
    Observable<ResponseBody> signs(@FieldMap HashMap<String, Object> params);

    /**
     * The method name and the path differ: callers reach the "free" path through fee, so look up
     * traffic by the path string.
     */
    @FormUrlEncoded
    @POST("free")
    Observable<ResponseBody> fee(@FieldMap HashMap<String, Object> params);

    //获取背景
    @FormUrlEncoded
    @POST("banner")
    Observable<ResponseBody> banner(@FieldMap HashMap<String, Object> params);

    //首页
    @FormUrlEncoded
    @POST("index")
    Observable<ResponseBody> index(@FieldMap HashMap<String, Object> params);

    //城市动态
    @FormUrlEncoded
    @POST("citydynamic")
    Observable<ResponseBody> citydynamic(@FieldMap HashMap<String, Object> params);

    //城市心向
    @FormUrlEncoded
    @POST("citywatch")
    Observable<ResponseBody> citywatch(@FieldMap HashMap<String, Object> params);

    //喜欢
    @FormUrlEncoded
    @POST("praise")
    Observable<ResponseBody> praise(@FieldMap HashMap<String, Object> params);

    //我关注的动态
    @FormUrlEncoded
    @POST("attentiondynamic")
    Observable<ResponseBody> attentiondynamic(@FieldMap HashMap<String, Object> params);

    //全部动态
    @FormUrlEncoded
    @POST("alldynamic")
    Observable<ResponseBody> alldynamic(@FieldMap HashMap<String, Object> params);

    //删除照片
    @FormUrlEncoded
    @POST("delimage")
    Observable<ResponseBody> delimage(@FieldMap HashMap<String, Object> params);

    //心动附近
    @FormUrlEncoded
    @POST("near")
    Observable<ResponseBody> near(@FieldMap HashMap<String, Object> params);

    //关注
    @FormUrlEncoded
    @POST("attention")
    Observable<ResponseBody> attention(@FieldMap HashMap<String, Object> params);

    //看有没有关注
    @FormUrlEncoded
    @POST("isattention")
    Observable<ResponseBody> isattention(@FieldMap HashMap<String, Object> params);

    //我的相册
    @FormUrlEncoded
    @POST("myalbum")
    Observable<ResponseBody> myalbum(@FieldMap HashMap<String, Object> params);

    //关注列表
    @FormUrlEncoded
    @POST("topic")
    Observable<ResponseBody> topic(@FieldMap HashMap<String, Object> params);

    //关注的话题的动态
    @FormUrlEncoded
    @POST("attentiontopic")
    Observable<ResponseBody> attentiontopic(@FieldMap HashMap<String, Object> params);

    //话题详情
    @FormUrlEncoded
    @POST("topicdetails")
    Observable<ResponseBody> topicdetails(@FieldMap HashMap<String, Object> params);

    //话题详情页的话题
    @FormUrlEncoded
    @POST("topicdynamic")
    Observable<ResponseBody> topicdynamic(@FieldMap HashMap<String, Object> params);

    //评论
    @FormUrlEncoded
    @POST("comment")
    Observable<ResponseBody> comment(@FieldMap HashMap<String, Object> params);

    @POST("delcomment")
    Observable<ResponseBody> deleteCommont(@QueryMap HashMap<String, Object> params);

    /**
     * Form POST whose body holds only the caller's map. An empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("roomlist")
    Observable<ResponseBody> roomlist(@FieldMap HashMap<String, Object> params);

    /**
     * Form-encoded like comment above; the server receives exactly the keys the caller puts in the
     * map.
     */
    @FormUrlEncoded
    @POST("commentsreply")
    Observable<ResponseBody> commentsreply(@FieldMap HashMap<String, Object> params);

    //删除评论回复
    @FormUrlEncoded
    @POST("delreply")
    Observable<ResponseBody> delreply(@FieldMap HashMap<String, Object> params);

    //标记已读
    @FormUrlEncoded
    @POST("readtopic")
    Observable<ResponseBody> readtopic(@FieldMap HashMap<String, Object> params);

    //添加评论
    @FormUrlEncoded
    @POST("addcomment")
    Observable<ResponseBody> addcomment(@FieldMap HashMap<String, Object> params);

    //点击赞
    @FormUrlEncoded
    @POST("addmire")
    Observable<ResponseBody> addmire(@FieldMap HashMap<String, Object> params);

    //发布动态
    @Multipart
    @POST("addynamic")
    Observable<ResponseBody> createDate(@Part List<MultipartBody.Part> parts);

    //发布动态
    @FormUrlEncoded
    @POST("addynamic")
    Observable<ResponseBody> createDate(@FieldMap HashMap<String, Object> params);

    /**
     * Query parameters are percent-encoded by Retrofit, and a null key or value in the map fails
     * the request before it is sent.
     */
    @POST("watch")
    Observable<ResponseBody> watch(@QueryMap HashMap<String, Object> params);

    //取消关注
    @FormUrlEncoded
    @POST("cancelattentiontopic")
    Observable<ResponseBody> cancelattentiontopic(@FieldMap HashMap<String, Object> params);

    /**
     * This method sends its map in the URL query, while cancelattentiontopic above sends form
     * fields. A map built for one therefore reaches the server in a different place than the
     * other.
     */
    @POST("cancelattention")
    Observable<ResponseBody> cancelattention(@QueryMap HashMap<String, Object> params);

    //判断有没有赞
    @FormUrlEncoded
    @POST("ispraise")
    Observable<ResponseBody> ispraise(@FieldMap HashMap<String, Object> params);

    //设置背景照
    @FormUrlEncoded
    @POST("checkalbum")
    Observable<ResponseBody> checkalbum(@FieldMap HashMap<String, Object> params);

    //编辑签名
    @FormUrlEncoded
    @POST("isstatus")
    Observable<ResponseBody> isstatus(@FieldMap HashMap<String, Object> params);

    //类型
    @POST("goodscategory")
    Observable<ResponseBody> goodscategory(@QueryMap HashMap<String, Object> params);

    /**
     * Form POST; a failed or non-2xx response comes back through onError and not as a body.
     */
    @FormUrlEncoded
    @POST("buymember")
    Observable<ResponseBody> buymember(@FieldMap HashMap<String, Object> params);

    //商品
    @POST("goods")
    Observable<ResponseBody> goods(@QueryMap HashMap<String, Object> params);

    //商店
    @FormUrlEncoded
    @POST("store")
    Observable<ResponseBody> store(@FieldMap HashMap<String, Object> params);

    /**
     * Takes no parameters and sends an empty body. It is a separate path from guard below, which
     * posts form fields.
     */
    @POST("guards")
    Observable<ResponseBody> guards();

    //支付
    @FormUrlEncoded
    @POST("Payment")
    Observable<ResponseBody> doPay(@FieldMap HashMap<String, Object> params);

    /**
     * Query-string POST with an empty body; the map entries become URL parameters.
     */
    @POST("balance")
    Observable<ResponseBody> balance(@QueryMap HashMap<String, Object> params);

    /**
     * Same encoding as balance: the map goes into the URL query and the body is empty.
     */
    @POST("consumption")
    Observable<ResponseBody> consumption(@QueryMap HashMap<String, Object> params);

    /**
     * Query-string POST. Repeating a subscription repeats the request, so subscribe once per
     * intended call.
     */
    @POST("recharge")
    Observable<ResponseBody> recharge(@QueryMap HashMap<String, Object> params);

    /**
     * The path is sent exactly as written here; the method name only mirrors it.
     */
    @POST("goosdetails")
    Observable<ResponseBody> goosdetails(@QueryMap HashMap<String, Object> params);

    /**
     * Map values go through toString into the query string, so a Double 30.5 is sent as "30.5",
     * with the same text its toString gives.
     */
    @POST("keeplocation")
    Observable<ResponseBody> keeplocation(@QueryMap HashMap<String, Object> params);

    //屏蔽
    @FormUrlEncoded
    @POST("shield")
    Observable<ResponseBody> shield(@FieldMap HashMap<String, Object> params);

    //上传物流单号
    @FormUrlEncoded
    @POST("logistics")
    Observable<ResponseBody> logistics(@FieldMap HashMap<String, Object> params);

    //屏蔽列表
    @FormUrlEncoded
    @POST("shieldlist")
    Observable<ResponseBody> shieldlist(@FieldMap HashMap<String, Object> params);

    //守护
    @FormUrlEncoded
    @POST("guard")
    Observable<ResponseBody> guard(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST to "mygift"; it is distinct from mygifts below even though the two paths differ by
     * one letter.
     */
    @FormUrlEncoded
    @POST("mygift")
    Observable<ResponseBody> mygift(@FieldMap HashMap<String, Object> params);

    /**
     * Separate endpoint from mygift, with the same form-field encoding.
     */
    @FormUrlEncoded
    @POST("mygifts")
    Observable<ResponseBody> mygifts(@FieldMap HashMap<String, Object> params);

    //获取投诉类型
    @FormUrlEncoded
    @POST("app/tipoff/tipofftype")
    Observable<ResponseBody> tipofftype(@FieldMap HashMap<String, Object> params);

    //投诉原因
    @FormUrlEncoded
    @POST("app/tipoff/tipoff")
    Observable<ResponseBody> tipoff(@FieldMap HashMap<String, Object> params);

    //投诉图
    @Multipart
    @POST("report")
    Observable<ResponseBody> report(@Part List<MultipartBody.Part> parts);

    //取消屏蔽
    @FormUrlEncoded
    @POST("cancelshield")
    Observable<ResponseBody> cancelshield(@FieldMap HashMap<String, Object> params);

    //搜索
    @FormUrlEncoded
    @POST("app/user/searchUser")
    Observable<ResponseBody> search(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST that carries only what the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("online")
    Observable<ResponseBody> online(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST; the server sees the map's keys verbatim, so key spelling must match what it
     * expects.
     */
    @FormUrlEncoded
    @POST("savefate")
    Observable<ResponseBody> savefate(@FieldMap HashMap<String, Object> params);

    /**
     * Sends its map in the URL query with an empty body.
     */
    @POST("giftbanner")
    Observable<ResponseBody> giftbanner(@QueryMap HashMap<String, Object> params);

    /**
     * Form-encoded POST; each map entry is one field.
     */
    @FormUrlEncoded
    @POST("signactivity")
    Observable<ResponseBody> signactivity(@FieldMap HashMap<String, Object> params);

    /**
     * Form-encoded POST whose result is the raw body for the caller to parse.
     */
    @FormUrlEncoded
    @POST("activitylist")
    Observable<ResponseBody> activitylist(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST; null keys or values in the map fail the request before sending.
     */
    @FormUrlEncoded
    @POST("activitydetails")
    Observable<ResponseBody> activitydetails(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST; subscribing twice sends the request twice.
     */
    @FormUrlEncoded
    @POST("joinactivity")
    Observable<ResponseBody> joinactivity(@FieldMap HashMap<String, Object> params);

    /**
     * Form-encoded POST returning the unparsed response body.
     */
    @FormUrlEncoded
    @POST("myactivity")
    Observable<ResponseBody> myactivity(@FieldMap HashMap<String, Object> params);

    /**
     * Form-encoded POST; the field order follows HashMap iteration.
     */
    @FormUrlEncoded
    @POST("reviewactivity")
    Observable<ResponseBody> reviewactivity(@FieldMap HashMap<String, Object> params);

    //添加收藏
    @POST("addwatch")
    Observable<ResponseBody> addwatch(@QueryMap HashMap<String, Object> params);

    //购买守护
    @FormUrlEncoded
    @POST("buyguard")
    Observable<ResponseBody> buyguard(@FieldMap HashMap<String, Object> params);

    //是否守护我
    @FormUrlEncoded
    @POST("isguard")
    Observable<ResponseBody> isguard(@FieldMap HashMap<String, Object> params);

    /**
     * Query-string POST, whereas attention above posts the same kind of map as form fields.
     */
    @POST("addattention")
    Observable<ResponseBody> addattention(@QueryMap HashMap<String, Object> params);

    /**
     * Query-string POST: the entries are appended to the URL and the body is empty.
     */
    @POST("buygift")
    Observable<ResponseBody> buygift(@QueryMap HashMap<String, Object> params);

    /**
     * Form-encoded POST; map values go out as their toString text.
     */
    @FormUrlEncoded
    @POST("giving")
    Observable<ResponseBody> giving(@FieldMap HashMap<String, Object> params);

    //是否购买
    @POST("ismygift")
    Observable<ResponseBody> ismygift(@QueryMap HashMap<String, Object> params);

    /**
     * Form POST to closeroom; it shares the field-map style used by createroom below.
     */
    @FormUrlEncoded
    @POST("closeroom")
    Observable<ResponseBody> closeroom(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST; each map entry becomes one field of the body.
     */
    @FormUrlEncoded
    @POST("createroom")
    Observable<ResponseBody> createroom(@FieldMap HashMap<String, Object> params);

    /**
     * Path under the app/user prefix, resolved below the base URL like the other app/ paths.
     */
    @FormUrlEncoded
    @POST("app/user/checkReal")
    Observable<ResponseBody> checkReal(@FieldMap HashMap<String, Object> params);

    //查看消息信息
    @Multipart
    @POST("mymessage")
    Observable<ResponseBody> getFriendList(@Part List<MultipartBody.Part> parts);

    //申请话筒
    @FormUrlEncoded
    @POST("applymicrophone")
    Observable<ResponseBody> applymicrophone(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST to a nested path. An empty map is allowed and sends an empty form body.
     */
    @FormUrlEncoded
    @POST("app/messages/getSystemMessages")
    Observable<ResponseBody> getSystemMessages(@FieldMap HashMap<String, Object> params);

    /**
     * Form-encoded POST returning the raw body for the caller to parse.
     */
    @FormUrlEncoded
    @POST("app/common/getAreas")
    Observable<ResponseBody> getAreas(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST; non-2xx replies surface as errors in onError.
     */
    @FormUrlEncoded
    @POST("app/user/getUserGold")
    Observable<ResponseBody> getUserGold(@FieldMap HashMap<String, Object> params);

    /**
     * Form-encoded POST to delmicrophone; its parameters come only from the map.
     */
    @FormUrlEncoded
    @POST("delmicrophone")
    Observable<ResponseBody> delmicrophone(@FieldMap HashMap<String, Object> params);

    /**
     * Form-encoded POST; repeated subscription resends it.
     */
    @FormUrlEncoded
    @POST("clickmicrophone")
    Observable<ResponseBody> clickmicrophone(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST; the response body is left unparsed for the caller.
     */
    @FormUrlEncoded
    @POST("unread")
    Observable<ResponseBody> unread(@FieldMap HashMap<String, Object> params);

    /**
     * Form-encoded POST; map keys are sent exactly as given.
     */
    @FormUrlEncoded
    @POST("microphone")
    Observable<ResponseBody> microphone(@FieldMap HashMap<String, Object> params);

    /**
     * Form-encoded POST; values are rendered with toString.
     */
    @FormUrlEncoded
    @POST("aibirecord")
    Observable<ResponseBody> aibirecord(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST; a failed request is reported through onError.
     */
    @FormUrlEncoded
    @POST("aibirecharge")
    Observable<ResponseBody> aibirecharge(@FieldMap HashMap<String, Object> params);

    /**
     * Form-encoded POST returning the raw response body.
     */
    @FormUrlEncoded
    @POST("aibiorder")
    Observable<ResponseBody> aibiorder(@FieldMap HashMap<String, Object> params);

    /**
     * Form POST; each subscription sends a separate request.
     */
    @FormUrlEncoded
    @POST("deduct")
    Observable<ResponseBody> deduct(@FieldMap HashMap<String, Object> params);

    //退出登录
    @FormUrlEncoded
    @POST("out")
    Observable<ResponseBody> loginOut(@FieldMap HashMap<String, Object> params);

    @Multipart
    @POST
    Observable<CommResp<UploadBean>> updateFile(@Url String url, @Part List<MultipartBody.Part> parts);

    /**
     * The url argument sets the target the same way as in updateFile, and the map entries are
     * appended to that URL as query parameters. Because there is no body annotation, the POST
     * carries an empty body.
     */
    @POST
    Observable<ResponseBody> callRealNameAuthApi(
            @Url String url,
            @QueryMap HashMap<String, Object> params
    );

    /**
     * Takes no arguments; Retrofit sends an empty body to the fixed path.
     */
    @POST("vipbanner")
    Observable<ResponseBody> vipbanner();

    /**
     * Takes no arguments, and the path keeps its underscore exactly as written.
     */
    @POST("vip_live")
    Observable<ResponseBody> vip_live();


    /**
     * Form POST under app/dating; each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("app/dating/DatingMessage")
    Observable<ResponseBody> DatingMessage (@FieldMap HashMap<String, Object> params);

//动态评论
    @FormUrlEncoded
    @POST("app/dating/commentDating")
    Observable<ResponseBody> commentDating (@FieldMap HashMap<String, Object> params);

//动态评论回复
    @FormUrlEncoded
    @POST("app/dating/replyCommentBack")
    Observable<ResponseBody> replyCommentBack (@FieldMap HashMap<String, Object> params);


//动态点赞
    @FormUrlEncoded
    @POST("app/dating/praiseDating")
    Observable<ResponseBody> praiseDating (@FieldMap HashMap<String, Object> params);

//删除自己的动态
    @FormUrlEncoded
    @POST("app/dating/DelMyDating")
    Observable<ResponseBody> DelMyDating (@FieldMap HashMap<String, Object> params);

//动态删除评论
    @POST("app/dating/delComment")
    Observable<ResponseBody> commentDel (@QueryMap HashMap<String, Object> params);

//动态删除评论回复
    @POST("app/dating/delCommentBack")
    Observable<ResponseBody> replyCommentDel (@QueryMap HashMap<String, Object> params);


    /**
     * Form-encoded POST; a value such as an Integer is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("app/user/setSex")
    Observable<ResponseBody> setSex (@FieldMap HashMap<String, Object> params);


//修改用户状态
    @FormUrlEncoded
    @POST("app/user/setState")
    Observable<ResponseBody> setState (@FieldMap HashMap<String, Object> params);

//动态详情
    @FormUrlEncoded
    @POST("app/dating/datingDetail")
    Observable<ResponseBody> datingDetail (@FieldMap HashMap<String, Object> params);

//查询自己的设置
    @FormUrlEncoded
    @POST("app/user/getUserComment")
    Observable<ResponseBody> getUserComment (@FieldMap HashMap<String, Object> params);

//修改个人设置
    @FormUrlEncoded
    @POST("app/user/setUserComment")
    Observable<ResponseBody> setUserComment (@FieldMap HashMap<String, Object> params);

//修改自己的详情
    @FormUrlEncoded
    @POST("app/user/modifySelfDetail")
    Observable<ResponseBody> modifySelfDetail (@FieldMap HashMap<String, Object> params);

//附近的人
    @FormUrlEncoded
    @POST("app/user/nearbyUser")
    Observable<ResponseBody> nearbyUser (@FieldMap HashMap<String, Object> params);

//我喜欢的
    @FormUrlEncoded
    @POST("app/user/myLikeUser")
    Observable<ResponseBody> myLikeUser (@FieldMap HashMap<String, Object> params);

//喜欢
    @FormUrlEncoded
    @POST("app/user/setMyLikeUser")
    Observable<ResponseBody> setMyLikeUser (@FieldMap HashMap<String, Object> params);

//设置隐藏
    @FormUrlEncoded
    @POST("app/user/setIsHidden")
    Observable<ResponseBody> setIsHidden (@FieldMap HashMap<String, Object> params);

//设置距离
    @FormUrlEncoded
    @POST("app/user/setHiddenDistance")
    Observable<ResponseBody> setHiddenDistance   (@FieldMap HashMap<String, Object> params);
//设置隐藏关系
    @FormUrlEncoded
    @POST("app/user/setHiddenSocial")
    Observable<ResponseBody> setHiddenSocial  (@FieldMap HashMap<String, Object> params);

//微信登录
    @FormUrlEncoded
    @POST("app/user/wechatLogin")
    Observable<ResponseBody> toThereLogin (@FieldMap HashMap<String, Object> params);
//微信注册
    @POST("app/user/registerByWechat")
    Observable<ResponseBody> registerByWechat (@QueryMap HashMap<String, Object> params);

//绑定手机号
    @FormUrlEncoded
    @POST("app/user/bindingPhone")
    Observable<ResponseBody> bind (@FieldMap HashMap<String, Object> params);

    /**
     * Query-string POST with an empty body, unlike bind above, which sends form fields.
     */
    @POST("app/user/bindingWechat")
    Observable<ResponseBody> bindingWechat (@QueryMap HashMap<String, Object> params);


//删除图片
    @FormUrlEncoded
    @POST("app/myimages/delImage")
    Observable<ResponseBody> delImage (@FieldMap HashMap<String, Object> params);

//图片排
    @FormUrlEncoded
    @POST("app/myimages/modifyImageListOrder")
    Observable<ResponseBody> sort (@FieldMap HashMap<String, Object> params);

//查看图片
    @FormUrlEncoded
    @POST("app/myimages/applyForlookImages")
    Observable<ResponseBody> applyForlookFriendImages  (@FieldMap HashMap<String, Object> params);

//撤回申请
    @FormUrlEncoded
    @POST("app/myimages/backoutApply")
    Observable<ResponseBody> backoutApply  (@FieldMap HashMap<String, Object> params);

//我的申请
    @FormUrlEncoded
    @POST("app/myimages/myApplyList")
    Observable<ResponseBody> myApplyList  (@FieldMap HashMap<String, Object> params);

//申请列表
    @FormUrlEncoded
    @POST("app/myimages/applyList")
    Observable<ResponseBody> applyList  (@FieldMap HashMap<String, Object> params);
//同意或者拒绝请求
    @FormUrlEncoded
    @POST("app/myimages/agreeOrRefusAppLookMyImages")
    Observable<ResponseBody> agreeOrRefusAppLookMyImages  (@FieldMap HashMap<String, Object> params);


//检测用户手机号
    @POST("app/user/checkPhone")
    Observable<ResponseBody> checkPhone  (@QueryMap HashMap<String, Object> params);


//输入新密码
    @FormUrlEncoded
    @POST("app/user/forgotPw")
    Observable<ResponseBody> resetPassword  (@FieldMap HashMap<String, Object> params);

//构个人的相册图片
    @FormUrlEncoded
    @POST("app/myimages/addImage")
    Observable<ResponseBody> addImage  (@FieldMap HashMap<String, Object> params);

    /**
     * Form POST to app/myimages/imageList; the method name does not reflect the path.
     */
    @FormUrlEncoded
    @POST("app/myimages/imageList")
    Observable<ResponseBody> getxiangce  (@FieldMap HashMap<String, Object> params);

    /**
     * Form POST to app/messages/getMessagesList; the method name differs from the path, so search
     * by the path string.
     */
    @FormUrlEncoded
    @POST("app/messages/getMessagesList")
    Observable<ResponseBody> datingInform  (@FieldMap HashMap<String, Object> params);


    //参与的动态
    @FormUrlEncoded
    @POST("app/dating/joinDating")
    Observable<ResponseBody> joinDating  (@FieldMap HashMap<String, Object> params);

    //评论
    @FormUrlEncoded
    @POST("app/messages/getCommentsNoticeList")
    Observable<ResponseBody> getCommentsNoticeList  (@FieldMap HashMap<String, Object> params);

    //修改图片
    @FormUrlEncoded
    @POST("app/user/editHeaderPic")
    Observable<ResponseBody> editHeaderPic  (@FieldMap HashMap<String, Object> params);

    //获取职业
    @FormUrlEncoded
    @POST("app/common/getJob")
    Observable<ResponseBody> getJob  (@FieldMap HashMap<String, Object> params);

    /**
     * Form-encoded POST; non-2xx replies come back through onError.
     */
    @FormUrlEncoded
    @POST("app/vipcombo/buyVip")
    Observable<ResponseBody> buyVip  (@FieldMap HashMap<String, Object> params);


    /**
     * Form POST that writes settings; getJpushSet below reads them from the same path prefix.
     */
    @FormUrlEncoded
    @POST("app/jpush/setJpush")//服务通知
    Observable<ResponseBody>setJpush  (@FieldMap HashMap<String, Object> params);

    /**
     * Form POST under the same prefix as setJpush; an empty map still yields a valid form request.
     */
    @FormUrlEncoded
    @POST("app/jpush/getJpushSet")//服务通知
    Observable<ResponseBody> getJpushSet  (@FieldMap HashMap<String, Object> params);

    /**
     * Takes no parameters; Retrofit attaches an empty body to the POST.
     */
    @POST("app/notice/getNotice")
    Observable<ResponseBody> getNotice ();

}
