// Stand-in for the B4A runtime (anywheresoftware.b4a.phone): the Phone object (SDK level, wake lock, content chooser).
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** Keeps the device (and, if asked, the screen) awake through a wake lock; needs the WAKE_LOCK permission. */
    public static class PhoneWakeState {
        private static PowerManager.WakeLock lock;

        @SuppressWarnings("deprecation")
        public static void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
            int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
            lock = pm.newWakeLock(level | PowerManager.ON_AFTER_RELEASE, "B4A:KeepAlive");
            lock.acquire();
        }

        public static void ReleaseKeepAlive() {
            if (lock != null && lock.isHeld())
                lock.release();
            lock = null;
        }
    }

    /** The app only creates it (no content is chosen). */
    public static class ContentChooser {
    }
}
