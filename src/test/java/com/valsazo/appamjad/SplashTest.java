package com.valsazo.appamjad;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTest {
    @Test
    public void readyAppGoesHome() throws Exception {
        behindCheck();
        starter._isloadedonce_beforestarteachotheractivity_inmain = false;
        main m = launch(main.class, null);
        Intent next = null;
        long end = System.currentTimeMillis() + 5000;
        while (next == null && System.currentTimeMillis() < end) { pumpFor(50); next = started(m); }
        assertNotNull(next);
        assertEquals(home.class.getName(), next.getComponent().getClassName());
        assertTrue(m.isFinishing());
    }
}
