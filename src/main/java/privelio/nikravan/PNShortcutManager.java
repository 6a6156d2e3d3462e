/*
 * Manages Android launcher shortcuts for a B4A app. On API 25 and up, the Add, Remove, Disable and
 * Enable methods go through the system ShortcutManager and work on dynamic shortcuts by id; on
 * older systems each one returns without doing anything. The _OldVersion methods run only below
 * API 25 and send the launcher install-shortcut broadcast instead. Initialize must be called
 * first, because most methods read the stored BA context.
 */
package privelio.nikravan;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.BA;

import java.util.Arrays;
import java.util.List;

@BA.Author("Jane Example")
@BA.ShortName("PNShortcutManager")
@BA.Version(1.00f)
public class PNShortcutManager {
    private BA ba;
    public static String ABOUT = "Jane Example\nVersion 1.0";


    public void Initialize(BA ba) {
        this.ba = ba;
    }

    /**
     * Registers a dynamic shortcut that fires the caller's intent. addDynamicShortcuts updates an
     * existing dynamic shortcut that has the same id.
     */
    public void AddWithIntent(String id, Intent intent, String shortLabel, String longLabel, String disabledMessage, Bitmap bitmap){
        if (!supported()) return;
        ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
        ShortcutInfo shortcut = new ShortcutInfo.Builder(ba.context, id)
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .setDisabledMessage(disabledMessage)
                .setIcon(Icon.createWithBitmap(bitmap))
                .setIntent(intent)
                .build();
        // getSystemService can return null, and in that case the shortcut is built but never
        // added.
        if (shortcutManager != null)
            shortcutManager.addDynamicShortcuts(Arrays.asList(shortcut));
    }
    public void AddWithActivity(String id,String activityName, String shortLabel, String longLabel, String disabledMessage, Bitmap bitmap){
        if (!supported()) return;
        Class activityClass;
        try{
            // The activity is looked up as a class in the app's own package, so "Main" becomes
            // packageName + ".Main". A missing class logs an error and adds nothing.
            activityClass=Class.forName(ba.context.getPackageName()+"."+activityName);
        }
        catch (ClassNotFoundException ex){
            BA.LogError("PNShortcutManager :: Activity Name Not Found!");
            return;
        }
        ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
        ShortcutInfo shortcut = new ShortcutInfo.Builder(ba.context, id)
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .setDisabledMessage(disabledMessage)
                .setIcon(Icon.createWithBitmap(bitmap))
                .setIntents(new Intent[]{
                        new Intent(Intent.ACTION_MAIN, Uri.EMPTY, BA.applicationContext, activityClass)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .putExtra("pnshortcut", "")
                })
                .build();
        if (shortcutManager != null)
            shortcutManager.addDynamicShortcuts(Arrays.asList(shortcut));
    }
    /**
     * Removes only dynamic shortcuts; this call leaves pinned shortcuts in place.
     */
    public void RemoveAllShortcuts(){
        if (!supported()) return;
        ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
        if (shortcutManager != null)
            shortcutManager.removeAllDynamicShortcuts();
    }
    public void RemoveShortcut(String id){
        if (!supported()) return;
        ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
        // Wraps the single id in a one-element list, the form that the ShortcutManager calls take.
        List<String> idToRemove = Arrays.asList(id);
        if (shortcutManager!=null)
            shortcutManager.removeDynamicShortcuts(idToRemove);
    }
    /**
     * A shortcut disabled by id stays disabled until EnableShortcut is called with the same id.
     */
    public void DisableShortcut(String id){
        if (!supported()) return;
        ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
        List<String> idToDisable = Arrays.asList(id);
        if (shortcutManager!=null)
            shortcutManager.disableShortcuts(idToDisable);
    }
    public void EnableShortcut(String id){
        if (!supported()) return;
        ShortcutManager shortcutManager = ba.context.getSystemService(ShortcutManager.class);
        List<String> idToEnable = Arrays.asList(id);
        if (shortcutManager!=null)
            shortcutManager.enableShortcuts(idToEnable);
    }
    /**
     * Runs only below API 25. The class lookup only checks that the activity exists; the shortcut
     * targets it through a ComponentName built from the same package-qualified name.
     */
    public void AddShortcutWithActivity_OldVersion(String activityName,String label, Bitmap bitmap) {
        if (!supported2()) return;
        try{
            Class.forName(ba.context.getPackageName()+"."+activityName);
        }
        catch (ClassNotFoundException ex){
            BA.LogError("PNShortcutManager :: Activity Name Not Found!");
            return;
        }
        BA.LogError(BA.applicationContext.getPackageName()+"."+activityName);
        Intent shortcutIntent = new Intent();
        shortcutIntent.setComponent(new ComponentName(BA.applicationContext.getPackageName(),BA.applicationContext.getPackageName()+"."+activityName));
        shortcutIntent.putExtra("pnshortcut", "");
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
        // A launcher that listens for this broadcast action creates the shortcut from the three
        // extras. The send returns no result, so the caller cannot tell whether a shortcut was
        // made.
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        BA.applicationContext.sendBroadcast(intent);
    }
    /**
     * Sends the same broadcast as the method above but uses the caller's intent as the shortcut
     * target, with no activity check.
     */
    public void AddShortcutWithIntent_OldVersion(Intent intent,String label, Bitmap bitmap) {
        if (!supported2()) return;
        Intent intent1 = new Intent();
        intent1.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        intent1.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
        intent1.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
        intent1.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        BA.applicationContext.sendBroadcast(intent1);
    }
    private boolean supported(){
        // N_MR1 is API 25, the first level that offers ShortcutManager.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    }
    private boolean supported2(){
        // This is the exact complement of supported(), so each device takes exactly one of the two
        // shortcut paths.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1;
    }

}
