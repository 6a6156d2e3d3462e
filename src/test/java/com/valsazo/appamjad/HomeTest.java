/*
 * Robolectric tests for the home screen's right-hand drawer. They check that the toolbar's
 * navigation icon and the back key open and close it, where each of its rows leads, and which
 * header image and link it shows after the splash screen. The helpers reach the drawer through
 * home.mostCurrent, so they only work once launch has created a home activity. Each interaction is
 * followed by a pump of the main looper, so posted work settles before the asserts.
 */
package com.valsazo.appamjad;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
    /**
     * Read from the current home instance, so it follows whichever home was launched last.
     */
    private static drawer_right drawer() { return home.mostCurrent._drawer; }

    private static RecyclerView list() { return (RecyclerView) drawer()._listview.getObject(); }

    /**
     * Clicks the first ImageView child of the toolbar that has a click listener, taken here as the
     * navigation icon. If no child qualifies, nothing is clicked but the pump still runs.
     */
    private static void navIcon(home h) throws Exception {
        Toolbar t = h._toolbar.getObject();
        for (int i = 0; i < t.getChildCount(); i++)
            if (t.getChildAt(i) instanceof ImageView && t.getChildAt(i).hasOnClickListeners()) { t.getChildAt(i).performClick(); break; }
        pumpFor(300);
    }

    /**
     * Only the key-down event is sent, straight to the activity's onKeyDown, and then the result
     * is given time to settle.
     */
    private static void back(home h) throws Exception {
        h.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pumpFor(300);
    }

    @Test
    public void homeOpensWithDrawerToggledByToolbarAndBack() throws Exception {
        behindCheck();
        // An uninitialized bitmap wrapper in mycode's header field means no header image was
        // fetched, so the drawer must show its bundled asset instead.
        mycode._bitmap_drawerheader = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        home h = launch(home.class, null);
        assertFalse(drawer()._isopened_drawer());
        navIcon(h);
        assertTrue(drawer()._isopened_drawer());
        assertEquals(View.VISIBLE, drawer()._drawer._panel.getVisibility());
        assertEquals(16, list().getAdapter().getItemCount()); // header + 15 items
        // no image fetched by the splash: the header shows the bundled asset
        Bitmap shown = ((BitmapDrawable) drawer()._img_1.getObject().getDrawable()).getBitmap();
        Bitmap asset = anywheresoftware.b4a.keywords.Common.LoadBitmap(
                anywheresoftware.b4a.objects.streams.File.getDirAssets(), "header_materialdrawer.jpg").getObject();
        // Only the widths are compared: this shows that an image of the asset's width was chosen,
        // not that the pixels match.
        assertEquals(asset.getWidth(), shown.getWidth());
        navIcon(h);
        assertFalse(drawer()._isopened_drawer());
        // The drawer is reopened. The first back then closes it without finishing the activity,
        // and the second back, with the drawer already closed, finishes home.
        navIcon(h);
        back(h);
        assertFalse(drawer()._isopened_drawer());
        assertFalse(h.isFinishing());
        back(h);
        assertTrue(h.isFinishing());
    }

    /**
     * Scrolling first makes RecyclerView bind a holder for the row, so
     * findViewHolderForAdapterPosition does not return null for rows off screen. Position 0 is the
     * header, so the first item is at 1.
     */
    private static void tapRow(int pos) throws Exception {
        drawer()._open_drawer();
        pumpFor(100);
        list().scrollToPosition(pos);
        pumpFor(100);
        RecyclerView.ViewHolder vh = list().findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, vh);
        vh.itemView.performClick();
        pumpFor(200);
    }

    @Test
    public void eachDrawerItemLeadsWhereItNames() throws Exception {
        behindCheck();
        home h = launch(home.class, null);
        // drawer rows in display order: item id, expected target (null: nothing started)
        Object[][] rows = {{1, null}, {16, subcategoriesorposts.class}, {15, simulator.class}, {3, "author.example"},
                {4, subcategoriesorposts.class}, {5, subcategoriesorposts.class}, {6, subcategoriesorposts.class},
                {7, subcategoriesorposts.class}, {8, subcategoriesorposts.class}, {9, subcategoriesorposts.class},
                {10, subcategoriesorposts.class}, {11, subcategoriesorposts.class}, {14, subcategoriesorposts.class},
                {12, subcategoriesorposts.class}, {13, aboutus.class}};
        // Keeps the intent of the last category row tapped (id 12), so its post list can be
        // launched after the loop.
        Intent section = null;
        for (int i = 0; i < rows.length; i++) {
            int id = (Integer) rows[i][0];
            Object want = rows[i][1];
            // The static navigation stack is cleared before a category tap, so entry 0 read below
            // comes from this tap and not from an earlier row.
            if (want == subcategoriesorposts.class) subcategoriesorposts._navstack = null;
            // Rows start at i + 1 because the header holds position 0. Every tap, whatever it
            // starts, must leave the drawer closed.
            tapRow(i + 1);
            assertFalse("drawer closed after " + id, drawer()._isopened_drawer());
            Intent in = started(h);
            if (want == null) { assertNull(in); continue; }
            assertNotNull("item " + id, in);
            // A String target is a host name: the row must start an ACTION_VIEW intent whose URI
            // has that host, for example author.example for item 3.
            if (want instanceof String) {
                assertEquals(Intent.ACTION_VIEW, in.getAction());
                assertEquals(want, in.getData().getHost());
                continue;
            }
            assertEquals("item " + id, ((Class<?>) want).getName(), in.getComponent().getClassName());
            if (want == subcategoriesorposts.class) {
                java.util.Map<?, ?> top = (java.util.Map<?, ?>) subcategoriesorposts._navstack.Get(0);
                // Item 16 must push the app's base category, mycode._base_catid_app_wp. Every
                // other category row pushes its own id, so item 7 pushes category 7.
                long cat = id == 16 ? mycode._base_catid_app_wp : id;
                assertEquals("item " + id, cat, ((Number) top.get("id")).longValue());
                if (id == 12) section = in;
            }
        }
        // the last section opened (12) lists that category's posts from the server
        subcategoriesorposts s = launch(subcategoriesorposts.class, section);
        // Waits up to five seconds for the server's posts to render a known title anywhere in the
        // window, then checks that a second title is there too.
        pumpUntil(5000, () -> texts(s.getWindow().getDecorView()).contains("کتاب هفت شهر نی"));
        assertTrue(texts(s.getWindow().getDecorView()).contains("منابع شنیداری ردیف"));
    }

    @Test
    public void splashHeaderImageShowsInDrawerAndTapOpensItsLink() throws Exception {
        behindCheck();
        // Cleared so that main runs as on a first load in this process. The header size asserted
        // below relies on the splash doing that work.
        starter._isloadedonce_beforestarteachotheractivity_inmain = false;
        main m = launch(main.class, null);
        Intent next = null;
        // Polls for up to five seconds in 50 ms steps until the splash starts its next activity.
        // That intent is used to launch home, so home receives what the splash passed on.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
            pumpFor(50);
            next = started(m);
        }
        home h = launch(home.class, next);
        Bitmap shown = ((BitmapDrawable) drawer()._img_1.getObject().getDrawable()).getBitmap();
        assertEquals(320, shown.getWidth()); // the server's header image (320x160)
        assertEquals(160, shown.getHeight());
        // the server's link app://Simulator opens that activity; a web address opens a VIEW intent; "APP://" is no app link
        assertEquals("app://Simulator", mycode._linkaction_drawerheader);
        String[][] cases = {{"app://Simulator", simulator.class.getName()}, {"app://aboutus", aboutus.class.getName()},
                {"https://content.example/page", null}, {"APP://Simulator", ""}};
        for (String[] c : cases) {
            mycode._linkaction_drawerheader = c[0];
            drawer()._open_drawer();
            pumpFor(200);
            drawer()._img_1.getObject().performClick();
            pumpFor(200);
            assertFalse(drawer()._isopened_drawer());
            Intent in = started(h);
            if ("".equals(c[1])) { assertNull(in); continue; }
            assertNotNull(c[0], in);
            if (c[1] != null) assertEquals(c[1], in.getComponent().getClassName());
            else {
                assertEquals(Intent.ACTION_VIEW, in.getAction());
                assertEquals(c[0], in.getDataString());
            }
        }
    }
}
