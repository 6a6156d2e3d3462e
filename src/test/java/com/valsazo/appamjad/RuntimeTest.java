/*
 * Checks runtime behaviour the app's modules depend on by calling the app's own generated subs. It
 * covers layout loading with designer-script sizing and click routing, and two resumable subs
 * waiting on the same event name. It also covers encrypt/decrypt round trips, the
 * thousands-separator and boolean text helpers, and local subscription countdowns worked out from
 * purchase time.
 */
package com.valsazo.appamjad;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** The runtime rules the app's jobs rest on, through the app's own subs. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest extends AppTest {
    @Test
    public void layoutBindsFieldsRunsDesignerScriptAndRoutesClicks() throws Exception {
        behindCheck();
        aboutus a = launch(aboutus.class, null);
        View label = aboutus.mostCurrent._label1.getObject(), web = aboutus.mostCurrent._btn_website.getObject();
        assertSame(a, label.getContext());
        assertTrue(texts(a.getWindow().getDecorView()).contains("نسخه"));
        View root = (View) label.getParent();
        // These lines restate the designer script: the label takes half the root's height and its
        // full width, and the website button sits at the bottom with a gap of 2% of the root
        // height. The delta of 1 absorbs int rounding. For example, with a root 800 px high and a
        // button 100 px high, its top must be 800 − 100 − 16 = 684.
        assertEquals(root.getHeight() / 2, label.getHeight());
        assertEquals(root.getWidth(), label.getWidth());
        assertEquals(root.getHeight() - web.getHeight() - (int) (0.02 * root.getHeight()), web.getTop(), 1);
        // Nothing has been started before the click, so the ACTION_VIEW intent after it can only
        // come from the click routed to the button's sub.
        assertNull(started(a));
        web.performClick();
        assertEquals(Intent.ACTION_VIEW, started(a).getAction());
    }

    @Test
    public void eachWaitingSubResumesWithItsOwnResult() throws Exception {
        // firebasemessaging is started as a service, and its processBA is only set once the
        // service exists, so the test waits up to 3 s before calling its subs.
        ServiceHelper.StarterHelper.startService(RuntimeEnvironment.getApplication(),
                new Intent(RuntimeEnvironment.getApplication(), firebasemessaging.class));
        pumpUntil(3000, () -> firebasemessaging.processBA != null);
        Object[][] got = new Object[2][];
        for (int i = 0; i < 2; i++) {
            final int k = i;
            // Both calls start before either is waited on, one for an asset that exists and one
            // for a file that does not, each under its own tag.
            Object rs = firebasemessaging._getbitmap_patch(i == 0 ? "loading.gif" : "no_such.png", "tag" + i);
            // Both waits use the event name "complete". Each registers its own rs as the sender,
            // so each resume goes to the matching waiter and neither receives the other's result.
            Common.WaitFor("complete", firebasemessaging.processBA, new BA.ResumableSub() {
                public void resume(BA ba, Object[] r) { got[k] = (Object[]) r[0]; }
            }, rs);
        }
        pump();
        assertTrue(got[0][0] instanceof Bitmap);
        // A missing file resumes with two nulls instead of throwing.
        assertArrayEquals(new Object[]{null, null}, got[1]);
    }

    @Test
    public void bootKeyEncryptsWhatTheAppDecrypts() throws Exception {
        behindCheck();
        // Only the round trip, and that the ciphertext differs from the input, are checked, so the
        // test holds whatever the key or algorithm.
        String enc = mycode._encrypttext(starter.processBA, "35");
        assertNotEquals("35", enc);
        assertEquals("35", mycode._decrypttext(starter.processBA, enc));
    }

    @Test
    public void textRules() throws Exception {
        // A comma goes in every three digits counted from the right of the number, and trailing
        // text is kept: 1234567 tomans becomes 1,234,567 tomans. Three digits or fewer get no
        // separator.
        assertEquals("12,067", mycode._addthousandsseparators(null, "12067"));
        assertEquals("1,234,567 تومان", mycode._addthousandsseparators(null, "1234567 تومان"));
        assertEquals("100", mycode._addthousandsseparators(null, "100"));
        // "True" gives true, and an unrelated word such as "yes" gives false rather than an error.
        assertTrue(mycode._stringtoboolean(null, "True"));
        assertFalse(mycode._stringtoboolean(null, "yes"));
    }

    @Test
    public void subscriptionExpiresAfterItsPlanDays() throws Exception {
        behindCheck();
        // DateTime.getNow is in milliseconds, while the purchase times passed below are in
        // seconds.
        long now = Common.DateTime.getNow() / 1000, day = 86400;
        // plan_1_0 was bought 10 days ago and reports 20 days left. plan_1_1 was bought 91 days
        // ago and has run out, so it reports 0 seconds rather than a negative count. plan_1_2 was
        // never bought and reports -1.
        mip._submitpurchase_subscription_local(starter.processBA, "plan_1_0", now - 10 * day, true);
        mip._submitpurchase_subscription_local(starter.processBA, "plan_1_1", now - 91 * day, true);
        assertEquals(20, mip._getcountdown_day_finish_subscription_local(starter.processBA, "plan_1_0"));
        assertEquals(0, mip._getcountdown_sec_finish_subscription_local(starter.processBA, "plan_1_1"));
        assertEquals(-1, mip._getcountdown_sec_finish_subscription_local(starter.processBA, "plan_1_2"));
    }
}
