/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan: VIP and guardians, wallet, coins, gift shop, offline events.
 * The catalogue (VIP and guard plans, coin packs, gifts, offline events and stores) is the shop's own
 * data: no endpoint makes it, so it starts filled. Every purchase makes an order (its order_sn is the
 * reply); "Payment" answers WeChat and Alipay with what their apps need and leaves the order unpaid
 * (no payment service tells this server of a payment); only a balance payment ("Yuepay") pays here:
 * it takes the member's "balance" and carries the order out (VIP time, a guard, coins, a bought gift,
 * an event sign-up, balance).
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Commerce {

    private static final long DAY = 86400000L;
    private static final int PAGE = 10;
    private static final String[] CITIES = {"北京", "上海", "广州", "深圳", "杭州", "南京", "苏州", "成都", "武汉", "西安",
            "重庆", "天津"};

    private final Store store;
    private final List<Map<String, Object>> vipPlans = new ArrayList<>();
    private final List<Map<String, Object>> guardPlans = new ArrayList<>();
    private final List<Map<String, Object>> packs = new ArrayList<>();
    private final List<Map<String, Object>> gifts = new ArrayList<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final List<Map<String, Object>> stores = new ArrayList<>();
    /** Banner pictures of the VIP page (none uploaded here). */
    private final List<String> vipBanners = new ArrayList<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** Per member, newest first: "consumption" (balance), "aibi" (coins), "gift" (bought, not yet given). */
    private final Map<String, List<Map<String, Object>>> ledgers = new LinkedHashMap<>();
    /** Event comments and sign-ups, oldest first. */
    private final List<Map<String, Object>> reviews = new ArrayList<>();
    private final List<Map<String, Object>> joins = new ArrayList<>();
    private int orderSeq;

    public Commerce(Store store) {
        this.store = store;
        vipPlans.add(row("live_name", "1个月会员", "live_days", "30", "price", "30.00"));
        vipPlans.add(row("live_name", "3个月会员", "live_days", "90", "price", "68.00"));
        vipPlans.add(row("live_name", "12个月会员", "live_days", "365", "price", "198.00"));
        guardPlans.add(row("live_name", "守护7天", "guard_days", "7", "price", "52.00"));
        guardPlans.add(row("live_name", "守护30天", "guard_days", "30", "price", "188.00"));
        packs.add(row("id", 1, "name", "10个优爱币", "num", 10, "price", 1000));
        packs.add(row("id", 2, "name", "60个优爱币", "num", 60, "price", 5800));
        packs.add(row("id", 3, "name", "120个优爱币", "num", 120, "price", 11000));
        // categories as Live.CATEGORIES lists them
        gift(101, 1, "红玫瑰花束", "199.00");
        gift(102, 1, "向日葵花束", "159.00");
        gift(201, 2, "银手链", "299.00");
        gift(301, 3, "香水礼盒", "399.00");
        event(1, "周末户外徒步联谊", "北京市/北京市/朝阳区", "朝阳公园南门", "99.00", 1, 40, 7);
        event(2, "咖啡品鉴交友会", "广东省/深圳市/南山区", "海岸城三楼", "59.00", 0, 20, 10);
        for (int i = 0; i < CITIES.length; i++) {
            stores.add(row("store_name", "优爱相亲" + CITIES[i] + "店", "store_address", CITIES[i] + "市中心大道" + (i + 1) + "号",
                    "image", null));
        }
    }

    private void gift(int id, int category, String name, String money) {
        String html = "<p>" + name + "，精美包装，全国包邮。</p>";
        gifts.add(row("gift_id", String.valueOf(id), "category_id", category, "name", name, "image", null, "money", money,
                "contents", html, "content", html, "vediofile", null, "bannerimages", new ArrayList<String>(),
                "detailimages", new ArrayList<String>()));
    }

    private void event(int id, String title, String region, String address, String money, int isPay, int number, int inDays) {
        String[] parts = region.split("/");
        long now = System.currentTimeMillis();
        events.add(row("activity_id", String.valueOf(id), "activity_title", title, "province", parts[0], "city", parts[1],
                "county", parts[2], "activity_address", parts[1] + parts[2] + address, "money", money, "is_pay", isPay,
                "number", number, "activity_time", now + inDays * DAY, "release_time", now - id * DAY,
                "images", new ArrayList<String>(),
                "activity_content", "<p>" + title + "：报名后请准时到场，现场签到。</p>"));
    }

    public void register(StandInServer server) {
        // VIP and guardians
        on(server, "vipbanner", call -> row("images", vipBanners));
        on(server, "vip_live", call -> plans(vipPlans, "live_days"));
        on(server, "guards", call -> plans(guardPlans, "guard_days"));
        on(server, "isstatus", call -> {
            Map<String, Object> me = store.me(call);
            return row("is_vip", vipTime(me) > System.currentTimeMillis() ? 1 : 0, "viptime", me.get("viptime"));
        });
        on(server, "buymember", call -> {
            Map<String, Object> plan = find(vipPlans, "live_days", call.param("number"), "套餐不存在");
            return order(store.me(call), "vip", plan.get("live_name"), amount(plan.get("price")), "days", plan.get("live_days"));
        });
        on(server, "buyguard", call -> {
            Map<String, Object> plan = find(guardPlans, "guard_days", call.param("number"), "套餐不存在");
            Map<String, Object> me = store.me(call);
            Object guarded = store.member(call, "guard_id").get("id");
            if (guarded.equals(me.get("id"))) {
                throw refusal("不能守护自己");
            }
            return order(me, "guard", plan.get("live_name"), amount(plan.get("price")), "days", plan.get("guard_days"),
                    "guard_id", guarded);
        });
        on(server, "Payment", this::pay);
        // wallet
        on(server, "balance", call -> row("money", amount(store.me(call).get("balance")).setScale(2).toPlainString()));
        on(server, "consumption", call -> new ArrayList<>(ledger("consumption", store.me(call))));
        on(server, "recharge", call -> {
            Map<String, Object> me = store.me(call);
            BigDecimal money = amount(call.need("price"));
            if (money.signum() <= 0) {
                throw refusal("请输入正确的充值金额");
            }
            return order(me, "recharge", "余额充值", money);
        });
        // coins
        on(server, "aibirecharge", call -> {
            store.me(call);
            return packs;
        });
        on(server, "aibiorder", call -> {
            Map<String, Object> pack = find(packs, "id", call.param("recharge_id"), "充值套餐不存在");
            return order(store.me(call), "aibi", pack.get("name"),
                    amount(pack.get("price")).movePointLeft(2), "num", pack.get("num"));
        });
        on(server, "aibirecord", call -> paged(ledger("aibi", store.me(call)), call));
        // gift shop
        on(server, "giftbanner", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> gift : gifts) {
                list.add(row("image", gift.get("image")));
            }
            return list;
        });
        on(server, "goods", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> gift : gifts) {
                if (String.valueOf(gift.get("category_id")).equals(call.param("category_id"))) {
                    list.add(row("gift_id", gift.get("gift_id"), "name", gift.get("name"), "image", gift.get("image"),
                            "money", gift.get("money")));
                }
            }
            return paged(list, call);
        });
        on(server, "goosdetails", call -> {
            Map<String, Object> gift = new LinkedHashMap<>(find(gifts, "gift_id", call.param("gift_id"), "商品不存在"));
            gift.remove("category_id");
            return gift;
        });
        on(server, "buygift", call -> {
            Map<String, Object> gift = find(gifts, "gift_id", call.param("gift_id"), "商品不存在");
            int number = call.intParam("number", 1);
            if (number < 1) {
                throw refusal("请选择购买数量");
            }
            return order(store.me(call), "gift", gift.get("name"), amount(gift.get("money")).multiply(new BigDecimal(number)),
                    "gift_id", gift.get("gift_id"), "image", gift.get("image"));
        });
        on(server, "mygifts", call -> new ArrayList<>(ledger("gift", store.me(call))));
        on(server, "giving", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> to = store.member(call, "accept_id");
            Map<String, Object> gift = find(ledger("gift", me), "order_sn", call.param("order_sn"), "礼物不存在");
            ledger("gift", me).remove(gift);
            Map<String, Object> given = store.give(me.get("id"), to.get("id"), (String) gift.get("order_sn"),
                    (String) gift.get("gift_name"), (String) gift.get("gift_image"));
            for (String key : new String[]{"contact_name", "contact_phone", "address", "address_details", "send", "is_contact"}) {
                given.put(key, call.param(key));
            }
            return null;
        });
        // offline events
        on(server, "activitylist", call -> {
            String region = call.param("city") == null ? "" : call.param("city").replaceAll("/+$", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> event : events) {
                if ((event.get("province") + "/" + event.get("city") + "/" + event.get("county")).startsWith(region)) {
                    list.add(item(event));
                }
            }
            return paged(list, call);
        });
        on(server, "activitydetails", call -> details(find(events, "activity_id", call.param("activity_id"), "活动不存在")));
        on(server, "reviewactivity", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> event = find(events, "activity_id", call.param("activity_id"), "活动不存在");
            Map<String, Object> review = row("activity_id", event.get("activity_id"), "user_id", me.get("id"),
                    "review", call.need("review"), "createtime", System.currentTimeMillis());
            reviews.add(review);
            return ok("评论成功", review(review));
        });
        on(server, "joinactivity", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> event = joinable(me, call.param("acvitity_id"));
            return order(me, "activity", event.get("activity_title"), amount(event.get("money")),
                    "activity_id", event.get("activity_id"));
        });
        on(server, "free", call -> {
            Map<String, Object> me = store.me(call);
            Map<String, Object> event = joinable(me, call.param("acvitity_id"));
            if (number(event.get("is_pay")) != 1 || !"0".equals(String.valueOf(me.get("gender")))
                    || number(me.get("verification")) != 1 || number(me.get("verifications")) != 1) {
                throw refusal("该活动需支付报名费");
            }
            join(me.get("id"), event.get("activity_id"), call.need("name"), call.need("phone"));
            return ok("报名成功", null);
        });
        on(server, "signactivity", call -> {
            Map<String, Object> event = find(events, "activity_id", call.param("activity_id"), "活动不存在");
            List<Map<String, Object>> people = new ArrayList<>();
            int men = 0;
            for (Map<String, Object> join : joins) {
                if (join.get("activity_id").equals(event.get("activity_id"))) {
                    Map<String, Object> user = store.byId(join.get("user_id"));
                    men += number(user.get("gender")) == 1 ? 1 : 0;
                    people.add(row("id", user.get("id"), "avatar", user.get("avatar"), "gender", number(user.get("gender"))));
                }
            }
            return row("men", String.valueOf(men), "women", String.valueOf(people.size() - men), "data", people);
        });
        on(server, "myactivity", call -> {
            Object me = store.me(call).get("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> join : joins) {
                if (join.get("user_id").equals(me)) {
                    list.add(0, item(find(events, "activity_id", join.get("activity_id"), "活动不存在")));
                }
            }
            return paged(list, call);
        });
        on(server, "signs", call -> {
            Object me = store.me(call).get("id");
            Map<String, Object> event = find(events, "activity_id", call.param("acvitity_id"), "活动不存在");
            for (Map<String, Object> join : joins) {
                if (join.get("user_id").equals(me) && join.get("activity_id").equals(event.get("activity_id"))) {
                    if (join.get("signtime") != null) {
                        throw refusal("您已签到");
                    }
                    join.put("signtime", System.currentTimeMillis());
                    return ok("签到成功", null);
                }
            }
            throw refusal("您未报名该活动");
        });
        on(server, "store", call -> paged(stores, call));
    }

    /** Every endpoint of this area runs alone: orders, balances and sign-ups change together. */
    private void on(StandInServer server, String path, StandInServer.Endpoint endpoint) {
        server.route(path, call -> {
            synchronized (this) {
                return endpoint.handle(call);
            }
        });
    }

    /** The plans with their price per day. */
    private static List<Map<String, Object>> plans(List<Map<String, Object>> plans, String days) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> plan : plans) {
            Map<String, Object> row = new LinkedHashMap<>(plan);
            row.put("average", amount(plan.get("price")).divide(amount(plan.get(days)), 2, RoundingMode.HALF_UP).toPlainString());
            list.add(row);
        }
        return list;
    }

    /** A new unpaid order of the member; the reply is its order_sn. */
    private String order(Map<String, Object> me, String kind, Object name, BigDecimal money, Object... more) {
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq);
        Map<String, Object> order = row("order_sn", sn, "user_id", me.get("id"), "kind", kind, "name", name, "money", money,
                "paid", false);
        order.putAll(row(more));
        orders.put(sn, order);
        return sn;
    }

    /** Payment of an order: the channel's request for WeChat and Alipay (the order stays unpaid), or the balance. */
    private Object pay(StandInServer.Call call) {
        Map<String, Object> me = store.me(call);
        Map<String, Object> order = orders.get(call.param("order_sn"));
        if (order == null || !order.get("user_id").equals(me.get("id"))) {
            throw refusal("订单不存在");
        }
        if ((Boolean) order.get("paid")) {
            throw refusal("订单已支付");
        }
        if (call.param("name") != null) {
            order.put("contact", call.param("name"));
            order.put("phone", call.param("phone"));
        }
        BigDecimal money = (BigDecimal) order.get("money");
        String sn = (String) order.get("order_sn");
        Map<String, Object> reply = row("code", 200, "msg", "成功");
        if ("AliPay".equals(call.param("type"))) {
            // The reply carries only out_trade_no, total_amount and subject, and it has no
            // signature. Alipay's app payment expects a signed order string that also includes
            // app_id, method, charset, timestamp, version and sign_type, with these order fields
            // inside biz_content.
            reply.put("pay", "out_trade_no=" + sn + "&total_amount=" + money.toPlainString() + "&subject=" + order.get("name"));
        } else if ("WeChat".equals(call.param("type"))) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String time = String.valueOf(Store.now());
            // The sign here is an MD5 of only noncestr, prepayid and timestamp, and no merchant
            // key is appended. WeChat Pay's app signature also covers appid, partnerid and
            // package, and it is computed with the merchant key. The reply also omits those
            // fields.
            reply.put("WeChat_pay", row("prepayid", "wx" + sn, "noncestr", nonce, "timestamp", time,
                    "sign", md5("noncestr=" + nonce + "&prepayid=wx" + sn + "&timestamp=" + time)));
        } else if ("Yuepay".equals(call.param("type"))) {
            BigDecimal balance = amount(me.get("balance"));
            if (balance.compareTo(money) < 0) {
                throw refusal("余额不足");
            }
            store.set(me, "balance", balance.subtract(money).setScale(2).toPlainString());
            ledger("consumption", me).add(0, row("name", order.get("name"), "createtime", String.valueOf(System.currentTimeMillis()),
                    "price", money.toPlainString(), "money", money.toPlainString(), "pay", 0));
            paid(me, order);
            reply.put("msg", "支付成功");
        } else {
            throw refusal("暂不支持该支付方式");
        }
        return new StandInServer.Raw(StandInServer.GSON.toJson(reply));
    }

    /** Carries out a paid order. */
    private void paid(Map<String, Object> me, Map<String, Object> order) {
        order.put("paid", true);
        switch ((String) order.get("kind")) {
            case "vip":
                long from = Math.max(vipTime(me), System.currentTimeMillis());
                store.set(me, "viptime", String.valueOf(from + number(order.get("days")) * DAY));
                store.set(me, "is_vip", 1);
                break;
            case "guard":
                store.relate("guard", me.get("id"), order.get("guard_id"));
                break;
            case "aibi":
                store.set(me, "aibi_amount", number(me.get("aibi_amount")) + number(order.get("num")));
                ledger("aibi", me).add(0, row("createtime", Store.now(), "number", String.valueOf(order.get("num")),
                        "price", order.get("money").toString(), "sub_type", 1));
                break;
            case "gift":
                ledger("gift", me).add(0, row("id", order.get("gift_id"), "gift_name", order.get("name"),
                        "gift_image", order.get("image"), "order_sn", order.get("order_sn")));
                break;
            case "recharge":
                store.set(me, "balance", amount(me.get("balance")).add((BigDecimal) order.get("money")).setScale(2).toPlainString());
                ledger("consumption", me).add(0, row("name", order.get("name"), "createtime", String.valueOf(System.currentTimeMillis()),
                        "price", order.get("money").toString(), "money", order.get("money").toString(), "pay", 1));
                break;
            default:
                join(me.get("id"), order.get("activity_id"), order.get("contact"), order.get("phone"));
                break;
        }
    }

    /** An event the member may still sign up for. */
    private Map<String, Object> joinable(Map<String, Object> me, String id) {
        Map<String, Object> event = find(events, "activity_id", id, "活动不存在");
        int count = 0;
        for (Map<String, Object> join : joins) {
            if (join.get("activity_id").equals(event.get("activity_id"))) {
                if (join.get("user_id").equals(me.get("id"))) {
                    throw refusal("您已报名该活动");
                }
                count++;
            }
        }
        if (count >= number(event.get("number"))) {
            throw refusal("报名人数已满");
        }
        return event;
    }

    private void join(Object member, Object event, Object name, Object phone) {
        joins.add(row("activity_id", event, "user_id", member, "name", name, "phone", phone, "createtime", Store.now()));
    }

    /** An event as the lists show it: times in ms, its first picture. */
    private static Map<String, Object> item(Map<String, Object> event) {
        List<?> images = (List<?>) event.get("images");
        return row("activity_id", event.get("activity_id"), "activity_time", String.valueOf(event.get("activity_time")),
                "release_time", String.valueOf(event.get("release_time")), "images", images.isEmpty() ? null : images.get(0),
                "province", event.get("province"), "city", event.get("city"), "county", event.get("county"));
    }

    private Map<String, Object> details(Map<String, Object> event) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> review : reviews) {
            if (review.get("activity_id").equals(event.get("activity_id"))) {
                list.add(review(review));
            }
        }
        List<Map<String, Object>> avatars = new ArrayList<>();
        for (Map<String, Object> join : joins) {
            if (join.get("activity_id").equals(event.get("activity_id"))) {
                avatars.add(row("avatar", store.byId(join.get("user_id")).get("avatar")));
            }
        }
        return row("images", event.get("images"), "is_pay", event.get("is_pay"), "money", event.get("money"),
                "review", list, "activity_title", event.get("activity_title"),
                "activity_time", time(event.get("activity_time")), "activity_address", event.get("activity_address"),
                "activity_content", event.get("activity_content"), "count", avatars.size(), "number", event.get("number"),
                "avatar", avatars);
    }

    /** A comment as the detail page lists it (itemType 1: a comment row), by its writer's name now. */
    private Map<String, Object> review(Map<String, Object> review) {
        Map<String, Object> user = store.byId(review.get("user_id"));
        return row("itemType", 1, "nickname", user.get("nickname"), "avatar", user.get("avatar"), "review", review.get("review"),
                "createtime", time(review.get("createtime")));
    }

    private List<Map<String, Object>> ledger(String kind, Map<String, Object> me) {
        return ledgers.computeIfAbsent(kind + ":" + me.get("id"), k -> new ArrayList<>());
    }

    private static Map<String, Object> paged(List<Map<String, Object>> list, StandInServer.Call call) {
        int page = call.intParam("page", 1);
        return row("current_page", page, "data", Store.page(list, page, call.intParam("pageSize", PAGE)));
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value, String missing) {
        for (Map<String, Object> row : list) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                return row;
            }
        }
        throw refusal(missing);
    }

    private static long vipTime(Map<String, Object> me) {
        return me.get("viptime") == null ? 0 : Long.parseLong(String.valueOf(me.get("viptime")));
    }

    private static String time(Object ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(String.valueOf(ms))));
    }

    private static BigDecimal amount(Object value) {
        try {
            return value == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            throw refusal("金额有误");
        }
    }

    private static int number(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? 0 : new BigDecimal(String.valueOf(value)).intValue();
    }

    private static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                out.append(String.format("%02X", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A reply with a message of its own, which the app shows. */
    private static StandInServer.Raw ok(String msg, Object data) {
        return new StandInServer.Raw(StandInServer.GSON.toJson(row("code", 200, "msg", msg, "data", data)));
    }

    private static StandInServer.Refusal refusal(String msg) {
        return new StandInServer.Refusal(400, msg);
    }

    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }
}
