/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan: posts, comments, likes, publishing, topics.
 * Posts and topics live in the Store (store.posts, store.topics); a post keeps its comments and
 * replies; likes, topic follows and topics read are Store relations ("admire", "attentiontopic",
 * "readtopic"); follows of members are the shared "attention" (addattention, cancelattention).
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public class Posts {

    /** Rows of one page of a post list. */
    private static final int PAGE = 10;
    /** Ids of posts, comments and topics. */
    private static final AtomicInteger IDS = new AtomicInteger(1);

    private final Store store;

    public Posts(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
        // 同城：动态所在城市（地点的城市，没有地点时为作者的工作城市）与我的工作城市相同
        route(server, "citydynamic", (call, me) -> list(call, me, p -> sameCity(city(p), city(me.get("workcity"))), false));
        route(server, "attentiondynamic", (call, me) -> list(call, me, p -> store.related("attention", me.get("id"), p.get("user_id")), false));
        // 附近：有地点的动态，由近到远
        route(server, "nears", (call, me) -> list(call, me, p -> !text(p.get("lat")).isEmpty(), true));
        route(server, "mydynamic", (call, me) -> list(call, me, p -> p.get("user_id").equals(me.get("id")), false));
        route(server, "alldynamic", (call, me) -> {
            Object id = store.member(call, "user_id").get("id");
            return list(call, me, p -> p.get("user_id").equals(id), false);
        });
        route(server, "topicdynamic", (call, me) -> {
            Object id = topic(call).get("id");
            return list(call, me, p -> id.equals(p.get("topic_id")), false);
        });
        route(server, "addynamic", (call, me) -> {
            Map<String, String> fields = new LinkedHashMap<>(call.params);
            List<String> images = new ArrayList<>();
            for (Map.Entry<String, StandInServer.Upload> file : call.files.entrySet()) {
                if (file.getKey().startsWith("vedio")) {
                    fields.put("vedio", call.keep(file.getValue()));
                } else {
                    images.add(call.keep(file.getValue()));
                }
            }
            newPost(store, me, fields, images);
            return null;
        });
        route(server, "deldynamic", (call, me) -> {
            Map<String, Object> post = post(call);
            if (!post.get("user_id").equals(me.get("id"))) {
                throw new StandInServer.Refusal(400, "只能删除自己的动态");
            }
            store.posts.remove(post);
            return null;
        });
        route(server, "addmire", (call, me) -> {
            store.relate("admire", me.get("id"), post(call).get("dynamic_id"));
            return null;
        });
        route(server, "canceladmire", (call, me) -> {
            store.unrelate("admire", me.get("id"), post(call).get("dynamic_id"));
            return null;
        });
        // 评论列表：data 为评论，date 为回复，与 data 同级
        route(server, "comment", (call, me) -> {
            List<Object> comments = new ArrayList<>();
            List<Object> replies = new ArrayList<>();
            for (Map<String, Object> c : comments(post(call))) {
                (c.get("passive_id") == null ? comments : replies).add(0, view(c));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", 200);
            reply.put("msg", "成功");
            reply.put("data", comments);
            reply.put("date", replies);
            return new StandInServer.Raw(StandInServer.GSON.toJson(reply));
        });
        route(server, "addcomment", (call, me) -> view(newComment(store, me, post(call), call.need("content"), null)));
        route(server, "commentsreply", (call, me) -> view(newComment(store, me, post(call), call.need("content"),
                store.member(call, "passive_id"))));
        route(server, "delcomment", (call, me) -> delComment(call, me, false));
        route(server, "delreply", (call, me) -> delComment(call, me, true));
        route(server, "topic", (call, me) -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : store.topics) {
                Map<String, Object> row = new LinkedHashMap<>(t);
                row.remove("content");
                row.remove("banner_image");
                rows.add(0, row);
            }
            return rows;
        });
        route(server, "topicdetails", (call, me) -> {
            Map<String, Object> topic = topic(call);
            Set<Object> joined = new HashSet<>();
            for (Map<String, Object> p : store.posts) {
                if (topic.get("id").equals(p.get("topic_id"))) {
                    joined.add(p.get("user_id"));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("banner_image", topic.get("banner_image"));
            data.put("content", topic.get("content"));
            data.put("count", joined.size());
            data.put("attention", store.related("attentiontopic", me.get("id"), topic.get("id")) ? 1 : 0);
            return data;
        });
        route(server, "readtopic", (call, me) -> {
            store.relate("readtopic", me.get("id"), topic(call).get("id"));
            return null;
        });
        route(server, "attentiontopic", (call, me) -> {
            store.relate("attentiontopic", me.get("id"), topic(call).get("id"));
            return null;
        });
        route(server, "cancelattentiontopic", (call, me) -> {
            store.unrelate("attentiontopic", me.get("id"), topic(call).get("id"));
            return null;
        });
    }

    /** An endpoint of the logged-in member, run while it holds the store. */
    private interface Mine {
        Object handle(StandInServer.Call call, Map<String, Object> me);
    }

    private void route(StandInServer server, String path, Mine endpoint) {
        server.route(path, call -> {
            synchronized (store) {
                return endpoint.handle(call, store.me(call));
            }
        });
    }

    /**
     * Stores a post as addynamic gets it: content, topic_id, place ("city title"), address, lat,
     * lng, vedio (a URL), and the URLs of its pictures.
     */
    public static Map<String, Object> newPost(Store store, Map<String, Object> author, Map<String, String> fields, List<String> images) {
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("dynamic_id", IDS.getAndIncrement());
        post.put("user_id", author.get("id"));
        for (String key : new String[]{"content", "place", "address", "lat", "lng", "vedio"}) {
            post.put(key, text(fields.get(key)));
        }
        post.put("topic_id", text(fields.get("topic_id")).isEmpty() ? null : Integer.valueOf(fields.get("topic_id").trim()));
        post.put("image", images);
        post.put("time", Store.now());
        post.put("comments", new ArrayList<Map<String, Object>>());
        synchronized (store) {
            store.posts.add(post);
        }
        return post;
    }

    /** Stores a comment on a post, or a reply to a member's comment when passive is given. */
    public static Map<String, Object> newComment(Store store, Map<String, Object> user, Map<String, Object> post,
                                                 String content, Map<String, Object> passive) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", IDS.getAndIncrement());
        comment.put("dynamic_id", post.get("dynamic_id"));
        comment.put("user_id", user.get("id"));
        comment.put("passive_id", passive == null ? null : passive.get("id"));
        comment.put("content", content);
        comment.put("createtime", String.valueOf(System.currentTimeMillis()));
        synchronized (store) {
            comments(post).add(comment);
        }
        return comment;
    }

    /** A topic as the service's staff publish it. */
    public static Map<String, Object> newTopic(Store store, String title, String shortTitle, String content, String image) {
        Map<String, Object> topic = new LinkedHashMap<>();
        topic.put("id", IDS.getAndIncrement());
        topic.put("topic_title", title);
        topic.put("short_title", shortTitle);
        topic.put("content", content);
        topic.put("image", image);
        topic.put("banner_image", image);
        topic.put("releasetime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        synchronized (store) {
            store.topics.add(topic);
        }
        return topic;
    }

    /** One page of the posts that pass, newest (or nearest) first, as DynamicBean reads them. */
    private Object list(StandInServer.Call call, Map<String, Object> me, Predicate<Map<String, Object>> which, boolean nearest) {
        double lat = number(call.param("lat"));
        double lng = number(call.param("lng"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> post : store.posts) {
            if (which.test(post)) {
                found.add(0, post);
            }
        }
        if (nearest) {
            found.sort(Comparator.comparingDouble(p -> meters(lat, lng, p)));
        }
        int page = call.intParam("page", 1);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> post : Store.page(found, page, PAGE)) {
            rows.add(view(post, me, lat, lng));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("data", rows);
        return data;
    }

    /** A post as the member sees it: the author's card, counts and the member's own marks. */
    private Map<String, Object> view(Map<String, Object> post, Map<String, Object> me, double lat, double lng) {
        Map<String, Object> author = store.view(store.byId(post.get("user_id")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("dynamic_id", post.get("dynamic_id"));
        row.put("user_id", post.get("user_id"));
        for (String key : new String[]{"nickname", "avatar", "age", "education", "hometowncity", "workcity", "verification"}) {
            row.put(key, author.get(key));
        }
        for (String key : new String[]{"content", "image", "vedio", "address", "place", "lat", "lng"}) {
            row.put(key, post.get(key));
        }
        double meters = meters(lat, lng, post);
        row.put("distance", meters == Double.MAX_VALUE ? "" : String.valueOf(Math.round(meters)));
        row.put("createtime", new SimpleDateFormat("MM-dd HH:mm").format(new Date((Long) post.get("time") * 1000)));
        row.put("admire", store.to("admire", post.get("dynamic_id")).size());
        row.put("comment", comments(post).size());
        row.put("is_admire", store.related("admire", me.get("id"), post.get("dynamic_id")) ? 1 : 0);
        row.put("is_attention", store.related("attention", me.get("id"), post.get("user_id")) ? 1 : 0);
        int mine = 0;
        for (Map<String, Object> c : comments(post)) {
            mine |= c.get("user_id").equals(me.get("id")) ? 1 : 0;
        }
        row.put("is_comment", mine);
        for (Map<String, Object> t : store.topics) {
            if (t.get("id").equals(post.get("topic_id"))) {
                row.put("topic_title", t.get("topic_title"));
            }
        }
        return row;
    }

    /** A comment or reply as CommentListBean.DataBean reads it (createtime in milliseconds). */
    private Map<String, Object> view(Map<String, Object> comment) {
        Map<String, Object> row = new LinkedHashMap<>();
        Map<String, Object> user = store.byId(comment.get("user_id"));
        row.put("id", comment.get("id"));
        row.put("dynamic_id", comment.get("dynamic_id"));
        row.put("user_id", comment.get("user_id"));
        row.put("username", user.get("nickname"));
        row.put("user_avatar", user.get("avatar"));
        row.put("passivename", comment.get("passive_id") == null ? null : store.byId(comment.get("passive_id")).get("nickname"));
        row.put("content", comment.get("content"));
        row.put("createtime", comment.get("createtime"));
        return row;
    }

    /** Deletes my own comment (or reply) by its id. */
    private Object delComment(StandInServer.Call call, Map<String, Object> me, boolean reply) {
        String id = call.need("id");
        for (Map<String, Object> post : store.posts) {
            for (Map<String, Object> c : comments(post)) {
                if (String.valueOf(c.get("id")).equals(id) && (c.get("passive_id") != null) == reply
                        && c.get("user_id").equals(me.get("id"))) {
                    comments(post).remove(c);
                    return null;
                }
            }
        }
        throw new StandInServer.Refusal(400, reply ? "回复不存在" : "评论不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> comments(Map<String, Object> post) {
        return (List<Map<String, Object>>) post.get("comments");
    }

    private Map<String, Object> post(StandInServer.Call call) {
        String id = call.need("dynamic_id");
        for (Map<String, Object> post : store.posts) {
            if (String.valueOf(post.get("dynamic_id")).equals(id)) {
                return post;
            }
        }
        throw new StandInServer.Refusal(400, "动态不存在");
    }

    private Map<String, Object> topic(StandInServer.Call call) {
        String id = call.need("topic_id");
        for (Map<String, Object> topic : store.topics) {
            if (String.valueOf(topic.get("id")).equals(id)) {
                return topic;
            }
        }
        throw new StandInServer.Refusal(400, "话题不存在");
    }

    /** The city of a post: the city its place names ("city title"), else its author's work city. */
    private String city(Map<String, Object> post) {
        String place = text(post.get("place")).trim();
        return place.isEmpty() ? city(store.byId(post.get("user_id")).get("workcity")) : place.split(" ")[0];
    }

    /** The city of a work place "province/city/district" (as the profile screen reads it). */
    private static String city(Object workcity) {
        String[] parts = text(workcity).split("/");
        return parts.length > 1 ? parts[1] : parts[0];
    }

    /** "北京" and "北京市" name one city. */
    private static boolean sameCity(String a, String b) {
        return !a.isEmpty() && !b.isEmpty() && (a.startsWith(b) || b.startsWith(a));
    }

    /** Metres from a point to the post's place; MAX_VALUE when the post has none. */
    private static double meters(double lat, double lng, Map<String, Object> post) {
        if (text(post.get("lat")).isEmpty() || text(post.get("lng")).isEmpty()) {
            return Double.MAX_VALUE;
        }
        return Store.meters(lat, lng, number(post.get("lat")), number(post.get("lng")));
    }

    private static double number(Object value) {
        try {
            return Double.parseDouble(text(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
