/*
 * Part of the stand-in backend (not part of the app): the state every area shares, in memory —
 * members (by id, phone and token), SMS codes, and relations between members (follows, visits,
 * likes, blocks, guardians...) that one job makes and another lists.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    /** Members by id; each a map of the fields the app's LoginBean.DataBean reads, plus "password". */
    public final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    /** Relations: kind, from, to, time (seconds), id, in the order they were made. */
    private final List<Object[]> relations = new ArrayList<>();
    private int nextRelation = 1;
    /** Posts and topics: the posts area makes and lists them (topics have no endpoint that makes one:
     *  Posts.newTopic prepares them); a profile and the messages tab read them. */
    public final List<Map<String, Object>> posts = new ArrayList<>();
    public final List<Map<String, Object>> topics = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 10001;

    /** Makes a member with a phone and password; both names of a value are kept in step by set(). */
    public synchronized Map<String, Object> newUser(String mobile, String password) {
        if (byMobile(mobile) != null) {
            throw new StandInServer.Refusal(400, "该手机号已注册");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        int id = nextId++;
        user.put("id", id);
        user.put("user_id", id);
        user.put("password", password);
        set(user, "mobile", mobile);
        // the member's number and account name (rose shows the number and sends both with its video check)
        user.put("user_code", String.valueOf(id));
        user.put("user_name", mobile);
        user.put("create_time", now());
        users.put(id, user);
        return user;
    }

    /** Pairs of names the app reads for one value: a write to either sets both. */
    private static final String[][] TWINS = {{"mobile", "user_phone"}, {"nickname", "nick_name"},
            {"avatar", "header_pic"}, {"gender", "sex"}, {"xingzuo", "constellation"}, {"height", "tall"},
            {"marriage", "married"}, {"job", "professional"}, {"o_marriage", "o_married"}};

    public void set(Map<String, Object> user, String key, Object value) {
        user.put(key, value);
        for (String[] twin : TWINS) {
            if (twin[0].equals(key)) {
                user.put(twin[1], value);
            } else if (twin[1].equals(key)) {
                user.put(twin[0], value);
            }
        }
    }

    public synchronized Map<String, Object> byMobile(String mobile) {
        for (Map<String, Object> user : users.values()) {
            if (mobile != null && mobile.equals(user.get("mobile"))) {
                return user;
            }
        }
        return null;
    }

    public synchronized Map<String, Object> byId(Object id) {
        try {
            return users.get(Integer.parseInt(String.valueOf(id).trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A member by a request parameter holding an id; refused with 400 when there is none. */
    public Map<String, Object> member(StandInServer.Call call, String param) {
        Map<String, Object> user = byId(call.need(param));
        if (user == null) {
            throw new StandInServer.Refusal(400, "用户不存在");
        }
        return user;
    }

    /** A new token for the member; earlier ones stop working. */
    public synchronized String login(Map<String, Object> user) {
        tokens.values().remove(user.get("id"));
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, (Integer) user.get("id"));
        user.put("token", token);
        return token;
    }

    public synchronized void logout(Map<String, Object> user) {
        tokens.values().remove(user.get("id"));
        user.remove("token");
    }

    /** The member whose token the request carries; code 300 (login expired) otherwise. */
    public synchronized Map<String, Object> me(StandInServer.Call call) {
        Integer id = tokens.get(call.param("token"));
        if (id == null) {
            throw new StandInServer.Refusal(300, "登录失效，请重新登录");
        }
        return users.get(id);
    }

    /** "Sends" an SMS code: the server keeps it for the phone. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** The code last sent to the phone, as a test or the start runner reads it. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Checks a code sent to the phone; a code is used once. */
    public synchronized void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new StandInServer.Refusal(400, "验证码错误");
        }
        codes.remove(phone);
    }

    /** Constellations by month: the one a month starts in (the next begins on the day in SIGN_DAYS). */
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] SIGN_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** The member as the app sees it: every field but the password, with how many members looked at
     *  the profile (vitit_num) and, from a birthday, the age and constellation when none is kept. */
    public Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("password");
        copy.put("vitit_num", String.valueOf(to("see", user.get("id")).size()));
        java.time.LocalDate birth = birthday(user);
        if (birth != null) {
            copy.putIfAbsent("age", String.valueOf(years(birth)));
            copy.putIfAbsent("xingzuo", sign(birth));
        }
        return copy;
    }

    /** A member's birthday (year, month, day in any separators), or null. */
    public static java.time.LocalDate birthday(Map<String, Object> user) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})")
                .matcher(user.get("birthday") == null ? "" : String.valueOf(user.get("birthday")));
        return m.find() ? java.time.LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3))) : null;
    }

    /** Whole years since a birthday. */
    public static int years(java.time.LocalDate birth) {
        return java.time.Period.between(birth, java.time.LocalDate.now()).getYears();
    }

    /** Metres along the earth between two points given in degrees. */
    public static double meters(double lat, double lng, double toLat, double toLng) {
        double h = Math.pow(Math.sin(Math.toRadians(toLat - lat) / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(toLat)) * Math.pow(Math.sin(Math.toRadians(toLng - lng) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The constellation of a birthday. */
    public static String sign(java.time.LocalDate birth) {
        int month = birth.getMonthValue();
        return SIGNS[birth.getDayOfMonth() < SIGN_DAYS[month - 1] ? month - 1 : month];
    }

    public synchronized void relate(String kind, Object from, Object to) {
        if (!related(kind, from, to)) {
            relations.add(new Object[]{kind, String.valueOf(from), String.valueOf(to), now(), nextRelation++});
        }
    }

    public synchronized void unrelate(String kind, Object from, Object to) {
        relations.removeIf(r -> r[0].equals(kind) && r[1].equals(String.valueOf(from)) && r[2].equals(String.valueOf(to)));
    }

    public synchronized boolean related(String kind, Object from, Object to) {
        for (Object[] r : relations) {
            if (r[0].equals(kind) && r[1].equals(String.valueOf(from)) && r[2].equals(String.valueOf(to))) {
                return true;
            }
        }
        return false;
    }

    /** The ids (with the time) that a member relates to, newest first: {to, time, relation id}. */
    public synchronized List<String[]> from(String kind, Object from) {
        List<String[]> list = new ArrayList<>();
        for (Object[] r : relations) {
            if (r[0].equals(kind) && r[1].equals(String.valueOf(from))) {
                list.add(0, new String[]{(String) r[2], String.valueOf(r[3]), String.valueOf(r[4])});
            }
        }
        return list;
    }

    /** The ids (with the time) that relate to a member, newest first: {from, time, relation id}. */
    public synchronized List<String[]> to(String kind, Object to) {
        List<String[]> list = new ArrayList<>();
        for (Object[] r : relations) {
            if (r[0].equals(kind) && r[2].equals(String.valueOf(to))) {
                list.add(0, new String[]{(String) r[1], String.valueOf(r[3]), String.valueOf(r[4])});
            }
        }
        return list;
    }

    /** Gifts given (the shop's giving), oldest first: order_sn, user_id (the giver), accept_id, des (the
     *  gift's name), gift_image, state ("0" not sent, "1" sent, "2" signed for, "-1" refused), remake,
     *  logistics (its lines, newest first), createtime (ms); the gift lists and logistics read them. */
    public final List<Map<String, Object>> gifts = new ArrayList<>();

    public synchronized Map<String, Object> give(Object from, Object to, String orderSn, String name, String image) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("order_sn", orderSn);
        gift.put("user_id", Integer.parseInt(String.valueOf(from)));
        gift.put("accept_id", Integer.parseInt(String.valueOf(to)));
        gift.put("des", name);
        gift.put("gift_image", image);
        gift.put("state", "0");
        gift.put("remake", "");
        gift.put("logistics", new ArrayList<String>());
        gift.put("createtime", String.valueOf(System.currentTimeMillis()));
        gifts.add(gift);
        return gift;
    }

    /** Rose album requests, oldest first: id, user_id (who asks), to_id (whose album), apply_image (a photo
     *  of the asker), status (1 asking, 2 agreed, 3 refused, 4 withdrawn), time (seconds). A profile asks;
     *  the notices and the "my" lists read, answer and withdraw them. */
    public final List<Map<String, Object>> applies = new ArrayList<>();

    /** A new album request of a member (from) to see another's (to) album. */
    public synchronized Map<String, Object> apply(Object from, Object to, String image) {
        Map<String, Object> apply = new LinkedHashMap<>();
        apply.put("id", applies.size() + 1);
        apply.put("user_id", Integer.parseInt(String.valueOf(from)));
        apply.put("to_id", Integer.parseInt(String.valueOf(to)));
        apply.put("apply_image", image);
        apply.put("status", 1);
        apply.put("time", now());
        applies.add(apply);
        return apply;
    }
    /** Rose notices, oldest first: to, kind ("dating": a like, comment or join of my dating; "comment": an
     *  evaluation of me; "system"), from, content, link (a dating's id), time (seconds), read. The notices
     *  tab lists them (album requests it reads from applies). */
    public final List<Map<String, Object>> notices = new ArrayList<>();
    /** Rose datings (type 1) and dynamics (type 2), oldest first: id, user_id, type, dating_type, dating_date,
     *  date_section, city, province, desc, expect, images, prohibit_comments, same_sex_hidden, time (seconds),
     *  comments ({id, user_id, content, backs: [{id, user_id, comment, reply_to_user_id}]}), praises (member
     *  ids), joins ({user_id, join_image, time}). RosePeople makes and lists them. */
    public final List<Map<String, Object>> datings = new ArrayList<>();

    public synchronized void notice(Object to, String kind, Object from, String content, Object link) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("to", String.valueOf(to));
        notice.put("kind", kind);
        notice.put("from", from == null ? null : String.valueOf(from));
        notice.put("content", content);
        notice.put("link", link);
        notice.put("time", now());
        notice.put("read", false);
        notices.add(notice);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** One page of a list: page counts from 1. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
