/*
 * Tests RetrofitClient's reply handling on Robolectric by sending real login requests to the
 * inherited test server. setUp routes "login" so that the "answer" parameter picks the reply, and
 * registers an EventBus subscriber. ask builds a Retrofit client, runs login through
 * RetrofitClient with a listener that records what it heard, and waits for one outcome. Each test
 * then checks the recorded text, the event codes posted on the default bus, or the latest toast.
 */
package com.base.library.net;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.huiyuan.ApiService;
import com.android.huiyuan.AppTest;
import com.base.library.Event.EventCenter;
import com.base.library.Event.ResultListener;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reply rules of RetrofitClient, each through a real request to the stand-in server. */
public class RetrofitClientTest extends AppTest {

    /** What the listener heard: "success 200", "error <msg>". */
    private final List<String> heard = new ArrayList<>();
    /**
     * Codes of the EventCenter events posted during the last ask. ask clears this list, so index 0
     * is always from the latest request.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * EventBus 2 (de.greenrobot.event) finds handlers by the method name onEvent, so this name
     * must not change.
     */
    public class Events {
        public void onEvent(EventCenter event) {
            events.add(event.getEventCode());
        }
    }

    /**
     * A single instance is kept so tearDown unregisters the same object setUp registered. The
     * default bus outlives each test.
     */
    private final Events subscriber = new Events();

    @Before
    public void setUp() {
        // The test's endpoint answers with the code it is asked for.
        server.route("login", call -> {
            String code = call.need("answer");
            if ("garbage".equals(code)) {
                return new StandInServer.Raw("<html>not json</html>");
            }
            // Every answer except "200" and "garbage" becomes an HTTP refusal carrying that code,
            // with the message "refused <code>". This includes "205" and "10000", which the tests
            // still expect to reach success.
            if (!"200".equals(code)) {
                throw new StandInServer.Refusal(Integer.parseInt(code), "refused " + code);
            }
            return "ok";
        });
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(subscriber);
    }

    private void ask(String answer) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(CommonUrl.getRootUrl()).client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        HashMap<String, Object> params = new HashMap<>();
        params.put("answer", answer);
        // Clearing both lists lets one test call ask several times and always read index 0.
        heard.clear();
        events.clear();
        RetrofitClient.client().setModel(GsonBaseProtocol.class)
                .structureObservable(retrofit.create(ApiService.class).login(params))
                .executor(new ResultListener<GsonBaseProtocol>() {
                    @Override
                    public void success(GsonBaseProtocol result) {
                        heard.add("success " + result.getCode());
                    }

                    @Override
                    public void error(GsonBaseProtocol entity, String msg) {
                        heard.add("error " + msg);
                    }
                });
        // Both listener callbacks add exactly one entry, so this returns after the first outcome.
        // The event checks read events only after this, so they need the event to be posted no
        // later than the listener call.
        waitUntil(() -> !heard.isEmpty());
    }

    @Test
    public void successCodesReachSuccess() {
        ask("200");
        assertEquals("success 200", heard.get(0));
        // A refusal with status 205 or 10000 still ends in success, with that code in the result.
        ask("205");
        assertEquals("success 205", heard.get(0));
        ask("10000");
        assertEquals("success 10000", heard.get(0));
    }

    @Test
    public void code300IsAnErrorAndPostsTheLoginEvent() {
        ask("300");
        assertEquals("error refused 300", heard.get(0));
        // Status 300 ends as an error and also posts event code 111.
        assertEquals(111, (int) events.get(0));
    }

    @Test
    public void verificationCodesPostTheirCode() {
        ask("408");
        assertEquals("error refused 408", heard.get(0));
        // Statuses 408 and 409 post an event carrying the status itself.
        assertEquals(408, (int) events.get(0));
        ask("409");
        assertEquals(409, (int) events.get(0));
    }

    @Test
    public void otherCodesToastTheServersMessage() {
        ask("500");
        assertEquals("error refused 500", heard.get(0));
        // Other statuses, such as 500, show the server's message in a toast and post no event.
        assertEquals("refused 500", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
    }

    @Test
    public void anUnparsableBodyFails() {
        ask("garbage");
        // An HTML body cannot be parsed into GsonBaseProtocol, so the error message is "解析失败".
        assertEquals("error 解析失败", heard.get(0));
    }

    @Test
    public void noNetworkAnswersAtOnceWithoutARequest() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the client answers "没有网络" and shows the meiyouwangluo string as
        // a toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        ask("200");
        assertEquals("error 没有网络", heard.get(0));
        assertEquals(RuntimeEnvironment.getApplication().getString(com.base.library.R.string.meiyouwangluo),
                ShadowToast.getTextOfLatestToast());
    }
}
