/*
 * Tests for showcontentpost, the screen that shows one post in a WebView. They cover its HTML and
 * category path, the stored API token, the wake lock tied to its lifecycle, a refused token, retry
 * when offline, link routing and sharing. choose sets the static fields that name the post before
 * launch, so every test picks post 1001 first. html waits for the page data loaded with a base
 * URL, and PurchaseTest reuses both helpers.
 */
package com.valsazo.appamjad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.WindowManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostTest extends AppTest {
    /**
     * Title of post 1001; it must appear in both the category path and the shared text.
     */
    static final String TITLE = "درس ۱ دستگاه شور: درآمد اول";

    /** Chooses post 1001 as the list's row click does (subcategoriesorposts._startactivity_showcontentpost). */
    static void choose(String from) throws Exception {
        behindCheck();
        showcontentpost._postid = "1001";
        showcontentpost._posttitle = TITLE;
        showcontentpost._from_activity = from;
    }

    /** Opens the chosen post. */
    static showcontentpost open(String from) throws Exception {
        choose(from);
        return launch(showcontentpost.class, null);
    }

    /**
     * Returns the data of the last loadDataWithBaseURL call, or "" if none came within five
     * seconds.
     */
    static String html(showcontentpost a) throws Exception {
        WebView w = a._webview1.getObject();
        pumpUntil(5000, () -> shadowOf(w).getLastLoadDataWithBaseURL() != null);
        return shadowOf(w).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    /**
     * The app's shared preferences, where the encrypted API token is kept under
     * last_tokenauthrestapi.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ASP", Context.MODE_PRIVATE);
    }

    @Test
    public void postFromListShowsItsHtmlAndPath() throws Exception {
        showcontentpost a = open("subCategoriesOrPosts");
        assertTrue(html(a).contains("<p>با دم یکنواخت بنوازید.</p>"));
        WebView w = a._webview1.getObject();
        // The shadow WebView renders nothing, so the test calls onPageFinished itself. That call
        // must hide the loading panel.
        shadowOf(w).getWebViewClient().onPageFinished(w, "about:blank");
        pump();
        assertFalse(a._pnl_loading.getVisible());
        String path = a._lbl_catpath.getText();
        assertTrue(path, path.contains("اجرای ردیف موسیقی ایران") && path.contains("دستگاه شور") && path.contains(TITLE));
        // The in-memory token must be non-empty, must be stored in a different form, and must come
        // back exactly through mycode._decrypttext.
        String stored = prefs().getString("last_tokenauthrestapi", "");
        assertNotEquals("", mycode._token_authrestapiwp);
        assertNotEquals(mycode._token_authrestapiwp, stored);
        assertEquals(mycode._token_authrestapiwp, mycode._decrypttext(a.activityBA, stored));
        // Opened from the list, the window carries FLAG_SECURE and the WebView refuses long
        // clicks. linksAndShare shows that an empty from value leaves the flag off.
        assertNotEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertFalse(a._webview1.getObject().isLongClickable());
    }

    @Test
    public void screenIsKeptOnOnlyWhileThePostIsShown() throws Exception {
        choose("subCategoriesOrPosts");
        // A controller is used instead of launch so that the test can drive pause, stop, start and
        // resume by hand.
        org.robolectric.android.controller.ActivityController<showcontentpost> c =
                org.robolectric.Robolectric.buildActivity(showcontentpost.class).setup();
        pumpFor(300);
        // The latest wake lock is held while the post shows, released once the activity stops, and
        // held again after it resumes.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        c.pause().stop(); // the home button
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        c.start().resume();
        pump();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void refusedTokenIsFetchedAgain() throws Exception {
        behindCheck();
        // Seeds an encrypted token that the server refuses. Opening the post must fetch a new
        // token and store its encrypted form in place of the old one.
        prefs().edit().putString("last_tokenauthrestapi", mycode._encrypttext(null, "forgotten")).commit();
        showcontentpost a = open("subCategoriesOrPosts");
        assertTrue(html(a).contains("<p>با دم یکنواخت بنوازید.</p>"));
        assertNotEquals("forgotten", mycode._token_authrestapiwp);
        assertEquals(mycode._token_authrestapiwp, mycode._decrypttext(null, prefs().getString("last_tokenauthrestapi", "")));
    }

    @Test
    public void unreachablePostShowsMessageWhoseRetryLoadsIt() throws Exception {
        // The port is kept so that the restarted server listens at the same address the app
        // already uses.
        int port = srv.port();
        srv.stop();
        showcontentpost a = open("subCategoriesOrPosts");
        pumpUntil(5000, () -> a._pnlfullscreenmessage.getVisible());
        assertTrue(a._pnlfullscreenmessage.getVisible());
        assertEquals("عدم دسترسی به اینترنت!", a._lbl_title_fullscreenmessage.getText());
        srv = server.Server.start(port, null);
        // With the server back, the message's first button retries, loads the HTML and hides the
        // message panel.
        a._btn1_fullscreenmessage.getObject().performClick();
        assertTrue(html(a).contains("<p>با دم یکنواخت بنوازید.</p>"));
        assertFalse(a._pnlfullscreenmessage.getVisible());
    }

    @Test
    public void linksAndShare() throws Exception {
        // Opened with an empty from value, the window has no FLAG_SECURE.
        showcontentpost a = open("");
        html(a);
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        WebView w = a._webview1.getObject();
        android.webkit.WebViewClient c = shadowOf(w).getWebViewClient();
        // A link on the content site loads inside the WebView without starting an intent, while a
        // link elsewhere goes out as an ACTION_VIEW intent. Both return true, so the WebView never
        // follows the URL on its own.
        assertTrue(c.shouldOverrideUrlLoading(w, "https://www.content.example/page2"));
        assertEquals("https://www.content.example/page2", shadowOf(w).getLastLoadedUrl());
        assertNull(started(a));
        assertTrue(c.shouldOverrideUrlLoading(w, "https://other.example/x"));
        Intent view = started(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://other.example/x", view.getDataString());

        // The first options item is the share action. Invoking it must start a chooser that wraps
        // an ACTION_SEND whose text contains the title.
        Menu m = shadowOf(a).getOptionsMenu();
        assertEquals("اشتراک گذاری", m.getItem(0).getTitle().toString());
        ((androidx.appcompat.view.menu.MenuItemImpl) m.getItem(0)).invoke();
        pump();
        Intent share = started(a);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(TITLE));
    }
}
