/*
 * Shows a purchase page in a web view under a toolbar and turns links clicked on that page into
 * in-app billing requests. On create it builds the toolbar and web view and loads the page if the
 * device is online. On the first resume it takes a wake lock and starts an inventory check. Both
 * inventory checks and purchases go through the same steps: a pending action name is stored, the
 * billing wrapper is initialized, and the setup-finished event dispatches on that name. Purchases
 * whose developer payload equals the secret key are recorded locally, plan purchases are consumed,
 * and the activity finishes once a local subscription is found. The lifecycle overrides forward
 * Android callbacks to the B4A runtime, which raises the underscore-named subs by event name.
 */
package com.valsazo.appamjad;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.securityinbilling;

import com.jokar.appcompat.wrapper.ToolBarWrapper;
import com.jokar.inappbilling.Purchase;
import com.jokar.inappbilling.Wrapper;

import ir.hitex.bottom.Hitex_BottomDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import thalmy.webviewxtended.xtender;

import uk.co.martinpearman.b4a.httpcookiemanager.B4ACookieManager;
import uk.co.martinpearman.b4a.net.http.SslError;
import uk.co.martinpearman.b4a.webkit.ConsoleMessage;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;
import uk.co.martinpearman.b4a.webkit.DefaultWebChromeClient;
import uk.co.martinpearman.b4a.webkit.DefaultWebViewClient;
import uk.co.martinpearman.b4a.webkit.PermissionRequest;
import uk.co.martinpearman.b4a.webkit.SslErrorHandler;
import uk.co.martinpearman.b4a.webkit.WebViewExtras;

public class inapp_1 extends AppCompatActivity implements B4AActivity{
    /**
     * Action name stored in _actionafter_setupfinished_inapppay to ask for an owned-products
     * query; assigned in _globals and compared case-insensitively.
     */
    public static String _ac_getownedproducts = "";
    /**
     * Action name that makes the setup-finished handler request a payment for _requestedproductid.
     */
    public static String _ac_request_payment = "";
    /**
     * Pending action read by _inappbilling_setupfinished; _requestpurchase or _startinventorycheck
     * sets it before the billing wrapper is initialized, so it must be set first.
     */
    public static String _actionafter_setupfinished_inapppay = "";
    public static int _color_page;
    public static String _inapp_message_unsupported = "";
    /**
     * Copied from the setup result. The message field below keeps the text that is shown or logged
     * when setup fails.
     */
    public static boolean _inapp_supported;
    /**
     * True from _startinventorycheck until the inventory or setup result arrives; while it is
     * true, activity_resume starts no second check.
     */
    public static boolean _ischecking_inventory;
    /**
     * Becomes true after the first page load, so later retries reload the current page instead of
     * loading the URL again.
     */
    public static boolean _isonce_tryloadpage_webview;
    /**
     * Set after the first successful inventory query; together with _ischecking_inventory it
     * limits resume to one automatic check per activity creation.
     */
    public static boolean _isoncechecked_inventory;
    /**
     * True once the page's DOM is ready and false after a load error on the main URL; the
     * inventory handler removes the wait panel only when it is true.
     */
    public static boolean _issuccessloaded_webpage_1;
    /**
     * When true on resume, the activity clears it, finishes and starts a fresh copy of itself.
     */
    public static boolean _should_restart;
    /**
     * Purchase page URL. It is empty until _loadbuypage sets it, and it is the reference for
     * _isownsite and for tagging finished pages.
     */
    public static String _url_webpage_1 = "";
    public static Phone.PhoneWakeState _phonewakestate;
    public static boolean _isinitflag;
    /**
     * Sent as the developer payload with each payment request; inventory and purchase results are
     * accepted only when their payload equals it.
     */
    public static String _secretkey = "";
    public static Wrapper _inappbilling;
    public static String _requestedproductid = "";
    /**
     * True between a payment request and the next inventory query; the consume handler uses it to
     * decide whether to show a retry toast.
     */
    public static boolean _ispaymentrequested;
    public static Phone.ContentChooser _contentchooser;
	/**
	 * Reset in onCreate and set by WaitForLayout once the layout has a real width, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but does not mark the runtime paused or clear
     * mostCurrent.
     */
    public static boolean dontPause;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    static boolean isFirst = true;
	/**
	 * Instance most recently created or resumed, and cleared on a real pause; every static event
	 * sub reaches views and helpers through it, so those subs need a live instance.
	 */
	public static inapp_1 mostCurrent;
    /**
     * Weak reference to a paused but unfinished instance, so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime, created on the first onCreate and reused by later instances.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Caches whether an activity_keypress sub exists, so the lookup runs only on the first key
	 * press.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ToolBarWrapper _toolbar = null;
    public XmlLayoutBuilder _xmllayoutbuilder = null;
    public IME _ime = null;
    public WebViewWrapper _webview1 = null;
    public WebViewExtras _webviewextras = null;
    public DefaultWebViewClient _webviewclient1 = null;
    public xtender _webviewxtender = null;
    public B4ACookieManager _cookiemanager = null;
    public ARIAlib _arialib = null;
    public com.valsazo.appamjad.amp_with _ampwith = null;
	public com.valsazo.appamjad.main _main = null;
	public com.valsazo.appamjad.home _home = null;
	public com.valsazo.appamjad.showcontentpost _showcontentpost = null;
	public com.valsazo.appamjad.search_posts _search_posts = null;
	public com.valsazo.appamjad.firebasemessaging _firebasemessaging = null;
	public com.valsazo.appamjad.simulator _simulator = null;
	public com.valsazo.appamjad.subcategoriesorposts _subcategoriesorposts = null;
	public com.valsazo.appamjad.starter _starter = null;
	public com.valsazo.appamjad.mycode _mycode = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // processBA is built once per process. Later creations instead finish any older instance
        // still held in previousOne, so only one copy stays alive.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.valsazo.appamjad", "com.valsazo.appamjad.inapp_1");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (inapp_1).");
                p.finish();
            }
        }
        // The runtime stays paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The no-title feature has to be requested before setContentView is called below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // wl is handed to the starter helper; when the helper returns true, the layout poll is
        // started here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a nonzero width. It then fixes the layout params
     * to the measured pixel size and runs afterFirstLayout once. It stops quietly if that has
     * already happened or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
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

/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure is
 * rethrown as a RuntimeException, which stops activity creation.
 */
public static void initializeProcessGlobals() {
    
    try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}

