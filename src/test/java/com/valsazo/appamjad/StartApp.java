/*
 * Runs the app from main as a launch would and records what each screen shows. It follows up to
 * six started activities, and for each one it pumps the main looper until the next activity starts
 * or 10 s pass. It then prints the screen's texts and those of any newly shown dialog, and saves
 * PNG screenshots under target/screens. Native graphics mode lets drawing a view into a Bitmap
 * give real pixels. The shots counter numbers files in order across screens, and shownDialogs
 * keeps a dialog from being printed twice.
 */
package com.valsazo.appamjad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;


/** The start harness (README): runs the app from its launcher activity against the server stand-in (AppTest starts it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    private int shots;
    private final Set<Dialog> shownDialogs = new HashSet<>();

    @Test
    public void start() throws Exception {
        // Sends Robolectric's log output to the console so the app's logs appear between the
        // screen dumps.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity current = Robolectric.buildActivity(main.class).setup().get();
        // The walk is capped at six screens, so an app that keeps starting activities cannot loop
        // forever.
        for (int screen = 0; screen < 6 && current != null; screen++) {
            Intent next = run(current, 10000);
            show(current);
            // A missing intent ends the walk, and so does one without a component, such as an
            // implicit ACTION_VIEW, since it cannot be built as an activity here.
            if (next == null || next.getComponent() == null) break;
            System.out.println("--> started " + next.getComponent().getClassName());
            // asSubclass throws at once if the named class is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup().get();
        }
    }

    /** Lets the main looper run (the network answers on other threads) until an activity is started. */
    private Intent run(Activity a, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            pump();
            Intent next = started(a);
            if (next != null) return next;
            // Sleeping between pumps gives the network threads time to post their answers to the
            // main looper.
            Thread.sleep(20);
        }
        return null;
    }

    private void show(Activity a) throws Exception {
        System.out.println("== screen " + a.getClass().getSimpleName() + (a.isFinishing() ? " (finishing)" : ""));
        View root = a.getWindow().getDecorView();
        // (?m)^ matches every line start, so each text line is indented by two spaces.
        System.out.print(texts(root).replaceAll("(?m)^", "  "));
        save(root, a.getClass().getSimpleName());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Skips dialogs that are no longer showing and, through the set's add result, dialogs
            // already printed for an earlier screen.
            if (!d.isShowing() || !shownDialogs.add(d)) continue;
            System.out.println("== dialog");
            System.out.print(texts(d.getWindow().getDecorView()).replaceAll("(?m)^", "  "));
            save(d.getWindow().getDecorView(), a.getClass().getSimpleName() + "-dialog");
        }
    }

    private void save(View v, String name) throws Exception {
        // A view that was never laid out has zero width or height, and createBitmap rejects that
        // size, so such a view is skipped.
        if (v.getWidth() == 0 || v.getHeight() == 0) return;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The pre-increment numbers files from 1 in the order taken, for example 1-main.png and
        // then 2-main-dialog.png.
        File f = new File(dir, (++shots) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + f);
    }
}
