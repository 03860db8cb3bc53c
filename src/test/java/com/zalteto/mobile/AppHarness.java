/*
 * Shared base for Robolectric tests that drive the app's screens against a StubServer. Before each
 * test, reflection nulls static fields of ApiClient, PreferenceStorage and LruMemoryCache, and a
 * server starts on StubServer.PORT. Every activity opened through launch is recorded, so
 * stopServer can destroy it before the server goes down. Tests chain typeLogin, waitForStarted and
 * launch, or logIn, which does all three, and poll the main looper with idleUntil between steps.
 */
package com.zalteto.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.zalteto.mobile.api.ApiClient;
import com.zalteto.mobile.api.LruMemoryCache;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.ui.home.HomeActivity;
import com.zalteto.mobile.ui.login.LoginActivity;
import com.zalteto.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: a fresh stand-in server for each test, the app's singletons emptied (they
 * outlive one test's Application in Robolectric's class loader), and helpers to wait for the
 * answers that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    public static final String USER = "rossi.impianti", PASSWORD = "Impianti2024";
    public static final String NO_IDENTITY_USER = "bianchi.bar", NO_IDENTITY_PASSWORD = "Caffe2024";

    protected StubServer server;
    /**
     * Static, and launch appends to it; it holds only the current test's controllers because
     * stopServer clears it after each test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Nulling these fields leaves none of them holding an instance made during an earlier
        // test. A name that no longer exists throws NoSuchFieldException and fails the setup.
        reset(ApiClient.class, "webservices", "application", "okHttpClient", "cookieJar", "gson");
        reset(PreferenceStorage.class, "localData", "sharedPref");
        reset(LruMemoryCache.class, "lruMemoryCache");
        server = StubServer.start(StubServer.PORT);
    }

    @After
    public void stopServer() {
        // The screens close first, as the system closes them, so an answer still on its way
        // (or reaching the next test's server) can't log the next test out.
        for (ActivityController<?> controller : opened) {
            // The isDestroyed check skips screens the test already destroyed, so each is taken
            // down only once.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        opened.clear();
        quiet();
        server.stop();
    }

    /** Lets the answers still on their way arrive, for half a second. */
    public static void quiet() {
        // idleUntil keeps running the looper for the whole time, so callbacks posted during the
        // 500 ms are executed, not merely waited out.
        long end = System.currentTimeMillis() + 500;
        idleUntil("late answers", () -> System.currentTimeMillis() > end);
    }

    /**
     * field.set(null, null) works only on static fields; a final one throws
     * IllegalAccessException.
     */
    private static void reset(Class<?> type, String... names) throws Exception {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        // The condition is checked after each idle, so queued tasks run at least once even when it
        // already holds; after 15 s, fail throws AssertionError and ends the loop.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                // The 20 ms pause gives background threads time to post their results before the
                // next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text that has since
        // been replaced does not count.
        idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array is what hands it out
        // of the lambda; a later call gets the next one.
        idleUntil("an activity to start", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        assertNotNull(intent.getComponent());
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T launch(Class<T> type) throws Exception {
        return launch(new Intent(App.getApp(), type));
    }

    /** Opens the login screen, types the credentials, sets "remember me" and presses the button. */
    public static LoginActivity typeLogin(String username, String password, boolean remember) throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.input_username)).setText(username);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        ((Switch) login.findViewById(R.id.remember_me_switch)).setChecked(remember);
        login.findViewById(R.id.button_login).performClick();
        return login;
    }

    /** Logs in as a user does and opens the screen the login starts (Home), once it has loaded. */
    public static HomeActivity logIn(String username, String password) throws Exception {
        return logIn(username, password, false);
    }

    public static HomeActivity logIn(String username, String password, boolean remember) throws Exception {
        // Robolectric records the started intent instead of starting it, so the Home screen is
        // launched here from that intent.
        HomeActivity home = launch(waitForStarted(typeLogin(username, password, remember)));
        // Home stays resumed behind the screens a test opens next, and its spinners select again
        // once their new lists are laid out: let those frames run until it has settled.
        for (int i = 0; i < 3; i++) {
            // idleFor moves the looper clock 100 ms, so delayed frames run; three rounds move it
            // 300 ms in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idleUntil("home to load", () -> home.findViewById(R.id.loader_container).getVisibility() == View.GONE);
            quiet();
        }
        return home;
    }
}
