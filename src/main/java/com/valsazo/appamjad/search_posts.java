/*
 * Runs a post search screen with a search bar at the top, a right-to-left result list below it and
 * a centred message label over the list. The Android lifecycle callbacks (onCreate, WaitForLayout,
 * afterFirstLayout, onResume, onPause and the key handlers) are turned into named events raised
 * through processBA, and the static underscore-prefixed handlers further down answer those events.
 * Submitting a query stores it in searchQuery and clears the list, then _loadsearchresults posts a
 * paged request tagged "Search_Posts". _volley_onresponse parses the reply into _model5 rows, and
 * _hlv_onscrolllistener asks for the next page as the list nears its end. State lives in static
 * fields and in the single mostCurrent instance, so the handlers rely on an instance being current
 * and on _globals having run.
 */
package com.valsazo.appamjad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

import com.jokar.appcompat.wrapper.AppCompatBaseWrapper;
import com.jokar.appcompat.wrapper.MenuItemWrapper;
import com.jokar.appcompat.wrapper.PopupMenuWrapper;
import com.lapism.searchview.Search;

import ir.FastScroll.Hitex_FastScroll;
import ir.Ripple.Hitex_Ripple;
import ir.jokar.glide.JK_Glide;
import ir.jokar.volleyplus.JK_Request;
import ir.jokar.volleyplus.JK_VolleyError;
import ir.jokar.volleyplus.JK_VolleyPlus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_Utils;

