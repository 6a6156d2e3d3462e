/*
 * Shows one post in a right-to-left WebView, under a toolbar and a horizontally scrolling category
 * path, and checks for a subscription before the content stays visible. The lifecycle methods at
 * the top create a process-wide BA once and wait for the first layout through WaitForLayout. Then
 * they create the per-activity BA, run _globals and raise activity_create and activity_resume,
 * which the framework routes to the static underscore subs below. _activity_create builds the
 * views and calls _loadpostdata, which either POSTs for an auth token or GETs the post. Volley
 * replies come back tagged: ResumableSub_Volley_onResponse either stores a fresh token and
 * reloads, or renders the content and category path and then checks the subscription. The static
 * subs reach the live instance only through mostCurrent, which onCreate and onResume set and
 * onPause clears unless dontPause is set.
 */
package com.valsazo.appamjad;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class showcontentpost extends AppCompatActivity implements B4AActivity {
	/**
	 * Instance that every static sub acts on. onCreate and onResume set it, and onPause nulls it
	 * when dontPause is false. WaitForLayout, afterFirstLayout and ResumeMessage compare against
	 * it so that work posted for a replaced instance is dropped.
	 */
	public static showcontentpost mostCurrent;
	/**
	 * Reset to false by each onCreate so the layout poll runs again; WaitForLayout sets it to true
	 * just before calling afterFirstLayout, which stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; afterFirstLayout
	 * passes it to that event and then clears it, so later instances see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances of this activity and created only when still null, so the density
	 * and the sub lookup table are set up once per process.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to the layout; it stays null until afterFirstLayout runs, and onResume
	 * relies on that null to tell that creation is still pending.
	 */
	BA activityBA;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu;
     * _addactionbarmenu sets it back to null through reflection before adding its own items.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it so
     * that two copies of this screen do not stay alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent, so the static subs continue to reach this instance.
     */
    public static boolean dontPause;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// A null processBA means this is the first instance in the process; otherwise any older
		// paused instance recorded in previousOne is closed.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.valsazo.appamjad", "com.valsazo.appamjad.showcontentpost");
			processBA.loadHtSubs(this.getClass());
	        // The density is stored once for the whole process, because later layout code converts
	        // dip values with this scale.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps an instance from finishing itself when the same object is
			// still referenced.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showcontentpost).");
				p.finish();
			}
		}
        // Events are held while the activity is paused, and afterFirstLayout unpauses the BA only
        // once the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView, which the Android window requires, so
		// the no-title request comes before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Drops the shared link to the old activity BA, so nothing reaches a stale instance before
        // afterFirstLayout stores a new weak reference.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is scheduled 5 ms later; when it
        // returns false, this method schedules nothing itself and hands wl to the starter helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width, then pins the layout params to
	 * that size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // mostCurrent can already be null if the activity paused before the first layout
            // completed, so the poll just stops.
            if (mostCurrent == null)
                return;
            
			// A width of 0 means Android has not measured the layout yet, so the same Runnable is
			// posted again instead of building views against a zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the measured pixel height and width into the params keeps percentage-based
			// positions stable against later size changes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the creation sequence in a fixed order: activity BA, activity wrapper, process and
	 * activity globals, activity_create, then resume and a menu refresh.
	 */
	private void afterFirstLayout() {
        // The poll may fire after a newer instance has replaced this one; only the current
        // instance may create its BA and raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.valsazo.appamjad", "com.valsazo.appamjad.showcontentpost");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View id numbering restarts for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode runs get the extra SHELL and CREATE events and a reinitialized wrapper before
        // the normal create path continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.valsazo.appamjad.showcontentpost", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are initialized through the main class first, then the "globals" event
        // runs _globals, which constructs every view wrapper that _activity_create uses; raising
        // activity_create before this would hit null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showcontentpost) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs app code that can start another activity, which replaces
		// mostCurrent; resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showcontentpost) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and higher invalidateOptionsMenu is called through reflection so that the menu
        // is rebuilt with the items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Stores a menu item declared by app code; nothing is shown until onCreateOptionsMenu reads
	 * the list.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when the app defines
            // activity_actionbarhomeclick, so a tap on it has a handler to reach.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no stored items, returning false tells Android to show no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
				        // appear in the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul; for example, "MenuActionShare" becomes
			// "menuactionshare" and a click raises menuactionshare_click, which runs
			// _menuactionshare_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is handled here rather than through a click listener and is reported as
    // activity_actionbarhomeclick.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored, and returning true keeps the menu displayed.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when the app defines a handler for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender, and returning true marks the click as
			// handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return showcontentpost.class;
	}
    /**
     * Cached results of subExists, where null means not looked up yet; each instance checks at
     * most once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook returning true consumes the key before the app event sees it.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and higher the back key is handled in a posted Runnable: onKeyDown returns
			// true at once and activity_keypress runs after key dispatch has finished. Other keys
			// are handled inline.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// For keys other than back, the app's result decides whether Android's default
				// handling still runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either posted to the handler (run) or called
	 * inline (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, where the sub returned nothing usable, or true counts as consumed.
			// False for the back key finishes the activity; false for any other key lets default
			// handling run.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same consume rules as onKeyDown: a true hook result or a true or null activity_keyup
		// result stops the default handling.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent instead of the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout ran, so there is nothing
        // to report.
        if (_activity == null)
            return;
        // An instance that is no longer current must not raise events for the one that replaced
        // it.
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (showcontentpost) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (showcontentpost) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // With mostCurrent null, the static subs have no instance until the next onResume sets
            // it again.
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so that a fresh onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		// Clearing the reference keeps a destroyed instance from being finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, so it runs after onResume returns and after
        	// the other lifecycle callbacks already queued.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
		}
    /**
     * Holds the activity only weakly, so a queued message does not keep a destroyed activity in
     * memory; it resumes events only if that activity is still current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// If another instance became current, or the activity was collected, between posting
			// and running, the resume is skipped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (showcontentpost) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The data intent goes only to processBA; the hook receives just the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * The "globals" event runs _globals, which creates fresh wrappers for this instance's fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission with a boolean that compares the
        // grant value with 0, PackageManager.PERMISSION_GRANTED; a request for two permissions
        // produces two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals of the app's main class by reflection; any lookup or
            // invocation failure is rethrown as a RuntimeException and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static String _categories_post = "";
public static int _color_page = 0;
/**
 * Tag of the most recent Volley request, used to cancel it when the user closes the activity.
 */
