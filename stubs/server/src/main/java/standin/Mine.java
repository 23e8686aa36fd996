/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan: the my tab, my profile, interaction lists, trust, support and settings.
 * The album is the member's photos_images; the interaction lists read the Store's relations that
 * other areas make ("see", "admire" of a post, "attention", "guard") and its gifts; blocks are
 * "shield" relations; the phone change's captcha is kept with the SMS codes under "captcha".
 */
package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class Mine {

    /** The fields of a member that a row of the interaction lists shows. */
    private static final String[] ROW = {"avatar", "nickname", "height", "income", "professional", "is_vip",
            "verification", "verifications", "monologue"};
    /** The nations of the profile's nation picker. */
    private static final String NATIONS = "汉族,蒙古族,回族,藏族,维吾尔族,苗族,彝族,壮族,布依族,朝鲜族,满族,侗族,瑶族,白族,"
            + "土家族,哈尼族,哈萨克族,傣族,黎族,傈僳族,佤族,畲族,高山族,拉祜族,水族,东乡族,纳西族,景颇族,柯尔克孜族,土族,"
            + "达斡尔族,仫佬族,羌族,布朗族,撒拉族,毛南族,仡佬族,锡伯族,阿昌族,普米族,塔吉克族,怒族,乌孜别克族,俄罗斯族,"
            + "鄂温克族,德昂族,保安族,裕固族,京族,塔塔尔族,独龙族,鄂伦春族,赫哲族,门巴族,珞巴族,基诺族";
    /** Rows a page of the interaction lists holds. */
    private static final int PAGE = 10;

    private final Store store;
    /** The customer service hotline (the server's setting) that service answers with. */
    public String hotline = "4001234567";
    /** Feedback received: {member id, text}. */
    public final List<String[]> opinions = new ArrayList<>();
    private final Map<Object, String> posters = new LinkedHashMap<>();
    private final AtomicInteger nextImage = new AtomicInteger(1);

    public Mine(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
        server.route("nation", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String[] names = NATIONS.split(",");
            for (int i = 0; i < names.length; i++) {
                list.add(map("id", String.valueOf(i + 1), "nation", names[i]));
            }
            return list;
        });
        // the album: the member's photos_images ({id, image, createtime}), newest first
        server.route("myalbum", call -> {
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map<String, Object> photo : photos(store.me(call))) {
                Map<String, Object> day = days.isEmpty() ? null : days.get(days.size() - 1);
                if (day == null || !day.get("createtime").equals(photo.get("createtime"))) {
                    days.add(day = map("createtime", photo.get("createtime"), "images", new ArrayList<>()));
                }
                ((List<Object>) day.get("images")).add(map("id", photo.get("id"), "image", photo.get("image")));
            }
            // MyAlbumBean reads the list from "date"
            return new StandInServer.Raw(StandInServer.GSON.toJson(map("code", 200, "msg", "成功", "date", days)));
        });
        server.route("uploadimage", call -> {
            Map<String, Object> user = store.me(call);
            List<Map<String, Object>> photos = photos(user);
            int at = 0;
            for (Map.Entry<String, StandInServer.Upload> file : call.files.entrySet()) {
                if (file.getKey().startsWith("image[]")) {
                    photos.add(at++, map("id", nextImage.getAndIncrement(), "image", call.keep(file.getValue()),
                            "createtime", format("yyyy-MM-dd", System.currentTimeMillis())));
                }
            }
            if (at == 0) {
                throw new StandInServer.Refusal(400, "图片不能为空");
            }
            setPhotos(user, photos);
            return null;
        });
        server.route("delimage", call -> {
            Map<String, Object> user = store.me(call);
            List<Map<String, Object>> photos = photos(user);
            if (!photos.removeIf(photo -> String.valueOf(photo.get("id")).equals(call.need("id")))) {
                throw new StandInServer.Refusal(400, "图片不存在");
            }
            setPhotos(user, photos);
            return null;
        });

        // the interaction lists: relations other jobs make, to me ("…了我") and from me; likes are the
        // posts area's "admire" (a member to a post), so a like of one of my posts is a like of me
        list(server, "mysee", "see_id", false, me -> store.to("see", me));
        list(server, "ismysee", "see_id", true, me -> store.from("see", me));
        list(server, "praise", "praise_id", false, this::likesOfMe);
        list(server, "ispraise", "praise_id", true, this::myLikes);
        list(server, "attention", "attention_id", false, me -> store.to("attention", me));
        list(server, "isattention", "attention_id", true, me -> store.from("attention", me));
        list(server, "guard", "guard_id", false, me -> store.to("guard", me));
        list(server, "isguard", "guard_id", true, me -> store.from("guard", me));
        server.route("delsee", call -> {
            Object me = store.me(call).get("id");
            for (boolean mine : new boolean[]{true, false}) {
                for (String[] r : mine ? store.from("see", me) : store.to("see", me)) {
                    if (r[2].equals(call.need("id"))) {
                        store.unrelate("see", mine ? me : r[0], mine ? r[0] : me);
                        return null;
                    }
                }
            }
            throw new StandInServer.Refusal(400, "记录不存在");
        });
        server.route("cancelattention", call -> {
            store.unrelate("attention", store.me(call).get("id"), call.need("attention_id"));
            return null;
        });
        // gifts received (I am accept_id) and given (I am user_id)
        gifts(server, "mygift", "accept_id", "user_id");
        gifts(server, "ismygift", "user_id", "accept_id");
        server.route("logistics", call -> {
            Object me = store.me(call).get("id");
            synchronized (store) {
                for (Map<String, Object> gift : store.gifts) {
                    if (gift.get("order_sn").equals(call.need("order_sn"))
                            && (me.equals(gift.get("user_id")) || me.equals(gift.get("accept_id")))) {
                        return map("order_sn", gift.get("order_sn"), "state", gift.get("state"), "remake", gift.get("logistics"));
                    }
                }
            }
            throw new StandInServer.Refusal(400, "订单不存在");
        });

        server.route("fate", call -> String.valueOf(store.me(call).getOrDefault("fate", 0)));
        server.route("savefate", call -> {
            Map<String, Object> user = store.me(call);
            String fate = call.need("fate");
            if (!fate.equals("0") && !fate.equals("1")) {
                throw new StandInServer.Refusal(400, "参数错误");
            }
            user.put("fate", Integer.parseInt(fate));
            return null;
        });

        server.route("service", call -> map("phone", hotline));
        server.route("opinion", call -> {
            Object me = store.me(call).get("id");
            synchronized (opinions) {
                opinions.add(new String[]{String.valueOf(me), call.need("content")});
            }
            return null;
        });
        // the invitation: a poster with the member's invite link as a QR code, and the rules
        server.route("invitation", call -> {
            Object me = store.me(call).get("id");
            String link = server.url() + "invite?vid=" + me;
            synchronized (posters) {
                if (!posters.containsKey(me)) {
                    posters.put(me, call.keep(new StandInServer.Upload("invite-" + me + ".png", qr(link))));
                }
            }
            return map("image", posters.get(me), "content",
                    "<p>邀请好友扫码注册会员网，或把邀请链接分享给好友：</p><p>" + link + "</p>");
        });

        // real name: the name and ID number checked by the real-name service, then the face photo
        server.route("validation", call -> {
            Map<String, Object> user = store.me(call);
            user.put("realname", call.need("realname"));
            user.put("id_card", call.need("id_card"));
            user.put("verification", 1);
            return null;
        });
        server.route("validations", call -> {
            Map<String, Object> user = store.me(call);
            StandInServer.Upload face = call.files.get("image");
            if (face == null || face.bytes.length == 0) {
                throw new StandInServer.Refusal(400, "请上传照片");
            }
            user.put("realname", call.need("realname"));
            user.put("id_card", call.need("id_card"));
            user.put("face_image", call.keep(face));
            user.put("verifications", 1);
            return null;
        });

        // changing the phone: the current phone and the captcha, then the new phone and its SMS code
        // the image's request carries no token: one captcha at a time
        server.route("createcode", call -> drawn(store.sendCode("captcha")));
        server.route("validationphone", call -> {
            Map<String, Object> user = store.me(call);
            if (!call.need("mobile").equals(user.get("mobile"))) {
                throw new StandInServer.Refusal(400, "手机号与当前绑定的手机号不一致");
            }
            store.checkCode("captcha", call.need("code"));
            return null;
        });
        server.route("replacephone", call -> {
            Map<String, Object> user = store.me(call);
            String mobile = call.need("mobile");
            if (store.byMobile(mobile) != null) {
                throw new StandInServer.Refusal(400, "该手机号已注册");
            }
            store.checkCode(mobile, call.need("code"));
            store.set(user, "mobile", mobile);
            return null;
        });
        server.route("editpassword", call -> {
            Map<String, Object> user = store.me(call);
            if (!call.need("password").equals(user.get("password"))) {
                throw new StandInServer.Refusal(400, "原密码错误");
            }
            if (!call.need("new_password").equals(call.need("new_password1"))) {
                throw new StandInServer.Refusal(400, "两次输入的密码不一致");
            }
            user.put("password", call.need("new_password"));
            return null;
        });
        server.route("shieldlist", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] r : store.from("shield", store.me(call).get("id"))) {
                Map<String, Object> other = store.byId(r[0]);
                if (other != null) {
                    rows.add(map("id", other.get("id"), "nickname", other.get("nickname"), "avatar", other.get("avatar")));
                }
            }
            return map("data", Store.page(rows, call.intParam("page", 1), call.intParam("pageSize", 20)));
        });
        server.route("cancelshield", call -> {
            store.unrelate("shield", store.me(call).get("id"), call.need("shield_id"));
            return null;
        });
        server.route("out", call -> {
            store.logout(store.me(call));
            return null;
        });
    }

    /** Likes of my posts: {liker, time, id}, newest first. */
    private List<String[]> likesOfMe(Object me) {
        List<String[]> likes = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> post : store.posts) {
                if (me.equals(post.get("user_id"))) {
                    likes.addAll(store.to("admire", post.get("dynamic_id")));
                }
            }
        }
        likes.sort((a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
        return likes;
    }

    /** My likes: {the post's author, time, id}, newest first. */
    private List<String[]> myLikes(Object me) {
        List<String[]> likes = new ArrayList<>();
        synchronized (store) {
            for (String[] r : store.from("admire", me)) {
                for (Map<String, Object> post : store.posts) {
                    if (r[0].equals(String.valueOf(post.get("dynamic_id")))) {
                        likes.add(new String[]{String.valueOf(post.get("user_id")), r[1], r[2]});
                    }
                }
            }
        }
        return likes;
    }

    /** A list of the members a member relates to (mine) or who relate to the member ({other, time,
     *  relation id}, newest first), a page at a time. */
    private void list(StandInServer server, String path, String key, boolean mine, Function<Object, List<String[]>> relations) {
        server.route(path, call -> {
            Object me = store.me(call).get("id");
            // a live room asks for the guardians of its host (userId) [h-live]
            me = call.param("userId") == null ? me : store.member(call, "userId").get("id");
            List<Map<String, Object>> rows = new ArrayList<>();
            int today = 0;
            for (String[] r : relations.apply(me)) {
                Map<String, Object> other = store.byId(r[0]);
                if (other == null) {
                    continue;
                }
                long time = Long.parseLong(r[1]) * 1000;
                Map<String, Object> row = row(other);
                row.put("id", Integer.parseInt(r[2]));
                row.put("user_id", mine ? me : other.get("id"));
                row.put(key, mine ? other.get("id") : me);
                row.put("time", format("yyyy-MM-dd HH:mm:ss", time));
                row.put("des", row.get("time"));
                today += time >= startOfToday() * 1000 ? 1 : 0;
                rows.add(row);
            }
            return paged(call, rows, today);
        });
    }

    /** The gifts where the member is mineKey, newest first, with the other member's face. */
    private void gifts(StandInServer server, String path, String mineKey, String otherKey) {
        server.route(path, call -> {
            Object me = store.me(call).get("id");
            List<Map<String, Object>> rows = new ArrayList<>();
            int today = 0;
            synchronized (store) {
                for (Map<String, Object> gift : store.gifts) {
                    Map<String, Object> other = store.byId(gift.get(otherKey));
                    if (me.equals(gift.get(mineKey)) && other != null) {
                        Map<String, Object> row = row(other);
                        row.putAll(gift);
                        row.remove("logistics");
                        today += Long.parseLong((String) gift.get("createtime")) >= startOfToday() * 1000 ? 1 : 0;
                        rows.add(0, row);
                    }
                }
            }
            return paged(call, rows, today);
        });
    }

    private static Map<String, Object> row(Map<String, Object> member) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String field : ROW) {
            row.put(field, member.get(field));
        }
        return row;
    }

    /** {current_page, total, count (today's), data}: one page of the rows. */
    private static Map<String, Object> paged(StandInServer.Call call, List<Map<String, Object>> rows, int today) {
        int page = call.intParam("page", 1);
        return map("current_page", page, "total", rows.size(), "count", today, "data", Store.page(rows, page, PAGE));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> photos(Map<String, Object> user) {
        Object photos = user.get("photos_images");
        return photos == null ? new ArrayList<>() : new ArrayList<>((List<Map<String, Object>>) photos);
    }

    private static void setPhotos(Map<String, Object> user, List<Map<String, Object>> photos) {
        user.put("photos_images", photos);
        user.put("photos_num", String.valueOf(photos.size()));
    }

    private static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A QR code of the text as a PNG. */
    private static byte[] qr(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
                }
            }
            return png(image);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code drawn as a small PNG image, the way a captcha shows it. */
    private static byte[] drawn(String code) {
        BufferedImage image = new BufferedImage(140, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 140, 44);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(code, 16, 32);
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
