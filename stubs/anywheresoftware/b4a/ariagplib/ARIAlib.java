// Stand-in for the ARIAlib library (anywheresoftware.b4a.ariagplib): network state and installed-app checks.
package anywheresoftware.b4a.ariagplib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

public class ARIAlib {
    @SuppressWarnings("deprecation")
    public boolean TestInterntConnection() {
        ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    public boolean isAppInstalled(String packageName) {
        try {
            BA.applicationContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
