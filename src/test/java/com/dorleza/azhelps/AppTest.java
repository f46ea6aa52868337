package com.dorleza.azhelps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.dorleza.azhelps.di.RealmFactory;
import com.dorleza.azhelps.utils.AppPreferences;
import com.sun.net.httpserver.HttpServer;

import butterknife.internal.DebouncingOnClickListener;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * Base of the tests that run the app: the server stand-in on the app's base URL, a fresh store
 * for the app's Realm, and a wait that lets the main looper and the background threads work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected HttpServer server;
    protected Application app;

    @Before
    public void startServerAndClearData() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Static state that outlives a test in the same sandbox: ButterKnife's click guard, which
        // a task on the previous test's looper would have re-enabled, the preferences singleton,
        // and the local broadcasts still registered by the previous test's screens.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(AppPreferences.class, "instance", null);
        setStatic(LocalBroadcastManager.class, "mInstance", null);
        server = AppServer.start(AppServer.DEFAULT_PORT);
        Realm.deleteRealm(new RealmConfiguration.Builder(app).name("azhelps.realm").build());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The app's Realm, as the services and screens open it. */
    protected Realm realm() {
        return RealmFactory.createRealm(app);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for up to 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }
}
