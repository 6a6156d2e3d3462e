/*
 * Tests that call the bundled libraries (encryption, countdown timer, permission helper, image
 * view) and mycode's bitmap and view helpers directly, outside any screen. Library events are
 * raised by name on the nested module M, whose subs append strings to the shared got list.
 * module() builds a BA bound to M and clears that list, so a test must call it before creating the
 * object whose events it checks. Expected event lists are compared in order.
 */
package com.valsazo.appamjad;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.dalnobex.timer.PersianTimer;
import com.selvovia.salvi.icos.library.icosimageview.ICOSImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import valvivik.aminshahedi.AriaEncryption;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The bundled library classes and mycode's view and bitmap helpers, called as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends AppTest {
    /** A module whose subs receive the libraries' events. */
    public static class M {
        /**
         * Public statics of the module class; module() sets both to the BA it builds.
         */
        public static BA processBA;
        public static Object mostCurrent;
        /**
         * Every sub appends here. A synchronized list keeps adds and the test's reads consistent
         * even if an event arrives off the main thread.
         */
        static final List<String> got = Collections.synchronizedList(new ArrayList<>());
        /**
         * Set once any tick runs off the main looper; volatile so that a write from another thread
         * is seen by the test.
         */
        static volatile boolean offMain;
        /**
         * Records the tag followed by the remaining count, for example c30, and flags any tick
         * that does not run on the main looper.
         */
        public static void _t_ontick(String tag, int left) { got.add(tag + left); offMain |= Looper.myLooper() != Looper.getMainLooper(); }
        public static void _t_onfinish(String tag) { got.add(tag + " done"); }
        public static void _p_amirpermissionresult(String per, boolean granted) { got.add(per + " " + granted); }
        /**
         * Records whether the sender kept in BA.senderHolder is an ImageView, so a click on the
         * image view itself yields click true.
         */
        public static void _img_click() { got.add("click " + (BA.senderHolder.get() instanceof ImageView)); }
    }

    /**
     * loadHtSubs registers M's subs so that events can be raised by name. The BA is marked not
     * paused, as a running module would be, before the test creates the object under test.
     */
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
        // A wrong password and input that is not Base64 each give their own error string rather
        // than throwing.
        assertEquals("error : Password is incorrect", a.DecryptString(enc, "other"));
        assertEquals("error : Encrypted text is incorrect", a.DecryptString("not*base64!", "pass"));
    }

    @Test
    public void countDownTicksThenFinishes() throws Exception {
        PersianTimer t = new PersianTimer();
        t.Initialize(module(), "T");
        // 30 ms counted down in 10 ms steps gives ticks at 30, 20, 10 and 0, four in all, and then
        // the finish event, each tagged c.
        t.scheduleCountDown("c", PersianTimer.TimeUnit_MILLISECONDS, 30, 10);
        pumpUntil(3000, () -> M.got.contains("c done"));
        assertEquals(Arrays.asList("c30", "c20", "c10", "c0", "c done"), M.got);
        assertFalse("ticks are raised on the main thread", M.offMain);
        t.shutdownTimer();
    }

    @Test
    public void permissionRequestReportsItsResult() throws Exception {
        module();
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        b4a.example.amir_permission p = new b4a.example.amir_permission();
        // The helper gets a BA over a real activity so the system request can be made, while its
        // events go to module M under the prefix p.
        p._initialize(new BA(act, null, null, "", "act"), M.class, "p");
        p._requestpermission(p._permission_camera());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(act).getLastRequestedPermission().requestedPermissions);
        // Before the shadow grants the camera the check returns false; afterwards it returns true.
        assertFalse(p._checkpermission(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(p._checkpermission(Manifest.permission.CAMERA));
        // After the pump, M has received two camera results in order, false and then true,
        // matching the state before and after the grant.
        pump();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA + " false", Manifest.permission.CAMERA + " true"), M.got);
    }

    @Test
    public void imageViewShowsImageAndRaisesClick() {
        ICOSImageView v = new ICOSImageView();
        v.Initialize(module(), "img");
        v.setScaleType(v.FIT_CENTER);
        // The drawable is loaded by its resource name through XmlLayoutBuilder, and the view must
        // then yield a bitmap.
        v.setImageDrawable(new XmlLayoutBuilder().GetDrawable("ic_sim_flute_black"));
        assertNotNull(v.getGetBitmap());
        // Clicking the underlying Android view must raise img_click on M exactly once, with the
        // image view as sender.
        v.getObject().performClick();
        assertEquals(Collections.singletonList("click true"), M.got);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageEffectsReturnUsableBitmaps() throws Exception {
        ICOSImageView v = new ICOSImageView();
        v.Initialize(module(), "img");
        // A 4 by 3 all-white pixel array, so its last pixel is at (3, 2).
        int[] white = new int[12];
        Arrays.fill(white, Color.WHITE);
        Bitmap b = Bitmap.createBitmap(white, 4, 3, Bitmap.Config.ARGB_8888); // immutable, as decoded files are
        // A full 360-degree turn must return a bitmap that is not recycled and still white at the
        // last pixel.
        Bitmap same = v.RotateAngle(b, 360);
        assertFalse(same.isRecycled());
        assertEquals(Color.WHITE, same.getPixel(3, 2));
        assertEquals(Color.WHITE, v.GuassianBlur(same, 5).getPixel(3, 2)); // a radius past the last row
        // The edge blur keeps the width of 4.
        assertEquals(4, v.BlurEdge(same).getWidth());
        // The bitmap is written as PNG into the cache directory, so that LoadBitmap is exercised
        // on a file that really has to be decoded.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "w.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            same.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap loaded = v.LoadBitmap(f.getPath());
        assertFalse(loaded.isRecycled());
        assertEquals(Color.WHITE, loaded.getPixel(0, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mycodeCropsPlacesAndFitsViews() throws Exception {
        // A 200 by 100 blue bitmap is cropped to 100 by 100. A centre crop keeps the middle 100
        // columns at full height, so even pixel (50, 2) near the top edge is blue.
        CanvasWrapper.BitmapWrapper wide = new CanvasWrapper.BitmapWrapper();
        wide.InitializeMutable(200, 100);
        wide.getObject().eraseColor(Color.BLUE);
        Bitmap crop = mycode._scalebitmapcentercrop(null, wide, 100, 100).getObject();
        assertEquals(Color.BLUE, crop.getPixel(50, 2)); // filled, not letterboxed

        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(act);
        // The view spans 0 to 40 vertically, a height of 40. Centring it on y = 100 puts its top
        // at 100 - 40 / 2 = 80.
        view.layout(0, 0, 10, 40);
        ConcreteViewWrapper placed = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view);
        mycode._setverticalposition(null, placed, 100);
        assertEquals(80, placed.getTop()); // centred on y

        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), new Button(act));
        button.setText("ورود");
        Thread fit = new Thread(() -> { // no height yet: no size fits, and the search still ends
            try { mycode._autofitbuttontext(null, button); } catch (Exception e) { throw new RuntimeException(e); }
        });
        fit.setDaemon(true);
        fit.start();
        // Waits up to 20 seconds; a thread still alive then means the fitting search did not end.
        // As a daemon thread it cannot keep the JVM from exiting.
        fit.join(20000);
        assertFalse(fit.isAlive());
    }

    @Test
    public void splashCreatesSimulatorShortcut() throws Exception {
        behindCheck();
        launch(main.class, null);
        // The splash must publish exactly one dynamic shortcut, with id shortcut1, the expected
        // Persian label, and an intent aimed at the simulator activity.
        List<ShortcutInfo> s = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, s.size());
        assertEquals("shortcut1", s.get(0).getId());
        assertEquals("شبیه ساز نی", s.get(0).getShortLabel().toString());
        assertEquals(simulator.class.getName(), s.get(0).getIntent().getComponent().getClassName());
    }
}
