/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan: the home list, searching people, a member's profile, reports.
 * Looks at a profile, blocks and matchmaker requests are Store relations ("see", "shield", "matchmaker");
 * follows are "attention" (Live answers addattention, Mine cancelattention). A member's album is their
 * photos_images (Mine uploads it), their posts are the Store's posts, their place the last keeplocation.
 */
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class People {

    private static final int PAGE_SIZE = 10;
    /** What only the member sees of themselves (the real name and ID number are fullname's answer). */
    private static final String[] PRIVATE = {"token", "mobile", "user_phone", "realname", "id_card", "face_image", "balance"};

    private final Store store;
    /** The home banner: {image, jumpType} (jumpType 1 opens the offline events), as the operators set it. */
    public final List<Map<String, Object>> banners = new ArrayList<>();
    /** Reports as they came: reporter, reported member, reason, text, picture URLs, time. */
    public final List<Map<String, Object>> reports = new ArrayList<>();

    public People(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
        server.route("banner", call -> {
            store.me(call);
            synchronized (banners) {
                return new ArrayList<>(banners);
            }
        });
        // the home list: every other member, newest first
        server.route("index", call -> paged(others(store.me(call)), call));
        // a keyword finds members by nickname or by id
        server.route("serach", call -> {
            String word = call.need("keyword").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : others(store.me(call))) {
                if (text(user.get("nickname")).contains(word) || word.equals(String.valueOf(user.get("id")))) {
                    found.add(user);
                }
            }
            return paged(found, call);
        });
        server.route("findhometown", call -> paged(fellows(call, false), call));
        server.route("findcitytown", call -> paged(fellows(call, true), call));
        // the members whose last reported place is known, nearest first
        server.route("near", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> user : others(store.me(call))) {
                if (distance(user, call) >= 0) {
                    found.add(user);
                }
            }
            found.sort(Comparator.comparingDouble(user -> distance(user, call)));
            return paged(found, call);
        });
        server.route("keeplocation", call -> {
            Map<String, Object> me = store.me(call);
            me.put("lat", call.need("lat"));
            me.put("lng", call.need("lng"));
            return null;
        });
        // a member's profile; the look is kept as a visit
        server.route("check", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> user = store.member(call, "see_id");
            if (user != me) {
                store.relate("see", me.get("id"), user.get("id"));
            }
            Map<String, Object> card = card(user, call);
            card.put("is_attention", store.related("attention", me.get("id"), user.get("id")) ? 1 : 0);
            // their posts (the posts area keeps them): how many, and the newest
            Map<String, Object> newest = null;
            int posts = 0;
            synchronized (store) {
                for (Map<String, Object> post : store.posts) {
                    if (user.get("id").equals(post.get("user_id"))) {
                        posts++;
                        newest = post;
                    }
                }
            }
            card.put("dynamic_num", posts);
            card.put("dynamic", newest);
            return card;
        });
        server.route("fullname", call -> {
            store.me(call);
            Map<String, Object> user = store.member(call, "see_id");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("realname", user.get("realname"));
            data.put("idcard", user.get("id_card"));
            return data;
        });
        server.route("shield", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> user = store.member(call, "shield_id");
            if (user == me) {
                throw new StandInServer.Refusal(400, "不能屏蔽自己");
            }
            store.relate("shield", me.get("id"), user.get("id"));
            return ok("屏蔽成功");
        });
        // asking the matchmaker to introduce a member
        server.route("matchmaker", call -> {
            Map<String, Object> me = store.me(call);
            store.relate("matchmaker", me.get("id"), store.member(call, "id").get("id"));
            return ok("申请成功");
        });
        // another member's album by the day the photos came
        server.route("checkalbum", call -> {
            store.me(call);
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> photo : photos(store.member(call, "user_id"))) {
                String day = text(photo.get("createtime"));
                Map<String, Object> group = days.computeIfAbsent(day, d -> new LinkedHashMap<>());
                group.put("createtime", day);
                @SuppressWarnings("unchecked")
                List<Object> images = (List<Object>) group.computeIfAbsent("images", k -> new ArrayList<>());
                images.add(photo);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", 200);
            reply.put("msg", "成功");
            reply.put("date", new ArrayList<>(days.values()));
            return new StandInServer.Raw(StandInServer.GSON.toJson(reply));
        });
        server.route("report", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> user = store.member(call, "report_id");
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("from", me.get("id"));
            report.put("report_id", user.get("id"));
            report.put("type", call.need("type"));
            report.put("content", text(call.param("content")));
            List<String> images = new ArrayList<>();
            for (StandInServer.Upload upload : call.files.values()) {
                images.add(call.keep(upload));
            }
            report.put("images", images);
            report.put("time", Store.now());
            synchronized (reports) {
                reports.add(report);
            }
            return ok("举报成功，我们会尽快处理");
        });
    }

    /** A reply with its own message. */
    private static StandInServer.Raw ok(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("msg", msg);
        reply.put("data", null);
        return new StandInServer.Raw(StandInServer.GSON.toJson(reply));
    }

    private List<Map<String, Object>> all() {
        synchronized (store) {
            return new ArrayList<>(store.users.values());
        }
    }

    /** The members but me, newest first, without those I blocked or who blocked me. */
    private List<Map<String, Object>> others(Map<String, Object> me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> user : all()) {
            Object id = user.get("id");
            if (user != me && !store.related("shield", me.get("id"), id) && !store.related("shield", id, me.get("id"))) {
                list.add(0, user);
            }
        }
        return list;
    }

    /** Hometown fellows (and, for the workplace search, fellows working in address1) within the filters. */
    private List<Map<String, Object>> fellows(StandInServer.Call call, boolean workplace) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> user : others(store.me(call))) {
            if (within(user.get("hometowncity"), call.param("address"))
                    && (!workplace || within(user.get("workcity"), call.param("address1")))
                    && inRange(age(user), call.param("age")) && inRange(number(user.get("height")), call.param("height"))
                    && same(user.get("education"), call.param("education")) && same(user.get("marriage"), call.param("marriage"))
                    && same(user.get("income"), call.param("income"))) {
                found.add(user);
            }
        }
        return found;
    }

    /** Whether a place "province/city/..." lies in the area "province[/city[/...]]" (an empty area is anywhere). */
    private static boolean within(Object place, String area) {
        String[] parts = text(place).split("/");
        String[] wanted = text(area).split("/");
        for (int i = 0; i < wanted.length; i++) {
            if (!wanted[i].isEmpty() && (i >= parts.length || !wanted[i].equals(parts[i]))) {
                return false;
            }
        }
        return true;
    }

    /** Whether a value lies in "from-to" (an empty range takes any value). */
    private static boolean inRange(int value, String range) {
        Matcher m = Pattern.compile("(\\d+)\\D+(\\d+)").matcher(text(range));
        return !m.find() || value >= Integer.parseInt(m.group(1)) && value <= Integer.parseInt(m.group(2));
    }

    private static boolean same(Object value, String wanted) {
        return text(wanted).isEmpty() || wanted.equals(text(value));
    }

    /** One page of members as the lists show them: {current_page, data}. */
    private Map<String, Object> paged(List<Map<String, Object>> users, StandInServer.Call call) {
        int page = call.intParam("page", 1);
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> user : Store.page(users, page, PAGE_SIZE)) {
            cards.add(card(user, call));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("data", cards);
        return data;
    }

    /** A member as others see them: no password, token, phone or money; age, distance, photos and presence worked out. */
    private Map<String, Object> card(Map<String, Object> user, StandInServer.Call call) {
        Map<String, Object> card = store.view(user);
        for (String key : PRIVATE) {
            card.remove(key);
        }
        card.put("hometowncity", text(user.get("hometowncity")));
        card.put("workcity", text(user.get("workcity")));
        card.put("marry_status", user.get("marriage"));
        int age = age(user);
        card.put("age", age < 0 ? user.get("age") : String.valueOf(age));
        double distance = distance(user, call);
        card.put("distance", distance < 0 ? "" : String.valueOf(Math.round(distance)));
        card.put("lat", text(user.get("lat")));
        List<Map<String, Object>> photos = photos(user);
        card.put("photos_images", photos);
        card.put("photos_num", String.valueOf(photos.size()));
        card.put("online", user.get("token") != null ? "1" : "0");
        return card;
    }

    /** The member's album: {id, image, createtime}, oldest first. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> photos(Map<String, Object> user) {
        Object photos = user.get("photos_images");
        return photos instanceof List ? new ArrayList<>((List<Map<String, Object>>) photos) : new ArrayList<>();
    }

    /** Whole years since the birthday (year, month, day in any separators), or -1. */
    private static int age(Map<String, Object> user) {
        java.time.LocalDate born = Store.birthday(user);
        if (born == null) {
            return user.get("age") == null ? -1 : number(user.get("age"));
        }
        return Store.years(born);
    }

    /** The first whole number in a value ("170cm" gives 170), or -1. */
    private static int number(Object value) {
        Matcher m = Pattern.compile("\\d+").matcher(text(value));
        return m.find() ? Integer.parseInt(m.group()) : -1;
    }

    /** Metres from the place the request was sent at to the member's last reported place, or -1 when either is unknown. */
    static double distance(Map<String, Object> user, StandInServer.Call call) {
        double lat = decimal(call.param("lat"));
        double lng = decimal(call.param("lng") != null ? call.param("lng") : call.param("lon"));
        double toLat = decimal(user.get("lat"));
        double toLng = decimal(user.get("lng"));
        if (lat == 0 && lng == 0 || toLat == 0 && toLng == 0) {
            return -1;
        }
        return Store.meters(lat, lng, toLat, toLng);
    }

    private static double decimal(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
