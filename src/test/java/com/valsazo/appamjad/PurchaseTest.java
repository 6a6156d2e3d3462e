/*
 * Tests the subscription and gold-version purchase paths using the in-app billing Wrapper's test
 * hooks. They cover a post that shows only with a plan, and the plans page in inapp_1 with how its
 * WebView treats other sites and permission requests. They also cover purchases found on the
 * device with their expiry, the gold dialog in the list, and the encrypted key-value store behind
 * all of these. Purchases recorded in the Wrapper and the owned-products entry in
 * starter._kvs_temp outlive a test, so forgetPurchases clears both after each one. post and shop
 * wait for their screens to settle before returning.
 */
package com.valsazo.appamjad;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jokar.inappbilling.Wrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest extends AppTest {
    @After
    public void forgetPurchases() throws Exception {
        Wrapper.clearPurchasesForTest();
        // The store exists only once starter has run; without it, the reset is skipped.
        if (starter._kvs_temp != null) mip._reset_owned_sub_products_1(null);
    }

    /**
     * Makes the shadow package manager report pkg as installed, so that code checking for that
     * package finds it.
     */
    static void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /**
     * Returns the first TextView under v whose text equals the given text exactly.
     */
    static TextView find(View v, String text) {
        return (TextView) find(v, t -> t instanceof TextView && text.equals(((TextView) t).getText().toString()));
    }

    /** Opens the post, waits for it and its subscription check. */
    static showcontentpost post() throws Exception {
        showcontentpost a = PostTest.open("subCategoriesOrPosts");
        PostTest.html(a);
        pumpFor(800);
        return a;
    }

    /** Follows inapp_1's start (it restarts itself once when asked to) until its plans page is loading. */
    static inapp_1 shop(Intent i) throws Exception {
        inapp_1 s = launch(inapp_1.class, i);
        // If the first instance finished after starting another inapp_1, that intent is launched,
        // so s is the instance that stays open.
        Intent again = started(s);
        if (again != null && s.isFinishing()) s = launch(inapp_1.class, again);
        pumpFor(300);
        return s;
    }

    @Test
    public void postWithoutPlanAsksToBuyAndBillingDeclines() throws Exception {
        showcontentpost a = post();
        // Without a plan the WebView is not made visible and a dialog offers a subscription.
        // Tapping its buy button must start inapp_1.
        assertFalse(a._webview1.getObject().getVisibility() == View.VISIBLE);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        find(d.getWindow().getDecorView(), "خرید اشتراک").performClick();
        pump();
        Intent i = started(a);
        assertEquals(inapp_1.class.getName(), i.getComponent().getClassName());
        inapp_1 s = shop(i);
        WebView w = s._webview1.getObject();
        assertEquals("https://shop.example/academy/buy-plan-sub-app-ney/", shadowOf(w).getLastLoadedUrl());
        // Installing the market package makes billing reachable. The buy_plan_1_0 link then
        // requests payment for plan_1_0, which billing declines: nothing is stored, no local
        // subscription exists and the page stays open.
        install(mycode._pn_market);
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "http://buy_plan_1_0/"));
        pumpFor(300);
        assertTrue(inapp_1._ispaymentrequested);
        assertEquals("plan_1_0", inapp_1._requestedproductid);
        assertNull(starter._kvs_temp._getencrypted("owned_sub_products_1", mip._pass_1));
        assertFalse(mycode._hassubscription_1_local(s.activityBA));
        assertFalse(s.isFinishing());
    }

    /** A web page's request for the camera. */
    static class CameraRequest extends android.webkit.PermissionRequest {
        final String origin;
        String answer = "";
        CameraRequest(String origin) { this.origin = origin; }
        @Override public android.net.Uri getOrigin() { return android.net.Uri.parse(origin); }
        @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
        @Override public void grant(String[] resources) { answer = "granted"; }
        @Override public void deny() { answer = "denied"; }
    }

    @Test
    public void purchasePageKeepsOtherSitesOutItsWebView() throws Exception {
        behindCheck();
        inapp_1 s = shop(null);
        WebView w = s._webview1.getObject();
        // Only the shop's own origin may get the camera.
        CameraRequest own = new CameraRequest("https://shop.example/"), other = new CameraRequest("https://other.example/");
        shadowOf(w).getWebChromeClient().onPermissionRequest(own);
        shadowOf(w).getWebChromeClient().onPermissionRequest(other);
        assertEquals("granted", own.answer);
        assertEquals("denied", other.answer);
        while (started(s) != null) ;
        // A link on the shop's site stays in the WebView, returning false and starting nothing;
        // any other site is handed to ACTION_VIEW.
        assertFalse(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "https://shop.example/academy/terms/"));
        assertNull(started(s));
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "https://other.example/page"));
        Intent view = started(s);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://other.example/page", view.getDataString());
    }

    @Test
    public void recordedPurchaseIsStoredWithItsExpiryAndThePostShown() throws Exception {
        behindCheck();
        // plan_1_0 was bought 40 days ago and plan_1_1 half a day ago. plan_1_0 must report 0
        // seconds left. For plan_1_1, a 90-day plan would have 89.5 days left, reported as 89.
        long day = 86400000L, now = System.currentTimeMillis();
        Wrapper.recordPurchaseForTest("plan_1_0", "inapp", mycode._secretkey_pe, 0, now - 40 * day);
        Wrapper.recordPurchaseForTest("plan_1_1", "inapp", mycode._secretkey_pe, 0, now - day / 2);
        inapp_1 s = shop(null);
        // inapp_1 finishes on its own once it detects the earlier purchases, showing the toast
        // checked below.
        pumpUntil(3000, s::isFinishing);
        assertTrue(s.isFinishing());
        assertEquals("خرید قبلی شناسایی و اعمال شد.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast().toString());
        Object stored = starter._kvs_temp._getencrypted("owned_sub_products_1", mip._pass_1);
        // The owned products are stored as a B4A Map, encrypted under mip._pass_1.
        assertTrue(stored instanceof anywheresoftware.b4a.objects.collections.Map.MyMap);
        assertEquals(0, mip._getcountdown_sec_finish_subscription_local(s.activityBA, "plan_1_0"));
        assertEquals(89, mip._getcountdown_day_finish_subscription_local(s.activityBA, "plan_1_1"));
        // With a live plan the post's WebView is visible and no purchase dialog is showing.
        showcontentpost a = post();
        assertEquals(View.VISIBLE, a._webview1.getObject().getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns the first view in the list activity's tree whose tag is a cdialog_basic, or null if
     * there is none.
     */
    static View goldDialog(subcategoriesorposts l) {
        anywheresoftware.b4a.BA.IterableList all = l._activity.GetAllViewsRecursive();
        for (int i = 0; i < all.getSize(); i++)
            if (((View) all.Get(i)).getTag() instanceof cdialog_basic) return (View) all.Get(i);
        return null;
    }

    @Test
    public void goldVersionDialogAsksBillingUnlessAPatcherIsInstalled() throws Exception {
        behindCheck();
        install(mycode._pn_market);
        // Opens the latest-posts list through mycode, then launches the list activity with the
        // intent that call started.
        mycode._goto_latestpost(starter.processBA, false);
        subcategoriesorposts l = launch(subcategoriesorposts.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        pumpUntil(5000, () -> l._itemlistview.getItemCount() > 2);
        subcategoriesorposts._checkitemaccess(2); // a row's tap when the app is not free (mycode._isfree_1)
        pumpUntil(3000, () -> goldDialog(l) != null);
        View dlg = goldDialog(l);
        find(dlg, "پرداخت").performClick();
        // Tapping pay removes the dialog's view from its parent at once. With only the market
        // installed, billing fails and the gold version is not marked purchased.
        assertNull(dlg.getParent());
        pumpFor(300);
        assertEquals("پرداخت ناموفق بود.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast().toString());
        assertFalse(mycode._ispurchased_goldversion(l.activityBA));

        // With this second package also installed, the same tap must show a different toast
        // containing the expected Persian text.
        install("ru.HTahWatA.mvURaHjde");
        subcategoriesorposts._checkitemaccess(2);
        pumpUntil(3000, () -> goldDialog(l) != null);
        find(goldDialog(l), "پرداخت").performClick();
        pumpFor(300);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().toString().contains("هک درون پرداخت"));
    }

    @Test
    public void keyValueStoreKeepsValuesUnderItsPassword() throws Exception {
        behindCheck();
        keyvaluestore k = new keyvaluestore();
        k._initialize(starter.processBA, anywheresoftware.b4a.objects.streams.File.getDirInternal(), "kvs_test");
        // A model map built by mip for a fixed time value is the value that gets stored.
        anywheresoftware.b4a.objects.collections.Map m = mip._getmodel_1_map(null, 1700000000L, false);
        k._putencrypted("k", m.getObject(), "pw");
        assertEquals(m.getObject(), k._getencrypted("k", "pw"));
        // An absent key reads as null, while a wrong password must throw rather than return a
        // value.
        assertNull(k._getencrypted("absent", "pw"));
        try {
            k._getencrypted("k", "other");
            fail("a wrong password must not decrypt");
        } catch (Exception expected) {
        }
    }
}
