/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan: live rooms.
 * A room has its host, name, the members watching it and those on the co-host mic ("other");
 * the host's record carries live_status and room_id while the room is open. Also the gift
 * categories, aibi deductions, follows (addattention) and the live settings (initdata); the
 * guardians of a host are Mine's "guard" list.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Live {

    private static final int PAGE = 10;
    /** Aibi coins a host of gender 1 pays per started minute live (initdata's an_aibi_use). */
    public static final int AIBI_PER_MINUTE = 2;
    /** Gift categories of the shop: id and name. */
    static final Object[][] CATEGORIES = {{1, "鲜花"}, {2, "饰品"}, {3, "美妆"}};

    private static class Room {
        int id;
        Map<String, Object> host;
        String name;
        boolean open = true;
        final Set<String> viewers = new LinkedHashSet<>();
        final List<String> mic = new ArrayList<>();
    }

    private final Store store;
    /** Rooms, newest first. */
    private final List<Room> rooms = new ArrayList<>();
    private int nextRoom = 1;

    public Live(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
        server.route("initdata", call -> {
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("an_aibi_use", AIBI_PER_MINUTE);
            settings.put("lianmai_blacklist", "");
            return settings;
        });
        server.route("createroom", call -> {
            Map<String, Object> me = store.me(call);
            String name = call.need("name");
            synchronized (this) {
                for (Room old : rooms) {
                    if (old.open && old.host == me) {
                        close(old);
                    }
                }
                Room room = new Room();
                room.id = nextRoom++;
                room.host = me;
                room.name = name;
                rooms.add(0, room);
                store.set(me, "live_status", 1);
                store.set(me, "room_id", room.id);
                return String.valueOf(room.id);
            }
        });
        server.route("closeroom", call -> {
            Room room = room(call);
            synchronized (this) {
                if (room.host != store.me(call)) {
                    throw new StandInServer.Refusal(400, "不是你的直播间");
                }
                close(room);
            }
            return null;
        });
        server.route("online", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("online", open(me, 0).size());
            counts.put("city", open(me, 1).size());
            counts.put("work", open(me, 2).size());
            return counts;
        });
        server.route("roomlist", call -> roomPage(call, 0));
        server.route("citywatch", call -> roomPage(call, call.intParam("type", 0)));
        server.route("addwatch", call -> {
            enter(call);
            return null;
        });
        server.route("watch", call -> {
            Room room = enter(call);
            Map<String, Object> me = store.me(call);
            Map<String, Object> host = new LinkedHashMap<>();
            host.put("id", room.host.get("id"));
            host.put("name", room.host.get("nickname"));
            host.put("avatar", room.host.get("avatar"));
            host.put("is_attention", store.related("attention", me.get("id"), room.host.get("id")) ? 1 : 0);
            host.put("is_guard", store.related("guard", me.get("id"), room.host.get("id")) ? 1 : 0);
            Map<String, Object> number = new LinkedHashMap<>();
            number.put("number", String.valueOf(people(room).size()));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", 200);
            reply.put("msg", "成功");
            reply.put("data", java.util.Collections.singletonList(number));
            reply.put("date", host);
            return new StandInServer.Raw(StandInServer.GSON.toJson(reply));
        });
        server.route("watchlist", call -> {
            store.me(call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> user : people(room(call))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", user.get("id"));
                row.put("nickname", user.get("nickname"));
                row.put("avatar", user.get("avatar"));
                list.add(row);
            }
            return list;
        });
        server.route("delwatch", call -> {
            Map<String, Object> me = store.me(call);
            synchronized (this) {
                // leaving always succeeds: the viewer's screen closes only on this answer
                Room room = find(call.intParam("id", -1));
                if (room != null) {
                    room.viewers.remove(String.valueOf(me.get("id")));
                    room.mic.remove(String.valueOf(me.get("id")));
                }
            }
            return null;
        });
        server.route("microphone", call -> {
            Map<String, Object> me = store.me(call);
            Room room = room(call);
            synchronized (this) {
                String id = String.valueOf(me.get("id"));
                if (!room.open || !room.viewers.contains(id)) {
                    throw new StandInServer.Refusal(400, "你不在这个直播间");
                }
                if (!room.mic.contains(id)) {
                    room.mic.add(id);
                }
            }
            return null;
        });
        server.route("delmicrophone", call -> {
            Map<String, Object> me = store.me(call);
            Room room = room(call);
            synchronized (this) {
                room.mic.remove(String.valueOf(me.get("id")));
            }
            return null;
        });
        server.route("clickmicrophone", call -> {
            Room room = room(call);
            synchronized (this) {
                if (room.host != store.me(call)) {
                    throw new StandInServer.Refusal(400, "只有主播可以让人下麦");
                }
                room.mic.remove(call.need("click_uid"));
            }
            return null;
        });
        server.route("goodscategory", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] category : CATEGORIES) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("category_id", category[0]);
                row.put("category_name", category[1]);
                list.add(row);
            }
            return list;
        });
        server.route("deduct", call -> {
            Map<String, Object> me = store.me(call);
            int num = call.intParam("num", -1);
            if (num < 0) {
                throw new StandInServer.Refusal(400, "数量错误");
            }
            synchronized (store) {
                Object had = me.get("aibi_amount");
                int amount = had == null || "".equals(had) ? 0 : new java.math.BigDecimal(String.valueOf(had)).intValue();
                // the minutes were used: a short balance is taken down to 0
                store.set(me, "aibi_amount", Math.max(0, amount - num));
            }
            return null;
        });
        server.route("addattention", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> other = store.member(call, "attention_id");
            if (other == me) {
                throw new StandInServer.Refusal(400, "不能关注自己");
            }
            store.relate("attention", me.get("id"), other.get("id"));
            return new StandInServer.Raw("{\"code\":200,\"msg\":\"关注成功\",\"data\":null}");
        });
    }

    private synchronized void close(Room room) {
        room.open = false;
        room.viewers.clear();
        room.mic.clear();
        store.set(room.host, "live_status", 0);
        store.set(room.host, "room_id", 0);
    }

    private synchronized Room find(int id) {
        for (Room room : rooms) {
            if (room.id == id) {
                return room;
            }
        }
        return null;
    }

    /** The room of the "id" parameter. */
    private Room room(StandInServer.Call call) {
        Room room = find(call.intParam("id", -1));
        if (room == null) {
            throw new StandInServer.Refusal(400, "直播间不存在");
        }
        return room;
    }

    /** The caller enters an open room as a viewer (the host stays its host). */
    private Room enter(StandInServer.Call call) {
        Map<String, Object> me = store.me(call);
        Room room = room(call);
        synchronized (this) {
            if (!room.open) {
                throw new StandInServer.Refusal(400, "直播已结束");
            }
            if (room.host != me) {
                room.viewers.add(String.valueOf(me.get("id")));
            }
        }
        return room;
    }

    /** The host first, then the viewers. */
    private synchronized List<Map<String, Object>> people(Room room) {
        List<Map<String, Object>> people = new ArrayList<>();
        if (room.open) {
            people.add(room.host);
        }
        for (String id : room.viewers) {
            people.add(store.byId(id));
        }
        return people;
    }

    /** Open rooms, newest first: all (kind 0), of my hometown (1) or of the city I work in (2). */
    private synchronized List<Room> open(Map<String, Object> me, int kind) {
        String field = kind == 1 ? "hometowncity" : "workcity";
        List<Room> list = new ArrayList<>();
        for (Room room : rooms) {
            if (room.open && (kind == 0 || same(me, room.host, field))) {
                list.add(room);
            }
        }
        return list;
    }

    /** Both members gave the same, non-empty value for the field. */
    private static boolean same(Map<String, Object> me, Map<String, Object> other, String field) {
        Object mine = me.get(field);
        return mine != null && !"".equals(mine) && mine.equals(other.get(field));
    }

    private Map<String, Object> roomPage(StandInServer.Call call, int kind) {
        Map<String, Object> me = store.me(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Room room : Store.page(open(me, kind), call.intParam("page", 1), PAGE)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", room.id);
            row.put("user_id", room.host.get("id"));
            row.put("name", room.name);
            row.put("username", room.host.get("nickname"));
            row.put("avatar", room.host.get("avatar"));
            row.put("samecity", same(me, room.host, "workcity") ? 1 : 0);
            List<Map<String, Object>> other = new ArrayList<>();
            synchronized (this) {
                for (String id : room.mic) {
                    Map<String, Object> user = store.byId(id);
                    Map<String, Object> guest = new LinkedHashMap<>();
                    guest.put("id", id);
                    guest.put("nickname", user.get("nickname"));
                    guest.put("avatar", user.get("avatar"));
                    other.add(guest);
                }
            }
            row.put("other", other);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", call.intParam("page", 1));
        data.put("data", rows);
        return data;
    }
}
