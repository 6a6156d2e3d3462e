/*
 * Covers the simulator screen. It is reached from the launcher shortcut, from the drawer item and
 * from a drawer header link. Other tests download a kook listed as downloadable, play the wav for
 * a picked type and position, handle a delete_kook push and let a download fail. Cells in the
 * simulator's panels are found by view tag, and downloaded files are checked under
 * simulator._main_dir/_sub_dir/<id>.
 */
package com.valsazo.appamjad;

import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Map;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimulatorTest extends AppTest {
    /** The cell of a simulator row whose tag (its value) is given. */
    static View cell(anywheresoftware.b4a.objects.PanelWrapper row, String tag) {
        ViewGroup g = (ViewGroup) row.getObject();
        // Cells are matched by tag, not by text or position. When none matches, the error lists
        // the row's texts so the failure shows what was there.
        for (int i = 0; i < g.getChildCount(); i++) if (tag.equals(g.getChildAt(i).getTag())) return g.getChildAt(i);
        throw new AssertionError("no cell " + tag + " in " + texts(g));
    }

    static String shown(simulator s) { return texts(s.getWindow().getDecorView()); }

    /** Opens the simulator as the drawer's "ney simulator" item does (home's item 15). */
    static simulator fromDrawer() throws Exception {
        behindCheck();
        // The simulator offers download cells only for the ids in this comma-separated preference,
        // which is why three cells appear later.
        starter._ariaprefs.SaveString("kooks_downloadable", "1,2,3"); // what the splash stores from the app info
        home h = launch(home.class, null);
        CategoryListTest.drawerItem(h, 15);
        Intent i = started(h);
        assertEquals(simulator.class.getName(), i.getComponent().getClassName());
        return launch(simulator.class, i);
    }

    static void download(simulator s, String id) throws Exception {
        cell(s._pnl_kooks, id).performClick();
        // The wait ends when simulator._kook becomes the id, taken as a finished download, or when
        // the failure text shows, so a failing download does not wait the full 5 s.
        pumpUntil(5000, () -> simulator._kook.equals(id) || shown(s).contains("ناموفق"));
    }

    static File kookDir(String id) { return new File(simulator._main_dir, simulator._sub_dir + "/" + id); }

    @Test
    public void opensFromShortcutAndListsServerKooks() throws Exception {
        behindCheck();
        // Clearing the flag makes main run its start-up again, which creates the launcher
        // shortcut. The wait ends once it has started its next activity.
        starter._isloadedonce_beforestarteachotheractivity_inmain = false;
        main m = launch(main.class, null);
        pumpUntil(5000, () -> shadowOf(m).peekNextStartedActivity() != null); // the splash went on to home
        // The shortcut's intent carries the pnshortcut extra, and a simulator launched directly
        // with it must not finish straight away.
        Intent shortcut = m.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0).getIntent();
        assertTrue(shortcut.hasExtra("pnshortcut"));
        simulator s = launch(simulator.class, shortcut);
        assertFalse(s.isFinishing());
        assertTrue(shown(s), shown(s).contains("دانلود کوک 1\nدانلود کوک 2\nدانلود کوک 3"));
    }

    @Test
    public void drawerHeaderLinkAppSimulatorOpensIt() throws Exception {
        behindCheck();
        mycode._linkaction_drawerheader = "app://Simulator"; // the server's header_link, as the splash stores it
        home h = launch(home.class, null);
        // Clicking the header image follows _linkaction_drawerheader, and the 200 ms pump lets the
        // resulting start happen.
        h._drawer._img_1.getObject().performClick();
        pumpFor(200);
        assertEquals(simulator.class.getName(), started(h).getComponent().getClassName());
    }

    @Test
    public void downloadedKookPlaysThePickedPosition() throws Exception {
        simulator s = fromDrawer();
        download(s, "2");
        File dir = kookDir("2");
        assertTrue(new File(dir, "4_2.wav").isFile());
        // The zip is removed once unpacked, so only the directory is left.
        assertFalse(new File(dir.getPath() + ".zip").exists());
        assertTrue(shown(s).contains("کوک 2 آماده است"));
        String wav = new File(dir, "5.wav").getAbsolutePath();
        // Robolectric's MediaPlayer shadow accepts only data sources it has media info for.
        // Registering 500 ms for 5.wav lets the player prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav), new ShadowMediaPlayer.MediaInfo(500, 0));
        // Picking type ghis and then position 5 must start the shared static _player on 5.wav of
        // the downloaded kook.
        cell(s._pnl_types, "ghis").performClick();
        cell(s._pnl_positions, "5").performClick();
        MediaPlayer p = simulator._player;
        assertEquals(DataSource.toDataSource(wav), shadowOf(p).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(p).getState());
    }

    @Test
    public void deleteKookPushRemovesItAndRestartsTheScreen() throws Exception {
        simulator s = fromDrawer();
        download(s, "1");
        assertTrue(kookDir("1").isDirectory());
        // The delete request is delivered while the simulator is showing. Handling it removes the
        // kook's directory, finishes the screen and starts a new simulator.
        FirebaseNotificationsService.deliver(s, Map.of("kook_id", "1", "request_name", "delete_kook", "request_ver", "1"));
        pumpUntil(3000, s::isFinishing);
        assertFalse(kookDir("1").exists());
        assertTrue(s.isFinishing());
        Intent restart = started(s);
        assertEquals(simulator.class.getName(), restart.getComponent().getClassName());
        simulator again = launch(simulator.class, restart);
        download(again, "1"); // the same request (same version) again is ignored
        // Sending request_ver 1 a second time after the kook was downloaded again must leave both
        // the files and the new screen alone.
        FirebaseNotificationsService.deliver(s, Map.of("kook_id", "1", "request_name", "delete_kook", "request_ver", "1"));
        pumpFor(500);
        assertTrue(kookDir("1").isDirectory());
        assertFalse(again.isFinishing());
    }

    @Test
    public void failedDownloadLeavesNoKook() throws Exception {
        simulator s = fromDrawer();
        // The preference is changed after the screen opened, so _fillkooks is called to rebuild
        // the list with id 9.
        starter._ariaprefs.SaveString("kooks_downloadable", "1,9"); // 9 is not on the server
        simulator._fillkooks();
        download(s, "9");
        assertTrue(shown(s).contains("دانلود کوک ناموفق بود!"));
        assertFalse(kookDir("9").exists());
    }
}
