package com.valsazo.appamjad;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the server stand-in, the main looper, and the app's screens. */
public abstract class AppTest {
    protected server.Server srv;

    @Before
    public void startServer() throws Exception {
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        srv = server.Server.start(0, null);
        System.setProperty("app.server", "http://127.0.0.1:" + srv.port());
    }

    @After
    public void stopServer() {
        srv.stop();
    }

    /** Runs the main looper's due tasks (bounded: animations post frames for ever), then lets 20 ms pass. */
    public static void pump() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 300 && !looper.isIdle(); i++) looper.runOneTask();
        ShadowSystemClock.advanceBy(Duration.ofMillis(20));
    }

    /** Pumps for up to ms of real time (requests answer on other threads) or until done is true. */
    public static void pumpUntil(long ms, java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            pump();
            Thread.sleep(10);
        }
        pump();
    }

    public static void pumpFor(long ms) throws InterruptedException {
        pumpUntil(ms, () -> false);
    }

    /** Launches an activity and lets its first layout (after the starter) run. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) throws InterruptedException {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        pumpFor(300);
        return a;
    }

    /**
     * Puts the app behind the starter's signature and package check: sets what a passing check would have left
     * (the starter has run; nothing asked every activity to finish), and that the splash has run once.
     */
    public static void behindCheck() throws InterruptedException {
        if (starter.processBA == null) {
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startService(
                    org.robolectric.RuntimeEnvironment.getApplication(),
                    new Intent(org.robolectric.RuntimeEnvironment.getApplication(), starter.class));
            pumpUntil(3000, () -> starter.processBA != null);
        }
        pumpFor(100);
        starter._finishallactivities = false;
        starter._isloadedonce_beforestarteachotheractivity_inmain = true;
    }

    /** The next activity the given one started, or null. */
    public static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** All visible texts under a view, one per line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /** The first view under v (v included, depth first) that matches, or null. */
    public static View find(View v, java.util.function.Predicate<View> match) {
        if (match.test(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
        return null;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