public class search_posts extends  AppCompatActivity implements B4AActivity{
	/**
	 * The instance the static handlers act on. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set. Handlers dereference it without a null check, so they only work
	 * while an instance is current.
	 */
	public static search_posts mostCurrent;
	/**
	 * Cached results of processBA.subExists, null until the first key event, so each lookup runs
	 * once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Cleared by onCreate and set by WaitForLayout once the layout has a width, so the
	 * first-layout setup runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. It is passed as the FirstTime
	 * argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by every later instance. Events,
	 * hooks and the paused flag all go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it so
     * two instances don't stay alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and doesn't mark the
     * process BA as paused.
     */
    public static boolean dontPause;
public Common __c = null;
/**
 * Backing list of _model5 rows. Its size is the item count reported to the recycler, and row
 * positions index into it.
 */
public List itemList = null;
public Search searchView = null;
public Search.SearchHistoryTableItem searchHistoryItem = null;
public Hitex_LayoutView recyclerLayout = null;
public Hitex_Utils recyclerUtils = null;
public ARIAlib ariaLib = null;
public JK_Glide _jk_glide = null;
/**
 * Animation type and duration, set to "Alpha" and 200 in _globals, and passed to the row animation
 * on every bind.
 */
public static String animationType = "";
public static int animationDuration = 0;
public AnimationWrapper animationWrapper = null;
public Hitex_Utils _hitex_utils = null;
public AppCompatBaseWrapper compatWrapper = null;
public XmlLayoutBuilder layoutBuilder = null;
public CanvasWrapper canvas = null;
public static int pendingOffset = 0;
/**
 * True from the moment a page request is queued until a Search_Posts response is parsed; while it
 * is set, scrolling won't queue another page.
 */
public static boolean isLoading = false;
/**
 * Cleared when a page comes back empty while rows already exist. Set again by a new query or by a
 * non-empty page.
 */
public static boolean canLoadMore = false;
public static int _color_page = 0;
public LabelWrapper _lbl_msg_centerscreen = null;
public static String _text_mshwhennotconnecttonet = "";
public JK_VolleyPlus volleyPlus = null;
/**
 * The submitted query. Later page requests reuse it, so scrolling loads more results for the same
 * search.
 */
public static String searchQuery = "";
/**
 * Row position of the last tapped row icon, stored by _icon_items_click and read by the popup menu
 * handler.
 */
public static int selectedItemIndex = 0;
public IME imeHelper = null;
public static int firstVisibleOffset = 0;
public main mainModule = null;
public home homeModule = null;
public showcontentpost showContentPostModule = null;
public firebasemessaging firebaseMessagingModule = null;
public simulator simulatorModule = null;
public subcategoriesorposts subCategoriesOrPostsModule = null;
public starter starterModule = null;
public mycode myCodeModule = null;
public inapp_1 _inapp_1 = null;
public aboutus aboutUsModule = null;
public file_utils _file_utils = null;
public mip mipModule = null;
public openlink_byclickonnotifi _openlink_byclickonnotifi = null;
public tips_note _tips_note = null;
public utils_direction _utils_direction = null;
public utils_file_simulator_nay _utils_file_simulator_nay = null;
public utils_fileprovider _utils_fileprovider = null;
public utils_image _utils_image = null;
public utils_nay_simulate _utils_nay_simulate = null;
public httputils2service httpUtils2ServiceModule = null;

/**
 * Posted by onResume and holds only a weak reference. A message that outlives its instance, or
 * whose instance is no longer mostCurrent, does nothing.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        search_posts mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (search_posts) Resume **");
        // Checked again before raising activity_resume, after the paused flag has been cleared and
        // the log written.
        if (mc != mostCurrent)
            return;
        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        
    }
}

@Override
 public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	mostCurrent = this;
    // The first instance in the process builds processBA and sets the device scale. Later
    // instances instead finish a leftover instance recorded in previousOne.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.valsazo.appamjad", "com.valsazo.appamjad.search_posts");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (search_posts).");
			p.finish();
		}
    }
   // The process stays marked paused until afterFirstLayout or a ResumeMessage clears it.
   processBA.setActivityPaused(true);
   processBA.runHook("oncreate", this, null);
   // requestFeature has to run before setContentView, which comes a few lines later.
   if (!includeTitle) {
       this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
   }
    if (fullScreen) {
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
        
    // The shared activity reference stays empty until afterFirstLayout builds the new activityBA.
    processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // The layout wait is posted here, 5 ms later, only when this call returns true; otherwise wl
    // is only handed to the helper.
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins the layout params to
	 * the measured size and runs afterFirstLayout.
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
	 * Builds the per-activity BA and activity wrapper, then runs the globals and raises
	 * activity_create followed by activity_resume. The globals must run first because the create
	 * handler uses the wrappers that _globals builds.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.valsazo.appamjad", "com.valsazo.appamjad.search_posts");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.valsazo.appamjad.search_posts", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The main module's process globals run first, then this screen's _globals, which creates
        // every view wrapper used by _activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (search_posts) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can replace mostCurrent, for example by starting another activity; in
		// that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (search_posts) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection so the options menu is rebuilt from any
        // items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	
	
	/**
	 * Collects the menu items; onCreateOptionsMenu turns each one into a platform MenuItem.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists.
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

		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				// A value of 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items flagged
				// addToBar.
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick; every other item goes to the
    // default handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return search_posts.class;
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Hooks get the key first; a true result consumes it.
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is posted to the handler and consumed at once, and the
            // keypress handler's result is acted on later. Other keys are handled synchronously
            // and reach super only when the handler returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// A null or true result counts as consumed. A false result for Back finishes the activity,
		// and for any other key it returns false so the default handling runs.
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
		@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule for key-up: a null or true result from activity_keyup consumes the key.
			Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before that has no event to
        // raise.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (search_posts) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (search_posts) Pause event (activity is not paused). **");
        // UserClosed is isFinishing(): true when the activity is being closed rather than only
        // hidden.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // The process is marked paused and mostCurrent is cleared only for a real pause, so later
        // static handlers have no instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is recorded, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // Results go to processBA before the hook runs; the hook receives only the request and
         // result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises its own activity_permissionresult event. A grantResults value of
        // 0 is PERMISSION_GRANTED, so the event's second argument is true only for granted
        // permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Looks up the main module's initializeProcessGlobals by reflection on the package name; any
 * failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Starts the resumable sub at once; control returns here at the first Sleep, and the rest runs
 * when the sub is resumed.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Its parent is passed as null, so every step reads state through mostCurrent instead.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(search_posts parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
BitmapDrawable _searchview_navicon = null;
search_posts parent;
boolean _firsttime;

// Resumable sub state machine: each Sleep returns and resumes at the next state.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Status and navigation bar colours and the page background come from myCodeModule's page colours.
mostCurrent.myCodeModule._setstatusbarandnavigationcolor(mostCurrent.activityBA,mostCurrent.myCodeModule._color_page,mostCurrent.myCodeModule._bgcolor_page,true);
mostCurrent._activity.setColor(mostCurrent.myCodeModule._bgcolor_page);
mostCurrent.searchView.Initialize(mostCurrent.activityBA,"MSView");
// The search bar is full width at the top of the screen.
mostCurrent._activity.AddView(mostCurrent.searchView.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),-1);
mostCurrent.searchView.SetVersionMargins(2000);
mostCurrent.searchView.SetHint(BA.ObjectToCharSequence("\u06a9\u0644\u0645\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0627\u06cc \u062c\u0633\u062a\u062c\u0648 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f..."));
mostCurrent.searchView.SetElevation(Common.DipToCurrent(4));
mostCurrent.searchView.SetCustomHeight(Common.DipToCurrent(60));
_searchview_navicon = new BitmapDrawable();
// The navigation icon is drawn from a font character by myCodeModule at size 26 in the page text
// colour.
_searchview_navicon.Initialize(mostCurrent.myCodeModule._createiconbitmap(mostCurrent.activityBA,BA.ObjectToString(Common.Chr((int) (0xe8b6))),true,26.0F,mostCurrent.myCodeModule._tcolor_page).getObject());
mostCurrent.searchView.SetNavigationIcon(_searchview_navicon.getObject());
mostCurrent.searchView.SetNavigationIconAnimation(true);
// The search bar opens with progress hidden and voice input off, and the keyboard is shown, so the
// user can type at once.
mostCurrent.searchView.Open(true);
mostCurrent.searchView.HideProgress();
mostCurrent.searchView.SetShouldShowProgress(false);
mostCurrent.searchView.SetVoice(false);
mostCurrent.searchView.SetTheme(3000);
mostCurrent.searchView.SetTextFont(mostCurrent.myCodeModule._fontiransans_light.getObject());
mostCurrent.searchHistoryItem.Initialize(processBA);
mostCurrent.searchView.SetCursorDrawable(mostCurrent.layoutBuilder.GetResourceId("drawable","color_cursor"));
mostCurrent.searchView.ShowKeyboard();
mostCurrent.itemList.Initialize();
// Built as a right-to-left list with a fast scroller; its events arrive under the "HLV" prefix.
mostCurrent.recyclerLayout.Initializer(mostCurrent.activityBA,"HLV").ListView().FastScrollType(3).RTL().Build();
// The list starts 85dip from the top and fills the rest of the screen. Example: 800 px tall at
// density 2 gives top 170 px and height 630 px.
mostCurrent._activity.AddView(mostCurrent.recyclerLayout.getObject(),0,Common.DipToCurrent(85),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(85));
mostCurrent.recyclerLayout.BringToFront();
Hitex_FastScroll _fastscroll = mostCurrent.recyclerLayout.FastScroller();
_fastscroll.HandleColor(mostCurrent.myCodeModule._tcolor_page);
Hitex_Ripple _ripple = mostCurrent.recyclerLayout.Ripple();
_ripple.Color(mostCurrent.myCodeModule._tcolor_page).Alpha(0.2F).Duration(100);
mostCurrent.recyclerLayout.Show();
// Each row gets a 1dip divider inset 10dip on each side.
mostCurrent.recyclerLayout.Divider().Add2(0xFFECECEC,Common.DipToCurrent(1),Common.DipToCurrent(10),Common.DipToCurrent(10));
mostCurrent.myCodeModule._init_lblmsgcenterscreen_modemostusage(mostCurrent.activityBA,mostCurrent._lbl_msg_centerscreen);
// The message label covers the same area as the list but is inset 4% on each side, since 4 + 92 +
// 4 = 100.
mostCurrent._activity.AddView(mostCurrent._lbl_msg_centerscreen.getObject(),Common.PerXToCurrent(4.0F,mostCurrent.activityBA),Common.DipToCurrent(85),Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(85));
// Volley responses and errors arrive as Volley_OnResponse and Volley_OnErrorResponse.
mostCurrent.volleyPlus.Initialize(processBA,"Volley");
// Returns to the message loop and continues in case 1 on a later pass, after the views above have
// been added.
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 1;
return;
case 1:
this.state = -1;
mostCurrent.imeHelper.Initialize("IME");
// Enables the keyboard height event, which arrives as _ime_heightchanged.
mostCurrent.imeHelper.AddHeightChangedEvent(mostCurrent.activityBA);
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 2;
return;
case 2:
this.state = -1;
break;

            }
        }

    }
}
/**
 * Back closes the screen. Returning false also lets HandleKeyDelayed finish it, and lets other
 * keys reach the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode == KeyCodes.KEYCODE_BACK) {
mostCurrent._activity.Finish();
}
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Pending "Search_Posts" requests are cancelled only when the user closes the screen, so no
// response arrives for a finished activity.
if (_userclosed) { 
mostCurrent.volleyPlus.getGetRequestQueue().CancelAll("Search_Posts");
 };
return "";
}
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Trace: state 1 asks the starter module whether it handled the activity; if it did, state 3 ends
 * the sub. Otherwise state 7 checks whether the list has rows; if it does, state 9 sleeps once and
 * state 11 hides the keyboard before ending in state 10.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(search_posts parent) {
this.parent = parent;
}
search_posts parent;

// Resumable sub state machine: each Sleep returns and resumes at the next state.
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
if (mostCurrent.starterModule._handle_activity(mostCurrent._activity)) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
if (mostCurrent.recyclerLayout.getItemCount()>0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 11;
return;

case 10:
this.state = -1;
break;

case 11:
this.state = 10;
mostCurrent.imeHelper.HideKeyboard(mostCurrent.activityBA);
break;

            }
        }

    }
}
/**
 * Declining the connection error dialog behaves like pressing Back.
 */
public static String  _bd_connection_error_onnegative() throws Exception{
_activity_keypress(KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Accepting retries the current page with a progress dialog.
 */
public static String  _bd_connection_error_onpositive() throws Exception{
_loadsearchresults(true);
return "";
}
/**
 * Builds and queues one page request for searchQuery. Each page asks for 35 rows, and the offset
 * is the list's current item count, encrypted by myCodeModule. Example: with 35 rows shown, the
 * encrypted form of "35" is sent. The retry policy gives a 20000 ms timeout, 0 retries and a
 * backoff of 1, and caching is off.
 */
public static String  _loadsearchresults(boolean _withprogress) throws Exception{
Map _param = null;
JK_Request _request = null;
if (_withprogress) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent.myCodeModule._createstyledtext(mostCurrent.activityBA,"درحال بارگذاری ...").getObject()),false);
 };
mostCurrent.searchView.ShowProgress();
// When the query reduces to an empty string through _getstring_nospace, the progress UI is undone
// and no request is sent, so isLoading stays as it was.
if ((mostCurrent.myCodeModule._getstring_nospace(mostCurrent.activityBA,searchQuery)).equals("")) { 
Common.ProgressDialogHide();
mostCurrent.searchView.HideProgress();
mostCurrent.searchView.SetShouldShowProgress(false);
return "";
 };
Common.LogImpl("77208973",searchQuery,0);
_param = Common.createMap(new Object[] {(Object)("querysearch"),(Object)(searchQuery),(Object)("limitval"),(Object)(35),(Object)("offsetval"),(Object)(mostCurrent.myCodeModule._encrypttext(mostCurrent.activityBA,BA.NumberToString(mostCurrent.recyclerLayout.getItemCount()))),(Object)("idcat"),(Object)(mostCurrent.myCodeModule._base_catid_app_wp)});
_request = new JK_Request();
_request = mostCurrent.volleyPlus.StringRequest(mostCurrent.volleyPlus.POST,mostCurrent.myCodeModule._baseurl+"/restapi/"+mostCurrent.myCodeModule._baseurl_apirest+"/Search_Posts2.php");
// The tag lets CancelAll remove these requests and lets _volley_onresponse recognise them.
_request.SetTag((Object)("Search_Posts"));
_request.SetParams(_param);
_request.SetRetryPolicy((int) (20000),(int) (0),(float) (1));
_request.SetShouldCache(false);
mostCurrent.volleyPlus.RequestQueue(_request);
// Set after queuing so scroll events don't queue a second page before this one answers.
isLoading = true;
return "";
}
/**
 * Runs from afterFirstLayout for every new instance. It creates fresh wrappers on mostCurrent and
 * resets the paging flags and the query.
 */
