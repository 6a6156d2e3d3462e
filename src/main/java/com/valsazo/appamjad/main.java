/*
 * Runs the app's launch screen on the BA event runtime: Android lifecycle callbacks are forwarded
 * into processBA as named events and hooks, and the static underscore methods are the subs those
 * events reach. onCreate builds the process BA once, WaitForLayout polls until the root layout has
 * a size, and afterFirstLayout then creates the activity BA, runs the globals and raises
 * activity_create followed by activity_resume. Activity_Create draws the logo, titles and a
 * shimmering loader and sends one GET tagged getinfoapp, whose reply Volley_onResponse splits into
 * sections that can stop the app, offer or force an update, store payment values and fetch a
 * drawer header image before _startactivity_target opens the next screen and this one finishes.
 * Activity_Resume may pick that next screen from a Notification_Tag extra, and
 * Volley_onErrorResponse retries, shows a dialog or exits. State is shared through static fields
 * here and on starter and mycode.
 */
package com.valsazo.appamjad;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import valvivik.intent.AriaIntent;

import com.aghajari.shimmer.Amir_ShimmerViewWrapper;
import com.aghajari.shimmer.Amir_ShimmerWrapper;
import com.daimajia.androidanimations.library.Techniques;

import de.donmanfred.AnimationComposerWrapper;

import ir.hitex.bottom.Hitex_BottomDialog;
import ir.jokar.glide.JK_Glide;
import ir.jokar.volleyplus.JK_Request;
import ir.jokar.volleyplus.JK_VolleyError;
import ir.jokar.volleyplus.JK_VolleyPlus;

import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;

import privelio.nikravan.PNShortcutManager;

import wir.hitex.recycler.Hitex_Utils;

public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance in front, set in onCreate and onResume and cleared in onPause unless dontPause
	 * is set; every static sub below reaches views and fields through it.
	 */
	public static main mostCurrent;
	/**
	 * True once WaitForLayout has seen a laid-out root for the current instance; each onCreate
	 * resets it so a new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag, so it is true only for the first create in
	 * this process and set false right after.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the modules' process globals run once per process, not
     * once per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate of the process and reused by later instances; event subs, hooks
	 * and the paused flag all live on it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to this layout, created in afterFirstLayout; it stays null until then,
     * and onResume relies on that to skip the first resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items registered through addMenuItem before the options menu is built; null when none were
     * added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is a different activity, so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Filled lazily on the first key press with whether an activity_keypress sub exists; null
     * means not yet checked, and the answer is kept for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
     public Common __c = null;
public JK_VolleyPlus _volleyplus = null;
public XmlLayoutBuilder _xmllayoutbuilder = null;
/**
 * Drawer header image link from section 2 of the info reply; an empty value or the literal
 * imagelink means no image is fetched.
 */
public static String _linkimage_drawerheader = "";
public static String _linkaction_drawerheader = "";
public wir.hitex.recycler.Hitex_Utils _hitex_utils = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
/**
 * Retry counter for SSL handshake failures in Volley_onErrorResponse; _globals puts it back to 0
 * for each new activity instance.
 */
public static int _countretry_appinfo = 0;
/**
 * Intent for the screen opened after the splash; Activity_Resume may fill it from a notification,
 * otherwise _startactivity_target builds it.
 */
public anywheresoftware.b4a.objects.IntentWrapper _intent_target = null;
public privelio.nikravan.PNShortcutManager _shortcutmanager = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public com.valsazo.appamjad.home _home = null;
public com.valsazo.appamjad.showcontentpost _showcontentpost = null;
public com.valsazo.appamjad.search_posts _search_posts = null;
public com.valsazo.appamjad.firebasemessaging _firebasemessaging = null;
public com.valsazo.appamjad.simulator _simulator = null;
public com.valsazo.appamjad.subcategoriesorposts _subcategoriesorposts = null;
public com.valsazo.appamjad.starter _starter = null;
public com.valsazo.appamjad.mycode _mycode = null;
public com.valsazo.appamjad.inapp_1 _inapp_1 = null;
public com.valsazo.appamjad.aboutus _aboutus = null;
public com.valsazo.appamjad.file_utils _file_utils = null;
public com.valsazo.appamjad.mip _mip = null;
public com.valsazo.appamjad.openlink_byclickonnotifi _openlink_byclickonnotifi = null;
public com.valsazo.appamjad.tips_note _tips_note = null;
public com.valsazo.appamjad.utils_direction _utils_direction = null;
public com.valsazo.appamjad.utils_file_simulator_nay _utils_file_simulator_nay = null;
public com.valsazo.appamjad.utils_fileprovider _utils_fileprovider = null;
public com.valsazo.appamjad.utils_image _utils_image = null;
public com.valsazo.appamjad.utils_nay_simulate _utils_nay_simulate = null;
public com.valsazo.appamjad.httputils2service _httputils2service = null;
 /**
  * Four key arrays used by xorBytesToString: the first three are built once per process, the
  * fourth is replaced on every call.
  */
 private static byte[][] xorKeys;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and afterFirstLayout, which bail out when
        // this is not mostCurrent, accept this instance.
        mostCurrent = this;
		// Only the first instance in the process creates processBA and loads its subs from this
		// class; later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.valsazo.appamjad", "com.valsazo.appamjad.main");
			processBA.loadHtSubs(this.getClass());
            // The display density is stored once so BALayout can scale dip values for every later
            // activity.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);

		}
        else if (previousOne != null) {
			// Reached only when processBA already existed: an earlier instance that paused without
			// finishing is finished here.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared reference to an activity BA is cleared here and set to the new one in
        // afterFirstLayout, so nothing reaches the old instance's BA in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
        // Reset so WaitForLayout polls for this instance's layout instead of returning at once.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poller is handed to the starter-service helper as well; it is posted here, 5
        // ms later, only when the helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, pins the layout params to the
	 * measured size so later percentage sizes keep one fixed box, then calls afterFirstLayout
	 * once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
            // Stops when the work is already done, or when no instance is current because it
            // paused between two posts.
            if (afterFirstLayout)
                return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been laid out yet, so the runnable reposts
			// itself and checks again after another 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance replaced by a newer one before its layout finished does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.valsazo.appamjad", "com.valsazo.appamjad.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime first gets a SHELL event on the first create, then a CREATE
        // event carrying all the objects, and the activity wrapper is set up again for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.valsazo.appamjad.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Both global passes must finish before activity_create, because Activity_Create uses the
        // volley, layout builder, label and shortcut objects that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first create, so any later create of this activity receives
		// false.
		isFirst = false;
		// activity_create may have started another activity or replaced this one, so the check is
		// repeated before the resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt through reflection so that items added during
        // activity_create appear; a failure only prints the stack trace.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item, and items are shown in the order they were added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a sub exists to handle its click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        // A hook returning true has built the menu itself and skips the default items.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false shows no menu when nothing was registered.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so only items flagged
                    // addToBar ask for a place on the action bar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises <eventName>_click with the event name lowercased, matching how the
			// subs are looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) { 
          // 16908332 is android.R.id.home, the action bar home button, which is routed to
          // activity_actionbarhomeclick and consumed.
          if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
        @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    	// The hook sees the menu on each prepare, and the menu is shown in every case.
    	processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }    
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a sub for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into a <eventName>_click event, passing the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName; 
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Lets the runtime look up this activity's class.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is posted and consumed at once, so
            // activity_keypress runs after this callback returns rather than inside it.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                // Other keys run the sub inline and are consumed only when runDirectly returns
                // true; otherwise the default handling runs.
                if (hke.runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result, meaning the sub returned nothing, is treated like true and consumes
			// the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes GetStartingIntent in Activity_Resume see the new
		// intent instead of the one that first opened the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // An instance whose layout never finished, or that is no longer current, raises no pause
        // event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // isFinishing is passed as the user-closed flag, which _activity_pause uses to cancel the
        // pending info request.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Without dontPause the activity is marked paused and mostCurrent is cleared, so queued
        // WaitForLayout or ResumeMessage runnables for it do nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when not finishing, so a later onCreate can finish this leftover instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference stops a later onCreate from finishing an already destroyed
		// activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first start activityBA is still null and afterFirstLayout raises the resume event
        // itself, so no ResumeMessage is posted.
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to the runtime first; the hook then receives only the request and result
        // codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission
            // produces one event with its name and a granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * True when at least one of the listed activity modules has a current instance; plain | evaluates
 * every term instead of stopping early.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (home.mostCurrent != null);
vis = vis | (showcontentpost.mostCurrent != null);
vis = vis | (search_posts.mostCurrent != null);
vis = vis | (simulator.mostCurrent != null);
vis = vis | (subcategoriesorposts.mostCurrent != null);
vis = vis | (inapp_1.mostCurrent != null);
vis = vis | (aboutus.mostCurrent != null);
vis = vis | (openlink_byclickonnotifi.mostCurrent != null);
return vis;}

