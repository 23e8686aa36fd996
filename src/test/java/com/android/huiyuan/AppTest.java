package com.android.huiyuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.base.library.util.CacheActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Backend;
import standin.StandInServer;
import standin.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the app under Robolectric, pointed at a stand-in server on a free loopback
 * port through the setting CommonUrl.getRootUrl() reads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;
    protected static StandInServer server;
    protected static Store store;

    @BeforeClass
    public static void startServer() throws IOException {
        backend = new Backend().start();
        server = backend.server;
        store = backend.store;
        System.setProperty("huiyuan.root_url", backend.url());
    }

    @AfterClass
    public static void stopServer() {
        backend.stop();
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private static boolean installed;

    /**
     * A fresh device for each test: the app's statics outlive Robolectric's fresh application; and
     * a fresh install for each run: the area database DBManager copies once from the assets (to
     * this host's /data) is not there yet.
     */
    @Before
    public void forgetLastTest() throws ReflectiveOperationException {
        UserInfoUtils.userBean = null;
        CacheActivity.finishActivity();
        // the one-dialog-at-a-time counter of the login and verification dialogs
        java.lang.reflect.Field dialogs = com.android.huiyuan.base.BaseAppActivity.class.getDeclaredField("conunt");
        dialogs.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicInteger) dialogs.get(null)).set(0);
        if (!installed) {
            new File("/data" + Environment.getDataDirectory().getAbsolutePath() + "/com.android.huiyuan/databases/area.db").delete();
            installed = true;
        }
    }

    /** Closes the test's screens, so none of them hears the next test's events. */
    @After
    public void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen the way the system does, through its whole start. */
    public static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Opens the next screen the app asked for (startActivity), or returns null when it asked for none. */
    @SuppressWarnings("unchecked")
    public static Activity follow() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            // not a screen of the app (the permission dialog, the dialer...)
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the app opens, once it has opened one (a request may come first). */
    public static Activity next() {
        Activity[] screen = new Activity[1];
        waitUntil(() -> (screen[0] = follow()) != null);
        return screen[0];
    }

    /** The texts the screen shows, one a line, in the order of its views. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The device is at a place: the platform's last GPS fix, which the location stand-in reads. */
    public static void locate(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The first view of the type in the tree, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Waits until the list's adapter was told it has no more pages: the app's lists read their page
     * counter when an answer comes, so a next page still on its way would land on a new search.
     */
    public static void waitLastPage(View list) {
        try {
            java.lang.reflect.Field end = com.github.library.BaseQuickAdapter.class.getDeclaredField("mLoadEnd");
            end.setAccessible(true);
            waitUntil(() -> {
                try {
                    return end.getBoolean(((android.support.v7.widget.RecyclerView) list).getAdapter());
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds: requests answer on other threads. Then it
     * lets the app settle (no request answered for a moment), so that a late answer, such as the
     * next page a list asked for, can't land after the test goes on. The condition is asked until
     * it holds, not after: it may open a screen.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                break;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            pause();
        }
        long settled = System.currentTimeMillis() + 3000;
        while (server != null && !server.quiet(150) && System.currentTimeMillis() < settled) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