public static String  _globals() throws Exception{
mostCurrent.itemList = new List();
mostCurrent.searchView = new Search();
mostCurrent.searchHistoryItem = new Search.SearchHistoryTableItem();
mostCurrent.recyclerLayout = new Hitex_LayoutView();
mostCurrent.recyclerUtils = new Hitex_Utils();
mostCurrent.ariaLib = new ARIAlib();
mostCurrent._jk_glide = new JK_Glide();
mostCurrent.animationWrapper = new AnimationWrapper();
animationType = "Alpha";
animationDuration = (int) (200);
mostCurrent._hitex_utils = new Hitex_Utils();
mostCurrent.compatWrapper = new AppCompatBaseWrapper();
mostCurrent.layoutBuilder = new XmlLayoutBuilder();
mostCurrent.canvas = new CanvasWrapper();
firstVisibleOffset = (int) (0);
pendingOffset = (int) (0);
_color_page = mostCurrent.myCodeModule._color_page;
mostCurrent._lbl_msg_centerscreen = new LabelWrapper();
_text_mshwhennotconnecttonet = "ابتدا اینترنت خود را متصل کنید\n"+"و اینجا کلیک کنید";
mostCurrent.volleyPlus = new JK_VolleyPlus();
isLoading = false;
canLoadMore = true;
selectedItemIndex = (int) (0);
mostCurrent.imeHelper = new IME();
searchQuery = "";
return "";
}
/**
 * The list's row count is taken straight from itemList.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent.itemList.getSize();
}
/**
 * A row whose Content is "-category-" opens the subcategory screen with a one-entry navigation
 * stack and a restart flag. Any other row passes its id, title and the source name "Search_Posts"
 * to the post view screen.
 */