public static String _current_action = "";
/**
 * Name of the calling screen, set elsewhere; _activity_create compares it to decide on blocking
 * text selection and screenshots.
 */
public static String _from_activity = "";
/**
 * Post id appended to the REST posts path in _loadpostdata.
 */
public static String _postid = "";
/**
 * Shown in the toolbar and shared by the share menu item, and with its digits removed it is
 * compared with the last category title to end the path.
 */
public static String _posttitle = "";
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
/**
 * Makes sure the shadow under the category strip is added only once, even if the post response is
 * handled several times after retries.
 */
public static boolean _dividershown = false;
/**
 * Set to true when the response contains a category that _isallowedcategory rejects.
 */
public static boolean _hasexcludedcategory = false;
anywheresoftware.b4a.objects.ActivityWrapper _activity;
public anywheresoftware.b4a.object.XmlLayoutBuilder _layoutbuilder = null;
public ir.jokar.volleyplus.JK_VolleyPlus _volleyqueue = null;
public valvivik.sharedprefrences.AriaSharedPreferences _prefs = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _webviewextras = null;
public thalmy.webviewxtended.xtender _webviewxtender = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_loading = null;
public de.donmanfred.WhorlViewWrapper _whorlview_loading = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfullscreenmessage = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_fullscreenmessage_touchout = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fonticon_fullscreenmessage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title_fullscreenmessage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn1_fullscreenmessage = null;
public anywheresoftware.b4j.object.JavaObject _scrollviewjava = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_catpathicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_catpath = null;
public com.pars.linearlayout.HorizontalScrollViewWrapper _sv_catpath = null;
public com.pars.linearlayout.LinearLayoutWrapper _ll_catpath = null;
public ir.hitex.bottom.Hitex_BottomDialog _bdialog_pinapp_1 = null;
public com.valsazo.appamjad.main _main = null;
public com.valsazo.appamjad.home _home = null;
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
 * Builds the screen in order: toolbar and menu, category strip, WebView, optional screenshot
 * block, WebView settings, full-screen loading panel, hidden message panel. Then it reads the
 * stored token and starts the first load.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
