/*
 * Part of the stand-in backend (not part of the app): the endpoints of rose: people, profiles, the dating board.
 * Members: the home lists and search (members in the blacklist of either side, or invisible, are left out),
 * likes and the blacklist (Store relations "like" and "black", at most one of them from me to a member),
 * evaluations (relations "comment" + kind, which RoseMine counts), album requests (Store.applies), reports.
 * A profile is People's "check" (both programs call that path) with what rose reads added. Datings and
 * dynamics (Store.datings) with their likes, comments, replies and joins; the owner hears of each
 * (Store.notices, kind "dating"). Publishing shares "addynamic" with huiyuan's posts: a rose form (it
 * has "desc") makes a dating or a dynamic.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class RosePeople {

    /** The kinds of a dating: id is the place + 1. */
    static final String[] DATING_TYPES = {"吃饭", "看电影", "唱歌", "运动", "旅行", "喝酒", "逛街", "其他"};
    /** The reasons of a report: id and title. */
    static final String[][] REPORT_TYPES = {{"1", "色情低俗"}, {"2", "广告骚扰"}, {"3", "欺诈骗钱"}, {"4", "言语辱骂"}, {"5", "其他"}};

    private final Store store;
    /** The dating board's banner: {image}, as the operators set it. */
    public final List<Map<String, Object>> banners = new ArrayList<>();
    /** Reports as they came: from, type, content, time. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextId = 1;

    public RosePeople(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
        // the home lists: the asker's place is kept; members of the sex asked who date in the city,
        // nearest first (the new ones: newest first; the checked ones: real-name checked only)
        server.route("app/user/nearbyUser", call -> {
            Map<String, Object> me = store.me(call);
            me.put("lat", call.need("lat"));
            me.put("lng", call.need("lon"));
            String city = text(call.param("city"));
            int sex = call.intParam("sex", 0);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : others(me)) {
                if ((sex == 0 || String.valueOf(sex).equals(text(user.get("sex")))) && text(user.get("dating_addr")).contains(city)
                        && (call.intParam("is_real", 0) == 0 || "1".equals(text(user.get("is_real"))))
                        && (call.intParam("on_line", 0) == 0 || user.get("token") != null)) {
                    found.add(user);
                }
            }
            found.sort(call.intParam("is_new", 0) == 1 ? Comparator.comparing((Map<String, Object> user) -> ((Number) user.get("create_time")).longValue())
                    .thenComparing(user -> (Integer) user.get("id")).reversed() : Comparator.comparing(user -> km(me, user)));
            return rows(Store.page(found, call.intParam("pageNo", 1), call.intParam("pageSize", 20)), me);
        });
        // a word finds members by nickname or by id
        server.route("app/user/searchUser", call -> {
            Map<String, Object> me = store.me(call);
            me.put("lat", call.need("lat"));
            me.put("lng", call.need("lon"));
            String word = call.need("query").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : others(me)) {
                if (text(user.get("nick_name")).contains(word) || word.equals(text(user.get("id")))) {
                    found.add(user);
                }
            }
            return rows(Store.page(found, call.intParam("pageNo", 1), call.intParam("pageSize", 20)), me);
        });
        // type 1 likes, 2 blacklists, 0 takes back either
        server.route("app/user/setMyLikeUser", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> user = store.member(call, "uid");
            int type = call.intParam("type", -1);
            if (user == me || type < 0 || type > 2) {
                throw new StandInServer.Refusal(400, user == me ? "不能操作自己" : "参数错误");
            }
            store.unrelate("like", me.get("id"), user.get("id"));
            store.unrelate("black", me.get("id"), user.get("id"));
            if (type > 0) {
                store.relate(type == 1 ? "like" : "black", me.get("id"), user.get("id"));
            }
            return null;
        });
        // a profile: what huiyuan's profile has, and how I stand with the member
        StandInServer.Endpoint card = of(people -> new People(store).register(people), "check");
        server.route("check", call -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> data = (Map<String, Object>) card.handle(call);
            Map<String, Object> me = store.me(call);
            Map<String, Object> user = store.member(call, "see_id");
            data.put("is_like", store.related("like", me.get("id"), user.get("id")) ? 1 : store.related("black", me.get("id"), user.get("id")) ? 2 : 0);
            data.put("state", user.getOrDefault("state", 1));
            data.put("look_images_status", lookStatus(me, user));
            data.put("xingzuo", xingzuo(user));
            data.put("online", user.get("token") != null ? "在线" : "离线");
            if (!text(data.get("distance")).isEmpty()) {
                data.put("distance", String.format("%.1fkm", Double.parseDouble(text(data.get("distance"))) / 1000));
            }
            return data;
        });
        server.route("app/user/setUserComment", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> user = store.member(call, "uid");
            String kind = call.need("comment_type_id");
            String name = null;
            for (String[] evaluation : RoseMine.EVALUATIONS) {
                name = evaluation[0].equals(kind) ? evaluation[1] : name;
            }
            if (name == null || user == me || store.related("comment" + kind, me.get("id"), user.get("id"))) {
                throw new StandInServer.Refusal(400, name == null ? "评价不存在" : user == me ? "不能评价自己" : "你已给过这个评价");
            }
            store.relate("comment" + kind, me.get("id"), user.get("id"));
            store.notice(user.get("id"), "comment", me.get("id"), me.get("nick_name") + "评价了你：" + name, null);
            return null;
        });
        // asking to see a member's album, with a photo of me
        server.route("app/myimages/applyForlookImages", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> user = store.member(call, "uid");
            String image = call.need("apply_image");
            synchronized (store) {
                if (user == me || lookStatus(me, user) != 0) {
                    throw new StandInServer.Refusal(400, user == me ? "不能申请自己的相册" : "您已申请过");
                }
                store.apply(me.get("id"), user.get("id"), image);
            }
            return null;
        });
        server.route("app/tipoff/tipofftype", call -> {
            store.me(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] type : REPORT_TYPES) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", type[0]);
                row.put("title", type[1]);
                rows.add(row);
            }
            return rows;
        });
        server.route("app/tipoff/tipoff", call -> {
            Map<String, Object> me = store.me(call);
            String type = call.need("type");
            if (!java.util.Arrays.stream(REPORT_TYPES).anyMatch(t -> t[0].equals(type))) {
                throw new StandInServer.Refusal(400, "举报类型不存在");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("from", me.get("id"));
            report.put("type", type);
            report.put("content", text(call.param("content")));
            report.put("time", Store.now());
            synchronized (reports) {
                reports.add(report);
            }
            return null;
        });
        server.route("app/user/getUserGold", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gold", text(store.me(call).getOrDefault("gold", "0")));
            return data;
        });
        // ---- the dating board ----
        server.route("app/notice/getNotice", call -> {
            synchronized (banners) {
                return new ArrayList<>(banners);
            }
        });
        server.route("app/dating/getDatingTyppe", call -> {
            store.me(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < DATING_TYPES.length; i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", i + 1);
                row.put("dating_type", DATING_TYPES[i]);
                row.put("logo", null);
                rows.add(row);
            }
            return rows;
        });
        // newest first (time_type 2: the soonest dating date first); of a city, a kind, the posters'
        // sex, online posters; a dating hidden from the poster's own sex is left out for them
        board(server, "app/dating/datingList", (call, me) -> {
            String city = text(call.param("city"));
            int sex = call.intParam("sex", 0);
            int type = call.intParam("dating_type", 0);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> dating : datings()) {
                Map<String, Object> owner = store.byId(dating.get("user_id"));
                if (owner != null && (owner == me || !blocked(me, owner) && !(number(dating.get("same_sex_hidden")) == 1
                        && text(owner.get("sex")).equals(text(me.get("sex")))))
                        && (city.isEmpty() || city.equals(dating.get("city"))) && (sex == 0 || String.valueOf(sex).equals(text(owner.get("sex"))))
                        && (type == 0 || type == number(dating.get("dating_type"))) && (call.intParam("on_line", 0) == 0 || owner.get("token") != null)) {
                    found.add(dating);
                }
            }
            if (call.intParam("time_type", 1) == 2) {
                found.sort(Comparator.comparing(dating -> text(dating.get("dating_date")).isEmpty() ? "~" : text(dating.get("dating_date"))));
            }
            return page(found, call, me);
        });
        // a member's datings (type 1) or dynamics (type 2)
        board(server, "app/dating/myDating", (call, me) -> {
            Object uid = call.intParam("uid", 0) == 0 ? me.get("id") : store.member(call, "uid").get("id");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> dating : datings()) {
                if (dating.get("user_id").equals(uid) && number(dating.get("type")) == call.intParam("type", 1)) {
                    found.add(dating);
                }
            }
            return page(found, call, me);
        });
        board(server, "app/dating/datingDetail", (call, me) -> row(dating(call, "id"), me));
        board(server, "app/dating/praiseDating", (call, me) -> {
            Map<String, Object> dating = dating(call, "id");
            if (ids(dating, "praises").contains(me.get("id"))) {
                throw new StandInServer.Refusal(400, "您已点赞");
            }
            ids(dating, "praises").add(me.get("id"));
            tell(dating, me, "赞了你的约会");
            return null;
        });
        board(server, "app/dating/commentDating", (call, me) -> {
            Map<String, Object> dating = dating(call, "id");
            String content = call.need("content");
            if (number(dating.get("prohibit_comments")) == 1 || me.get("id").equals(dating.get("user_id"))) {
                throw new StandInServer.Refusal(400, number(dating.get("prohibit_comments")) == 1 ? "该约会禁止评论" : "自己不能评论自己");
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("id", String.valueOf(nextId++));
            comment.put("user_id", me.get("id"));
            comment.put("content", content);
            comment.put("backs", new ArrayList<Map<String, Object>>());
            list(dating, "comments").add(comment);
            tell(dating, me, "评论了你的约会：" + content);
            return comment(comment);
        });
        // a reply to a comment or to a reply (comment_id: either's id): it goes under the comment
        board(server, "app/dating/replyCommentBack", (call, me) -> {
            String id = call.need("comment_id");
            String text = call.need("comment");
            Map<String, Object> to = store.member(call, "reply_to_user_id");
            for (Map<String, Object> dating : datings()) {
                for (Map<String, Object> comment : list(dating, "comments")) {
                    if (id.equals(comment.get("id")) || list(comment, "backs").stream().anyMatch(back -> id.equals(back.get("id")))) {
                        Map<String, Object> back = new LinkedHashMap<>();
                        back.put("id", String.valueOf(nextId++));
                        back.put("user_id", me.get("id"));
                        back.put("comment", text);
                        back.put("reply_to_user_id", to.get("id"));
                        list(comment, "backs").add(back);
                        tell(dating, me, "回复了" + to.get("nick_name") + "：" + text);
                        Map<String, Object> data = comment(comment);
                        data.put("id", back.get("id"));
                        data.put("user_id", me.get("id"));
                        data.put("name", me.get("nick_name"));
                        data.put("content", text);
                        data.put("comment", text);
                        data.put("reply_to_user_id", to.get("id"));
                        data.put("reply_to_user_name", to.get("nick_name"));
                        return data;
                    }
                }
            }
            throw new StandInServer.Refusal(400, "评论不存在");
        });
        // my comment goes with its replies; a reply goes by its writer or the member it answers
        board(server, "app/dating/delComment", (call, me) -> {
            for (Map<String, Object> dating : datings()) {
                for (Map<String, Object> comment : list(dating, "comments")) {
                    if (call.need("id").equals(comment.get("id"))) {
                        mine(me, comment.get("user_id"), null);
                        list(dating, "comments").remove(comment);
                        return null;
                    }
                }
            }
            throw new StandInServer.Refusal(400, "评论不存在");
        });
        board(server, "app/dating/delCommentBack", (call, me) -> {
            for (Map<String, Object> dating : datings()) {
                for (Map<String, Object> comment : list(dating, "comments")) {
                    for (Map<String, Object> back : list(comment, "backs")) {
                        if (call.need("id").equals(back.get("id"))) {
                            mine(me, back.get("user_id"), back.get("reply_to_user_id"));
                            list(comment, "backs").remove(back);
                            return null;
                        }
                    }
                }
            }
            throw new StandInServer.Refusal(400, "回复不存在");
        });
        // joining a dating with a photo of me (not my own, once)
        board(server, "app/dating/joinDating", (call, me) -> {
            Map<String, Object> dating = dating(call, "id");
            String image = call.need("join_image");
            if (number(dating.get("type")) != 1 || me.get("id").equals(dating.get("user_id"))
                    || list(dating, "joins").stream().anyMatch(join -> me.get("id").equals(join.get("user_id")))) {
                throw new StandInServer.Refusal(400, number(dating.get("type")) != 1 ? "动态不能报名" : "您已报名");
            }
            Map<String, Object> join = new LinkedHashMap<>();
            join.put("user_id", me.get("id"));
            join.put("join_image", image);
            join.put("time", Store.now());
            list(dating, "joins").add(join);
            tell(dating, me, "报名了你的约会");
            return null;
        });
        board(server, "app/dating/DelMyDating", (call, me) -> {
            Map<String, Object> dating = dating(call, "id");
            mine(me, dating.get("user_id"), null);
            store.datings.remove(dating);
            return null;
        });
        // publishing: a rose form is a dating (type 1: its kind, city, day and time are asked) or a
        // dynamic (type 2); anything else is huiyuan's post
        StandInServer.Endpoint post = of(posts -> new Posts(store).register(posts), "addynamic");
        server.route("addynamic", call -> {
            if (!call.params.containsKey("desc")) {
                return post.handle(call);
            }
            Map<String, Object> me = store.me(call);
            int type = call.intParam("type", 0);
            if (type != 1 && type != 2 || type == 1 && (call.intParam("dating_type", 0) < 1 || call.intParam("dating_type", 0) > DATING_TYPES.length
                    || text(call.param("city")).isEmpty() || text(call.param("dating_date")).isEmpty() || text(call.param("date_section")).isEmpty())) {
                throw new StandInServer.Refusal(400, "参数错误");
            }
            if (type == 2 && text(call.param("desc")).isEmpty() && text(call.param("images")).isEmpty()) {
                throw new StandInServer.Refusal(400, "说点什么吧");
            }
            Map<String, Object> dating = new LinkedHashMap<>();
            synchronized (store) {
                dating.put("id", nextId++);
                dating.put("user_id", me.get("id"));
                dating.put("type", type);
                dating.put("dating_type", call.intParam("dating_type", 0));
                for (String key : new String[]{"dating_date", "date_section", "city", "province", "desc", "expect", "images"}) {
                    dating.put(key, text(call.param(key)));
                }
                dating.put("prohibit_comments", call.intParam("prohibit_comments", 0));
                dating.put("same_sex_hidden", call.intParam("same_sex_hidden", 0));
                dating.put("time", Store.now());
                store.datings.add(dating);
            }
            return null;
        });
    }

    /** An endpoint of the board: the member asking, the datings kept still while it answers. */
    private interface Board {
        Object handle(StandInServer.Call call, Map<String, Object> me);
    }

    private void board(StandInServer server, String path, Board endpoint) {
        server.route(path, call -> {
            synchronized (store) {
                return endpoint.handle(call, store.me(call));
            }
        });
    }

    /** Another area's endpoint of a path both programs call. */
    private static StandInServer.Endpoint of(Consumer<StandInServer> area, String path) {
        Map<String, StandInServer.Endpoint> routes = new HashMap<>();
        area.accept(new StandInServer() {
            @Override
            public void route(String name, Endpoint endpoint) {
                routes.put(name, endpoint);
            }
        });
        return routes.get(path);
    }

    /** The members but me, without those in my blacklist or who have me in theirs, or who are invisible. */
    private List<Map<String, Object>> others(Map<String, Object> me) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> user : store.users.values()) {
                if (user != me && !blocked(me, user) && !"1".equals(text(user.get("is_hidden")))) {
                    list.add(user);
                }
            }
        }
        return list;
    }

    private boolean blocked(Map<String, Object> me, Map<String, Object> user) {
        return store.related("black", me.get("id"), user.get("id")) || store.related("black", user.get("id"), me.get("id"));
    }

    /** Members as the home lists show them to me, with the distance between our last places. */
    private List<Map<String, Object>> rows(List<Map<String, Object>> users, Map<String, Object> me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> user : users) {
            Map<String, Object> row = row(store, user, me);
            if (km(me, user) < Double.MAX_VALUE) {
                row.put("distance", String.format("%.1fkm", km(me, user)));
            }
            rows.add(row);
        }
        return rows;
    }

    /** A member as a list row shows one to me, all but the distance; the home lists and the like and blacklist rows share it. */
    static Map<String, Object> row(Store store, Map<String, Object> user, Map<String, Object> me) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"user_id", "nick_name", "header_pic", "job", "dating_addr", "hidden_distance", "is_vip"}) {
            row.put(key, user.get(key));
        }
        row.put("age", age(user));
        row.put("xingzuo", xingzuo(user));
        row.put("online", user.get("token") != null ? "在线" : "离线");
        row.put("is_like", store.related("like", me.get("id"), user.get("id")) ? 1 : 0);
        return row;
    }

    private static double km(Map<String, Object> me, Map<String, Object> user) {
        if (user.get("lat") == null || me.get("lat") == null) {
            return Double.MAX_VALUE;
        }
        return Store.meters(Double.parseDouble(text(me.get("lat"))), Double.parseDouble(text(me.get("lng"))),
                Double.parseDouble(text(user.get("lat"))), Double.parseDouble(text(user.get("lng")))) / 1000;
    }

    /** Whole years since the birthday, or the age kept. */
    private static Object age(Map<String, Object> user) {
        java.time.LocalDate birth = Store.birthday(user);
        return birth == null ? user.get("age") : String.valueOf(Store.years(birth));
    }

    /** The constellation of the birthday, or the one kept. */
    private static Object xingzuo(Map<String, Object> user) {
        java.time.LocalDate birth = Store.birthday(user);
        return birth == null ? user.get("xingzuo") : Store.sign(birth);
    }

    /** 0: none, 1: asked and waiting, 2: allowed (the newest request of mine to see the member's album). */
    private int lookStatus(Map<String, Object> me, Map<String, Object> user) {
        int status = 0;
        synchronized (store) {
            for (Map<String, Object> apply : store.applies) {
                if (text(apply.get("user_id")).equals(text(me.get("id"))) && text(apply.get("to_id")).equals(text(user.get("id")))) {
                    status = number(apply.get("status"));
                }
            }
        }
        return status == 1 || status == 2 ? status : 0;
    }

    /** The datings and dynamics, newest first. */
    private List<Map<String, Object>> datings() {
        List<Map<String, Object>> list = new ArrayList<>(store.datings);
        java.util.Collections.reverse(list);
        return list;
    }

    private Map<String, Object> dating(StandInServer.Call call, String param) {
        for (Map<String, Object> dating : store.datings) {
            if (call.need(param).equals(text(dating.get("id")))) {
                return dating;
            }
        }
        throw new StandInServer.Refusal(400, "约会不存在");
    }

    /** Only the writer (or the member a reply answers) may delete. */
    private static void mine(Map<String, Object> me, Object writer, Object answered) {
        if (!me.get("id").equals(writer) && !me.get("id").equals(answered)) {
            throw new StandInServer.Refusal(400, "只能删除自己的");
        }
    }

    /** The owner hears of what another member did to the dating. */
    private void tell(Map<String, Object> dating, Map<String, Object> me, String what) {
        if (!me.get("id").equals(dating.get("user_id"))) {
            store.notice(dating.get("user_id"), "dating", me.get("id"), me.get("nick_name") + what, dating.get("id"));
        }
    }

    private List<Map<String, Object>> page(List<Map<String, Object>> datings, StandInServer.Call call, Map<String, Object> me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> dating : Store.page(datings, call.intParam("pageNo", 1), call.intParam("pageSize", 20))) {
            rows.add(row(dating, me));
        }
        return rows;
    }

    /** A dating as the board shows it to me: its poster, comments with their replies, likes and joins. */
    private Map<String, Object> row(Map<String, Object> dating, Map<String, Object> me) {
        Map<String, Object> owner = store.byId(dating.get("user_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"id", "user_id", "type", "city", "dating_date", "date_section", "desc", "expect", "images", "prohibit_comments"}) {
            row.put(key, dating.get(key));
        }
        row.put("nick_name", owner.get("nick_name"));
        row.put("header_pic", owner.get("header_pic"));
        row.put("is_vip", owner.get("is_vip"));
        row.put("create_time", time(dating.get("time")));
        int type = number(dating.get("dating_type"));
        row.put("dating_type_name", type < 1 ? null : DATING_TYPES[type - 1]);
        List<Map<String, Object>> comments = new ArrayList<>();
        int count = 0;
        boolean commented = false;
        for (Map<String, Object> comment : list(dating, "comments")) {
            comments.add(comment(comment));
            count += 1 + list(comment, "backs").size();
            commented |= me.get("id").equals(comment.get("user_id")) || list(comment, "backs").stream().anyMatch(back -> me.get("id").equals(back.get("user_id")));
        }
        row.put("comment", comments);
        row.put("comment_count", count);
        row.put("is_comment", commented ? 1 : 0);
        List<Map<String, Object>> praises = new ArrayList<>();
        for (Object id : ids(dating, "praises")) {
            Map<String, Object> praise = new LinkedHashMap<>();
            praise.put("user_id", id);
            praise.put("header_pic", store.byId(id).get("header_pic"));
            praises.add(praise);
        }
        row.put("praise_user", praises);
        row.put("praise_count", praises.size());
        row.put("is_praise", ids(dating, "praises").contains(me.get("id")) ? 1 : 0);
        List<Map<String, Object>> joins = new ArrayList<>();
        for (Map<String, Object> join : list(dating, "joins")) {
            Map<String, Object> user = store.byId(join.get("user_id"));
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("itemType", 2);
            line.put("user_id", join.get("user_id"));
            line.put("name", user.get("nick_name"));
            line.put("header_pic", user.get("header_pic"));
            line.put("create_time", time(join.get("time")));
            line.put("join_image", join.get("join_image"));
            joins.add(line);
        }
        row.put("join_user", joins);
        row.put("join_count", joins.size());
        row.put("is_join", list(dating, "joins").stream().anyMatch(join -> me.get("id").equals(join.get("user_id"))) ? 1 : 0);
        return row;
    }

    /** A comment as the board reads it, with its replies (comment_back). */
    private Map<String, Object> comment(Map<String, Object> comment) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", comment.get("id"));
        data.put("user_id", comment.get("user_id"));
        data.put("name", store.byId(comment.get("user_id")).get("nick_name"));
        data.put("content", comment.get("content"));
        data.put("comment", null);
        data.put("reply_to_user_id", 0);
        data.put("reply_to_user_name", null);
        List<Map<String, Object>> backs = new ArrayList<>();
        for (Map<String, Object> back : list(comment, "backs")) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("id", back.get("id"));
            line.put("user_id", text(back.get("user_id")));
            line.put("nick_name", store.byId(back.get("user_id")).get("nick_name"));
            line.put("comment", back.get("comment"));
            line.put("reply_to_user_id", text(back.get("reply_to_user_id")));
            line.put("reply_to_user_name", store.byId(back.get("reply_to_user_id")).get("nick_name"));
            backs.add(line);
        }
        data.put("comment_back", backs);
        return data;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> map, String key) {
        return (List<Map<String, Object>>) map.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> ids(Map<String, Object> map, String key) {
        return (List<Object>) map.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static String time(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) seconds).longValue() * 1000));
    }

    private static int number(Object value) {
        try {
            return Integer.parseInt(text(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