public static String  _hlv_itemclick(PanelWrapper _item,int _position) throws Exception{
List _navstack = null;
search_posts._model5 _itm = null;
_itm = (search_posts._model5)(mostCurrent.itemList.Get(_position));
if ((_itm.Content).equals("-category-")) { 
_navstack = new List();
_navstack.Initialize();
_navstack.Clear();
_navstack.Add((Object)(Common.createMap(new Object[] {(Object)("id"),(Object)(_itm.id),(Object)("title"),(Object)(_itm.Title),(Object)("itemtype_limit"),(Object)("non_limit")}).getObject()));
mostCurrent.subCategoriesOrPostsModule._navstack = _navstack;
mostCurrent.subCategoriesOrPostsModule._should_restart = true;
Common.StartActivity(processBA,(Object)(mostCurrent.subCategoriesOrPostsModule.getObject()));
 }else {
_itm.post_status.equals("private");
mostCurrent.showContentPostModule._postid = BA.NumberToString(_itm.id);
mostCurrent.showContentPostModule._posttitle = _itm.Title;
mostCurrent.showContentPostModule._from_activity = "Search_Posts";
Common.StartActivity(processBA,(Object)(mostCurrent.showContentPostModule.getObject()));
 };
return "";
}
/**
 * Looks up the row's labels by index: 0 is the icon, 1 the title and 2 the base, matching the
 * order they were added in _hlv_oncreateviewholder. It then sizes the row to fit the title.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _holder,int _position) throws Exception{
LabelWrapper _lbl_icon = null;
LabelWrapper _lbl_title = null;
LabelWrapper _lbl_base = null;
search_posts._model5 _itm = null;
int _top = 0;
_lbl_icon = new LabelWrapper();
_lbl_icon = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_holder.GetView((int) (0)).getObject()));
_lbl_title = new LabelWrapper();
_lbl_title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_holder.GetView((int) (1)).getObject()));
_lbl_base = new LabelWrapper();
_lbl_base = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_holder.GetView((int) (2)).getObject()));
_itm = (search_posts._model5)(mostCurrent.itemList.Get(_position));
_lbl_icon.setTypeface(TypefaceWrapper.getMATERIALICONS());
_lbl_title.setText(BA.ObjectToCharSequence(mostCurrent.myCodeModule._removedigits(mostCurrent.activityBA,_itm.Title)));
_lbl_title.setHeight((int) (mostCurrent.recyclerUtils.GetTextHeight(_lbl_title)));
_lbl_icon.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xe5d4))));
// The tag holds the icon view and the row position, which _icon_items_click uses to anchor the
// popup and record the row.
_lbl_icon.setTag((Object)(new Object[]{(Object)(_lbl_icon.getObject()),(Object)(_position)}));
_lbl_icon.setEnabled(true);
_lbl_title.setTextColor(Colors.DarkGray);
_lbl_base.setText(BA.ObjectToCharSequence(""));
// The base starts as tall as the icon plus equal margins above and below it: top + height + top.
_lbl_base.setHeight((int) (_lbl_icon.getTop()+_lbl_icon.getHeight()+_lbl_icon.getTop()));
// A title at least as tall as the icon sits 3dip from the top. A shorter one is centred in the
// base, but never above 3dip. Example in px: icon top 10 and height 170 give a base of 190; a 90
// px title gets top (190 - 90) / 2 = 50.
if (_lbl_title.getHeight()>=_lbl_icon.getHeight()) { 
_lbl_title.setTop(Common.DipToCurrent((int) (3)));
 }else {
_top = (int) (((_lbl_base.getHeight()-_lbl_title.getHeight())/(double)2));
if (_top<=Common.DipToCurrent((int) (3))) { 
_top = Common.DipToCurrent((int) (3));};
_lbl_title.setTop(_top);
 };
// The base is then resized around the title with equal margins, and the row takes that height. In
// the example above, 50 + 90 + 50 = 190.
_lbl_base.setHeight((int) (_lbl_title.getTop()+_lbl_title.getHeight()+_lbl_title.getTop()));
_holder.setHeight(_lbl_base.getHeight());
mostCurrent.myCodeModule._run_animation_items(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_holder.getObject())),animationType,animationDuration);
return "";
}
/**
 * Creates the three labels of a row, and their add order fixes the view indices used when binding.
 * The icon is a square at the right edge, the title sits in the middle, and the base is on the
 * left.
 */
