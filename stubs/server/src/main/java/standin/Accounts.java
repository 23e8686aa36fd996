/*
 * Part of the stand-in backend (not part of the app): the endpoints of huiyuan's accounts —
 * SMS codes, register, log in (password or SMS code), the member's own details.
 */
package standin;

import java.util.Map;

public class Accounts {

    /** The registration answers the register endpoint keeps as they come. */
    static final String[] PROFILE = {"gender", "hometowncity", "workcity", "birthday", "height", "education",
            "marriage", "income"};

    private final Store store;

    public Accounts(Store store) {
        this.store = store;
    }

    public void register(StandInServer server) {
        server.route("smscode", call -> {
            store.sendCode(call.need("phone"));
            return null;
        });
        server.route("register", call -> {
            String mobile = call.need("mobile");
            store.checkCode(mobile, call.need("code"));
            Map<String, Object> user = store.newUser(mobile, call.need("password"));
            for (String key : PROFILE) {
                if (call.param(key) != null) {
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
        server.route("userinfo", call -> store.view(store.me(call)));
    }
}
