/*
 * Robolectric tests for the subcategoriesorposts list against the local server that AppTest starts
 * on each test. They cover first-page loading, paging on scroll, pull-to-refresh, restoring the
 * position on back, the post popup, the latest-posts list, and the empty and error states. A list
 * is opened in one of two ways. fromDrawer launches home, taps a drawer item and launches the
 * intent home started. category instead seeds the static _navstack and launches the screen with no
 * intent. The helpers read subcategoriesorposts.mostCurrent, so they act on the most recently
 * created list instance. Row helpers need the row to be laid out, which tap ensures by scrolling
 * to it first.
 */
package com.valsazo.appamjad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryListTest extends AppTest {
    /**
     * Unwraps the RecyclerView held inside the library's list wrapper.
     */
    static RecyclerView rv(wir.hitex.recycler.Hitex_LayoutView l) { return (RecyclerView) l.getRecyclerView().getObject(); }

    static RecyclerView rv() { return rv(subcategoriesorposts.mostCurrent._itemlistview); }

    /** Taps the list row at the given position, as a finger would. */
    static void tap(RecyclerView r, int pos) throws Exception {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled there and pumped before the holder is read.
        r.scrollToPosition(pos);
        pump();
        r.findViewHolderForAdapterPosition(pos).itemView.performClick();
        pump();
    }

    /**
     * Only valid for a row that is currently laid out; otherwise the holder is null.
     */
    static String row(int pos) { return texts(rv().findViewHolderForAdapterPosition(pos).itemView); }

    /** Waits until the category list shows n rows. */
    static void rows(int n) throws Exception {
        // The assertion after the wait makes a timeout fail with the count actually reached.
        pumpUntil(5000, () -> subcategoriesorposts.mostCurrent._itemlistview.getItemCount() == n);
        assertEquals(n, subcategoriesorposts.mostCurrent._itemlistview.getItemCount());
    }

    /**
     * Requires that `from` has started an activity; the intent must target the list screen, and
     * that intent is then launched.
     */
    static subcategoriesorposts follow(Activity from) throws Exception {
        Intent i = started(from);
        assertEquals(subcategoriesorposts.class.getName(), i.getComponent().getClassName());
        return launch(subcategoriesorposts.class, i);
    }

    /** Taps the drawer item with the given id on home. */
    static void drawerItem(home h, int id) throws Exception {
        // A linear search over home's drawer model; the id must be present, since the loop has no
        // other stop.
        int pos = 0;
        while (((drawer_right._model_drawer) h._drawer._items.Get(pos)).id != id) pos++;
        tap(rv(h._drawer._listview), pos + 1); // the drawer's header takes position 0
    }

    /** Taps the drawer item with the given id on home and follows to the list it opens. */
    static subcategoriesorposts fromDrawer(int id) throws Exception {
        behindCheck();
        home h = launch(home.class, null);
        drawerItem(h, id);
        return follow(h);
    }

    /** A list of one category, as home's drawer sets it. */
    static subcategoriesorposts category(int id) throws Exception {
        behindCheck();
        // A one-entry nav stack: a map carrying the category id, a title, the limit type
        // "non_limit" and the string "null" as the parent image, which the list reads when
        // launched without an intent.
        anywheresoftware.b4a.objects.collections.List nav = new anywheresoftware.b4a.objects.collections.List();
        nav.Initialize();
        nav.Add(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {"id", id, "title", "t",
                "itemtype_limit", "non_limit", "linkimage_parentcat", "null"}).getObject());
        subcategoriesorposts._navstack = nav;
        return launch(subcategoriesorposts.class, null);
    }

    static void back(Activity a) throws Exception {
        // Only the key-down event is sent; the pump then lets the back handler's posted work run.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pump();
    }

    @Test
    public void drawerCategoryPagesOnScrollAndRefreshReloads() throws Exception {
        subcategoriesorposts a = fromDrawer(4);
        rows(4);
        assertTrue(row(0).contains("همه مطالب"));
        assertTrue(row(1).contains("دستگاه شور"));
        tap(rv(), 1);
        // The sub-category's first page holds 35 rows; scrolling to the end loads the next page,
        // bringing the total to 42.
        rows(35);
        assertTrue(row(0).contains("درس ۱ دستگاه شور"));
        rv().scrollBy(0, 100000);
        rows(42);
        SwipeRefreshLayout srl = (SwipeRefreshLayout) a._itemlistview.getObject();
        // No swipe gesture is simulated, so the private listener field is read by reflection and
        // called directly. Afterwards the list must be back to one page of 35, with the spinner
        // stopped.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        rows(35);
        assertFalse(srl.isRefreshing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rowArrowAndToolbarSearchIconDrawFromFontsThatHoldTheirGlyphs() throws Exception {
        fromDrawer(4);
        rows(4);
        // Child 2 of a category row is the arrow label. hasGlyph only reports real font coverage
        // under the NATIVE graphics mode set on this test.
        android.widget.TextView arrow = (android.widget.TextView) ((ViewGroup) rv().findViewHolderForAdapterPosition(1).itemView).getChildAt(2);
        assertEquals("\uf104", arrow.getText().toString());
        assertTrue(arrow.getPaint().hasGlyph("\uf104"));
        // the search icon's bitmap is drawn by mycode._createiconbitmap in the Material Icons typeface
        android.graphics.Paint icons = new android.graphics.Paint();
        icons.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
        // This checks only that the typeface holds the code point, not the bitmap drawn from it.
        assertTrue(icons.hasGlyph("\ue8b6"));
    }

    @Test
    @Config(qualifiers = "w640dp-h240dp")
    public void backReturnsToWhereTheListWas() throws Exception {
        subcategoriesorposts a = fromDrawer(4);
        rows(4);
        rv().scrollToPosition(3);
        pump();
        int first = a._itemlistview.GetVisibleItemPosition(true, false);
        assertTrue(first > 0);
        tap(rv(), 3); // دستگاه همایون
        rows(3);
        back(a);
        rows(4);
        pump();
        // Back must restore both the first visible row and the static category offset recorded for
        // this level.
        assertEquals(first, a._itemlistview.GetVisibleItemPosition(true, false));
        assertEquals(3, subcategoriesorposts._categoryoffset);
        // one level deeper: ماهور, then its sub-category, then back to ماهور's own offsets
        tap(rv(), 2);
        rows(2);
        tap(rv(), 1);
        rows(2);
        back(a);
        rows(2);
        // Coming back from the nested sub-category restores both of ماهور's own offsets, the
        // category one and the post one.
        assertEquals(1, subcategoriesorposts._categoryoffset);
        assertEquals(1, subcategoriesorposts._postoffset);
        back(a);
        // The first back returns to the top level; the second, with no level left, finishes the
        // activity.
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void headerRowListsOnlyTheCategoryPosts() throws Exception {
        fromDrawer(4);
        rows(4);
        tap(rv(), 0);
        // The header row leads to the category's own two posts, with none of its sub-categories.
        rows(2);
        assertTrue(row(0).contains("ردیف چیست؟"));
        assertTrue(row(1).contains("راهنمای تمرین ردیف با نی"));
    }

    @Test
    public void fullFirstPageHasTheHeaderRowBeside35SubCategoriesAndScrollBringsTheRest() throws Exception {
        // category 7 has a post of its own; give it 38 sub-categories
        StringBuilder data = new StringBuilder(java.nio.file.Files.readString(java.nio.file.Paths.get("stubs/server/data.txt")));
        for (int i = 1; i <= 38; i++) data.append("\ncat|").append(700 + i).append("|7|بخش ").append(i).append("|null");
        java.nio.file.Path file = java.nio.file.Files.createTempFile("data", ".txt");
        java.nio.file.Files.writeString(file, data);
        int port = srv.port();
        srv.stop();
        // The server restarts on the same port because the app.server property set in AppTest
        // still points there.
        srv = server.Server.start(port, file);
        category(7);
        // 36 = the header row plus a first page of 35 sub-categories; after scrolling, 39 = the
        // header row plus all 38.
        rows(36);
        assertTrue(row(0).contains("همه مطالب"));
        rv().scrollBy(0, 100000);
        rows(39);
    }

    @Test
    public void postRowOpensThePostAndItsPopupStartsBuyAndShare() throws Exception {
        subcategoriesorposts a = category(41);
        rows(35);
        tap(rv(), 2);
        Intent post = started(a);
        assertEquals(showcontentpost.class.getName(), post.getComponent().getClassName());
        // The opened post's id is passed through a static field rather than an intent extra, so it
        // is read from there.
        assertEquals("1003", showcontentpost._postid);
        String[] want = {Intent.ACTION_VIEW, Intent.ACTION_CHOOSER};
        for (int item = 0; item < 2; item++) {
            ((ViewGroup) rv().findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
            pump();
            ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            menu.performItemClick(null, item, 0);
            pump();
            Intent i = started(a);
            assertEquals(want[item], i.getAction());
            if (item == 0) assertTrue(i.getDataString().startsWith("http://author.example/product/"));
            else assertTrue(i.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("درس ۲ دستگاه شور"));
        }
    }

    @Test
    public void latestPostsShowDateAndCategoryAndResetTheCounter() throws Exception {
        behindCheck();
        // The counter is set to 5 before the latest-posts list opens, so reading 0 afterwards
        // proves that opening it resets the count.
        mycode._setcount_newpost_notif(starter.processBA, mycode._topic_1, 5);
        fromDrawer(16);
        rows(35);
        // A row's texts in order: title, date, then the category prefixed with "> ".
        assertEquals("فرم تقویم هنرمندان ایران\n۱۴۰۲/۰۸/۱۱\n> تکمیل تقویم هنرمندان ایران\n", row(0));
        assertEquals(0, mycode._getcount_newpost_notif(starter.processBA, mycode._topic_1));
        rv().scrollBy(0, 100000);
        // 70 is two full pages of 35.
        rows(70);
    }

    @Test
    public void emptyCategoryShowsItsMessage() throws Exception {
        subcategoriesorposts a = category(999);
        // An empty list gives no row count to wait on, so a fixed 1.5 s lets the load and its
        // message settle.
        pumpFor(1500);
        assertEquals(0, a._itemlistview.getItemCount());
        assertTrue(texts(a.getWindow().getDecorView()).contains("در حال حاضر هیچگونه مطلب یا دسته ای وجود ندارد"));
    }

    @Test
    public void serverErrorShowsTheDialogWhoseRetryReloads() throws Exception {
        int port = srv.port();
        // Stopping the server before the launch makes the first load fail. The server is restarted
        // on the same port before retry is tapped, so the retried load succeeds.
        srv.stop();
        subcategoriesorposts a = category(41);
        pumpUntil(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("اطلاعات بارگذاری نشد!"));
        srv = server.Server.start(port, null);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // The retry button is found by its text and the first match is clicked; the list must then
        // load its 35 rows.
        d.getWindow().getDecorView().findViewsWithText(found, "تلاش مجدد",
                android.view.View.FIND_VIEWS_WITH_TEXT);
        ((Button) found.get(0)).performClick();
        rows(35);
    }
}