public static String  _hlv_oncreateviewholder(PanelWrapper _holder,int _viewtype) throws Exception{
LabelWrapper _lbl_icon = null;
GradientDrawable _gd = null;
LabelWrapper _lbl_title = null;
LabelWrapper _lbl_base = null;
_lbl_icon = new LabelWrapper();
_lbl_icon.Initialize(mostCurrent.activityBA,"icon_items");
_lbl_icon.setGravity(Gravity.CENTER);
_lbl_icon.setTextColor(mostCurrent.myCodeModule._tcolor_page);
_lbl_icon.setTextSize((float) (23));
// Example at 1000 px wide and density 2: the icon sits at x 820, y 10 and is 180 - 10 = 170 px
// square.
_holder.AddView((View)(_lbl_icon.getObject()),Common.PerXToCurrent((float) (82),mostCurrent.activityBA),Common.DipToCurrent((int) (5)),Common.PerXToCurrent((float) (18),mostCurrent.activityBA)-Common.DipToCurrent((int) (5)),Common.PerXToCurrent((float) (18),mostCurrent.activityBA)-Common.DipToCurrent((int) (5)));
_gd = new GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{0xFFECECEC,Colors.White});
_gd.setCornerRadius((float) (_lbl_icon.getHeight()/(double)2));
_lbl_title = new LabelWrapper();
_lbl_title.Initialize(mostCurrent.activityBA,"");
_lbl_title.setTypeface((android.graphics.Typeface)(mostCurrent.myCodeModule._fontiransans_medium.getObject()));
_lbl_title.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
_lbl_title.setTextColor(Colors.DarkGray);
_lbl_title.setTextSize((float) (13));
// In the same example the title starts at 40 + 100 = 140 px and is 800 - 10 - 40 - 100 = 650 px
// wide, so it ends at 790, before the icon.
_holder.AddView((View)(_lbl_title.getObject()),(int) (Common.DipToCurrent((int) (20))+Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),Common.DipToCurrent((int) (3)),Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-Common.DipToCurrent((int) (5))-Common.DipToCurrent((int) (20))-Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lbl_base = new LabelWrapper();
_lbl_base.Initialize(mostCurrent.activityBA,"");
_lbl_base.setTypeface((android.graphics.Typeface)(mostCurrent.myCodeModule._fontiransans_medium.getObject()));
_lbl_base.setGravity(Gravity.CENTER);
_lbl_base.setTextColor(mostCurrent.myCodeModule._tcolor_page);
_lbl_base.setTextSize((float) (23));
// The base spans the left 10% + 20dip and is as tall as the icon plus its top margin twice.
_holder.AddView((View)(_lbl_base.getObject()),(int) (0),(int) (0),(int) (Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+Common.DipToCurrent((int) (20))),(int) (_lbl_icon.getTop()+_lbl_icon.getHeight()+_lbl_icon.getTop()));
return "";
}
/**
 * Only downward scrolling can load more, and only when paging is allowed and no request is
 * pending. Lists under 35 rows are skipped, since they hold less than one full page. A page is
 * requested when the list can't scroll further down, or when 18 or fewer rows remain past the
 * position from GetVisibleItemPosition(false, false). Example: 70 rows with position 55 leaves 15,
 * so a page loads.
 */