/**
 * Posted by onResume; it resumes only the instance it was created for, so a stale message for a
 * replaced activity does nothing.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    public void run() {
        if (mostCurrent == null || mostCurrent != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // Checked again after the paused flag changed, in case mostCurrent moved on between the
        // two steps.
        if (mostCurrent != activity.get())
            return;
        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
    }
}
private class HandleKeyDelayed implements Runnable {
    int kc;
    public void run() {
        runDirectly(kc);
    }
    /**
     * Raises activity_keypress; a null or true result consumes the key, a false result on the back
     * key finishes the activity, and any other false result leaves the key to the default
     * handling.
     */
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
    
}
public static void initializeProcessGlobals() {
    // The flag is set before the calls run, so a failure inside one module's process globals is
    // not retried on a later call.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		// Checked exceptions from any module are rethrown unchecked, which stops start-up.
		try {
		        main._process_globals();
home._process_globals();
showcontentpost._process_globals();
search_posts._process_globals();
firebasemessaging._process_globals();
simulator._process_globals();
subcategoriesorposts._process_globals();
starter._process_globals();
mycode._process_globals();
inapp_1._process_globals();
aboutus._process_globals();
file_utils._process_globals();
mip._process_globals();
openlink_byclickonnotifi._process_globals();
tips_note._process_globals();
utils_direction._process_globals();
utils_file_simulator_nay._process_globals();
utils_fileprovider._process_globals();
utils_image._process_globals();
utils_nay_simulate._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
// Decodes an obfuscated string by XOR-ing it with keys derived from the package name, version and the given seed.
public static String xorBytesToString(byte[] _b, int i) throws Exception {
    // The work happens in the instance initializer of this anonymous Runnable, which runs when the
    // object is constructed; run itself is empty. The bytes in _b are changed in place with all
    // four keys one after another, each key repeated cyclically by pos modulo its length, and the
    // result is read as UTF-8.
    new Runnable() {
        {
            // Integer division, so every i from 0 to 7 gives the same seed, and so does each later
            // block of eight.
            int seed = i / 8 + 958745;
            if (main.xorKeys == null) {
                main.xorKeys = new byte[4][];
                main.xorKeys[0] = BA.packageName.getBytes("UTF8");
                main.xorKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                if (main.xorKeys[1].length == 0) {
                    main.xorKeys[1] = "".getBytes("UTF8");
                }
                // Only the low 8 bits of versionCode survive the byte cast.
                main.xorKeys[2] = new byte[]{(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
            }
            // The seed is split big-endian into four bytes and rebuilt on every call, while the
            // other three keys stay cached.
            main.xorKeys[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
            for (int keyIndex = 0; keyIndex < 4; keyIndex++) {
                int pos = 0;
                try {
                    for (; pos < _b.length; pos++) {
                        _b[pos] ^= main.xorKeys[keyIndex][pos % main.xorKeys[keyIndex].length];
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {}
    };
    return new String(_b, "UTF8");
}
/**
 * Looks up an SSLContext for the given protocol name, initializes it with the default key
 * managers, trust managers and random source, and creates an engine that is not kept; lookup or
 * init failures are only printed.
 */
public void create_SSLEngine() {
    try {
        try {
            SSLContext instance = SSLContext.getInstance("");
            instance.init(null, null, null);
            instance.createSSLEngine();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    } catch (KeyManagementException e) {
        e.printStackTrace();
    }
}
/**
 * Brings an existing home screen to the front and closes the activities above it instead of
 * stacking a new copy; _startactivity_home reaches this method by reflection.
 */
public void GoHome() {
    Intent intent = new Intent(this, home.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
}
public boolean hasvpn() {
    List list = new ArrayList<>();
    try {
        // Collects the names of the network interfaces that are up; any exception is swallowed,
        // leaving the names gathered so far.
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (ni.isUp()) {
                list.add(ni.getName());
            }
        }
    } catch (Exception e) {}
    // True only when one of the collected names equals the literal given here.
    return list.contains("");
}
/**
 * Starts the resumable create sub; it holds no parent and works through mostCurrent.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.valsazo.appamjad.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.valsazo.appamjad.main parent;
boolean _firsttime;
boolean _isneedrecreat_starterservice = false;
ImageViewWrapper _logo = null;
CSBuilder _cs1 = null;
LabelWrapper _lbl_bottom = null;
CanvasWrapper _c = null;
ImageViewWrapper _img_loading = null;
Amir_ShimmerWrapper _shimmer = null;
Amir_ShimmerViewWrapper _shimmerview = null;
int _width_shimmerview = 0;
double _height_img = 0;
AnimationComposerWrapper _anim_img_logo_splash = null;
AnimationComposerWrapper _anim_lbl_titles_splash = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step of the sub, and state names the step that runs next; a Sleep or
    // WaitFor sets the resume state and returns, and the runtime calls resume again later.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Read from the starter service; when set, the launch actions are run again before any UI is
// built.
_isneedrecreat_starterservice = starter._redefined_vars;
break;

case 1:
this.state = 4;
if (_isneedrecreat_starterservice) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The flag is cleared first so the launch actions run only once per time it is set, and Sleep(0)
// then yields before building the UI in state 4.
starter._redefined_vars = false;
starter._doactions_aftereachlaunchapp();
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 5;
return;
case 5:
this.state = 4;
break;

case 4:
this.state = -1;
// From here the splash screen is built once; every position is a percentage of the activity size
// or a dip value.
mycode._setstatusbarandnavigationcolor(mostCurrent.activityBA,mycode._color_page,mycode._bgcolor_page,true);
mostCurrent._activity.setColor(mycode._color_page);
_logo = new ImageViewWrapper();
_logo.Initialize(mostCurrent.activityBA,"logo");
_logo.setBackground(mostCurrent._xmllayoutbuilder.GetDrawable("logolarge"));
// Left 33%x and width 34%x leave 33%x on the right as well, so the logo is centred; width and
// height both use PerX, so it is square.
mostCurrent._activity.AddView(_logo.getObject(),Common.PerXToCurrent((float) (33),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (34),mostCurrent.activityBA),Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
mostCurrent._lbl_title.Initialize(mostCurrent.activityBA,"lbl_title");
// The title begins 6 dip under the logo's bottom edge, and its width of 90%x from 5%x is centred
// too.
mostCurrent._activity.AddView(mostCurrent._lbl_title.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_logo.getTop()+_logo.getHeight()+Common.DipToCurrent((int) (6))),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._lbl_title.setGravity(Gravity.CENTER_HORIZONTAL+Gravity.TOP);
_cs1 = new CSBuilder();
_cs1.Initialize().Typeface(mycode._fontiransans_light.getObject()).Size((int) (17)).Color(-11711155).Append(BA.ObjectToCharSequence("\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u062c\u0627\u0645\u0639 \u0646\u06cc \u0646\u0648\u0627\u0632\u06cc")).Pop().Pop()
        .Typeface(mycode._fontiransans_light.getObject()).Size((int) (15)).Color(mycode._tcolor_page).Append(BA.ObjectToCharSequence("\n(\u0628\u0631\u06af\u0631\u0641\u062a\u0647 \u0627\u0632 \u06a9\u062a\u0627\u0628 \u0647\u0641\u062a \u0634\u0647\u0631 \u0646\u06cc)")).PopAll();
mostCurrent._lbl_title.setText(BA.ObjectToCharSequence(_cs1.getObject()));
_lbl_bottom = new LabelWrapper();
_lbl_bottom.Initialize(mostCurrent.activityBA,"lbl_bottom");
mostCurrent._activity.AddView(_lbl_bottom.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (85),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_lbl_bottom.setGravity(Gravity.CENTER_HORIZONTAL+Gravity.BOTTOM);
_cs1 = new CSBuilder();
_cs1.Initialize().Typeface(mycode._fontiransans_light.getObject()).Size((int) (16)).Color(-11711155).Append(BA.ObjectToCharSequence("\u0648\u0642\u0641 \u0639\u0627\u0645")).Pop().Pop()
        .Typeface(mycode._fontiransans_light.getObject()).Size((int) (16)).Color(mycode._tcolor_page).Append(BA.ObjectToCharSequence("\n1398")).PopAll();
_lbl_bottom.setText(BA.ObjectToCharSequence(_cs1.getObject()));
_c = new CanvasWrapper();
_c.Initialize(mostCurrent._activity.getObject());
// The label is shrunk to the measured width of its first line at size 16 only, so the second line
// must fit in that width.
_lbl_bottom.setWidth((int) (_c.MeasureStringWidth("\u0648\u0642\u0641 \u0639\u0627\u0645",mycode._fontiransans_light.getObject(),(float) (16))));
// Centring by hand: for example, with 100%x = 1080 px and a measured width of 300 px, left becomes
// (1080 - 300) / 2 = 390.
_lbl_bottom.setLeft((int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_lbl_bottom.getWidth())/(double)2));
_img_loading = new ImageViewWrapper();
_img_loading.Initialize(mostCurrent.activityBA,"img_loading");
_img_loading.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"heartbeat_loading.png").getObject());
_img_loading.setGravity(Gravity.FILL_HORIZONTAL+Gravity.FILL_VERTICAL);
_shimmer = new Amir_ShimmerWrapper();
// The shimmer sweeps between the page colour and black, linear with no tilt, in 1000 ms passes
// with no delay between them.
_shimmer.Initialize2(main.processBA,mycode._color_page,Colors.Black);
_shimmer.SetShape(_shimmer.SHAPE_LINEAR);
_shimmer.SetDuration((long) (1000));
_shimmer.SetTilt((float) (0));
_shimmer.SetRepeatDelay((long) (0));
// The very large repeat count keeps the shimmer going for as long as the splash is shown.
_shimmer.SetRepeatCount((int) (999999999));
_shimmer.SetBaseAlpha((float) (1));
_shimmerview = new Amir_ShimmerViewWrapper();
_shimmerview.Initialize(main.processBA);
// 10 dip wider than the bottom label, and placed 5 dip to its left below, so it stays centred over
// the label.
_width_shimmerview = (int) ((_lbl_bottom.getWidth())+Common.DipToCurrent((int) (10)));
// The loader height keeps the bitmap's aspect ratio at that width.
_height_img = mostCurrent._hitex_utils.GetImageScaleHeight((CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _img_loading.getBitmap())),_width_shimmerview);
// The top is 100%y minus the label height (14%y) minus the loader height, so the loader ends 14%y
// above the bottom of the screen.
mostCurrent._activity.AddView(_shimmerview.getObject(),(int) (_lbl_bottom.getLeft()-Common.DipToCurrent((int) (5))),(int) ((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_lbl_bottom.getHeight())-_height_img),_width_shimmerview,(int) (_height_img));
_shimmerview.AddView(_img_loading.getObject(),(int) (0),(int) (0),_shimmerview.getWidth(),_shimmerview.getHeight());
_shimmerview.SetShimmer(_shimmer.Build());
_shimmerview.StartShimmer();
_anim_img_logo_splash = new AnimationComposerWrapper();
_anim_img_logo_splash.Initialize(main.processBA,"anim_img_logo_splash",BA.getEnumFromString(Techniques.class,"BounceInUp"));
// The logo animation runs 900 ms and the title animation runs 1200 ms, both starting at once.
_anim_img_logo_splash.delay((long) (0)).duration((long) (900)).playOn(_logo.getObject());
_anim_lbl_titles_splash = new AnimationComposerWrapper();
_anim_lbl_titles_splash.Initialize(main.processBA,"Anim_lbl_title_splash",BA.getEnumFromString(Techniques.class,"DropOut"));
_anim_lbl_titles_splash.delay((long) (0)).duration((long) (1200)).playOn(mostCurrent._lbl_title.getObject());
// Volley must be initialised with the event prefix Volley before the request, because its replies
// come back as volley_onresponse and volley_onerrorresponse.
mostCurrent._volleyplus.Initialize(main.processBA,"Volley");
_requestappinfo();
// The shortcut manager is initialised just before _creat_shortcut_1 uses it.
mostCurrent._shortcutmanager.Initialize(main.processBA);
_creat_shortcut_1();
break;
            }
        }
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Any notification target is dropped on every pause.
_reset_values_target();
if (_userclosed) { 
// When the user leaves, the pending info request is cancelled by its tag, and Volley does not
// deliver replies for cancelled requests.
mostCurrent._volleyplus.getGetRequestQueue().CancelAll("getinfoapp");
 };
return "";
}
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(com.valsazo.appamjad.main parent) {
this.parent = parent;
}
com.valsazo.appamjad.main parent;
IntentWrapper _intent = null;
JSONParser _jp = null;
Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Same stepping as Activity_Create, with a try around the switch: an exception in a step with
    // catchState set jumps to that state and records the exception.
    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_intent = new IntentWrapper();
_intent = mostCurrent._activity.GetStartingIntent();
break;

case 1:
this.state = 36;
// An intent equal to the one already handled, stored on starter, is not acted on again; only the
// target values are reset.
if (mostCurrent._activity.GetStartingIntent().equals(starter._previntent_main)) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 36;
_reset_values_target();
break;

case 5:
this.state = 6;
// The intent is remembered before it is read, so a later resume with the same intent falls into
// the branch above.
starter._previntent_main = mostCurrent._activity.GetStartingIntent();
break;

case 6:
this.state = 35;
if (_intent.IsInitialized()) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
break;

case 9:
this.state = 34;
if (_intent.HasExtra("Notification_Tag")) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 33;
// From here to state 30 any exception, such as malformed JSON, lands in state 32.
this.catchState = 32;
this.state = 14;
break;

case 14:
this.state = 15;
this.catchState = 32;
_jp = new JSONParser();
_jp.Initialize(BA.ObjectToString(_intent.GetExtra("Notification_Tag")));
_m = new Map();
_m = _jp.NextObject();
break;

case 15:
this.state = 30;
// Both keys must be present: for example {"Target_Module":"home","Item_Id":5} sets the target
// module to home and passes 5 on as the Notification_Tag extra.
if (_m.ContainsKey((Object)("Target_Module")) && _m.ContainsKey((Object)("Item_Id"))) { 
this.state = 17;
}else {
this.state = 29;
}
break;

case 17:
this.state = 18;
starter._targetact_special = _m.Get((Object)("Target_Module"));
_intent = new IntentWrapper();
break;

case 18:
this.state = 23;
// Once the splash has opened a screen before, the target is opened straight away in state 26 with
// a plain intent; otherwise an intent that finishes all activities is kept for
// _startactivity_target after the info reply.
if (starter._isloadedonce_beforestarteachotheractivity_inmain) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
_intent = mycode._getintentactivity(mostCurrent.activityBA,starter._targetact_special);
break;

case 22:
this.state = 23;
_intent = mycode._getintentactivity_withfinishallactivities(mostCurrent.activityBA,starter._targetact_special,true);
break;

case 23:
this.state = 24;
_intent.PutExtra("Notification_Tag",_m.GetDefault((Object)("Item_Id"),(Object)(0)));
// A random Notif_Id between 0 and the value from mycode._getmaxint goes with each opened target.
_intent.PutExtra("Notif_Id",(Object)(Common.Rnd((int) (0),mycode._getmaxint(mostCurrent.activityBA))));
mostCurrent._intent_target = _intent;
break;

case 24:
this.state = 27;
// In the first-launch case nothing starts here; the intent waits in _intent_target.
if (starter._isloadedonce_beforestarteachotheractivity_inmain) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
_startactivity_target();
mostCurrent._activity.Finish();
break;

case 27:
this.state = 30;
break;

case 29:
this.state = 30;
_reset_values_target();
break;

case 30:
this.state = 33;
break;

case 32:
this.state = 33;
this.catchState = 0;
// Parsing failures are logged and the target is dropped, so the default target is used later.
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_reset_values_target();
break;

case 33:
this.state = 34;
this.catchState = 0;
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 37;
// Sleep(0) yields once before the network check.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 41;
return;
case 41:
this.state = 37;
break;

case 37:
this.state = 40;
// The toast appears only when the device is online and hasvpn reports true, and it is placed 5%y
// below the title.
if (mycode._isconnectedtointernet_arialib(mostCurrent.activityBA) && mostCurrent.hasvpn()) { 
this.state = 39;
}
break;

case 39:
this.state = 40;
mycode._showcustomtoast(mostCurrent.activityBA,(int) (0),(int) (mostCurrent._lbl_title.getTop()+mostCurrent._lbl_title.getHeight()+Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 VPN \u0639\u0645\u0644\u06a9\u0631\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u06a9\u0646\u062f \u0645\u06cc \u06a9\u0646\u062f!",true);
break;

case 40:
this.state = -1;
break;
            }
        }
catch (Exception e0) {
			
if (catchState == 0)
    throw e0;
else {
    state = catchState;
processBA.setLastException(e0);}
            }
        }
}
}
/**
 * Negative button of the connection error dialogs: closes the app.
 */
public static String  _bd_connection_error_onnegative() throws Exception{
mycode._exitapp(mostCurrent.activityBA);
return "";
}
/**
 * Positive button of the connection error dialogs: sends the info request again.
 */
public static String  _bd_connection_error_onpositive() throws Exception{
_requestappinfo();
return "";
}
/**
 * Only button of the dialog shown when the reply marks the app as not ready: closes the app.
 */
public static String  _bd_notreadytouse_app_onpositive() throws Exception{
mycode._exitapp(mostCurrent.activityBA);
return "";
}
/**
 * Negative button of the forced update dialog: closes the app without updating.
 */
public static String  _bd_rupdateapp_force_onnegative() throws Exception{
mycode._exitapp(mostCurrent.activityBA);
return "";
}
/**
 * Positive button of the forced update dialog: opens the update page, then closes the app.
 */
public static String  _bd_rupdateapp_force_onpositive() throws Exception{
_gotopageapp_update();
mycode._exitapp(mostCurrent.activityBA);
return "";
}
/**
 * Negative button of the optional update dialog: goes on into the app using the drawer values
 * Volley_onResponse stored before showing the dialog.
 */
public static void  _bd_rupdateapp_optional_onnegative() throws Exception{
ResumableSub_bd_rupdateapp_optional_onNegative rsub = new ResumableSub_bd_rupdateapp_optional_onNegative(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_bd_rupdateapp_optional_onNegative extends BA.ResumableSub {
public ResumableSub_bd_rupdateapp_optional_onNegative(com.valsazo.appamjad.main parent) {
this.parent = parent;
}
com.valsazo.appamjad.main parent;
JK_Glide _jk_glide = null;
Object _tag = null;
CanvasWrapper.BitmapWrapper _getbitmap = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// An image is fetched only for a link that is neither empty nor the literal imagelink.
if (!_linkimage_drawerheader.equals("") && !_linkimage_drawerheader.equals("imagelink")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_jk_glide = new JK_Glide();
_jk_glide.Integration().Volley();
_jk_glide.asBitmap().LoadURL(_linkimage_drawerheader).Into2(main.processBA,"imgcenter","tag_1");
// Waits for the bitmap event from Glide, then resumes in state 7 with the tag and bitmap in
// result.
Common.WaitFor("imgcenter_ongetbitmap", main.processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 6;
_tag = result[0];
_getbitmap = (CanvasWrapper.BitmapWrapper) result[1];
mycode._bitmap_drawerheader = _getbitmap;
mycode._linkaction_drawerheader = _linkaction_drawerheader;
// The bitmap and action go to mycode first so the next screen can use them, then the target opens
// and the splash finishes.
_startactivity_target();
mostCurrent._activity.Finish();
break;

case 5:
this.state = 6;
_startactivity_target();
mostCurrent._activity.Finish();
break;

case 6:
this.state = -1;
break;
            }
        }
}
}
/**
 * Positive button of the optional update dialog: opens the update page and closes the app.
 */
public static String  _bd_rupdateapp_optional_onpositive() throws Exception{
_gotopageapp_update();
mycode._exitapp(mostCurrent.activityBA);
return "";
}
public static String  _creat_shortcut_1() throws Exception{
BitmapDrawable _icon = null;
CanvasWrapper.BitmapWrapper _bmp = null;
try { 
// Runs once per install: the pref is saved only after adding succeeds, so a failure is logged and
// tried again on the next launch.
if (!starter._ariaprefs.GetBoolean("isAlreadyCreated_ShortCut_1",false)) { 
_icon = new BitmapDrawable();
_icon = (BitmapDrawable) AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(mostCurrent._xmllayoutbuilder.GetDrawable("ic_shortcut_simney")));
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _icon.getBitmap()));
// API 25 and later use the launcher shortcut API; older versions use the legacy shortcut path.
// Both open the simulator activity.
if (Phone.getSdkVersion()>=25) { 
mostCurrent._shortcutmanager.AddWithActivity("shortcut1","simulator","\u0634\u0628\u06cc\u0647 \u0633\u0627\u0632 \u0646\u06cc","\u0634\u0628\u06cc\u0647 \u0633\u0627\u0632 \u0646\u06cc","\u0634\u0628\u06cc\u0647 \u0633\u0627\u0632 \u0646\u06cc",_bmp.getObject());
 }else {
mostCurrent._shortcutmanager.AddShortcutWithActivity_OldVersion("simulator","\u0634\u0628\u06cc\u0647 \u0633\u0627\u0632 \u0646\u06cc",_bmp.getObject());
 };
starter._ariaprefs.SaveBoolean("isAlreadyCreated_ShortCut_1",true);
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _requestappinfo() throws Exception{
JK_Request _rq = null;
// Any earlier request with the same tag is cancelled, so at most one info request is pending.
mostCurrent._volleyplus.getGetRequestQueue().CancelAll("getinfoapp");
_rq = new JK_Request();
_rq = mostCurrent._volleyplus.StringRequest(mostCurrent._volleyplus.GET,mycode._baseurl+"/restapi/"+mycode._baseurl_apirest+"/getbaseappinfo.php");
_rq.SetTag("getinfoapp");
// The server receives the app's version name under vern together with the package name.
_rq.SetParams(Common.createMap(new Object[] {"vern",mycode._getversionname(mostCurrent.activityBA),"",BA.packageName}));
// A 20000 ms timeout with zero Volley retries and a backoff of 1; the retries happen in
// Volley_onErrorResponse instead.
_rq.SetRetryPolicy((int) (20000),(int) (0),(float) (1));
// Caching is off so every launch reads a fresh reply.
_rq.SetShouldCache(false);
mostCurrent._volleyplus.RequestQueue(_rq);
return "";
}
/**
 * Runs on each afterFirstLayout through initializeGlobals, so each instance gets new helper
 * objects, empty drawer links and a retry count of 0.
 */
public static String  _globals() throws Exception{
mostCurrent._volleyplus = new JK_VolleyPlus();
mostCurrent._xmllayoutbuilder = new XmlLayoutBuilder();
_linkimage_drawerheader = "";
_linkaction_drawerheader = "";
mostCurrent._hitex_utils = new Hitex_Utils();
mostCurrent._lbl_title = new LabelWrapper();
_countretry_appinfo = (int) (0);
mostCurrent._intent_target = new IntentWrapper();
mostCurrent._shortcutmanager = new PNShortcutManager();
mostCurrent._phone = new Phone();
return "";
}
public static String  _gotopageapp_update() throws Exception{
AriaIntent _intenttomarketapp = null;
try { 
_intenttomarketapp = new AriaIntent();
// First try: a VIEW intent for the direct download URL, limited to the market package.
_intenttomarketapp.initialize("android.intent.action.VIEW",mycode._urldownloadapk_direct);
_intenttomarketapp.SetPackage(mycode._pn_market);
Common.StartActivity(processBA,_intenttomarketapp.getObject());
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
// If starting that fails, for example because the market package is missing, the share link opens
// without a package limit.
_intenttomarketapp = new AriaIntent();
_intenttomarketapp.initialize("android.intent.action.VIEW",mycode._shareapplink);
Common.StartActivity(processBA,_intenttomarketapp.getObject());
 };
return "";
}
/**
 * Empty body: the bitmap is taken by the WaitFor in bd_rupdateapp_optional_onNegative.
 */
public static void  _imgcenter_ongetbitmap(Object _tag,CanvasWrapper.BitmapWrapper _getbitmap) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Clears both target values; the null intent makes IsInitialized false, so _startactivity_target
 * builds a new one.
 */
public static String  _reset_values_target() throws Exception{
starter._targetact_special = Common.Null;
mostCurrent._intent_target = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) Common.Null);
return "";
}
public static String  _startactivity_home() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_jo.RunMethod("GoHome",(Object[]) Common.Null);
return "";
}
public static String  _startactivity_target() throws Exception{
// A new intent is built when the stored one is missing or empty, or when no target module is set;
// after _reset_values_target both apply and the starter default target is used.
if (main.mostCurrent._intent_target == null || main.mostCurrent._intent_target.IsInitialized()==false || starter._targetact_special==null) { 
if (starter._targetact_special == null) { 
starter._targetact_special = starter._defualt_targetact;
 };
main.mostCurrent._intent_target = mycode._getintentactivity_withfinishallactivities(mostCurrent.activityBA,starter._targetact_special,true);
 };
// Marks that the splash has opened a screen, which makes Activity_Resume open later notification
// targets directly.
starter._isloadedonce_beforestarteachotheractivity_inmain = true;
try { 
// A failed start is logged and the splash still finishes in the caller.
Common.StartActivity(processBA,main.mostCurrent._intent_target.getObject());
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Starts the resumable error sub for a failed request; the tag is not checked.
 */
public static void  _volley_onerrorresponse(JK_VolleyError _error,String _tag) throws Exception{
ResumableSub_Volley_onErrorResponse rsub = new ResumableSub_Volley_onErrorResponse(null,_error,_tag);
rsub.resume(processBA, null);
}
public static class ResumableSub_Volley_onErrorResponse extends BA.ResumableSub {
public ResumableSub_Volley_onErrorResponse(com.valsazo.appamjad.main parent,JK_VolleyError _error,String _tag) {
this.parent = parent;
this._error = _error;
this._tag = _tag;
}
com.valsazo.appamjad.main parent;
JK_VolleyError _error;
String _tag;
Hitex_BottomDialog _bdialog = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("",BA.ObjectToString(_error),0);
break;

case 1:
// Handshake errors go to the retry path, an exact AuthFailureError match shows the dialog in state
// 15, and UnknownHostException and every other error go to state 18.
this.state = 18;
if (_error.getToString().contains("SSLHandshakeException")) { 
this.state = 3;
}else if(_error.getToString().equals("com.android.volley.error.AuthFailureError")) { 
this.state = 15;
}else if(_error.getToString().contains("java.net.UnknownHostException")) { 
this.state = 17;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 13;
// With the security provider installed, a handshake error skips the retries and gets the generic
// dialog in state 18.
if (!starter._issuccessfuly_gmsproviderinstalled) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
// The count starts at 0 and grows once per retry, so 13 retries are made; the error after the 13th
// finds 13 > 12, shows a toast and closes the app.
if (_countretry_appinfo>12) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,"\u0627\u0628\u062a\u062f\u0627 \u0644\u0637\u0641\u0627 \u0628\u0631\u0646\u0627\u0645\u0647\nGoogle Play Services\n\u0631\u0627 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc\u062f.").getObject()),true);
mostCurrent._activity.Finish();
mycode._exitapp(mostCurrent.activityBA);
break;

case 11:
this.state = 12;
// Waits 1000 ms, counts the retry and sends the request again.
Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 24;
return;
case 24:
this.state = 12;
_countretry_appinfo = (int) (_countretry_appinfo+1);
_requestappinfo();
break;

case 12:
this.state = 13;
// The retry path ends here without a dialog, so the next reply or error decides what happens.
return;

case 13:
this.state = 18;
break;

case 15:
this.state = 18;
_bdialog = new Hitex_BottomDialog();
// The dialog uses the bd_Connection_Error prefix, so its positive button sends the request again.
_bdialog.Initialize(mostCurrent.activityBA,"bd_Connection_Error").Title(BA.ObjectToCharSequence("")).Content(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u062e\u0637\u0627 \u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u0628\u0647 \u0645\u0648\u062c\u0628 \u0646\u0627\u062f\u0631\u0633\u062a \u0628\u0648\u062f\u0646 \u0648 \u062f\u0642\u06cc\u0642 \u0646\u0628\u0648\u062f\u0646 \u062a\u0627\u0631\u06cc\u062e \u06cc\u0627 \u0632\u0645\u0627\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0628\u0627\u0634\u062f.\n\u0628\u0646\u0627\u0628\u0631\u0627\u06cc\u0646 \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062a\u0627\u0631\u06cc\u062e \u0648 \u0632\u0645\u0627\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0641\u062a\u0647 \u0648 \u0628\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u06af\u0632\u06cc\u0646\u0647 \u062a\u0646\u0638\u06cc\u0645 \u062e\u0648\u062f\u06a9\u0627\u0631 \u0622\u0646 \u0647\u0627 \u0631\u0627 \u062f\u0642\u06cc\u0642 \u06a9\u0646\u06cc\u062f")).PositiveText(BA.ObjectToCharSequence("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f")).NegativeText(BA.ObjectToCharSequence("")).Cancelable(false).Icon(mostCurrent._xmllayoutbuilder.GetDrawable("logolarge")).SetGravity(0).SetTypeface(mycode._fontiransans_light).PositiveBackgroundColor(mycode._positivebgcolor_bd_1).Show();
return;

case 17:
this.state = 18;
break;

case 18:
this.state = 23;
// Without a VPN the shared error dialog from mycode is shown; with one, a local dialog with the
// same retry button.
if (!mostCurrent.hasvpn()) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
mycode._show_bd_error_response(mostCurrent.activityBA);
break;

case 22:
this.state = 23;
_bdialog = new Hitex_BottomDialog();
_bdialog.Initialize(mostCurrent.activityBA,"bd_Connection_Error").Title(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0646\u0634\u062f!")).Content(BA.ObjectToCharSequence("")).PositiveText(BA.ObjectToCharSequence("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f")).NegativeText(BA.ObjectToCharSequence("")).Cancelable(false).Icon(mostCurrent._xmllayoutbuilder.GetDrawable("logolarge")).SetGravity(0).SetTypeface(mycode._fontiransans_light).PositiveBackgroundColor(mycode._positivebgcolor_bd_1).Show();
break;

case 23:
this.state = -1;
break;
            }
        }
}
}
/**
 * Starts the resumable reply sub; only the getinfoapp tag is handled.
 */
public static void  _volley_onresponse(String _response,String _tag) throws Exception{
ResumableSub_Volley_onResponse rsub = new ResumableSub_Volley_onResponse(null,_response,_tag);
rsub.resume(processBA, null);
}
public static class ResumableSub_Volley_onResponse extends BA.ResumableSub {
public ResumableSub_Volley_onResponse(com.valsazo.appamjad.main parent,String _response,String _tag) {
this.parent = parent;
this._response = _response;
this._tag = _tag;
}
com.valsazo.appamjad.main parent;
String _response;
String _tag;
String[] _parsed_response = null;
String[] _status_readyforuse = null;
Hitex_BottomDialog _bdialog = null;
String[] _parsed_versionapp = null;
String _currentversionnameapp = "";
Hitex_BottomDialog _bdialog_optionalupdate = null;
Hitex_BottomDialog _bdialog_forceupdate = null;
String[] _parsed_amounts_payinapp = null;
String _kooks_downloadable = "";
String[] _parsed_path_imginfo = null;
JK_Glide _jk_glide = null;
Object _tag_1 = null;
CanvasWrapper.BitmapWrapper _getbitmap = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("","Response: "+_response,0);
break;

case 1:
this.state = 42;
this.catchState = 41;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 41;
break;

case 4:
this.state = 39;
// Any other tag jumps to state 39 and ends the sub.
switch (BA.switchObjectToInt(_tag,"getinfoapp")) {
case 0: {
this.state = 6;
break;
}
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
// An empty reply, or one containing error in any letter case, shows the connection error dialog
// and stops.
if (_response.equals("") || _response.toLowerCase().contains("error")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
mycode._show_bd_connection_error(mostCurrent.activityBA);
return;

case 10:
this.state = 11;
// The reply has sections split by !#! with fields split by #: 0 is readiness and message, 1 is
// version, mode and message, 2 is image link and action, 3 is amount and downloadable list.
_parsed_response = Regex.Split("!#!",_response);
_status_readyforuse = Regex.Split("#",_parsed_response[(int) (0)]);
break;

case 11:
this.state = 14;
// false in any letter case shows the second field as a message in a dialog that cannot be
// cancelled and stops; its button closes the app.
if (_status_readyforuse[(int) (0)].toLowerCase().equals("false")) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
_bdialog = new Hitex_BottomDialog();
_bdialog.Initialize(mostCurrent.activityBA,"bd_Notreadytouse_app").Title(BA.ObjectToCharSequence("")).Content(BA.ObjectToCharSequence(_status_readyforuse[(int) (1)])).PositiveText(BA.ObjectToCharSequence("")).Cancelable(false).Icon(mostCurrent._xmllayoutbuilder.GetDrawable("logolarge")).SetGravity(0).SetTypeface(mycode._fontiransans_light).PositiveBackgroundColor(mycode._positivebgcolor_bd_1).Show();
return;

case 14:
this.state = 15;
_parsed_versionapp = Regex.Split("#",_parsed_response[(int) (1)]);
_currentversionnameapp = mycode._getversionname(mostCurrent.activityBA);
break;

case 15:
this.state = 24;
// Both versions are compared as decimal numbers, for example 2.5 > 2.4 offers an update; a value
// that is not a number throws and ends in state 41.
if (Double.parseDouble(_parsed_versionapp[(int) (0)])>Double.parseDouble(_currentversionnameapp)) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 23;
// Any mode other than forceupdate is treated as optional.
if (!_parsed_versionapp[(int) (1)].equals("forceupdate")) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
// the optional update's "later" goes on with what the rest of the response sets, so it is read first
this.state = 24;
_bdialog_optionalupdate = new Hitex_BottomDialog();
_bdialog_optionalupdate.Initialize(mostCurrent.activityBA,"bd_rupdateapp_optional").Title(BA.ObjectToCharSequence("")).Content(BA.ObjectToCharSequence(_parsed_versionapp[(int) (2)])).PositiveText(BA.ObjectToCharSequence("")).NegativeText(BA.ObjectToCharSequence("")).Cancelable(false).Icon(mostCurrent._xmllayoutbuilder.GetDrawable("logolarge")).SetGravity(0).SetTypeface(mycode._fontiransans_light).PositiveBackgroundColor(mycode._positivebgcolor_bd_1).Show();
break;

case 22:
this.state = 23;
_bdialog_forceupdate = new Hitex_BottomDialog();
_bdialog_forceupdate.Initialize(mostCurrent.activityBA,"bd_rupdateapp_force").Title(BA.ObjectToCharSequence("")).Content(BA.ObjectToCharSequence(_parsed_versionapp[(int) (2)])).PositiveText(BA.ObjectToCharSequence("")).NegativeText(BA.ObjectToCharSequence("\u0627\u0646\u0635\u0631\u0627\u0641 \u0648 \u062e\u0631\u0648\u062c")).Cancelable(false).Icon(mostCurrent._xmllayoutbuilder.GetDrawable("logolarge")).SetGravity(0).SetTypeface(mycode._fontiransans_light).PositiveBackgroundColor(mycode._positivebgcolor_bd_1).Show();
break;

case 23:
this.state = 24;
// After the forced dialog the sub stops, so nothing more of the reply is read.
return;

case 24:
this.state = 25;
_parsed_amounts_payinapp = Regex.Split("#",_parsed_response[(int) (3)]);
mycode._amount_payinapp = _parsed_amounts_payinapp[(int) (0)];
break;

case 25:
this.state = 28;
// An empty amount is treated as a bad reply: the error dialog is shown and the sub stops.
if (mycode._amount_payinapp.equals("")) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
mycode._show_bd_connection_error(mostCurrent.activityBA);
return;

case 28:
this.state = 29;
_kooks_downloadable = _parsed_amounts_payinapp[(int) (1)];
// The stored value is deleted first, so an invalid new value leaves nothing saved.
starter._ariaprefs.Delete("kooks_downloadable");
break;

case 29:
this.state = 32;
// Saved only when it is a number once spaces are removed, or when it contains a comma, as in 3,7.
if (Common.IsNumber(mycode._getstring_nospace(mostCurrent.activityBA,_kooks_downloadable)) || _kooks_downloadable.contains(",")) { 
this.state = 31;
}
break;

case 31:
this.state = 32;
starter._ariaprefs.SaveString("kooks_downloadable",_kooks_downloadable);
break;

case 32:
// With the optional dialog open, the drawer values are still stored, but fetching the image and
// opening the target are left to that dialog's buttons.
this.state = (_bdialog_optionalupdate == null) ? 33 : 38;
_parsed_path_imginfo = Regex.Split("#",_parsed_response[(int) (2)]);
_linkimage_drawerheader = _parsed_path_imginfo[(int) (0)];
_linkaction_drawerheader = _parsed_path_imginfo[(int) (1)];
break;

case 33:
this.state = 38;
if (!_linkimage_drawerheader.equals("") && !_linkimage_drawerheader.equals("imagelink")) { 
this.state = 35;
}else {
this.state = 37;
}
break;

case 35:
this.state = 38;
_jk_glide = new JK_Glide();
_jk_glide.Integration().Volley();
// Spaces in the link are escaped as %20 before loading; the sub resumes in state 43 when
// img1_ongetbitmap arrives.
_jk_glide.asBitmap().LoadURL(_linkimage_drawerheader.replace(" ","%20")).Into2(main.processBA,"img1","tag_1");
Common.WaitFor("img1_ongetbitmap", main.processBA, this, null);
this.state = 43;
return;
case 43:
this.state = 38;
_tag_1 = result[0];
_getbitmap = (CanvasWrapper.BitmapWrapper) result[1];
mycode._bitmap_drawerheader = _getbitmap;
mycode._linkaction_drawerheader = _linkaction_drawerheader;
// Both paths wait 1150 ms before opening the target, which keeps the splash on screen past the 900
// ms and 1200 ms animations.
Common.Sleep(mostCurrent.activityBA,this,(int) (1150));
this.state = 44;
return;
case 44:
this.state = 38;
_startactivity_target();
mostCurrent._activity.Finish();
break;

case 37:
this.state = 38;
Common.Sleep(mostCurrent.activityBA,this,(int) (1150));
this.state = 45;
return;
case 45:
this.state = 38;
_startactivity_target();
mostCurrent._activity.Finish();
break;

case 38:
this.state = 39;
break;

case 39:
this.state = 42;
break;

case 41:
this.state = 42;
this.catchState = 0;
// Any exception in the steps above, such as a reply with too few sections, shows the connection
// error dialog and logs the exception.
mycode._show_bd_connection_error(mostCurrent.activityBA);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 42:
this.state = -1;
this.catchState = 0;
break;
            }
        }
catch (Exception e0) {
			
if (catchState == 0)
    throw e0;
else {
    state = catchState;
processBA.setLastException(e0);}
            }
        }
}
}
/**
 * Empty body: the bitmap is taken by the WaitFor in Volley_onResponse.
 */
public static void  _img1_ongetbitmap(Object _tag,CanvasWrapper.BitmapWrapper _getbitmap) throws Exception{
}
}
