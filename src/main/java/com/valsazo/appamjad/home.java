package com.valsazo.appamjad;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.jokar.appcompat.wrapper.ToolBarWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

//Activity module
public class home extends AppCompatActivity implements B4AActivity {
    /**
     * Shared by every instance in the process and created only by the first onCreate; all hooks
     * and events go through it.
     */
    public static BA processBA;
    BALayout layout;
    /**
     * Null until afterFirstLayout; onResume posts a resume only when it is set.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    private static boolean processGlobalsRun;
    /**
     * Static first-time flag passed to activity_create, so only the first creation in the process
     * sees true.
     */
    static boolean isFirst = true;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Weak reference to a paused, non-finishing instance; a new onCreate finishes it if it is a
     * different object.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * True keeps mostCurrent set and the process unpaused through onPause, while activity_pause is
     * still raised.
     */
    public static boolean dontPause;

    /**
     * Target of every event and static handler. The handlers below read its fields without a null
     * check, so they rely on being called only while it is set.
     */
    public static home mostCurrent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;

        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.valsazo.appamjad", "com.valsazo.appamjad.home");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (home).");
                p.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to precede setContentView, or Android rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Resets the static flag, which an earlier instance may have left true, so the new poll is
        // not skipped.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    static boolean afterFirstLayout;

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            // Until measured, the width is 0 and the check is retried every 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the root's layout params to its measured pixel size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // Ignored if a newer instance replaced this one during the wait.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.valsazo.appamjad", "com.valsazo.appamjad.home");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.valsazo.appamjad.home", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, then activity globals, then activity_create; _globals must create
        // _drawer and _toolbar before _activity_create initializes them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (home) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Stops if activity_create caused this instance to lose mostCurrent, for example by
        // starting another activity that paused it.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Forces onCreateOptionsMenu to run again, through reflection on API 11 and above, after
        // the create handler has run.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raises "<lower-cased name>_click" with the item's title as sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return home.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A consuming hook stops the key before the activity_keypress handler.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is raised after the current event on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // On API 18 and above back is posted and reported as consumed at once;
                // _activity_keypress then runs from the handler, and a false result there finishes
                // the activity.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously; false falls through to the default
                // handling.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // Null or true from the handler consumes the key. Example: _activity_keypress returns
            // false when the drawer is closed, so back finishes the activity.
            if (res == null || res == true)
                return true;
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
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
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
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // Each permission gets its own event, paired with grantResults[i] == 0, that is,
            // granted.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler exists; reflection errors are printed
            // and otherwise ignored.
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
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // 1 is SHOW_AS_ACTION_IF_ROOM, applied only to items marked addToBar.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so no later onCreate tries to finish a destroyed instance.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses before creation finished, or of a replaced instance, are ignored.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (home) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that does not end the activity records it so a new instance can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // The resume event is posted instead of raised directly; ResumeMessage drops it if the
            // instance is no longer current.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            home current = mostCurrent;
            // Stale message: another instance took over, or this one paused again, before it ran.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (home) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
          Intent data) {
        // processBA handles the result first; the hook then receives only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }


    public Common __c = null;
    /**
     * All four are created in _globals and initialized or filled in _activity_create.
     */
    public ToolBarWrapper _toolbar = null;
    public XmlLayoutBuilder _xmllayoutb = null;
    public ImageViewWrapper _img_logo = null;
    public drawer_right _drawer = null;
    public main _main = null;
    public showcontentpost _showcontentpost = null;
    public search_posts _search_posts = null;
    public firebasemessaging _firebasemessaging = null;
    public simulator _simulator = null;
    public subcategoriesorposts _subcategoriesorposts = null;
    public starter _starter = null;
    public mycode _mycode = null;
    public inapp_1 _inapp_1 = null;
    public aboutus _aboutus = null;
    public file_utils _file_utils = null;
    public mip _mip = null;
    public openlink_byclickonnotifi _openlink_byclickonnotifi = null;
    public tips_note _tips_note = null;
    public utils_direction _utils_direction = null;
    public utils_file_simulator_nay _utils_file_simulator_nay = null;
    public utils_fileprovider _utils_fileprovider = null;
    public utils_image _utils_image = null;
    public utils_nay_simulate _utils_nay_simulate = null;
    public httputils2service _httputils2service = null;

    public static void initializeProcessGlobals() {
        try {
            // The main class of the package is resolved by name, and its process globals are run;
            // any failure becomes a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mycode._setstatusbarandnavigationcolor(mostCurrent.activityBA, mycode._color_page, mycode._bgcolor_page, true);
        mostCurrent._activity.setColor(mycode._bgcolor_page);
        // "ACToolBarDark1" is the event prefix, so toolbar events arrive in subs such as
        // _actoolbardark1_navigationitemclick.
        mostCurrent._toolbar.Initialize(mostCurrent.activityBA, "ACToolBarDark1");
        // Full-width toolbar at the top, with its height taken from mycode._height_actionbar.
        mostCurrent._activity.AddView(mostCurrent._toolbar.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA), mycode._height_actionbar);
        // The toolbar becomes the action bar, so this activity's options menu appears in it.
        mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
        mostCurrent._toolbar.InitMenuListener();
        mostCurrent._toolbar.setColor(mycode._color_page);
        mostCurrent._toolbar.setRTL(true);
        mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("اپلیکیشن جامع نی نوازی"));
        mycode._setup_toolbar(mostCurrent.activityBA, mostCurrent._toolbar);
        // the navigation icon (actoolbardark1_navigationitemclick) opens and closes the drawer
        mostCurrent._toolbar.setNavigationIconDrawable(mostCurrent._xmllayoutb.GetDrawable("logoapp_small"));
        // An empty event name means the logo raises no events.
        mostCurrent._img_logo.Initialize(mostCurrent.activityBA, "");
        mostCurrent._img_logo.setBackground(mostCurrent._xmllayoutb.GetDrawable("logolarge"));
        // The logo's left, width and height are percentages of screen width and its top of screen
        // height, so it stays square. Example: on a 1080-pixel-wide screen it is 432 by 432 pixels
        // at x = 324.
        mostCurrent._activity.AddView(mostCurrent._img_logo.getObject(),
                Common.PerXToCurrent(30.0F, mostCurrent.activityBA), Common.PerYToCurrent(35.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(40.0F, mostCurrent.activityBA), Common.PerXToCurrent(40.0F, mostCurrent.activityBA));
        // The drawer is added last, after the toolbar and logo. It calls back into this class, and
        // with prefix "Drawer" its item clicks arrive in _drawer_itemclick.
        mostCurrent._drawer._initialize(mostCurrent.activityBA, getObject(), "Drawer", mostCurrent._activity);
        return "";
    }

    public static String _actoolbardark1_navigationitemclick() throws Exception {
        // Toggles the drawer depending on its current state.
        if (mostCurrent._drawer._isopened_drawer()) {
            mostCurrent._drawer._close_drawer();
        } else {
            mostCurrent._drawer._open_drawer();
        }
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Back with the drawer open only closes it, and true consumes the key. Otherwise false
        // lets HandleKeyDelayed finish the activity.
        if (_keycode == KeyCodes.KEYCODE_BACK && mostCurrent._drawer._isopened_drawer()) {
            mostCurrent._drawer._close_drawer();
            return true;
        }
        return false;
    }

    public static String _activity_resume() throws Exception {
        starter._handle_activity(mostCurrent._activity);
        return "";
    }

    // raised by drawer_right (already closed) with the row's model; the ids are those of drawer_right._filldrawermenu
    public static String _drawer_itemclick(drawer_right._model_drawer _model) throws Exception {
        // Fixed ids: 1 only closes the drawer, 16 opens the latest post, 15 the simulator, 3 a
        // fixed web page, and 13 the about screen; every other id falls to the default branch.
        switch (_model.id) {
            case 1:
                mostCurrent._drawer._close_drawer();
                break;
            case 16:
                mycode._goto_latestpost(mostCurrent.activityBA, false);
                break;
            case 15:
                Common.StartActivity(processBA, simulator.getObject());
                break;
            case 3:
                mycode._gotourl(mostCurrent.activityBA,
                        "http://author.example/product/%DA%A9%D8%AA%D8%A7%D8%A8-%D9%87%D9%81%D8%AA-%D8%B4%D9%87%D8%B1-%D9%86%DB%8C/");
                break;
            case 13:
                Common.StartActivity(processBA, aboutus.getObject());
                break;
            default: {
                // content sections: the item's id is the category listed by subcategoriesorposts
                List _navstack = new List();
                _navstack.Initialize();
                // Example: id 7 with title "X" gives a stack of one map {id 7, title "X",
                // itemtype_limit "non_limit", linkimage_parentcat "null"}, where the last value is
                // the string, not null.
                _navstack.Add(Common.createMap(new Object[] {"id", _model.id, "title", _model.title_1,
                        "itemtype_limit", "non_limit", "linkimage_parentcat", "null"}).getObject());
                // These static fields are set before StartActivity so subcategoriesorposts finds
                // them when it starts.
                subcategoriesorposts._navstack = _navstack;
                subcategoriesorposts._should_restart = false;
                Common.StartActivity(processBA, subcategoriesorposts.getObject());
                break;
            }
        }
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._toolbar = new ToolBarWrapper();
        mostCurrent._xmllayoutb = new XmlLayoutBuilder();
        mostCurrent._img_logo = new ImageViewWrapper();
        mostCurrent._drawer = new drawer_right();
        return "";
    }

    // header image of the drawer: an app:// target or a web address filled in by the splash
    public static String _img_hdr_drawer_click() throws Exception {
        // The link is read before the drawer is closed.
        String _link = mycode._linkaction_drawerheader;
        mostCurrent._drawer._close_drawer();
        if (_link.startsWith("app://")) {
            Object _target = mycode._get_activityobject(mostCurrent.activityBA, _link);
            if (_target != null) {
                Common.StartActivity(processBA, _target);
            }
        } else if (mycode._isurl_web(mostCurrent.activityBA, _link)) {
            mycode._gotourl(mostCurrent.activityBA, _link);
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