public static String  _hlv_onscrolllistener(int _dx,int _dy) throws Exception{
if (_dy>0) { 
if (canLoadMore && !isLoading) { 
if (mostCurrent.recyclerLayout.getItemCount()<35) { 
return "";};
if ((mostCurrent.recyclerLayout.getRecyclerView().RunMethod("canScrollVertically",new Object[]{(Object)(1)})).equals((Object)(false))) { 
_loadsearchresults(false);
return "";
 };
if (mostCurrent.recyclerLayout.getItemCount()-mostCurrent.recyclerLayout.GetVisibleItemPosition(false,false)<=18) { 
_loadsearchresults(false);
 };
 };
 };
return "";
}
/**
 * Opens a popup menu anchored on the tapped row icon, with item 1 and item 2 (share). A label with
 * no tag is ignored.
 */
public static String  _icon_items_click() throws Exception{
LabelWrapper _sender = null;
Object[] _vals = null;
LabelWrapper _lbl = null;
PopupMenuWrapper _popupwrap = null;
BitmapDrawable _bd = null;
BitmapDrawable _bd2 = null;
_sender = new LabelWrapper();
_sender = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
if (_sender.getTag()== null) { 
return "";};
_vals = (Object[])(_sender.getTag());
_lbl = new LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_vals[(int) (0)]));
// Stored for _popupmenu_itemclicked, which fires later and receives only the menu item.
selectedItemIndex = (int)(BA.ObjectToNumber(_vals[(int) (1)]));
_popupwrap = new PopupMenuWrapper();
_popupwrap.Initialize(mostCurrent.activityBA,"PopupMenu",(View)(_lbl.getObject()));
_bd = new BitmapDrawable();
_bd.Initialize(mostCurrent.myCodeModule._createiconbitmap(mostCurrent.activityBA,BA.ObjectToString(Common.Chr((int) (0xe854))),true,22.0F,mostCurrent.myCodeModule._tcolor_page).getObject());
_popupwrap.AddMenuItem((int) (1),BA.ObjectToCharSequence(mostCurrent.myCodeModule._createstyledtext(mostCurrent.activityBA,"خرید کتاب").getObject()),_bd.getObject());
_bd2 = new BitmapDrawable();
_bd2.Initialize(mostCurrent.myCodeModule._createiconbitmap(mostCurrent.activityBA,BA.ObjectToString(Common.Chr((int) (0xe80d))),true,22.0F,mostCurrent.myCodeModule._tcolor_page).getObject());
_popupwrap.AddMenuItem((int) (2),BA.ObjectToCharSequence(mostCurrent.myCodeModule._createstyledtext(mostCurrent.activityBA,"اشتراک گذاری").getObject()),_bd2.getObject());
_popupwrap.Show();
return "";
}
public static String  _ime_heightchanged(int _new,int _old) throws Exception{
Common.LogImpl("77143425","IME_HeightChanged",0);
// When the new keyboard height is below the full screen height, the search bar's progress is
// hidden.
if (_new<Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_msview_onopen();
}
return "";
}
public static String  _msview_onclose() throws Exception{
return "";
}
/**
 * Tapping the navigation icon submits the search bar's current text.
 */