uk.co.martinpearman.b4a.webkit.DefaultWebViewClient _webviewclient = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_loading = null;
// The page color is copied from mycode once, and the toolbar and category label use it.
_color_page = mostCurrent._mycode._color_page;
mostCurrent._mycode._setstatusbarandnavigationcolor(mostCurrent.activityBA,mostCurrent._mycode._color_page,mostCurrent._mycode._bgcolor_page,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.setColor(mostCurrent._mycode._bgcolor_page);
mostCurrent._mycode._createtoolbar(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._mycode._removedigits(mostCurrent.activityBA,_posttitle),_color_page,"applogo_small");
_addactionbarmenu();
mostCurrent._bdialog_pinapp_1.Initialize(mostCurrent.activityBA,"BDialog_PInApp_1");
// horizontal strip with the category path, placed under the action bar
mostCurrent._sv_catpath.Initialize(mostCurrent.activityBA,"sv_catpath");
// The strip starts at the action bar height with a height of 0; the post response later sets its
// height from the measured path text.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv_catpath.getObject()),(int) (0),mostCurrent._mycode._height_actionbar,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0));
mostCurrent._ll_catpath.Initialize(mostCurrent.activityBA,"ll_catpath");
mostCurrent._ll_catpath.setOrientation(mostCurrent._ll_catpath.HORIZONTAL);
// Right gravity puts the path against the right edge, matching the right-to-left page.
mostCurrent._ll_catpath.setHorizontalGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._sv_catpath.addView(mostCurrent._ll_catpath.getObject());
mostCurrent._scrollviewjava = new anywheresoftware.b4j.object.JavaObject();
// Wraps the scroll view in a JavaObject so that plain Android methods such as
// setHorizontalScrollBarEnabled, and later fullScroll, can be called on it.
mostCurrent._scrollviewjava = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(mostCurrent._sv_catpath.getObject()));
mostCurrent._scrollviewjava.RunMethod("setHorizontalScrollBarEnabled",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.False)});
mostCurrent._lbl_catpath.Initialize(mostCurrent.activityBA,"");
mostCurrent._ll_catpath.addView(mostCurrent._lbl_catpath.getObject());
mostCurrent._lbl_catpath.setColor(mostCurrent._mycode._color_page);
mostCurrent._lbl_catpath.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbl_catpath.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._lbl_catpathicon.Initialize(mostCurrent.activityBA,"");
// The icon label comes after the path label inside the horizontal layout; its size and height are
// set together with the path once the response arrives.
mostCurrent._ll_catpath.addView(mostCurrent._lbl_catpathicon.getObject());
mostCurrent._lbl_catpathicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_catpathicon.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
mostCurrent._lbl_catpathicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61696))));
mostCurrent._lbl_catpathicon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_catpathicon.setPadding(new int[]{(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
// The WebView fills the screen below the action bar; for example, with a 1920 px screen and a 168
// px action bar it is 1752 px tall until the response moves it below the strip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),mostCurrent._mycode._height_actionbar,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._mycode._height_actionbar));
mostCurrent._mycode._addshadow2(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._mycode._height_actionbar,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
// Only for the two caller screens compared here are long clicks disabled and the window flagged as
// secure.
if (_from_activity.equals("subCategoriesOrPosts") || _from_activity.equals("Search_Posts")) { 
// InitializeContext binds the JavaObject to the current activity, so RunMethod calls this class's
// disable_selectabletextwebview with the raw WebView.
mostCurrent._scrollviewjava.InitializeContext(processBA).RunMethod("disable_selectabletextwebview",new Object[]{(Object)(mostCurrent._webview1.getObject())});
// FLAG_SECURE blocks screenshots of the content
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetActivity(processBA));
_r.Target = _r.RunMethod("getWindow");
// setFlags is passed FLAG_SECURE as both the value and the mask, so only that bit changes on the
// window.
_r.RunMethod3("setFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_SECURE),"java.lang.int",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_SECURE),"java.lang.int");
 };
mostCurrent._webviewextras.Initialize((android.webkit.WebView)(mostCurrent._webview1.getObject()));
mostCurrent._webviewextras.GetSettings().SetBuiltInZoomControls(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetSupportZoom(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetDisplayZoomControls(anywheresoftware.b4a.keywords.Common.False);
// The media autoplay setting is applied only on SDK 18 and higher.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>17) { 
mostCurrent._webviewextras.GetSettings().SetMediaPlaybackRequiresUserGesture(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._webviewextras.GetSettings().SetAllowContentAccess(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetDOMStorageEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetLoadsImagesAutomatically(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetAppCacheEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
_webviewclient = new uk.co.martinpearman.b4a.webkit.DefaultWebViewClient();
// The client uses the same "WebView1" event prefix as the view, so its callbacks land in the
// _webview1_ subs below.
_webviewclient.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._webviewextras.SetWebViewClient((android.webkit.WebViewClient)(_webviewclient.getObject()));
// The loading panel covers the whole screen with an elevation of 8dip, so it sits above the
// WebView and the strip until _hide_pnl_loading hides it.
mostCurrent._pnl_loading.Initialize(mostCurrent.activityBA,"pnl_loading");
mostCurrent._pnl_loading.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._pnl_loading.setColor(mostCurrent._mycode._bgcolor_page);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_loading.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// While loading, the status and navigation bars take the background color; _hide_pnl_loading
// restores the page color.
mostCurrent._mycode._setstatusbarandnavigationcolor(mostCurrent.activityBA,mostCurrent._mycode._bgcolor_page,mostCurrent._mycode._bgcolor_page,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._whorlview_loading.Initialize(processBA,"WhorlView_loading");
mostCurrent._whorlview_loading.setSweepAngle((float) (200));
mostCurrent._whorlview_loading.setStrokeWidth((float) (10));
mostCurrent._whorlview_loading.setLayerColors(new int[]{mostCurrent._mycode._red_color,mostCurrent._mycode._tcolor_page,(int) (mostCurrent._mycode._getcolor(mostCurrent.activityBA,"#FFC300"))});
// The spinner sits at 40%x and 32%y with a size of 20%x by 20%y, so 40 + 20 + 40 = 100 centers it
// horizontally.
mostCurrent._pnl_loading.AddView((android.view.View)(mostCurrent._whorlview_loading.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_lbl_loading = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_loading.Initialize(mostCurrent.activityBA,"lbl_loading");
_lbl_loading.setText(BA.ObjectToCharSequence("درحال بارگذاری ..."));
_lbl_loading.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl_loading.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl_loading.setTypeface((android.graphics.Typeface)(mostCurrent._mycode._fontiransans_medium.getObject()));
_lbl_loading.setTextSize((float) (20));
// The text label starts right under the spinner (its top plus its height, about 52%y) and spans
// 86%x from 7%x, leaving 7%x on each side.
mostCurrent._pnl_loading.AddView((android.view.View)(_lbl_loading.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (mostCurrent._whorlview_loading.getTop()+mostCurrent._whorlview_loading.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (86),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
// Enables JavaScript, text autosizing where available and the download listener on the WebView
// through settingWebView1.
mostCurrent._scrollviewjava.InitializeContext(processBA).RunMethod("settingWebView1",new Object[]{(Object)(mostCurrent._webview1.getObject())});
mostCurrent._pnlfullscreenmessage.Initialize(mostCurrent.activityBA,"pnl_fullscreenmessage_touchout");
// LoadLayout fills the touchout panel, the icon and title labels and the button from the layout
// file; the following lines style those views, so they must come after it.
mostCurrent._pnlfullscreenmessage.LoadLayout("fullscreendialog_message",mostCurrent.activityBA);
mostCurrent._pnlfullscreenmessage.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._pnlfullscreenmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlfullscreenmessage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnl_fullscreenmessage_touchout.setColor(mostCurrent._mycode._bgcolor_page);
mostCurrent._lbl_fonticon_fullscreenmessage.setTextColor(mostCurrent._mycode._tcolor_page);
mostCurrent._lbl_title_fullscreenmessage.setTypeface((android.graphics.Typeface)(mostCurrent._mycode._fontiransans_light.getObject()));
mostCurrent._btn1_fullscreenmessage.setTypeface((android.graphics.Typeface)(mostCurrent._mycode._fontiransans_medium.getObject()));
// Preferences must be initialized before _set_token_authrestapiwp reads the stored token, and the
// Volley queue before _loadpostdata enqueues a request.
mostCurrent._prefs.Initialize("ASP");
_set_token_authrestapiwp();
mostCurrent._volleyqueue.Initialize(processBA,"Volley");
_loadpostdata(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Back finishes the activity and returns true, so HandleKeyDelayed treats it as consumed and does
 * not call finish a second time; any other key returns false for default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._whorlview_loading.stop();
if (_userclosed) { 
// Only a user close cancels requests, and only those tagged with the latest action tag; a pause
// that does not finish the activity lets the reply still arrive.
mostCurrent._volleyqueue.getGetRequestQueue().CancelAll(_current_action);
 };
try {
// Failures releasing the keep-alive lock are logged and do not stop the pause.
anywheresoftware.b4a.phone.Phone.PhoneWakeState.ReleaseKeepAlive();
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("74259847",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_resume() throws Exception{
// When the starter's check returns true, the rest of resume is skipped.
if (mostCurrent._starter._handle_activity(mostCurrent._activity)) { 
if (true) return "";};
mostCurrent._whorlview_loading.start();
try {
// Keeps the screen awake while the post is on screen; activity_pause releases the lock.
anywheresoftware.b4a.phone.Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("74194311",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// A local subscription shows the content at once. Without one, access is checked again only if the
// WebView is hidden; on the first resume it is still visible, and the check comes from the post
// response instead.
if (mostCurrent._mycode._hassubscription_1_local(mostCurrent.activityBA)) { 
_showcontent();
 }else if(mostCurrent._webview1.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_checkpurchaseaccess();
 };
return "";
}
public static String  _back_actionbar_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The two connection error handlers belong to the dialog shown from case 64 of the response
 * handler: negative closes the screen and positive retries the whole load.
 */
public static String  _bd_connection_error_onnegative() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _bd_connection_error_onpositive() throws Exception{
_loadpostdata(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _bd_error_httprequest_onnegative() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _bdialog_pinapp_1_onnegative() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _bdialog_pinapp_1_onpositive() throws Exception{
// The purchase screen is told to restart its flow before it is started; returning here triggers
// activity_resume, which shows the content if a local subscription now exists.
mostCurrent._inapp_1._should_restart = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._inapp_1.getObject()));
return "";
}
/**
 * The button action depends on its current text. The retry text set by the no-connection message
 * and by the server-message case reloads, while the other text compared here acts like the back
 * key.
 */
public static String  _btn1_fullscreenmessage_click() throws Exception{
if (mostCurrent._btn1_fullscreenmessage.getText().equals("خروج")) { 
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
 }else if(mostCurrent._btn1_fullscreenmessage.getText().equals("تلاش مجدد")) { 
_loadpostdata(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Builds a button caption: the icon character in the Material icon font at size 26, centered and
 * shifted 4dip, then the text at size 22 after two spaces, all in white.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _buttonsetattributedtext_icon(String _text,char _icon) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csicon = null;
_csicon = new anywheresoftware.b4a.objects.CSBuilder();
_csicon.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Size((int) (26)).VerticalAlign(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence(_icon)).Pop().Pop().Typeface(mostCurrent._mycode._fontiransans_light.getObject()).Size((int) (22)).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("  "+_text)).PopAll();
if (true) return _csicon;
return null;
}
/**
 * Returns true and closes the purchase dialog when a local subscription exists; otherwise it runs
 * the purchase check and returns false.
 */
public static boolean  _check_subscription() throws Exception{
if (mostCurrent._mycode._hassubscription_1_local(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
_checkpurchaseaccess();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._bdialog_pinapp_1.dismiss();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _checkpurchaseaccess() throws Exception{
// When all content is free the post is shown; otherwise the WebView is hidden and the purchase
// dialog opens.
if (mostCurrent._mycode._isfree_allcontent(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_showcontent();
if (true) return "";
 }else {
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showdialog_purchase_sub_inapp_1();
 };
return "";
}
/**
 * Runs for each new activity instance and creates fresh, uninitialized wrappers; process-wide
 * values such as _postid are not touched here.
 */
public static String  _globals() throws Exception{
mostCurrent._layoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_color_page = 0;
mostCurrent._volleyqueue = new ir.jokar.volleyplus.JK_VolleyPlus();
mostCurrent._prefs = new valvivik.sharedprefrences.AriaSharedPreferences();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._webviewextras = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
mostCurrent._webviewxtender = new thalmy.webviewxtended.xtender();
mostCurrent._pnl_loading = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._whorlview_loading = new de.donmanfred.WhorlViewWrapper();
mostCurrent._pnlfullscreenmessage = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_fullscreenmessage_touchout = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_fonticon_fullscreenmessage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_title_fullscreenmessage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn1_fullscreenmessage = new anywheresoftware.b4a.objects.ButtonWrapper();
_categories_post = "";
_current_action = "";
mostCurrent._scrollviewjava = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._lbl_catpathicon = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_catpath = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sv_catpath = new com.pars.linearlayout.HorizontalScrollViewWrapper();
mostCurrent._ll_catpath = new com.pars.linearlayout.LinearLayoutWrapper();
_dividershown = anywheresoftware.b4a.keywords.Common.False;
_hasexcludedcategory = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bdialog_pinapp_1 = new ir.hitex.bottom.Hitex_BottomDialog();
return "";
}
/**
 * Hides the loading panel and gives the status bar the page color again.
 */
public static String  _hide_pnl_loading() throws Exception{
mostCurrent._pnl_loading.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mycode._setstatusbarandnavigationcolor(mostCurrent.activityBA,mostCurrent._mycode._color_page,mostCurrent._mycode._bgcolor_page,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Wraps the post body in a right-to-left HTML page that uses a font from the app assets, justified
 * text, 16px margins and images scaled to at most the page width.
 */
public static String  _loadhtml_webview1(String _content) throws Exception{
String _html = "";
_html = ("<Html dir=\"rtl\" lang=\"\">\n"+"\n"+"  <head>\n"+"  <style Type=\"text/css\">\n"+"  \n"+"  @font-face {\n"+"\t  font-family: IRANSans;\n"+"\t  src: url(\"file:///android_asset/iransans-light.ttf\")\n"+"  }\n"+"  body {\n"+"\tfont-family: IRANSans;\n"+"\tfont-size: medium;\n"+"\ttext-align: justify;\n"+"\tmargin: 16px;\n"+"  }\n"+"  img{\n"+"\tdisplay: block;\n"+"\theight: auto;\n"+"\tmax-width: 100%;\n"+"\tmargin-left: auto;\n"+"    margin-right: auto;\n"+"  }\n"+"  \n"+"  </style>\n"+"  </head>\n"+"  \n"+"  <body>"+_content+"</body>\n"+"  </html>");
mostCurrent._webview1.LoadHtml(_html);
return "";
}
/**
 * With _firsttime true, the message panel is hidden and the loading panel brought to the front. An
 * empty token leads to a token request and a non-empty one to the post request; the response
 * handler calls this again with false after storing a new token.
 */
public static String  _loadpostdata(boolean _firsttime) throws Exception{
ir.jokar.volleyplus.JK_Request _request = null;
anywheresoftware.b4a.objects.collections.List _fields = null;
String _fieldsstr = "";
String _fieldstr = "";
int _i = 0;
if (_firsttime) { 
mostCurrent._pnlfullscreenmessage.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_loading.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_loading.BringToFront();
mostCurrent._mycode._setstatusbarandnavigationcolor(mostCurrent.activityBA,mostCurrent._mycode._bgcolor_page,mostCurrent._mycode._bgcolor_page,anywheresoftware.b4a.keywords.Common.True);
 };
if ((mostCurrent._mycode._token_authrestapiwp).equals("")) { 
// no token yet: request one first, the post is loaded once it arrives
_request = new ir.jokar.volleyplus.JK_Request();
// The contributor credentials from mycode are sent as form parameters to the JWT token endpoint.
_request = mostCurrent._volleyqueue.StringRequest(mostCurrent._volleyqueue.POST,mostCurrent._mycode._baseurl_restapiwp+"/jwt-auth/v1/token");
_request.SetTag((Object)("get_token_auth"));
// The tag is recorded so that a user close can cancel this request and the response handler can
// tell which request replied.
_current_action = BA.ObjectToString(_request.getTag());
_request.SetParams(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("username"),(Object)(mostCurrent._mycode._username_contributor),(Object)("password"),(Object)(mostCurrent._mycode._password_contributor)}));
// 20000 ms timeout, 0 retries and a backoff multiplier of 1, so a slow server ends in one error
// callback instead of repeated attempts.
_request.SetRetryPolicy((int) (20000),(int) (0),(float) (1));
_request.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._volleyqueue.RequestQueue(_request);
 }else {
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Clear();
_fields.Add((Object)("content.rendered"));
_fields.Add((Object)("cats"));
_fieldsstr = "";
{
final int step39 = 1;
final int limit39 = (int) (_fields.getSize()-1);
// Joins the field names with commas; with the two entries above, _fieldsstr becomes
// "content.rendered,cats".
for (_i = (int) (0); (step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39); _i = ((int)(_i + step39))) {
_fieldstr = BA.ObjectToString(_fields.Get(_i));
if (_i==0) { 
_fieldsstr = _fieldstr;
 }else {
_fieldsstr = _fieldsstr+","+_fieldstr;
 };
 }
};
_request = new ir.jokar.volleyplus.JK_Request();
// For example, with _postid "42" the path is base +
// "/wp/v2/posts/42?_embed=true&fields=content.rendered,cats".
_request = mostCurrent._volleyqueue.StringRequest(mostCurrent._volleyqueue.GET,mostCurrent._mycode._baseurl_restapiwp+"/wp/v2/posts/"+_postid+"?_embed=true&fields="+_fieldsstr);
_request.SetTag((Object)("get_info_thepost"));
_current_action = BA.ObjectToString(_request.getTag());
// The stored token is sent as a Bearer header; if the server rejects it, _volley_onerrorresponse
// deletes it and requests a new one.
_request.SetHeaders(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Authorization"),(Object)("Bearer "+mostCurrent._mycode._token_authrestapiwp)}));
_request.SetRetryPolicy((int) (20000),(int) (0),(float) (1));
_request.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._volleyqueue.RequestQueue(_request);
 };
return "";
}
/**
 * Returns the height the text needs at the given width, measured by mycode on a throwaway label.
 */
public static int  _gettextheight_1(int _maxwidth,Object _text) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _txtheight = 0;
// measures the text with a hidden, temporary label
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The label is added invisible with the given width and a height of 0, so it can be measured
// without showing, and it is removed again right after.
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_maxwidth,(int) (0));
_lbl.setText(BA.ObjectToCharSequence(_text));
_txtheight = mostCurrent._mycode._gettextheight(mostCurrent.activityBA,_lbl);
_lbl.RemoveView();
if (true) return _txtheight;
return 0;
}
public static String  _menuactionshare_click() throws Exception{
mostCurrent._mycode._share_textintro(mostCurrent.activityBA,_posttitle);
return "";
}
/**
 * Raised by MyDownloadListener when the WebView starts a download; only the URL is used, handed to
 * a VIEW intent, and if no app can handle it the error is just logged.
 */
public static String  _opendownloadlink(String _url,String _useragent,String _contentdisposition,String _mimetype,long _contentlength) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("75832715",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Clicks on the full-screen message panel are handled here and do nothing.
 */
public static String  _pnl_fullscreenmessage_touchout_click() throws Exception{
return "";
}
/**
 * Clicks on the loading panel are handled here and do nothing.
 */
public static String  _pnl_loading_click() throws Exception{
return "";
}
/**
 * Process-wide values: the caller fills _postid, _posttitle and _from_activity before starting
 * this screen.
 */
public static String  _process_globals() throws Exception{
_postid = "";
_posttitle = "";
_from_activity = "";
_wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
public static String  _webview1_receivederror(int _errorcode,String _description,String _failingurl) throws Exception{
// The load is stopped only if the view was initialized; then the no-connection panel replaces the
// page.
if (mostCurrent._webview1.IsInitialized()) { 
mostCurrent._webview1.StopLoading();};
_showmessage_notconnectioninternet();
return "";
}
/**
 * Scrolls to an x offset of 1000%x while keeping the vertical offset; for example, on a 1080 px
 * wide screen that asks for x = 10800. It runs only when the horizontal scrollbar is enabled.
 */
public static String  _scrollwebviewtoend() throws Exception{
if (mostCurrent._webviewxtender.isHorizontalScrollBarEnabled((android.webkit.WebView)(mostCurrent._webview1.getObject()))) { 
mostCurrent._webviewxtender.scrollTo((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1000),mostCurrent.activityBA),mostCurrent._webviewxtender.getScrollY((android.webkit.WebView)(mostCurrent._webview1.getObject())));
 };
return "";
}
public static String  _set_token_authrestapiwp() throws Exception{
String _value = "";
// the token is stored encoded and decoded here before use
_value = mostCurrent._prefs.GetString("last_tokenauthrestapi","");
if ((_value).equals("") == false) { 
_value = mostCurrent._mycode._decrypttext(mostCurrent.activityBA,_value);};
// The decrypted value goes into mycode, where the post request reads it for the Bearer header.
mostCurrent._mycode._token_authrestapiwp = _value;
return "";
}
public static String  _addactionbarmenu() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetActivity(processBA));
// Setting the menuItems field of the activity to null by reflection clears earlier items, so a
// repeated call does not add duplicate entries.
_r.SetField2("menuItems",anywheresoftware.b4a.keywords.Common.Null);
// The event name "MenuActionShare" is lowercased on click, so this item runs
// _menuactionshare_click; the second item runs _back_actionbar_click.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("اشتراک گذاری"),"MenuActionShare",mostCurrent._mycode._createiconbitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe80d))),anywheresoftware.b4a.keywords.Common.True,(float) (25),mostCurrent._mycode._tcolor_page).getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("بازگشت"),"back_actionbar",mostCurrent._mycode._createiconbitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c4))),anywheresoftware.b4a.keywords.Common.True,(float) (26),mostCurrent._mycode._tcolor_page).getObject(),anywheresoftware.b4a.keywords.Common.True);
// Invalidating the menu makes Android call onCreateOptionsMenu again with the new list.
_r.RunMethod("invalidateOptionsMenu");
return "";
}
public static String  _showcontent() throws Exception{
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Showing the content also closes the purchase dialog if it is open.
mostCurrent._bdialog_pinapp_1.dismiss();
return "";
}
public static String  _showdialog_purchase_sub_inapp_1() throws Exception{
// The dialog is dismissed before being configured and shown again, so repeated checks do not stack
// dialogs.
mostCurrent._bdialog_pinapp_1.dismiss();
// The dialog cannot be cancelled, so the user has to choose: positive opens the purchase screen
// and negative closes this screen.
mostCurrent._bdialog_pinapp_1.Title(BA.ObjectToCharSequence("توجه")).Content(BA.ObjectToCharSequence("مشاهده این محتوا مستلزم اشتراک ویژه می باشد، لذا برای خرید آن میتوانید اقدام کنید."+"\n"+"در صورتی که قبلا اشتراک خریداری کردید با همان حساب کاربری "+mostCurrent._mycode._marketname_fa+" وارد شوید و روی دکمه خرید کلیک کنید")).PositiveText(BA.ObjectToCharSequence("خرید اشتراک")).NegativeText(BA.ObjectToCharSequence("خروج")).Cancelable(anywheresoftware.b4a.keywords.Common.False).Icon((android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("logolarge"))).SetGravity(0).SetTypeface(mostCurrent._mycode._fontiransans_light).PositiveBackgroundColor(mostCurrent._mycode._positivebgcolor_bd_1).Show();
return "";
}
public static String  _showmessage_notconnectioninternet() throws Exception{
// The loading panel is hidden first, so the message panel brought to the front is not covered by
// it.
_hide_pnl_loading();
mostCurrent._lbl_fonticon_fullscreenmessage.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
mostCurrent._lbl_fonticon_fullscreenmessage.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe1da))));
mostCurrent._mycode._fittexttolabelheight(mostCurrent.activityBA,mostCurrent._lbl_fonticon_fullscreenmessage);
mostCurrent._lbl_title_fullscreenmessage.setText(BA.ObjectToCharSequence("عدم دسترسی به اینترنت!"));
mostCurrent._btn1_fullscreenmessage.setText(BA.ObjectToCharSequence("تلاش مجدد"));
mostCurrent._pnlfullscreenmessage.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlfullscreenmessage.BringToFront();
mostCurrent._mycode._setstatusbarandnavigationcolor(mostCurrent.activityBA,mostCurrent._mycode._bgcolor_page,mostCurrent._mycode._bgcolor_page,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Returning true means the WebView does not load the URL on its own. Links on the content host are
 * loaded explicitly in the same view, and any exception is logged and still returns true.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
if (_iscontenthost(_url)) { 
mostCurrent._webview1.LoadUrl(_url);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// other links open outside the app unless marked as whitelisted
if (!_url.contains("whitelist")) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("75767182",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Parses the URL and requires a non-null scheme and host, with http or https compared
 * case-insensitively. The host must equal the content domain or end with a dot plus that domain; a
 * relative link has a null scheme and returns false.
 */
private static boolean _iscontenthost(String _url) {
android.net.Uri _uri = android.net.Uri.parse(_url);
String _scheme = _uri.getScheme();
String _host = _uri.getHost();
if (_scheme == null || _host == null) return false;
_scheme = _scheme.toLowerCase(java.util.Locale.ROOT);
if (!_scheme.equals("http") && !_scheme.equals("https")) return false;
_host = _host.toLowerCase(java.util.Locale.ROOT);
return _host.equals("content.example") || _host.endsWith(".content.example");
}
/**
 * The error is compared by its string form. An auth failure deletes the stored token, re-reads it
 * as empty and reloads, which makes _loadpostdata request a new token first; every other error
 * shows the no-connection panel.
 */
public static String  _volley_onerrorresponse(ir.jokar.volleyplus.JK_VolleyError _error,String _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("74849665",BA.ObjectToString(_error),0);
if (_error.getToString().equals("com.android.volley.error.AuthFailureError")) { 
// stored token rejected: drop it and request a new one
mostCurrent._prefs.Delete("last_tokenauthrestapi");
_set_token_authrestapiwp();
_loadpostdata(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_hide_pnl_loading();
_showmessage_notconnectioninternet();
return "";
}
/**
 * Runs the response as a resumable sub, so the Sleep in case 61 can suspend it and later continue
 * at state 70.
 */
public static void  _volley_onresponse(String _response,String _tag) throws Exception{
ResumableSub_Volley_onResponse rsub = new ResumableSub_Volley_onResponse(null,_response,_tag);
rsub.resume(processBA, null);
}
/**
 * Fields keep the sub's locals and loop bounds between resumptions of the state machine.
 */
public static class ResumableSub_Volley_onResponse extends BA.ResumableSub {
public ResumableSub_Volley_onResponse(com.valsazo.appamjad.showcontentpost parent,String _response,String _tag) {
this.parent = parent;
this._response = _response;
this._tag = _tag;
}
com.valsazo.appamjad.showcontentpost parent;
String _response;
String _tag;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
String _token = "";
anywheresoftware.b4a.objects.collections.Map _content = null;
String _content_rendered = "";
anywheresoftware.b4a.objects.collections.List _emptylist = null;
anywheresoftware.b4a.objects.collections.List _cats = null;
int _catindex = 0;
anywheresoftware.b4a.objects.collections.Map _cat = null;
long _id_cat = 0L;
String _title_cat = "";
float _textsize = 0f;
int _titleindex = 0;
float _textwidth = 0f;
int _textheight = 0;
anywheresoftware.b4a.objects.CSBuilder _contentbuilder = null;
int catsStep;
int catsLimit;
int titlesStep;
int titlesLimit;

// state machine; state 64 is the error handler, 70 resumes after the sleep
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state, and break moves to the next; return ends the sub for now (final
    // state -1, the server-message case or a Sleep).
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 65;
// From here on, any exception jumps to state 64, which shows the connection-error dialog.
this.catchState = 64;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 64;
// the token response carries the auth token, keep it out of the log
if (!"get_token_auth".equals(_tag)) {
anywheresoftware.b4a.keywords.Common.LogImpl("74718595","Response: "+_response,0);
}
break;

case 4:
this.state = 62;
// A tag other than the two listed leaves the state at 62, which ends the sub without touching the
// screen.
switch (BA.switchObjectToInt(_tag,"get_token_auth","get_info_thepost")) {
case 0: {
this.state = 6;
break; }
case 1: {
this.state = 8;
break; }
}
break;

case 6:
this.state = 62;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
// The token is saved encrypted, then _set_token_authrestapiwp reads and decrypts it into mycode.
// The post is loaded with _firsttime false, so the loading panel already on screen is left as it
// is.
_token = BA.ObjectToString(_root.Get((Object)("token")));
parent.mostCurrent._prefs.SaveString("last_tokenauthrestapi",parent.mostCurrent._mycode._encrypttext(parent.mostCurrent.activityBA,_token));
_set_token_authrestapiwp();
_loadpostdata(anywheresoftware.b4a.keywords.Common.False);
break;

case 8:
this.state = 9;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response);
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
break;

case 9:
this.state = 12;
// A reply with a "message" key is treated as a server-side refusal: its text is shown on the
// message panel with a retry button, and the sub returns without reading the content.
if (_root.ContainsKey((Object)("message"))) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
_hide_pnl_loading();
parent.mostCurrent._lbl_fonticon_fullscreenmessage.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
parent.mostCurrent._lbl_fonticon_fullscreenmessage.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe000))));
parent.mostCurrent._mycode._fittexttolabelheight(parent.mostCurrent.activityBA,parent.mostCurrent._lbl_fonticon_fullscreenmessage);
parent.mostCurrent._lbl_title_fullscreenmessage.setText(BA.ObjectToCharSequence(_root.Get((Object)("message"))));
parent.mostCurrent._btn1_fullscreenmessage.setText(BA.ObjectToCharSequence("تلاش مجدد"));
parent.mostCurrent._pnlfullscreenmessage.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._pnlfullscreenmessage.BringToFront();
parent.mostCurrent._mycode._setstatusbarandnavigationcolor(parent.mostCurrent.activityBA,parent.mostCurrent._mycode._bgcolor_page,parent.mostCurrent._mycode._bgcolor_page,anywheresoftware.b4a.keywords.Common.True);
return;

case 12:
this.state = 13;
_content = new anywheresoftware.b4a.objects.collections.Map();
// A missing "content" key falls back to an empty string, which fails the cast to a map and sends
// the sub to the error state 64.
_content = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.GetDefault((Object)("content"),(Object)("")))));
_content_rendered = BA.ObjectToString(_content.Get((Object)("rendered")));
break;

case 13:
this.state = 18;
// An empty rendered body loads a centered placeholder paragraph instead.
if (_content_rendered.equals("") == false) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
_loadhtml_webview1(_content_rendered);
break;

case 17:
this.state = 18;
_loadhtml_webview1("<p style=\"text-align: center;\"><strong>درحال حاضر محتوایی برای این آیتم وجود ندارد!</strong></p>");
break;

case 18:
this.state = 19;
_emptylist = new anywheresoftware.b4a.objects.collections.List();
_emptylist.Initialize();
_cats = new anywheresoftware.b4a.objects.collections.List();
// A missing "cats" key falls back to an empty list, so the loops below run zero times.
_cats = (anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_root.GetDefault((Object)("cats"),(Object)(_emptylist.getObject())))));
_contentbuilder = new anywheresoftware.b4a.objects.CSBuilder();
_contentbuilder.Initialize();
break;

case 19:
this.state = 33;
catsStep = 1;
// The limit is fixed at the size minus one when the loop starts; with an empty list it is -1 and
// state 66 goes straight on to 33.
catsLimit = (int) (_cats.getSize()-1);
_catindex = (int) (0) ;
this.state = 66;
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 25;
// items may have been removed from the list while looping
if (_catindex>=_cats.getSize()) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
// Jumps to the increment step, which skips the rest of this pass once the index is past the end of
// the list.
this.state = 67;
break;

case 25:
this.state = 26;
_cat = new anywheresoftware.b4a.objects.collections.Map();
_cat = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_cats.Get(_catindex))));
_id_cat = BA.ObjectToLongNumber(_cat.Get((Object)("id")));
break;

case 26:
this.state = 29;
// Only sets the flag; a rejected category stays in the path.
if (anywheresoftware.b4a.keywords.Common.Not(_isallowedcategory(_id_cat))) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
_hasexcludedcategory = anywheresoftware.b4a.keywords.Common.True;
break;

case 29:
this.state = 32;
// The app's own base category is removed from the list, so it does not appear in the path.
if (_id_cat==parent.mostCurrent._mycode._base_catid_app_wp) { 
this.state = 31;
}
break;

case 31:
this.state = 32;
parent.mostCurrent._mycode._removeobject_fromlist(parent.mostCurrent.activityBA,_cats,(Object)(_cat.getObject()));
break;

case 32:
this.state = 67;
break;

case 33:
this.state = 40;
// With at least one category, the last title is compared with the post title; for example,
// categories [A, B] and post title C become [A, B, C], while a last title of C adds nothing.
if (_cats.getSize()>0) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
_cat = new anywheresoftware.b4a.objects.collections.Map();
_cat = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_cats.Get((int) (_cats.getSize()-1)))));
_title_cat = BA.ObjectToString(_cat.Get((Object)("title")));
break;

case 36:
this.state = 39;
if ((parent.mostCurrent._mycode._removedigits(parent.mostCurrent.activityBA,_title_cat)).equals(parent.mostCurrent._mycode._removedigits(parent.mostCurrent.activityBA,_posttitle))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
// the post's own title becomes the last entry of the path
_cats.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("id"),(Object)(-9),(Object)("title"),(Object)(parent.mostCurrent._mycode._removedigits(parent.mostCurrent.activityBA,_posttitle))}).getObject()));
break;

case 39:
this.state = 40;
break;

case 40:
this.state = 41;
// The same size of 16 is used for the path text and for the icon label.
_textsize = (float) (16);
break;

case 41:
this.state = 50;
titlesStep = 1;
titlesLimit = (int) (_cats.getSize()-1);
_titleindex = (int) (0) ;
this.state = 68;
break;

case 43:
this.state = 44;
_cat = new anywheresoftware.b4a.objects.collections.Map();
_cat = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_cats.Get(_titleindex))));
_id_cat = BA.ObjectToLongNumber(_cat.Get((Object)("id")));
_title_cat = BA.ObjectToString(_cat.Get((Object)("title")));
_title_cat = parent.mostCurrent._mycode._removedigits(parent.mostCurrent.activityBA,_title_cat);
break;

case 44:
this.state = 49;
// Every entry except the last is followed by a separator icon; the last one closes all open styles
// with PopAll.
if (_titleindex<_cats.getSize()-1) { 
this.state = 46;
}else {
this.state = 48;
}
break;

case 46:
this.state = 49;
_contentbuilder.Typeface((android.graphics.Typeface)(parent.mostCurrent._mycode._fontiransans_light.getObject())).Size((int) (_textsize)).Color(-9671572).Append(BA.ObjectToCharSequence(_title_cat)).Pop().Pop().Append(BA.ObjectToCharSequence(" \t")).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Size((int) (_textsize)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf104)))).Pop().Pop().Append(BA.ObjectToCharSequence("  \t")).Pop().Pop();
break;

case 48:
this.state = 49;
_contentbuilder.Typeface((android.graphics.Typeface)(parent.mostCurrent._mycode._fontiransans_light.getObject())).Size((int) (_textsize)).Color(-9671572).Append(BA.ObjectToCharSequence(_title_cat)).PopAll();
break;

case 49:
this.state = 69;
break;

case 50:
this.state = 51;
parent.mostCurrent._lbl_catpathicon.setTextSize(_textsize);
parent.mostCurrent._lbl_catpath.setText(BA.ObjectToCharSequence(_contentbuilder.getObject()));
// The width is measured with the light font at size 17, one point more than the size drawn.
_textwidth = (float) (parent.mostCurrent._mycode._textwidth_2(parent.mostCurrent.activityBA,BA.ObjectToString(_contentbuilder),parent.mostCurrent._mycode._fontiransans_light,(float) (17)));
// The height is the measured text height plus 1.7%y; for example, on a 1920 px tall screen that
// adds about 32 px.
_textheight = (int) (_gettextheight_1((int) (_textwidth),_contentbuilder.getObject())+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.7),parent.mostCurrent.activityBA));
break;

