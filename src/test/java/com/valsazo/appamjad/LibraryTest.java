package com.valsazo.appamjad;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.object.XmlLayoutBuilder;

import com.dalnobex.timer.PersianTimer;
import com.selvovia.salvi.icos.library.icosimageview.ICOSImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import valvivik.aminshahedi.AriaEncryption;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The first commit's library classes, called as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends AppTest {
    /** A module whose subs receive the libraries' events. */
    public static class M {
        public static BA processBA;
        public static Object mostCurrent;
        static final List<String> got = Collections.synchronizedList(new ArrayList<>());
        public static void _t_ontick(String tag, int left) { got.add(tag + left); }
        public static void _t_onfinish(String tag) { got.add(tag + " done"); }
        public static void _p_amirpermissionresult(String per, boolean granted) { got.add(per + " " + granted); }
        public static void _img_click() { got.add("click " + (BA.senderHolder.get() instanceof ImageView)); }
    }

    static BA module() {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "", M.class.getName());
        ba.loadHtSubs(M.class);
        ba.setActivityPaused(false);
        M.processBA = ba;
        M.mostCurrent = ba;
        M.got.clear();
        return ba;
    }

    @Test
    public void encryptionRoundTripsAndRewordsErrors() {
        AriaEncryption a = new AriaEncryption();
        String enc = a.EncryptString("نی نوازی 1398", "pass");
        assertFalse(enc, enc.startsWith("error"));
        assertEquals("نی نوازی 1398", a.DecryptString(enc, "pass"));
        assertEquals("error : Password is incorrect", a.DecryptString(enc, "other"));
        assertEquals("error : Encrypted text is incorrect", a.DecryptString("not*base64!", "pass"));
    }

    @Test
    public void countDownTicksThenFinishes() throws Exception {
        PersianTimer t = new PersianTimer();
        t.Initialize(module(), "T");
        t.scheduleCountDown("c", PersianTimer.TimeUnit_MILLISECONDS, 30, 10);
        long end = System.currentTimeMillis() + 3000;
        while (!M.got.contains("c done") && System.currentTimeMillis() < end) Thread.sleep(10);
        assertEquals(Arrays.asList("c30", "c20", "c10", "c0", "c done"), M.got);
        t.shutdownTimer();
    }

    @Test
    public void permissionRequestReportsItsResult() throws Exception {
        module();
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        b4a.example.amir_permission p = new b4a.example.amir_permission();
        p._initialize(new BA(act, null, null, "", "act"), M.class, "p");
        p._requestpermission(p._permission_camera());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(act).getLastRequestedPermission().requestedPermissions);
        assertFalse(p._checkpermission(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(p._checkpermission(Manifest.permission.CAMERA));
        pump();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA + " false", Manifest.permission.CAMERA + " true"), M.got);
    }

    @Test
    public void imageViewShowsImageAndRaisesClick() {
        ICOSImageView v = new ICOSImageView();
        v.Initialize(module(), "img");
        v.setScaleType(v.FIT_CENTER);
        v.setImageDrawable(new XmlLayoutBuilder().GetDrawable("ic_sim_flute_black"));
        assertNotNull(v.getGetBitmap());
        v.getObject().performClick();
        assertEquals(Collections.singletonList("click true"), M.got);
    }

    @Test
    public void splashCreatesSimulatorShortcut() throws Exception {
        behindCheck();
        launch(main.class, null);
        List<ShortcutInfo> s = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, s.size());
        assertEquals("shortcut1", s.get(0).getId());
        assertEquals("شبیه ساز نی", s.get(0).getShortLabel().toString());
        assertEquals(simulator.class.getName(), s.get(0).getIntent().getComponent().getClassName());
    }
}