public static String  _msview_onnavigationiconclick(float _speed) throws Exception{
_msview_onquerytextsubmit(BA.ObjectToString(mostCurrent.searchView.GetQuery()));
return "";
}
public static String  _msview_onopen() throws Exception{
mostCurrent.searchView.HideProgress();
mostCurrent.searchView.SetShouldShowProgress(false);
return "";
}
public static String  _msview_onquerytextchange(String _newtext) throws Exception{
return "";
}
/**
 * Starts a new search. Queries with fewer than 2 non-space characters are ignored; for example " a
 * " becomes "a", which has length 1.
 */
public static String  _msview_onquerytextsubmit(String _query) throws Exception{
if (_query.replace(" ","").length()<2) { 
return "";};
mostCurrent.searchView.HideKeyboard();
// The list is emptied and paging re-enabled before the request, so the new search starts from an
// empty list.
mostCurrent.itemList.Clear();
mostCurrent.recyclerLayout.notifyDataSetChanged();
canLoadMore = true;
// Cancels any page still in flight for the previous query, so its rows aren't mixed into the new
// results.
mostCurrent.volleyPlus.getGetRequestQueue().CancelAll("Search_Posts");
// The query is read from the search bar itself, not from the _query argument.
searchQuery = BA.ObjectToString(mostCurrent.searchView.GetQuery());
_loadsearchresults(false);
return "";
}
public static String  _popupmenu_itemclicked(MenuItemWrapper _item) throws Exception{
search_posts._model5 _itm = null;
// Only item 2 is handled; it shares the title of the row recorded in selectedItemIndex.
if (_item.getId() == 2) {
_itm = (search_posts._model5)(mostCurrent.itemList.Get(selectedItemIndex));
mostCurrent.myCodeModule._share_textintro(mostCurrent.activityBA,_itm.Title);
}
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shows text centred vertically on the screen. The height is the text height plus 5% of the screen
 * height. Example: a 60 px text on a 1000 px screen gives height 110 and top (1000 - 110) / 2 =
 * 445.
 */
public static String  _showcentermessage(String _s) throws Exception{
mostCurrent._lbl_msg_centerscreen.setText(BA.ObjectToCharSequence(_s));
mostCurrent._lbl_msg_centerscreen.setHeight((int) (mostCurrent.recyclerUtils.GetTextHeight(mostCurrent._lbl_msg_centerscreen)+Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._lbl_msg_centerscreen.setTop((int) ((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lbl_msg_centerscreen.getHeight())/(double)2));
mostCurrent._lbl_msg_centerscreen.SetVisibleAnimated((int) (400),true);
return "";
}
public static String  _volley_onerrorresponse(JK_VolleyError _error,String _tag) throws Exception{
Common.LogImpl("77340033",BA.ObjectToString(_error),0);
// Any other queued pages are cancelled before deciding what to do with the error.
mostCurrent.volleyPlus.getGetRequestQueue().CancelAll("Search_Posts");
// An error whose string form is exactly the AuthFailureError class name is retried at once without
// a progress dialog.
if ((_error.getToString()).equals("com.android.volley.error.AuthFailureError")) { 
_loadsearchresults(false);
return "";
 };
Common.ProgressDialogHide();
mostCurrent.searchView.HideProgress();
mostCurrent.searchView.SetShouldShowProgress(false);
mostCurrent.myCodeModule._show_bd_error_response(mostCurrent.activityBA);
return "";
}
/**
 * Handles only replies tagged "Search_Posts", the case 0 of switchObjectToInt; any other tag only
 * hides the progress dialog. The JSON array is parsed into _model5 rows appended to itemList.
 */
public static String  _volley_onresponse(String _response,String _tag) throws Exception{
JSONParser _parser = null;
List _data = null;
int _currentitemposition = 0;
Map _c = null;
search_posts._model5 _model = null;
try {
Common.LogImpl("77274499","Response: "+_response,0);
Common.ProgressDialogHide();
switch (BA.switchObjectToInt(_tag,"Search_Posts")) {
case 0:
mostCurrent.searchView.HideProgress();
mostCurrent.searchView.SetShouldShowProgress(false);
isLoading = false;
_parser = new JSONParser();
_parser.Initialize(_response);
_data = new List();
_data = _parser.NextArray();
// An empty page means the end of the results when rows already exist; otherwise nothing matched,
// and the centred message says so.
if (_data.getSize()<1) { 
if (mostCurrent.recyclerLayout.getItemCount()>0) { 
canLoadMore = false;
 }else {
_showcentermessage("نتیجه ای یافت نشد.");
 };
return "";
 };
canLoadMore = true;
mostCurrent._lbl_msg_centerscreen.SetVisibleAnimated((int) (400),false);
// The first visible position is saved before appending so the list can be nudged forward
// afterwards.
_currentitemposition = mostCurrent.recyclerLayout.GetVisibleItemPosition(true,false);
_c = new Map();
final int limit = _data.getSize();
for (int _i = 0; _i < limit; _i++) {
_c = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_data.Get(_i))));
// entries without a title are skipped
if (!(_c.Get((Object)("post_title"))).equals((Object)(""))) { 
_model = new search_posts._model5();
_model.Initialize();
_model.id = (int)(BA.ObjectToNumber(_c.Get((Object)("id"))));
_model.Title = BA.ObjectToString(_c.Get((Object)("post_title")));
_model.post_status = BA.ObjectToString(_c.Get((Object)("post_status")));
if (mostCurrent.itemList.IndexOf((Object)(_model))==-1) { 
mostCurrent.itemList.Add((Object)(_model));};
 }
};
// After appending, if the list still can't scroll down, it smooth-scrolls to one past the saved
// position.
mostCurrent.recyclerLayout.notifyItemAdded();
if ((mostCurrent.recyclerLayout.getRecyclerView().RunMethod("canScrollVertically",new Object[]{(Object)(1)})).equals((Object)(false))) { 
mostCurrent.recyclerLayout.SmoothScrollToPosition((int) (_currentitemposition+1));
 };
 break;
}
;
} 
       catch (Exception e) {
			// Any exception while handling the reply, such as a parse failure, is stored as the
			// last exception and shows the connection error dialog.
			processBA.setLastException(e);mostCurrent.myCodeModule._show_bd_connection_error(mostCurrent.activityBA);
Common.LogImpl("77274555",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * One result row, holding the id, title and post status from the reply. Content keeps its ""
 * default unless set elsewhere, and toString goes through BA.TypeToString.
 */
public static class _model5{
public boolean IsInitialized;
public int id;
public String Title;
public String Content;
public String post_status;
public void Initialize() {
IsInitialized = true;
id = 0;
Title = "";
Content = "";
post_status = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