case 51:
this.state = 54;
// A path narrower than the screen gets a full-width label, so its right gravity puts the text at
// the right edge; a wider path keeps its width and scrolls.
if (_textwidth<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)) { 
this.state = 53;
}
break;

case 53:
this.state = 54;
parent.mostCurrent._lbl_catpath.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA));
break;

case 54:
this.state = 57;
// An empty list collapses the strip to a height of 0, so the WebView starts directly under the
// action bar.
if (_cats.getSize()<1) { 
this.state = 56;
}
break;

case 56:
this.state = 57;
_textheight = (int) (0);
break;

case 57:
this.state = 58;
parent.mostCurrent._lbl_catpath.setHeight(_textheight);
parent.mostCurrent._lbl_catpathicon.setHeight(_textheight);
parent.mostCurrent._sv_catpath.setHeight(_textheight);
break;

case 58:
this.state = 61;
// The shadow under the strip is drawn only the first time; later reloads keep the one already
// there.
if (_dividershown==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 60;
}
break;

case 60:
this.state = 61;
_dividershown = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._mycode._addshadow2(parent.mostCurrent.activityBA,parent.mostCurrent._activity,(int) (parent.mostCurrent._sv_catpath.getTop()+parent.mostCurrent._sv_catpath.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
break;

case 61:
this.state = 62;
// The WebView is moved below the strip and fills the rest of the screen; for example, a strip top
// of 168 and a height of 60 give a top of 228 and a height of 1692 on a 1920 px screen.
parent.mostCurrent._webview1.setTop((int) (parent.mostCurrent._sv_catpath.getTop()+parent.mostCurrent._sv_catpath.getHeight()));
parent.mostCurrent._webview1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-parent.mostCurrent._webview1.getTop()));
parent.mostCurrent._scrollviewjava = new anywheresoftware.b4j.object.JavaObject();
// The JavaObject is bound again to the strip, so the fullScroll in state 70 targets it.
parent.mostCurrent._scrollviewjava = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(parent.mostCurrent._sv_catpath.getObject()));
// The pause of 500 ms lets the new sizes lay out before the strip is scrolled; the sub returns
// here and continues at state 70.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (500));
this.state = 70;
return;

