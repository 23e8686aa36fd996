/*
 * Part of the stand-in backend (not part of the app): the endpoints of rose: sign in, register, first profile.
 * WeChat login by openid (205 when no member has it), binding or registering a phone for it, a new
 * password by SMS code, sex, avatar and profile, the area and job lists the pickers show, and the
 * home's lists of members (nearbyUser, which the home loads once located). smscode, login and
 * userinfo are the ones in Accounts.
 */
package standin;

import java.util.ArrayList;
import java.util.Comparator;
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
        // the home lists: the asker's place is kept; members of the sex asked who date in the city,
        // nearest first (the new ones: newest first; the checked ones: real-name checked only)
        server.route("app/user/nearbyUser", call -> {
            Map<String, Object> me = store.me(call);
            me.put("lat", call.need("lat"));
            me.put("lng", call.need("lon"));
            String city = call.param("city") == null ? "" : call.param("city");
            String sex = call.intParam("sex", 0) == 0 ? null : String.valueOf(call.intParam("sex", 0));
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (store) {
                for (Map<String, Object> user : store.users.values()) {
                    if (user != me && (sex == null || sex.equals(String.valueOf(user.get("sex"))))
                            && String.valueOf(user.get("dating_addr")).contains(city)
                            && (call.intParam("is_real", 0) == 0 || "1".equals(String.valueOf(user.get("is_real"))))) {
                        rows.add(row(user, me));
                    }
                }
            }
            rows.sort(call.intParam("is_new", 0) == 1 ? Comparator.comparing(row -> -(long) row.get("since"))
                    : Comparator.comparing(row -> (double) row.get("km")));
            for (Map<String, Object> row : rows) {
                row.remove("km");
                row.remove("since");
            }
            return Store.page(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 20));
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

    /** A member as the home lists show one to me, with the distance between our last places. */
    private Map<String, Object> row(Map<String, Object> user, Map<String, Object> me) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"user_id", "nick_name", "header_pic", "age", "xingzuo", "job", "dating_addr",
                "online", "hidden_distance", "is_vip"}) {
            row.put(key, user.get(key));
        }
        row.put("is_like", store.related("like", me.get("id"), user.get("id")) ? 1 : 0);
        double km = Double.MAX_VALUE;
        if (user.get("lat") != null) {
            double lat1 = Math.toRadians(Double.parseDouble(String.valueOf(me.get("lat"))));
            double lat2 = Math.toRadians(Double.parseDouble(String.valueOf(user.get("lat"))));
            double dLng = Math.toRadians(Double.parseDouble(String.valueOf(user.get("lng")))
                    - Double.parseDouble(String.valueOf(me.get("lng"))));
            km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
            row.put("distance", String.format("%.1fkm", km));
        }
        row.put("km", km);
        row.put("since", ((Number) user.get("create_time")).longValue());
        return row;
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
