/*
 * Part of the stand-in backend (not part of the app): the endpoints of messages and chat of both programs.
 * The chat itself goes through the IM (its stand-in keeps the messages on the device); the server
 * keeps who wrote to whom ("wrote" relations, from messagerecord), gives the chat partners' details
 * (mymessage), and fills the messages tab's two fixed rows: the helper's topics not read yet
 * (unread) and the notices of "more messages" (message, messagelist) — members who followed me
 * ("attention") or looked at my profile ("see").
 */
package standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Chat {

    /** How many of the members I wrote to last messagerecord looks at. */
    private static final int RECENT = 6;
    /** Notice kinds (Store relations to me) and what they say after the member's nickname. */
    private static final String[][] NOTICES = {{"attention", " 关注了你"}, {"see", " 看过你"}};

    private final Store store;
    /** The notices each member has seen in the list: member id → "kind#relation id". */
    private final Map<Object, Set<String>> seen = new HashMap<>();

    public Chat(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
        // 小助手：我还没读过的话题数（data），最新的话题（date）
        server.route("unread", call -> {
            Map<String, Object> me = store.me(call);
            int unread = 0;
            Map<String, Object> newest = null;
            synchronized (store) {
                for (Map<String, Object> topic : store.topics) {
                    if (!store.related("readtopic", me.get("id"), topic.get("id"))) {
                        unread++;
                    }
                    newest = topic;
                }
            }
            Map<String, Object> reply = envelope(unread);
            if (newest != null) {
                Map<String, Object> date = new LinkedHashMap<>();
                date.put("topic_title", newest.get("topic_title"));
                date.put("createtime", millis(newest.get("releasetime")));
                reply.put("date", date);
            }
            return new StandInServer.Raw(StandInServer.GSON.toJson(reply));
        });
        // 更多消息：没看过的提示数（num），最新的一条（data）
        server.route("message", call -> {
            Map<String, Object> me = store.me(call);
            List<Map<String, Object>> notices = notices(me);
            int num = 0;
            for (Map<String, Object> notice : notices) {
                if (!seen(me).contains(notice.remove("key"))) {
                    num++;
                }
            }
            Map<String, Object> reply = envelope(notices.isEmpty() ? null : notices.get(0));
            reply.put("num", num);
            return new StandInServer.Raw(StandInServer.GSON.toJson(reply));
        });
        // 更多消息的列表，最新的在前；列出的都算看过了
        server.route("messagelist", call -> {
            Map<String, Object> me = store.me(call);
            List<Map<String, Object>> notices = notices(me);
            for (Map<String, Object> notice : notices) {
                seen(me).add((String) notice.remove("key"));
            }
            return notices;
        });
        // 会话对方的资料：参数 id[]（几个）
        server.route("mymessage", call -> {
            store.me(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                Map<String, Object> user = param.getKey().matches("id\\[\\](#\\d+)?") ? store.byId(param.getValue()) : null;
                if (user != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", String.valueOf(user.get("id")));
                    for (String key : new String[]{"nickname", "avatar", "education", "hometowncity", "workcity", "income"}) {
                        row.put(key, user.get(key) == null ? null : String.valueOf(user.get(key)));
                    }
                    rows.add(row);
                }
            }
            return rows;
        });
        // 发消息前：记下我写给了 receive_id，回答我最近写过的 6 个人里有几个从没写给过我
        server.route("messagerecord", call -> {
            Object me = store.me(call).get("id");
            Object to = store.member(call, "receive_id").get("id");
            int unanswered = 0;
            synchronized (store) {
                store.unrelate("wrote", me, to);
                store.relate("wrote", me, to);
                List<String[]> recent = store.from("wrote", me);
                for (int i = 0; i < Math.min(RECENT, recent.size()); i++) {
                    if (!store.related("wrote", recent.get(i)[0], me)) {
                        unanswered++;
                    }
                }
            }
            return unanswered;
        });
    }

    private static Map<String, Object> envelope(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("msg", "成功");
        reply.put("data", data);
        return reply;
    }

    private synchronized Set<String> seen(Map<String, Object> me) {
        return seen.computeIfAbsent(me.get("id"), id -> new HashSet<>());
    }

    /** My notices, newest first: {content, createtime (ms), key}. */
    private List<Map<String, Object>> notices(Map<String, Object> me) {
        List<Map<String, Object>> notices = new ArrayList<>();
        for (String[] kind : NOTICES) {
            for (String[] r : store.to(kind[0], me.get("id"))) {
                Map<String, Object> from = store.byId(r[0]);
                Map<String, Object> notice = new LinkedHashMap<>();
                notice.put("content", (from == null ? "" : from.get("nickname")) + kind[1]);
                notice.put("createtime", String.valueOf(Long.parseLong(r[1]) * 1000));
                notice.put("key", kind[0] + "#" + r[2]);
                notice.put("order", Long.parseLong(r[2]));
                notices.add(notice);
            }
        }
        notices.sort((a, b) -> Long.compare((Long) b.get("order"), (Long) a.get("order")));
        for (Map<String, Object> notice : notices) {
            notice.remove("order");
        }
        return notices;
    }

    /** A day (yyyy-MM-dd) as milliseconds, as the app reads createtime. */
    private static String millis(Object day) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(day)).getTime());
        } catch (ParseException e) {
            return null;
        }
    }
}