case 62:
this.state = 65;
break;

case 64:
this.state = 65;
this.catchState = 0;
_hide_pnl_loading();
parent.mostCurrent._mycode._show_bd_connection_error(parent.mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("74718754",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
break;

case 65:
this.state = -1;
this.catchState = 0;
break;

case 66:
this.state = 33;
if ((catsStep > 0 && _catindex <= catsLimit) || (catsStep < 0 && _catindex >= catsLimit)) this.state = 21;
break;

case 67:
this.state = 66;
_catindex = _catindex + catsStep ;
break;

case 68:
this.state = 50;
if ((titlesStep > 0 && _titleindex <= titlesLimit) || (titlesStep < 0 && _titleindex >= titlesLimit)) this.state = 43;
break;

case 69:
this.state = 68;
_titleindex = _titleindex + titlesStep ;
break;

case 70:
this.state = 62;
// scroll the category strip to its right end
parent.mostCurrent._scrollviewjava.RunMethod("fullScroll",new Object[]{(Object)(android.view.View.FOCUS_RIGHT)});
// The subscription check runs after the content has loaded, and without a subscription the WebView
// is hidden again and the purchase dialog shown.
_check_subscription();
break;

default:
break;
}
        }
        catch (Exception e0) {
            // Without an active catch state the exception goes to the caller. Otherwise the sub
            // jumps to the handler state and records the exception, which case 64 logs through
            // LastException.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                processBA.setLastException(e0);
            }
        }
    }
}
}
/**
 * The first resource the page requests already hides the loading panel, before the page has
 * finished.
 */
