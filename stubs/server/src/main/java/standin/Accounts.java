/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan's accounts —
 * SMS codes, register, log in (password or SMS code), a new password by SMS code, the member's own
 * details, editing them and the avatar.
 */
package standin;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Accounts {

    /** The registration answers the register endpoint keeps as they come. */
    static final String[] PROFILE = {"gender", "hometowncity", "workcity", "birthday", "height", "education",
            "marriage", "income"};

    /** What edituser leaves alone: the account itself, not the profile. */
    static final List<String> ACCOUNT = Arrays.asList("token", "id", "user_id", "password", "mobile", "user_phone");

    private final Store store;

    public Accounts(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
        server.route("smscode", call -> {
            // rose's reset and bind-phone screens send user_phone
            String phone = call.param("user_phone") != null ? call.need("user_phone") : call.need("phone");
            // the "SMS": the code is kept for the phone and shown on the console
            System.out.println("[stand-in SMS] " + phone + ": " + store.sendCode(phone));
            return null;
        });
        server.route("register", call -> {
            String mobile = call.need("mobile");
            store.checkCode(mobile, call.need("code"));
            Map<String, Object> user = store.newUser(mobile, call.need("password"));
            for (String key : PROFILE) {
                if (call.param(key) != null && !call.param(key).isEmpty()) {
                    store.set(user, key, call.param(key));
                }
            }
            return null;
        });
        server.route("login", call -> {
            Map<String, Object> user = store.byMobile(call.need("mobile"));
            String code = call.param("code");
            if (code != null && !code.isEmpty()) {
                store.checkCode(call.need("mobile"), code);
            } else if (user == null || !call.need("password").equals(user.get("password"))) {
                throw new StandInServer.Refusal(400, "手机号或密码错误");
            }
            if (user == null) {
                throw new StandInServer.Refusal(400, "该手机号未注册");
            }
            store.login(user);
            return store.view(user);
        });
        server.route("forgetpassword", call -> {
            Map<String, Object> user = store.byMobile(call.need("mobile"));
            if (user == null) {
                throw new StandInServer.Refusal(400, "该手机号未注册");
            }
            store.checkCode(call.need("mobile"), call.need("code"));
            user.put("password", call.need("password"));
            return null;
        });
        server.route("userinfo", call -> store.view(store.me(call)));
        server.route("edituser", call -> {
            Map<String, Object> user = store.me(call);
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                if (!ACCOUNT.contains(param.getKey())) {
                    store.set(user, param.getKey(), param.getValue());
                }
            }
            return null;
        });
        server.route("uploadavatar", call -> {
            Map<String, Object> user = store.me(call);
            StandInServer.Upload avatar = call.files.get("avatar");
            if (avatar == null) {
                throw new StandInServer.Refusal(400, "缺少文件 avatar");
            }
            store.set(user, "avatar", call.keep(avatar));
            return user.get("avatar");
        });
    }
}
