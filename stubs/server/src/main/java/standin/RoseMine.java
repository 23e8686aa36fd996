/*
 * Part of the stand-in backend (not part of the app): the endpoints of rose: notices, the my tab, settings.
 * Notices are Store.notices (a dating's owner hears of likes, comments and joins, an evaluated member of
 * the evaluation, an asker of the answer to an album request) and Store.applies (album requests); the
 * counts on the notices tab are the unread ones, a list read marks its kind read. The album is the
 * member's "album" ({id, image}, in the order shown); evaluations are relations "comment" + kind, likes
 * and the blacklist relations "like" and "black" (RosePeople makes them). Privacy, push settings and the
 * video check are the member's own fields; buying VIP makes an order that no payment reaches, so it stays
 * unpaid and the member is told so. Password change and logout are Mine's editpassword and out.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoseMine {

    /** The push settings, each on until the member turns it off. */
    static final List<String> PUSH = Arrays.asList("private_chat_jpush", "new_dating_jpush", "agree_apply_jpush");
    /** The kinds of evaluation a member can give another: id and name. */
    static final String[][] EVALUATIONS = {{"1", "颜值高"}, {"2", "很守时"}, {"3", "有礼貌"}, {"4", "很幽默"}, {"5", "大方"},
            {"6", "照片不符"}};

    private final Store store;
    /** VIP orders: order_sn, user_id, paid (no payment reaches this server). */
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private int nextImage = 1;

    public RoseMine(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
        // notices
        server.route("app/messages/getMessagesList", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("radio_messages", summary(notices(me, "dating"), false));
            data.put("system_messages", summary(notices(me, "system"), false));
            data.put("apply_messages", summary(applies("to_id", me), true));
            data.put("comments_notice", summary(notices(me, "comment"), false));
            return data;
        });
        server.route("app/dating/DatingMessage", call -> noticeList(call, "dating"));
        server.route("app/messages/getSystemMessages", call -> noticeList(call, "system"));
        server.route("app/messages/getCommentsNoticeList", call -> noticeList(call, "comment"));
        server.route("app/myimages/applyList", call -> applyRows(call, "to_id", "user_id"));
        server.route("app/myimages/myApplyList", call -> applyRows(call, "user_id", "to_id"));
        server.route("app/myimages/agreeOrRefusAppLookMyImages", call -> {
            Map<String, Object> me = store.me(call);
            int status = call.intParam("status", 0);
            if (status != 2 && status != 3) {
                throw new StandInServer.Refusal(400, "参数错误");
            }
            Map<String, Object> apply = null;
            for (Map<String, Object> row : applies("to_id", me)) {
                if (String.valueOf(row.get("user_id")).equals(call.need("uid")) && (int) row.get("status") != 4) {
                    apply = row;
                }
            }
            if (apply == null) {
                throw new StandInServer.Refusal(400, "申请不存在");
            }
            apply.put("status", status);
            store.notice(apply.get("user_id"), "system", me.get("id"),
                    me.get("nick_name") + (status == 2 ? "同意了你查看相册的申请" : "拒绝了你查看相册的申请"), null);
            return null;
        });
        server.route("app/myimages/backoutApply", call -> {
            Map<String, Object> me = store.me(call);
            for (Map<String, Object> apply : applies("user_id", me)) {
                if (String.valueOf(apply.get("id")).equals(call.need("id")) && (int) apply.get("status") != 4) {
                    apply.put("status", 4);
                    return null;
                }
            }
            throw new StandInServer.Refusal(400, "申请不存在");
        });
        server.route("app/jpush/getJpushSet", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String field : PUSH) {
                data.put(field, me.getOrDefault(field, 1));
            }
            return data;
        });
        server.route("app/jpush/setJpush", call -> {
            Map<String, Object> me = store.me(call);
            if (!PUSH.contains(call.need("field"))) {
                throw new StandInServer.Refusal(400, "参数错误");
            }
            me.put(call.need("field"), call.intParam("value", 0) == 1 ? 1 : 0);
            return null;
        });
        // the album: my own, or another member's (uid)
        server.route("app/myimages/imageList", call -> Store.page(album(call.param("uid") == null ? store.me(call)
                : store.member(call, "uid")), call.intParam("pageNo", 1), call.intParam("pageSize", 20)));
        server.route("app/myimages/addImage", call -> {
            Map<String, Object> me = store.me(call);
            for (String image : call.need("image").split(",")) {
                Map<String, Object> row = new LinkedHashMap<>();
                synchronized (this) {
                    row.put("id", nextImage++);
                }
                row.put("image", image);
                album(me).add(row);
            }
            return null;
        });
        server.route("app/myimages/delImage", call -> {
            if (!album(store.me(call)).removeIf(row -> String.valueOf(row.get("id")).equals(call.need("id")))) {
                throw new StandInServer.Refusal(400, "图片不存在");
            }
            return null;
        });
        server.route("app/myimages/modifyImageListOrder", call -> {
            List<Map<String, Object>> album = album(store.me(call));
            List<Map<String, Object>> sorted = new ArrayList<>();
            for (String id : call.need("ids").split(",")) {
                for (Map<String, Object> row : album) {
                    if (String.valueOf(row.get("id")).equals(id.trim()) && !sorted.contains(row)) {
                        sorted.add(row);
                    }
                }
            }
            if (sorted.size() != album.size()) {
                throw new StandInServer.Refusal(400, "图片不存在");
            }
            album.clear();
            album.addAll(sorted);
            return null;
        });
        // evaluations of a member: each kind with how many members gave it
        server.route("app/user/getUserComment", call -> {
            store.me(call);
            Map<String, Object> user = store.member(call, "uid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] kind : EVALUATIONS) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", kind[0]);
                row.put("name", kind[1]);
                row.put("num", String.valueOf(store.to("comment" + kind[0], user.get("id")).size()));
                rows.add(row);
            }
            return rows;
        });
        // likes and the blacklist
        server.route("app/user/myLikeUser", call -> {
            Map<String, Object> me = store.me(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] r : store.from(call.intParam("type", 1) == 2 ? "black" : "like", me.get("id"))) {
                Map<String, Object> user = store.byId(r[0]);
                if (user != null) {
                    rows.add(memberRow(user, me, call));
                }
            }
            return Store.page(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 20));
        });
        // the video check, VIP, privacy
        server.route("app/user/checkReal", call -> {
            Map<String, Object> me = store.me(call);
            me.put("real_video", call.need("real_video"));
            me.put("is_real", 2);
            me.put("check_real_desc", "");
            store.notice(me.get("id"), "system", null, "你的认证视频已提交，我们将尽快审核", null);
            return null;
        });
        server.route("app/vipcombo/buyVip", call -> {
            Map<String, Object> me = store.me(call);
            if ("1".equals(String.valueOf(me.get("is_vip")))) {
                throw new StandInServer.Refusal(400, "您已经是会员");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + me.get("id"));
            order.put("user_id", me.get("id"));
            order.put("paid", false);
            synchronized (orders) {
                orders.add(order);
            }
            throw new StandInServer.Refusal(400, "会员订单已生成，尚未支付");
        });
        flag(server, "app/user/setState", "state", 1, 3);
        flag(server, "app/user/setIsHidden", "is_hidden", 0, 1);
        flag(server, "app/user/setHiddenDistance", "hidden_distance", 0, 1);
        flag(server, "app/user/setHiddenSocial", "hidden_social", 0, 1);
    }

    /** An endpoint that sets one field of the member to a number within [min, max]. */
    private void flag(StandInServer server, String path, String field, int min, int max) {
        server.route(path, call -> {
            Map<String, Object> me = store.me(call);
            int value = call.intParam(field, -1);
            if (value < min || value > max) {
                throw new StandInServer.Refusal(400, "参数错误");
            }
            store.set(me, field, value);
            return null;
        });
    }

    /** The member's notices of a kind, newest first. */
    private List<Map<String, Object>> notices(Map<String, Object> me, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> notice : store.notices) {
                if (notice.get("to").equals(String.valueOf(me.get("id"))) && notice.get("kind").equals(kind)) {
                    list.add(0, notice);
                }
            }
        }
        return list;
    }

    /** A page of the member's notices of a kind; reading the first page marks them all read. */
    private List<Map<String, Object>> noticeList(StandInServer.Call call, String kind) {
        List<Map<String, Object>> notices = notices(store.me(call), kind);
        if (call.intParam("pageNo", 1) == 1) {
            synchronized (store) {
                notices.forEach(notice -> notice.put("read", true));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> notice : Store.page(notices, call.intParam("pageNo", 1), call.intParam("pageSize", 20))) {
            Map<String, Object> from = store.byId(notice.get("from"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", notice.get("link"));
            row.put("user_id", from == null ? 0 : from.get("id"));
            row.put("nick_name", from == null ? null : from.get("nick_name"));
            row.put("header_pic", from == null ? null : from.get("header_pic"));
            row.put("content", notice.get("content"));
            row.put("create_time", time(notice.get("time")));
            rows.add(row);
        }
        return rows;
    }

    /** The album requests a member made (user_id) or had (to_id), newest first. */
    private List<Map<String, Object>> applies(String side, Map<String, Object> me) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> apply : store.applies) {
                if (String.valueOf(apply.get(side)).equals(String.valueOf(me.get("id")))) {
                    list.add(0, apply);
                }
            }
        }
        return list;
    }

    /** A page of album requests, each with the other member (other: the side to show). Requests to me
     *  leave out the withdrawn ones. */
    private List<Map<String, Object>> applyRows(StandInServer.Call call, String side, String other) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> apply : applies(side, store.me(call))) {
            Map<String, Object> user = store.byId(apply.get(other));
            if (user == null || "to_id".equals(side) && (int) apply.get("status") == 4) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(apply.get("id")));
            row.put("user_id", user.get("id"));
            row.put("nick_name", user.get("nick_name"));
            row.put("header_pic", user.get("header_pic"));
            row.put("apply_image", apply.get("apply_image"));
            row.put("create_time", time(apply.get("time")));
            row.put("status", apply.get("status"));
            rows.add(row);
        }
        return Store.page(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 20));
    }

    /** One line of the notices tab: how many are unread (requests: still unanswered), the newest's text and day. */
    private Map<String, Object> summary(List<Map<String, Object>> newestFirst, boolean requests) {
        if (newestFirst.isEmpty()) {
            return null;
        }
        Map<String, Object> newest = newestFirst.get(0);
        int unread = 0;
        for (Map<String, Object> row : newestFirst) {
            if (requests ? (int) row.get("status") == 1 : !(Boolean) row.get("read")) {
                unread++;
            }
        }
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("num", unread);
        if (requests) {
            Map<String, Object> asker = store.byId(newest.get("user_id"));
            line.put("content", (asker == null ? "" : asker.get("nick_name")) + "请求查看你的相册");
        } else {
            line.put("content", newest.get("content"));
        }
        line.put("date", new SimpleDateFormat("MM-dd").format(new Date(((Number) newest.get("time")).longValue() * 1000)));
        return line;
    }

    /** The member's album, in the order shown. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> album(Map<String, Object> user) {
        synchronized (user) {
            return (List<Map<String, Object>>) user.computeIfAbsent("album", key -> new java.util.concurrent.CopyOnWriteArrayList<>());
        }
    }

    /** A member as the like and blacklist rows show one to me, with the distance from where I am. */
    private Map<String, Object> memberRow(Map<String, Object> user, Map<String, Object> me, StandInServer.Call call) {
        Map<String, Object> row = RosePeople.row(store, user, me);
        double meters = People.distance(user, call);
        if (meters >= 0) {
            row.put("distance", String.format("%.1fkm", meters / 1000));
        }
        return row;
    }

    private static String time(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) seconds).longValue() * 1000));
    }
}