public static String  _webview1_loadresource(String _url) throws Exception{
_hide_pnl_loading();
return "";
}
/**
 * Scrolls the finished page to its end, hides the loading panel, then scrolls once more after 100
 * ms, once the content has laid out.
 */
public static void  _webview1_pagefinished(String _url) throws Exception{
ResumableSub_WebView1_PageFinished rsub = new ResumableSub_WebView1_PageFinished(null,_url);
rsub.resume(processBA, null);
}
public static class ResumableSub_WebView1_PageFinished extends BA.ResumableSub {
public ResumableSub_WebView1_PageFinished(com.valsazo.appamjad.showcontentpost parent,String _url) {
this.parent = parent;
this._url = _url;
}
com.valsazo.appamjad.showcontentpost parent;
String _url;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_scrollwebviewtoend();
_hide_pnl_loading();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 2;
return;
case 2:
this.state = 1;
_scrollwebviewtoend();
 if (true) break;

case 1:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Called for each category in the response loop; any id not listed returns true.
 */
public static boolean  _isallowedcategory(long _id) throws Exception{
// categories 511 and 586 are excluded
return _id != 511L && _id != 586L;
}

    /**
     * Called through JavaObject from _activity_create. On API 19 and higher it turns on text
     * autosizing, then enables JavaScript and attaches a MyDownloadListener, and it returns the
     * same view.
     */
    public WebView settingWebView1(WebView view) {
        if (Build.VERSION.SDK_INT >= 19) {
            view.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        view.getSettings().setJavaScriptEnabled(true);
        new MyDownloadListener().set(view);
        return view;
    }

    /**
     * Called through JavaObject only for the caller screens checked in _activity_create; the
     * returned view is not used by that call.
     */
    public WebView disable_selectabletextwebview(WebView view) {
        // swallow long clicks so the text cannot be selected
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Besides consuming long clicks, the view is marked not long-clickable and haptic feedback
        // is turned off, so a long press gives no vibration either.
        view.setLongClickable(false);
        view.setHapticFeedbackEnabled(false);
        return view;
    }

    /**
     * Forwards WebView download starts as the "opendownloadlink" event, which runs
     * _opendownloadlink with the same five arguments.
     */
    public static class MyDownloadListener implements DownloadListener {
        public void set(WebView view) {
            view.setDownloadListener(this);
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            showcontentpost.processBA.raiseEventFromUI(this, "opendownloadlink", url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }

}