    /**
     * Runs only for the current instance. It builds the activity-level runtime, raises globals
     * before activity_create so that the view wrappers exist, and then unpauses and raises
     * activity_resume itself, because onResume skips that while activityBA is still null.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
		activityBA = new BA(this, layout, processBA, "com.valsazo.appamjad", "com.valsazo.appamjad.inapp_1");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so views added in activity_create are numbered from the
        // start again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.valsazo.appamjad.inapp_1", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (inapp_1) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity that became current; in that case this
		// instance skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (inapp_1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Refreshes the options menu through reflection, so items added during activity_create,
        // such as the back item, show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Result codes go to the runtime first; any hook then sees only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // If a hook handles the menu, the stored items are skipped. Otherwise each stored item is
        // added with its icon, shown in the bar when addToBar is set (show-as-action value 1), and
        // given a click listener.
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased, so the back_actionbar item raises
            // back_actionbar_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }   
     @Override 
     public boolean onOptionsItemSelected(android.view.MenuItem item) {
          // 16908332 is android.R.id.home, the toolbar navigation button; its click is raised as
          // activity_actionbarhomeclick and treated as handled.
          if (item.getItemId() == 16908332) {
        	  processBA.raiseEvent(null, "activity_actionbarhomeclick");
              return true;
          }
          else
        	  return super.onOptionsItemSelected(item); 
     }
     @Override
     public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    	 // Returns true in every case, so the menu is always shown after the hook has run.
    	 super.onPrepareOptionsMenu(menu);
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
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" on the UI thread, with the item title as sender, and always reports
	 * the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Activity class passed to StartActivity when the activity restarts itself.
     */
    public static Class<?> getObject() {
		return inapp_1.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook may consume the key first. On API 18+ the back key is posted to the handler and
        // consumed at once; other keys run the sub directly and fall through to the system only
        // when it returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key, and a false result for
	 * back finishes the activity. Example: _activity_keypress always returns True for back, so
	 * that path never finishes here, while any other key returns False and reaches super.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same consume rule as key-down: a null or true result from activity_keyup stops the
        // default handling.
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
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		// Does nothing before afterFirstLayout has built _activity or when another instance is
		// current. Otherwise it dismisses message boxes and raises activity_pause, which releases
		// the wake lock.
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (inapp_1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        else {
            BA.LogInfo("** Activity (inapp_1) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes pending ResumeMessage runs and static subs see no live
            // instance.
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	/**
	 * Posted from onResume so that activity_resume runs after the lifecycle call returns. It does
	 * nothing when another instance has become current in the meantime.
	 */
	private static class ResumeMessage implements Runnable {
	    private final WeakReference<Activity> activity;
	    public ResumeMessage(Activity activity) {
				this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            inapp_1 mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (inapp_1) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the stale-instance reference, so a later onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        // Resume is posted only when activityBA exists. During first creation afterFirstLayout
        // raises activity_resume itself, which keeps it from running twice.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is raised as its own event with a flag for a grant result of 0,
        // PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
	
/**
 * Raising globals runs _globals, which recreates the per-activity wrappers and resets the page and
 * billing flags.
 */
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Colors the bars and background, places the toolbar across the full width at the top with the
// shared toolbar height, and sets it as the action bar with a right-to-left title. It adds a back
// menu item whose icon is drawn from a font glyph at size 26.
mostCurrent._mycode._setstatusbarandnavigationcolor(mostCurrent.activityBA,mostCurrent._mycode._color_page,mostCurrent._mycode._bgcolor_page,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.setColor(mostCurrent._mycode._bgcolor_page);
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"ACToolBarDark1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._mycode._height_actionbar);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.InitMenuListener();
mostCurrent._toolbar.setColor(_color_page);
mostCurrent._toolbar.setRTL(anywheresoftware.b4a.keywords.Common.True);
_settitle_toolbar("خرید اشتراک");
mostCurrent._toolbar.setNavigationIconDrawable((android.graphics.drawable.Drawable)(mostCurrent._xmllayoutbuilder.GetDrawable("logoamjad_small")));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("بازگشت"),"back_actionbar",(android.graphics.Bitmap)(mostCurrent._mycode._createiconbitmap(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xe5c4)),anywheresoftware.b4a.keywords.Common.True,(float) (26),mostCurrent._mycode._tcolor_page).getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ime.Initialize("IME");
// The secret key has to be set before any billing request, because payloads are compared against
// it.
_secretkey = mostCurrent._mycode._secretkey_pe;
// The web view must be created and added before configuration, which wraps its native object.
_define_webview_1();
_config_webview_1();
mostCurrent._webviewextras.ResumeTimers();
// When offline, a dialog that cannot be cancelled offers retry (restarting the activity) or exit,
// and the page is not loaded.
if (mostCurrent._mycode._isconnectedtointernet_arialib(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
_show_bd_error_disinternet_2();
if (true) return "";
 };
_loadbuypage();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// On the purchase page itself, back closes the activity; on any other page it goes back in the web
// view. Back is always consumed, and every other key returns False so the system handles it.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._webviewextras.getUrl().endsWith("/buy-plan-sub-app-ney/")) { 
mostCurrent._activity.Finish();
 }else {
mostCurrent._webviewextras.Back();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the keep-alive lock taken on each resume.
_phonewakestate.ReleaseKeepAlive();
return "";
}
public static void  _activity_resume() throws Exception{
// Runs the resume logic as a resumable sub, so it can pause at Sleep and continue later.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Each case is one step of activity_resume; state chooses the next step, and catchState is the
 * step to jump to on an exception. When catchState is 0, the exception is rethrown from the loop
 * at the end.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(com.valsazo.appamjad.inapp_1 parent) {
this.parent = parent;
}
com.valsazo.appamjad.inapp_1 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// When the starter's handler returns true, the rest of resume is skipped.
if (mostCurrent._starter._handle_activity(mostCurrent._activity)) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 6;
if (true) return ;
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// A pending restart clears the flag, finishes this instance, starts a new one and ends the sub.
if (parent._should_restart) { 
this.state = 9;
;}if (true) break;

case 9:
this.state = 10;
parent._should_restart = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,inapp_1.getObject());
if (true) return ;
 if (true) break;

case 10:
this.state = 15;
// Only the KeepAlive call is guarded; if it fails, step 14 logs the exception and resume
// continues.
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
parent._phonewakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
mostCurrent._mycode._log_1(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 if (true) break;

case 15:
this.state = 18;
this.catchState = 0;
if (true) break;

case 18:
this.state = 21;
// An inventory check starts only when none has succeeded and none is running, which normally means
// once per creation.
if (anywheresoftware.b4a.keywords.Common.Not(parent._isoncechecked_inventory) && anywheresoftware.b4a.keywords.Common.Not(parent._ischecking_inventory)) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent._showwaitmessage("لطفا کمی صبر کنید");
// Sleep(0) returns control to the message loop, so the wait panel is drawn before the billing
// setup starts in step 22.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,anywheresoftware.b4a.keywords.Common.False?1:0);
this.state = 22;
return;
case 22:
this.state = 21;
_startinventorycheck();
 if (true) break;

case 21:
this.state = -1;
if (true) break;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String  _anotherprocess_overrideurl(String _url) throws Exception{
// Shows the wait panel while the web view navigates to another page of its own site.
_showwaitmessage("لطفا کمی صبر کنید");
return "";
}
public static String  _back_actionbar_click() throws Exception{
// Sends the toolbar back item through the same logic as the hardware back key.
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
public static String  _bd_connection_error_2_onnegative() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _bd_connection_error_2_onpositive() throws Exception{
// Retry restarts the activity; the new instance checks the connection again in activity_create.
_should_restart = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,inapp_1.getObject());
return "";
}
public static String  _config_webview_1() throws Exception{
DefaultWebChromeClient _webchromeclient1 = null;
JavaObject _jo = null;
DefaultJavascriptInterface _jsinterface = null;
// Wraps the native web view, enables JavaScript, a custom user-agent string, DOM storage,
// database, caching and wide-viewport layout, and turns off zoom and its on-screen controls.
mostCurrent._webviewextras.Initialize((android.webkit.WebView)(mostCurrent._webview1.getObject()));
mostCurrent._webviewextras.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetUserAgentString("Fake/5.0 (FakeOS) AppleWebKit/123 (KHTML, like Gecko) Fake/12.3.4567.89 Fake/123.45");
mostCurrent._webviewextras.GetSettings().SetAllowFileAccess(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetRenderPriority("HIGH");
mostCurrent._webviewextras.GetSettings().SetAppCacheEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.ClearHistory();
mostCurrent._webviewextras.GetSettings().SetLoadWithOverviewMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetUseWideViewPort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetBuiltInZoomControls(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetSupportZoom(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webviewextras.GetSettings().SetDisplayZoomControls(anywheresoftware.b4a.keywords.Common.False);
// Media autoplay without a user gesture is allowed only on SDK versions above 17.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>17) { 
mostCurrent._webviewextras.GetSettings().SetMediaPlaybackRequiresUserGesture(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._webviewextras.GetSettings().SetAllowContentAccess(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetDOMStorageEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetDatabaseEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webviewextras.GetSettings().SetLoadsImagesAutomatically(anywheresoftware.b4a.keywords.Common.True);
_webchromeclient1 = new DefaultWebChromeClient();
// The WebChromeClient1 and WebViewClient1 prefixes route the clients' events to the matching
// underscore subs in this class.
_webchromeclient1.Initialize(mostCurrent.activityBA,"WebChromeClient1");
mostCurrent._webviewextras.SetWebChromeClient(_webchromeclient1.getObject());
mostCurrent._webviewclient1.Initialize(mostCurrent.activityBA,"WebViewClient1");
mostCurrent._webviewextras.SetWebViewClient(mostCurrent._webviewclient1.getObject());
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// Finds SetLayerType on this class by name and runs it on the web view.
_jo.RunMethod("SetLayerType",new Object[]{(Object)(mostCurrent._webview1.getObject())});
_jsinterface = new DefaultJavascriptInterface();
_jsinterface.Initialize(mostCurrent.activityBA);
// Registered as "B4A", the name that the page scripts in _webviewclient1_pagefinished use for
// B4A.CallSub.
mostCurrent._webviewextras.AddJavascriptInterface(_jsinterface,"B4A");
B4ACookieManager.SetAcceptCookies(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _define_webview_1() throws Exception{
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
// Places the web view right under the toolbar and fills the rest of the screen. Example: with a
// screen height of 1800 px and a toolbar of 150 px, it sits at y = 150 and is 1650 px tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),mostCurrent._mycode._height_actionbar,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._mycode._height_actionbar));
return "";
}
public static String  _destroywebviewwrapper(WebViewWrapper _wv) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// Runs destroyWebView on this class, by name, for the wrapped view.
_jo.RunMethod("destroyWebView",new Object[]{(Object)(_wv.getObject())});
return "";
}
public static String  _doactionsallpages_immediatelyafterpagefinished() throws Exception{
return "";
}
public static String  _eventlistener_1(Object _result) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("730998529",BA.ObjectToString(_result),0);
return "";
}
public static String  _globals() throws Exception{
// Runs on every activity creation. It creates fresh wrappers and resets the inventory and payment
// flags, so each new instance runs its own first inventory check.
_isinitflag = false;
mostCurrent._toolbar = new ToolBarWrapper();
mostCurrent._xmllayoutbuilder = new XmlLayoutBuilder();
mostCurrent._ime = new IME();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._webviewextras = new WebViewExtras();
mostCurrent._webviewclient1 = new DefaultWebViewClient();
mostCurrent._webviewxtender = new xtender();
mostCurrent._cookiemanager = new B4ACookieManager();
_issuccessloaded_webpage_1 = false;
_url_webpage_1 = "";
_isonce_tryloadpage_webview = false;
_color_page = mostCurrent._mycode._color_page;
mostCurrent._arialib = new ARIAlib();
mostCurrent._ampwith = new com.valsazo.appamjad.amp_with();
_inapp_supported = false;
_inapp_message_unsupported = "";
_secretkey = "";
_actionafter_setupfinished_inapppay = "";
// These two names are the only values the setup-finished switch matches.
_ac_getownedproducts = "GetOwnedProducts";
_ac_request_payment = "Request_Payment";
_requestedproductid = "";
_isoncechecked_inventory = false;
_ischecking_inventory = false;
_ispaymentrequested = false;
return "";
}
public static String  _inappbilling_consumefinished(boolean _result,Purchase _purchase) throws Exception{
// Hides the progress dialog shown by _consumepurchase. A toast appears only for plan products when
// the consume followed a payment request.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_purchase.getSku().startsWith("plan_") && _ispaymentrequested) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycode._createstyledtext(mostCurrent.activityBA,"میتوانید مجددا برای خرید تلاش کنید.").getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _inappbilling_inventoryfinished(boolean _success,Map _inventory) throws Exception{
List _listgotpurch = null;
BA.IterableList _values = null;
int _i = 0;
Purchase _p = null;
// The wait panel is removed here only when the page has loaded; otherwise it stays until the
// page's DOM-ready callback removes it.
if (_issuccessloaded_webpage_1 && mostCurrent._ampwith.IsInitialized()) { 
mostCurrent._ampwith._removepanel();};
_ischecking_inventory = anywheresoftware.b4a.keywords.Common.False;
// On success, each purchase in state 0 whose payload equals _secretkey is logged, recorded and
// consumed. Example: of two owned items, one with another payload, only the matching one is
// consumed.
if (_success) { 
_isoncechecked_inventory = anywheresoftware.b4a.keywords.Common.True;
_listgotpurch = new List();
_listgotpurch.Initialize();
_values = _inventory.Values();
{
final int step18 = 1;
final int limit18 = (int) (_values.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
_p = (Purchase)(_values.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("732440332","type : "+_p.getItemType()+"/"+_p.getSku(),0);
if (_p.getPurchaseState()==0 && (_p.getDeveloperPayload().equals(_secretkey))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("732440335",BA.ObjectToString(_p),0);
_listgotpurch.Add((Object)(_p.getSku().replace(" ","")));
// Clearing the flag here keeps the consume handler from showing its retry toast for purchases
// found by inventory.
_ispaymentrequested = anywheresoftware.b4a.keywords.Common.False;
_consumepurchase(_p);
 };
 }
};
// When a local subscription exists after the loop, the user is told and the activity closes. If
// the query failed, the page is loaded or reloaded instead.
if (mostCurrent._mycode._hassubscription_1_local(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycode._createstyledtext(mostCurrent.activityBA,"خرید قبلی شناسایی و اعمال شد.").getObject()),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
 }else {
_load_or_reload_page();
 };
return "";
}
public static String  _inappbilling_purchasefinished(boolean _success,Purchase _purchase) throws Exception{
if (_success) { 
// A successful purchase is acted on only when its payload equals _secretkey; otherwise it is just
// logged in red.
if ((_purchase.getDeveloperPayload()).equals(_secretkey)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("732571396","Purchased"+_purchase.getSku(),0);
_consumepurchase(_purchase);
if (_purchase.getSku().startsWith("plan_")) { 
// For plan products the activity closes once a local subscription is found after recording.
if (mostCurrent._mycode._hassubscription_1_local(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycode._createstyledtext(mostCurrent.activityBA,"خرید انجام شد.").getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("732571410","no match DeveloperPayload, means Market account Bought in another account of the App",anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
return "";
}
public static String  _inappbilling_requestpaymenterror() throws Exception{
return "";
}
public static String  _inappbilling_setupfinished(boolean _success,String _message) throws Exception{
// switchObjectToInt returns the position of the pending action among the two names, or -1, which
// matches no case. Example: "Request_Payment" lowercased matches the first name, so case 0 runs.
_inapp_supported = _success;
_inapp_message_unsupported = _message;
if (_success) { 
switch (BA.switchObjectToInt(_actionafter_setupfinished_inapppay.toLowerCase(),_ac_request_payment.toLowerCase(),_ac_getownedproducts.toLowerCase())) {
case 0: {
if (mostCurrent._ampwith.IsInitialized()) { 
mostCurrent._ampwith._removepanel();};
// Payment is requested only after the checks in _isrequestpurchasable pass. The flag is set before
// the call, so the consume handler can see it.
if (_isrequestpurchasable()) { 
try {
_ispaymentrequested = anywheresoftware.b4a.keywords.Common.True;
// The product id is trimmed and all spaces are removed, and the secret key is sent as the payload
// that the result handlers compare.
_inappbilling.RequestPayment(_requestedproductid.trim().replace(" ",""),"inapp",_secretkey);
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("732309270",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycode._createstyledtext(mostCurrent.activityBA,"دستگاه شما از این درون پرداخت پشتیبانی نمی کند!").getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 break; }
// Inventory query without a payment request. On an exception the panel is removed, but
// _ischecking_inventory stays true.
case 1: {
try {
_ispaymentrequested = anywheresoftware.b4a.keywords.Common.False;
_inappbilling.GetOwnedProducts();
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("732309285",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (mostCurrent._ampwith.IsInitialized()) { 
mostCurrent._ampwith._removepanel();};
 };
 break; }
}
;
 }else {
// When setup fails, a payment request shows the setup message if there is one. An inventory check
// clears its flag, so a later resume can try again.
if (mostCurrent._ampwith.IsInitialized()) { 
mostCurrent._ampwith._removepanel();};
switch (BA.switchObjectToInt(_actionafter_setupfinished_inapppay.toLowerCase(),_ac_request_payment.toLowerCase(),_ac_getownedproducts.toLowerCase())) {
case 0: {
if (!(_inapp_message_unsupported.equals(""))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycode._createstyledtext(mostCurrent.activityBA,_inapp_message_unsupported).getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
case 1: {
_ischecking_inventory = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("732309312",_inapp_message_unsupported,anywheresoftware.b4a.keywords.Common.Colors.Red);
 break; }
}
;
 };
return "";
}
public static String  _initialize_inapp_pay() throws Exception{
// Shows the wait panel first. Initialize leads to the setup-finished event, which does the pending
// action; if Initialize throws, the panel is removed and nothing else happens.
_showwaitmessage("لطفا کمی صبر کنید");
try {
_inappbilling.Initialize(processBA,"InAppBilling",mostCurrent._mycode._market_publickey,mostCurrent._mycode._market_bindaddress);
_inappbilling.setDebugLogging(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("732243723",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (mostCurrent._ampwith.IsInitialized()) { 
mostCurrent._ampwith._removepanel();};
 };
return "";
}
public static boolean  _isrequestpurchasable() throws Exception{
// The checks run in order: the market app must be installed, the patcher check must be false and a
// listed package must be absent, and the connection test must pass. Each failure shows its own
// message and returns False; True comes only when all pass.
securityinbilling _security = null;
anywheresoftware.b4a.keywords.Common.LogImpl("732178177","isRequestPurchasable: "+_requestedproductid,0);
if (mostCurrent._arialib.isAppInstalled(mostCurrent._mycode._pn_market)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycode._createstyledtext(mostCurrent.activityBA,"شما اپلیکیشن "+mostCurrent._mycode._marketname_fa+" را نصب ندارید.").getObject()),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_security = new securityinbilling();
_security._initialize(processBA);
if (_security._checkpatcher() || mostCurrent._arialib.isAppInstalled("ru.HTahWatA.mvURaHjde")==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycode._createstyledtext(mostCurrent.activityBA,"خطا:\nشما از برنامه ای جهت هک درون پرداخت استفاده می کنید.").getObject()),anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (mostCurrent._arialib.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.False) { 
_show_bd_error_disinternet();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
return false;
}
public static String  _load_or_reload_page() throws Exception{
// The first call loads the purchase URL; any later call reloads the page currently shown.
if (_isonce_tryloadpage_webview) { 
_reloadpage();
 }else {
_loadbuypage();
 };
return "";
}
public static String  _loadbuypage() throws Exception{
// The web view stays hidden until _ondomcontentloaded shows it, so only the wait panel is visible
// while the page loads.
_url_webpage_1 = "https://shop.example/academy/buy-plan-sub-app-ney/";
_showwaitmessage("لطفا کمی صبر کنید");
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webviewextras.LoadUrl(_url_webpage_1);
_isonce_tryloadpage_webview = anywheresoftware.b4a.keywords.Common.True;
return "";
}
// a page of the purchase page's own site (its scheme and host); other sites open outside the web view
public static boolean  _isownsite(String _url) throws Exception{
android.net.Uri _own = android.net.Uri.parse(_url_webpage_1);
android.net.Uri _uri = android.net.Uri.parse(_url);
return _own.getHost() != null && _own.getHost().equalsIgnoreCase(_uri.getHost()) && _own.getScheme().equalsIgnoreCase(_uri.getScheme());
}
public static String  _onpurchaseserverresponse(String _response) throws Exception{
return "";
}
public static String  _onready_1(String _tag) throws Exception{
// Called by the page script with the tag; forwards with a null event name.
_ondomcontentloaded(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),_tag);
return "";
}
public static String  _ondomcontentloaded(String _event,String _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("731326209","DOMContentLoaded, Event: "+_event+" Tag = "+_tag,anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Removes the wait panel, shows the web view and marks the page as loaded.
if (mostCurrent._ampwith.IsInitialized()) { 
mostCurrent._ampwith._removepanel();};
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_issuccessloaded_webpage_1 = anywheresoftware.b4a.keywords.Common.True;
_tag.equals("inapp_1");
return "";
}
public static String  _onresponse_submit_purchase_inserver(String _response) throws Exception{
return "";
}
public static String  _consumepurchase(Purchase _purchase) throws Exception{
// Records the purchase locally with its purchase time in seconds. For plan products the local
// subscription check runs after that record, and the product is consumed only when that check is
// false.
mostCurrent._mip._submitpurchase_subscription_local(mostCurrent.activityBA,_purchase.getSku(),mostCurrent._mycode._convert_milliseconds_into_seconds(mostCurrent.activityBA,_purchase.getPurchaseTime()),anywheresoftware.b4a.keywords.Common.False);
if (_purchase.getSku().startsWith("plan_")) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mycode._hassubscription_1_local(mostCurrent.activityBA))) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._mycode._createstyledtext(mostCurrent.activityBA,"لطفا کمی صبر کنید.").getObject()),anywheresoftware.b4a.keywords.Common.False);
_inappbilling.ConsumeProduct(_purchase);
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so these objects last across activity restarts.
_should_restart = false;
_phonewakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_contentchooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_inappbilling = new com.jokar.inappbilling.Wrapper();
return "";
}
public static String  _reloadpage() throws Exception{
// Shows the wait panel and hides the web view again until the reloaded page reports that its DOM
// is ready.
_showwaitmessage("لطفا کمی صبر کنید");
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webviewextras.Reload();
return "";
}
public static String  _requestpurchase(String _productid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("732112641","RequestPurchase, productId: "+_productid,anywheresoftware.b4a.keywords.Common.Colors.Green);
// The product id and the payment action are stored before initialization, because the
// setup-finished handler reads them.
_requestedproductid = _productid;
_actionafter_setupfinished_inapppay = _ac_request_payment;
_initialize_inapp_pay();
return "";
}
public static String  _setmargins_view(ConcreteViewWrapper _view,int _leftmargin,int _topmargin,int _rightmargin,int _bottommargin) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// Runs setMargins on this class, by name, with the view and the four margins.
_jo.RunMethod("setMargins",new Object[]{(Object)(_view.getObject()),(Object)(_leftmargin),(Object)(_topmargin),(Object)(_rightmargin),(Object)(_bottommargin)});
return "";
}
public static String  _settitle_toolbar(String _title_txt) throws Exception{
// The title is set before the shared toolbar setup runs.
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_txt));
mostCurrent._mycode._setup_toolbar(mostCurrent.activityBA,mostCurrent._toolbar);
return "";
}
public static String  _show_bd_error_disinternet() throws Exception{
Hitex_BottomDialog _md = null;
// Offline dialog with one button that can be dismissed; its events use the bd_Connection_Error
// prefix.
_md = new Hitex_BottomDialog().Initialize(mostCurrent.activityBA,"bd_Connection_Error").Title(BA.ObjectToCharSequence("توجه!")).Content(BA.ObjectToCharSequence("دستگاه شما به اینترنت متصل نیست"+"\n"+"لطفا دستگاه را به اینترنت متصل کنید")).PositiveText(BA.ObjectToCharSequence("بازگشت")).Cancelable(anywheresoftware.b4a.keywords.Common.True).Icon((android.graphics.drawable.Drawable)(mostCurrent._xmllayoutbuilder.GetDrawable("logolarge")));
_md.SetGravity(0).SetTypeface(mostCurrent._mycode._fontiransans_light).PositiveBackgroundColor(mostCurrent._mycode._positivebgcolor_bd_1).Show();
return "";
}
public static String  _show_bd_error_disinternet_2() throws Exception{
Hitex_BottomDialog _md = null;
// Offline dialog that cannot be cancelled; its buttons call _bd_connection_error_2_onpositive
// (restart) and _bd_connection_error_2_onnegative (finish).
_md = new Hitex_BottomDialog().Initialize(mostCurrent.activityBA,"bd_Connection_Error_2").Title(BA.ObjectToCharSequence("توجه!")).Content(BA.ObjectToCharSequence("دستگاه شما به اینترنت متصل نیست"+"\n"+"لطفا دستگاه را به اینترنت متصل کنید")).PositiveText(BA.ObjectToCharSequence("تلاش مجدد")).NegativeText(BA.ObjectToCharSequence("خروج")).Cancelable(anywheresoftware.b4a.keywords.Common.False).Icon((android.graphics.drawable.Drawable)(mostCurrent._xmllayoutbuilder.GetDrawable("logolarge")));
_md.SetGravity(0).SetTypeface(mostCurrent._mycode._fontiransans_light).PositiveBackgroundColor(mostCurrent._mycode._positivebgcolor_bd_1).Show();
return "";
}
public static String  _show_bd_error_purchase() throws Exception{
Hitex_BottomDialog _md = null;
// Purchase failure dialog with one button that can be dismissed.
_md = new Hitex_BottomDialog().Initialize(mostCurrent.activityBA,"bd_Purchase_Error").Title(BA.ObjectToCharSequence("نتیجه خرید")).Content(BA.ObjectToCharSequence("خرید به درستی انجام نشد.")).PositiveText(BA.ObjectToCharSequence("بازگشت")).Cancelable(anywheresoftware.b4a.keywords.Common.True).Icon((android.graphics.drawable.Drawable)(mostCurrent._xmllayoutbuilder.GetDrawable("logolarge")));
_md.SetGravity(0).SetTypeface(mostCurrent._mycode._fontiransans_light).PositiveBackgroundColor(mostCurrent._mycode._positivebgcolor_bd_1).Show();
return "";
}
public static String  _showmessage_1() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycode._createstyledtext(mostCurrent.activityBA,"پلن موردنظر فعال می باشد.").getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _showwaitmessage(String _text) throws Exception{
// Reuses the existing panel and only changes its text, or creates it over the activity first;
// _removepanel in other handlers takes it away.
if (mostCurrent._ampwith.IsInitialized()) { 
mostCurrent._ampwith._setmessage(_text);}
else {
mostCurrent._ampwith._initialize(mostCurrent.activityBA,mostCurrent._activity)._setmessage(_text);};
return "";
}
public static String  _startinventorycheck() throws Exception{
// The checking flag is set before setup starts, so a resume during setup starts no second check.
// The product id is cleared, since no payment is involved.
_ischecking_inventory = anywheresoftware.b4a.keywords.Common.True;
_showwaitmessage("لطفا کمی صبر کنید");
_requestedproductid = "";
_actionafter_setupfinished_inapppay = _ac_getownedproducts;
_initialize_inapp_pay();
return "";
}
public static boolean  _webchromeclient1_consolemessage(ConsoleMessage _consolemessage) throws Exception{
StringBuilderWrapper _message = null;
_message = new StringBuilderWrapper();
_message.Initialize();
_message.Append("WebChromeClient1_ConsoleMessage: ");
// The message level's position among the five constants chooses the label; a level that matches
// none adds no label. The second log line holds the text, the source and the line number.
switch (BA.switchObjectToInt(_consolemessage.MessageLevel(),ConsoleMessage.DEBUG,ConsoleMessage.ERROR,ConsoleMessage.LOG,ConsoleMessage.TIP,ConsoleMessage.WARNING)) {
case 0: {
_message.Append("DEBUG");
 break; }
case 1: {
_message.Append("ERROR");
 break; }
case 2: {
_message.Append("LOG");
 break; }
case 3: {
_message.Append("TIP");
 break; }
case 4: {
_message.Append("WARNING");
 break; }
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("731653912",_message.ToString(),0);
_message.Initialize();
_message.Append(_consolemessage.Message());
_message.Append(" in ");
_message.Append(_consolemessage.SourceId());
_message.Append(" (Line: ");
_message.Append(BA.NumberToString(_consolemessage.LineNumber()));
_message.Append(")");
anywheresoftware.b4a.keywords.Common.LogImpl("731653922",_message.ToString(),0);
// Returning True marks the console message as handled.
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _webchromeclient1_permissionrequest(PermissionRequest _permissionrequest) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("731457281","WebChromeClient1_PermissionRequest: ",anywheresoftware.b4a.keywords.Common.Colors.Black);
// Grants the requested resources only to origins on the purchase page's own site and denies all
// others.
if (_isownsite(_permissionrequest.GetOrigin())) { 
_permissionrequest.Grant(_permissionrequest.GetResources());}
else {
_permissionrequest.Deny();};
return "";
}
public static String  _webchromeclient1_permissionrequestcanceled(PermissionRequest _permissionrequest) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("731391745","WebChromeClient1_PermissionRequestCanceled",0);
return "";
}
public static boolean  _webviewclient1_overrideurl(String _url) throws Exception{
String _productid = "";
if (_url.startsWith("http://buy_")) { 
_productid = _url.replace("http://buy_","").trim();
if (_productid.endsWith("/")) { 
_productid = _productid.replace("/","");};
// For plan_1_ products, when a local subscription already exists, a message is shown and no
// purchase is started.
if (_productid.startsWith("plan_1_")) { 
if (mostCurrent._mycode._hassubscription_1_local(mostCurrent.activityBA)) { 
_showmessage_1();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
_requestpurchase(_productid);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// Foreign links open outside through _gotourl and are blocked here. Own-site links return False,
// so the web view loads them with the panel shown and itself hidden until DOM ready.
if (!_isownsite(_url)) { 
mostCurrent._mycode._gotourl(mostCurrent.activityBA,_url);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
_anotherprocess_overrideurl(_url);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _webviewclient1_pagefinished(String _url) throws Exception{
String _tagstr = "";
String _jscode = "";
_doactionsallpages_immediatelyafterpagefinished();
// The main page is tagged "inapp_1" and any other page "null"; the tag is passed to onReady_1.
if ((_url).equals(_url_webpage_1)) { 
_tagstr = "inapp_1";}
else {
_tagstr = "null";
};
mostCurrent._webviewextras.ExecuteJavascript("B4A.CallSub('onPageTitle', true, document.title)");
// If the document is past loading, onReady_1 is called at once; otherwise it waits for
// DOMContentLoaded. The page is shown only after the DOM is ready, not on page-finished alone.
_jscode = ("\n"
+"\t\tif( document.readyState !== 'loading' ) {\n"
+"\t\t\tconsole.log( 'document is already ready, just execute code here' );\n"
+"    \t\tB4A.CallSub('onReady_1', true, '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tagstr))+"'); \t\t\n"
+"\t\t\t\n"
+"\t\t} else {\n"
+"\t\t\tdocument.addEventListener('DOMContentLoaded', function () {\n"
+"\t\t\tconsole.log( 'document was not ready, place code here' );\n"
+"       \t    B4A.CallSub('onReady_1', true, '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_tagstr))+"'); \t\t\n"
+"\t  \t\t});\n"
+"\t\t}\n"
+"\t\t");
mostCurrent._webviewextras.ExecuteJavascript(_jscode);
anywheresoftware.b4a.keywords.Common.LogImpl("731260701","WebViewClient1_PageFinished",0);
return "";
}
public static String  _webviewclient1_receivederror(int _errorcode,String _description,String _failingurl) throws Exception{
// Only errors on the main URL clear the loaded flag.
if ((_failingurl).equals(_url_webpage_1)) { 
_issuccessloaded_webpage_1 = anywheresoftware.b4a.keywords.Common.False;};
// Example: while online with an error other than a timeout, nothing is shown; when offline, any
// error shows the retry dialog.
if (mostCurrent._mycode._isconnectedtointernet_arialib(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
// while connected, only a timeout shows the connection dialog
if (_errorcode != android.webkit.WebViewClient.ERROR_TIMEOUT) { 
if (true) return "";
 };
 };
_show_bd_error_disinternet_2();
return "";
}
public static String  _webviewclient1_receivedsslerror(SslErrorHandler _handler,SslError _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("731522818","ReceivedSslError",0);
// Cancels the load on any SSL error, so the page is not shown.
_handler.Cancel();
return "";
}

// Called by name through JavaObject.RunMethod("setMargins", ...)
public static void setMargins(View view, int left, int top, int right, int bottom) {
    // Margins change only when the view's layout params support margins; a layout pass is then
    // requested.
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
        view.requestLayout();
    }
}

// Called by name through JavaObject.RunMethod("destroyWebView", ...)
public void destroyWebView(WebView view) {
    // Clears history and cache and loads a blank page before pausing, detaching children and
    // destroying the view. destroy comes last because the view cannot be used after it.
    view.clearHistory();
    view.clearCache(true);
    view.loadUrl("about:blank");
    view.onPause();
    view.removeAllViews();
    view.destroyDrawingCache();
    view.pauseTimers();
    view.destroy();
}

// Called by name through JavaObject.RunMethod("SetLayerType", ...)
public WebView SetLayerType(WebView view) {
    // Uses hardware layers from KitKat (API 19) on and software layers below that. The same view
    // is returned to the JavaObject caller.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    } else {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    return view;
}
}
