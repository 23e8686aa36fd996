/*
 * Part of the stand-in backend (not part of the app): the endpoints of rose: sign in, register, first profile.
 * WeChat login by openid (205 when no member has it), binding or registering a phone for it, a new
 * password by SMS code, sex, avatar and profile, and the area and job lists the pickers show. smscode,
 * login and userinfo are the ones in Accounts; the home's lists of members are RosePeople's.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoseAccounts {

    /** The fields modifySelfDetail keeps as they come. */
    static final String[] DETAIL = {"nick_name", "dating_addr", "birthday", "job", "dating_program", "dating_activity",
            "wechat", "qq", "tall", "weight", "user_desc"};

    /** Provinces and their cities, as the app's area.db has them. */
    static final String[][] AREAS = {{"北京市", "北京市"}, {"江苏省", "南京市,苏州市"}, {"浙江省", "杭州市,宁波市,温州市"},
            {"广东省", "广州市,深圳市,珠海市"}, {"四川省", "成都市,绵阳市"}};

    /** Job categories and their jobs. */
    static final String[][] JOBS = {{"IT/互联网", "程序员,产品经理,设计师"}, {"金融", "银行职员,会计,投资顾问"},
            {"教育", "教师,培训师"}, {"医疗", "医生,护士"}, {"其他", "公务员,自由职业,学生"}};

    private final Store store;

    public RoseAccounts(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
        server.route("app/user/wechatLogin", call -> {
            Map<String, Object> user = byOpenid(call.need("openid"));
            if (user == null) {
                throw new StandInServer.Refusal(205, "请绑定手机号");
            }
            store.login(user);
            return store.view(user);
        });
        server.route("app/user/checkPhone", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_register", store.byMobile(call.need("user_phone")) == null ? 0 : 1);
            return data;
        });
        server.route("app/user/bindingWechat", call -> {
            Map<String, Object> user = registered(call.need("user_phone"));
            store.checkCode(call.need("user_phone"), call.need("code"));
            user.put("openid", call.need("openid"));
            store.login(user);
            return store.view(user);
        });
        server.route("app/user/registerByWechat", call -> {
            String phone = call.need("user_phone");
            String openid = call.need("openid");
            store.checkCode(phone, call.need("code"));
            Map<String, Object> user = store.newUser(phone, call.need("user_password"));
            user.put("openid", openid);
            store.set(user, "nick_name", call.param("nick_name"));
            store.set(user, "header_pic", call.param("header_pic"));
            store.login(user);
            return store.view(user);
        });
        server.route("app/user/bindingPhone", call -> {
            Map<String, Object> user = store.me(call);
            String phone = call.need("user_phone");
            if (store.byMobile(phone) != null) {
                throw new StandInServer.Refusal(400, "该手机号已注册");
            }
            store.checkCode(phone, call.need("code"));
            store.set(user, "mobile", phone);
            return null;
        });
        server.route("app/user/forgotPw", call -> {
            Map<String, Object> user = registered(call.need("user_phone"));
            store.checkCode(call.need("user_phone"), call.need("code"));
            user.put("password", call.need("password"));
            return null;
        });
        server.route("app/user/setSex", call -> {
            store.set(store.me(call), "sex", Integer.parseInt(call.need("sex")));
            return null;
        });
        server.route("app/common/uploadfileToOss", call -> {
            StandInServer.Upload file = call.files.get("file");
            if (file == null) {
                throw new StandInServer.Refusal(400, "缺少文件");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("image_url", call.keep(file));
            return data;
        });
        server.route("app/user/editHeaderPic", call -> {
            store.set(store.me(call), "header_pic", call.need("header_pic"));
            return null;
        });
        server.route("app/user/modifySelfDetail", call -> {
            Map<String, Object> user = store.me(call);
            for (String key : DETAIL) {
                if (call.param(key) != null) {
                    store.set(user, key, call.param(key));
                }
            }
            if (call.param("hidden_social") != null) {
                store.set(user, "hidden_social", call.intParam("hidden_social", 0));
            }
            return null;
        });
        server.route("app/common/getAreas", call -> tree(AREAS, "area_name", "city"));
        server.route("professional", call -> tree(JOBS, "name", "job"));
    }

    private Map<String, Object> byOpenid(String openid) {
        synchronized (store) {
            for (Map<String, Object> user : store.users.values()) {
                if (openid.equals(user.get("openid"))) {
                    return user;
                }
            }
        }
        return null;
    }

    private Map<String, Object> registered(String phone) {
        Map<String, Object> user = store.byMobile(phone);
        if (user == null) {
            throw new StandInServer.Refusal(400, "该手机号未注册");
        }
        return user;
    }

    /** A two-level list: each row {name: .., children: [{name: ..}]}. */
    private static List<Map<String, Object>> tree(String[][] rows, String name, String children) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : rows) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String item : row[1].split(",")) {
                Map<String, Object> child = new LinkedHashMap<>();
                child.put(name, item);
                items.add(child);
            }
            Map<String, Object> parent = new LinkedHashMap<>();
            parent.put(name, row[0]);
            parent.put(children, items);
            list.add(parent);
        }
        return list;
    }
}
