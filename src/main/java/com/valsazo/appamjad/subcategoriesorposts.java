/*
 * Shows a category tree as a scrolling list, one level at a time, fetching rows page by page from
 * a REST endpoint, and gates opening most posts behind a one-time in-app purchase. The Activity
 * lifecycle methods forward to processBA, which raises named events such as activity_create,
 * activity_resume, activity_pause and activity_keypress to the lower-case static handlers further
 * down. `_navstack` holds one map per visited level, and `_itemlists[level]` holds that level's
 * rows; item count, binding, clicks and responses all index by the stack size minus one.
 * `_loaditems` queues a POST tagged "getsubCategoriesOrPosts", and `_volley_onresponse` turns the
 * JSON rows into `_model4` items, advances the category and post offsets and refreshes the list.
 * The purchase path goes from `_checkitemaccess` or the purchase dialog to
 * `_initialize_inapp_pay`, then `_inappbilling_setupfinished`, then the inventory or purchase
 * callbacks, and ends in `_ongoldpurchased`.
 */
package com.valsazo.appamjad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import b4a.example.securityinbilling;

import com.jokar.appcompat.wrapper.AppCompatBaseWrapper;
import com.jokar.appcompat.wrapper.MenuItemWrapper;
import com.jokar.appcompat.wrapper.PopupMenuWrapper;
import com.jokar.appcompat.wrapper.ToolBarWrapper;
import com.jokar.inappbilling.Purchase;
import com.jokar.inappbilling.Wrapper;

import ir.FastScroll.Hitex_FastScroll;
import ir.Ripple.Hitex_Ripple;
import ir.jokar.glide.JK_Glide;
import ir.jokar.volleyplus.JK_Request;
import ir.jokar.volleyplus.JK_VolleyError;
import ir.jokar.volleyplus.JK_VolleyPlus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_RefreshLayout;
import wir.hitex.recycler.Hitex_Utils;

//Activity module
public class subcategoriesorposts extends AppCompatActivity implements B4AActivity {
    /**
     * Process-wide BA, created by the first `onCreate` that finds it null and reused by every
     * later instance, so the static fields below outlive any single activity instance.
     */
    public static BA processBA;
    /**
     * Root view set as content in `onCreate`. `WaitForLayout` polls its width to find out when the
     * first layout pass has happened.
     */
    BALayout layout;
    /**
     * Activity-level BA. It is created only in `afterFirstLayout`, so it is null from `onCreate`
     * until the first layout completes, and `onResume` uses that to tell creation apart from a
     * real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected through `addMenuItem`, for example the search item added in
     * activity_create, and turned into real menu entries in `onCreateOptionsMenu`.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    private static boolean processGlobalsRun;
    /**
     * True until the first activity_create of this process has been raised, after which
     * `afterFirstLayout` clears it, so recreated instances pass false to activity_create.
     */
    static boolean isFirst = true;
    /**
     * Lazily cached result of `subExists("activity_keypress")`. Null means not checked yet, so the
     * lookup runs once per instance on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use, so an activity that never adds items keeps it null and
        // `onCreateOptionsMenu` returns false.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Weak reference to an instance that paused without finishing. The next `onCreate` finishes it
     * if it is still alive and is not the new instance; `onDestroy` clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, `onPause` still raises activity_pause but leaves processBA unpaused and keeps
     * `mostCurrent`.
     */
    public static boolean dontPause;

    /**
     * Instance currently in the foreground. `onCreate` and `onResume` set it, and `onPause` clears
     * it unless `dontPause` is set. Every static handler reaches views through it, so they assume
     * it is non-null while they run.
     */
    public static subcategoriesorposts mostCurrent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that `WaitForLayout` and `afterFirstLayout` recognise this
        // instance as the current one.
        mostCurrent = this;

        // The first creation in a process builds processBA and loads the handler table. Later
        // creations instead finish a surviving older instance recorded in `previousOne`.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.valsazo.appamjad", "com.valsazo.appamjad.subcategoriesorposts");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (subcategoriesorposts).");
                p.finish();
            }
        }
        // The process stays marked as paused until `afterFirstLayout` clears it, after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Clearing the shared activity reference means nothing reaches a stale activity BA until
        // `afterFirstLayout` publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so the layout poll below runs `afterFirstLayout` again for this instance even if
        // an earlier instance already set the flag.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is scheduled here, 5 ms later, only when the starter helper
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Shared by every instance. Once true, any pending `WaitForLayout` run returns at once.
     */
    static boolean afterFirstLayout;

    /**
     * Polls every 5 ms until the current instance's root layout has a non-zero width. It then
     * fixes the layout params to the measured width and height and calls `afterFirstLayout`
     * exactly once. It stops quietly if `mostCurrent` has been cleared in between.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            // A zero width means the view has not been measured yet, so the check is reposted
            // rather than building the UI on a zero-sized layout.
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
     * Builds the activity BA and wrapper, runs the process and activity globals, then raises
     * activity_create followed by activity_resume. The `mostCurrent` checks skip all of this for
     * an instance that is no longer in front.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.valsazo.appamjad", "com.valsazo.appamjad.subcategoriesorposts");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids are numbered from zero again for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: SHELL is raised before the first create, then CREATE with the runtime
        // objects, and the wrapper is re-initialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.valsazo.appamjad.subcategoriesorposts", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialised through the main class before the per-activity globals,
        // because `_globals` copies values from mycode.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (subcategoriesorposts) Create, isFirst = " + isFirst + " **");
        // activity_create receives `isFirst`, which is cleared immediately afterwards, so only the
        // first instance in the process ever sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can start another activity or finish this one, so resume is raised only
        // if this instance is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (subcategoriesorposts) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt through reflection so that items added during
        // activity_create, such as the search action, appear. Any reflection failure is only
        // printed.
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
        // The focus event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * One listener per menu item. It raises "<eventname>_click" with the item title as sender and
     * consumes the click by returning true.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return subcategoriesorposts.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any other handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is raised after the current event on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // Back with a keypress handler on API 18 or higher is deferred to a posted
                // runnable and reported as consumed right away, so the handler runs after the
                // current key event finishes.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously. A false result lets the key fall through
                // to the default handling.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the activity_keypress handler either later on the handler thread (`run`) or at once
     * (`runDirectly`). `kc` carries the key code for the posted case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key. A false result for back finishes the
            // activity and still counts as consumed; false for any other key returns false. For
            // example, a handler that returns false for `KEYCODE_BACK` closes the activity here.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
        // Mirrors `onKeyDown`: hook first, a lazily cached existence check for activity_keyup, and
        // a null or true result consumes the key.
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
        // One activity_permissionresult event is raised per requested permission, paired with
        // whether its grant result equals 0, which is `PERMISSION_GRANTED`. The loop assumes both
        // arrays have the same length.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists. Failures are printed and do not stop
            // menu creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation completely, and the collected items are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false with no collected items means no options menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // Shows the item in the action bar when it is flagged for the bar; 1 is
                        // `SHOW_AS_ACTION_IF_ROOM`.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the BA locale so the click event matches the
            // lower-case handler names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home or up button is routed to activity_actionbarhomeclick, and every other item
        // goes to the default handling.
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
        // Cleared so a later `onCreate` does not try to finish an instance that is already
        // destroyed.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later reads of the starting intent see the new one.
        // `_isstaying_checkactionnotif` relies on this to react to a second notification tap.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before the first layout `_activity` is null and activity_pause was never preceded by a
        // create, so nothing is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open message box is dismissed before the pause event.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (subcategoriesorposts) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (subcategoriesorposts) Pause event (activity is not paused). **");
        // activity_pause receives `isFinishing` as its userClosed argument; `_activity_pause` uses
        // it to cancel pending requests.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Without `dontPause` the process is marked paused and `mostCurrent` cleared, so pending
        // posted work such as `ResumeMessage` or `WaitForLayout` stops.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later `onCreate` can close
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reclaims `mostCurrent` straight away, because `onPause` cleared it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Resume is raised from a posted message rather than inline, so it runs after
            // `onResume` returns.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Posted by `onResume`. It raises activity_resume only if the instance it was posted for is
     * still `mostCurrent` when it runs, and checks again after unpausing before raising the event.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            subcategoriesorposts current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (subcategoriesorposts) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
          Intent data) {
        // The result goes to processBA first, which dispatches it to whatever requested it, and
        // then to the hook with only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raising "globals" runs `_globals`, which recreates the per-activity views and resets the
     * paging state.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public Common __c = null;
    /**
     * Animation name and length in milliseconds passed to `mycode._run_animation_items` for each
     * bound row; `_globals` sets them to "Alpha" and 200.
     */
    public static String _animationtype = "";
    public static int _animationduration = 0;
    public static int _pendingoffset = 0;
    /**
     * True from the moment `_loaditems` queues a request until a response or error arrives.
     * `_hlv_onscrolllistener` will not start another page while it is set.
     */
    public static boolean _isloading = false;
    /**
     * Cleared only when an empty page arrives and the two offsets add up to the rows already
     * shown. It is set again by any non-empty page, by `_navigateback` and by `_globals`.
     */
    public static boolean _canloadmore = false;
    public static int _firstvisibleoffset = 0;
    /**
     * Number of post rows added at the current level. It is sent encrypted as `offsetval2` and
     * saved per level in `_navstack` when moving down.
     */
    public static int _postoffset = 0;
    /**
     * Position of the post row whose overflow icon was tapped, read back when the share entry of
     * the popup is chosen.
     */
    public static int _selecteditemindex = 0;
    /**
     * Number of category rows added at the current level, sent encrypted as `offsetval1`.
     */
    public static int _categoryoffset = 0;
    /**
     * Set to -1000 by `_globals`. It is stored as the pending item when the purchase starts from
     * search, so `_ongoldpurchased` opens search instead of a post.
     */
    public static int _noitemsentinel = 0;
    public static int _color_page = 0;
    public static String _apisecretkey = "";
    public static Wrapper _inappbilling = null;
    public static String _text_mshwhennotconnecttonet = "";
    /**
     * View type codes 0 and 1 used by `_model4.ViewType` and by both view-holder callbacks.
     */
    public static int _viewtype_category = 0;
    public static int _viewtype_post = 0;
    public static int _color_bg_pnl_1 = 0;
    public static boolean _status_firstattemptedforgetpostsafterloadedsubcategories = false;
    /**
     * When true, the next activity_resume clears it, finishes this instance and starts a new one.
     */
    public static boolean _should_restart = false;
    /**
     * Navigation stack of level maps with the keys id, title, pscroll, offsetval1, offsetval2,
     * itemtype_limit and linkimage_parentcat. The top entry is the level on screen, and it must
     * hold at least one entry before activity_create runs, which reads the top.
     */
    public static List _navstack = null;
    /**
     * Last starting intent already handled by `_isstaying_checkactionnotif`, so the same intent is
     * acted on only once.
     */
    public static IntentWrapper _startingintent = null;
    public static String _ac_getownedproducts = "";
    /**
     * Row position to open once a purchase or ownership check succeeds, or `_noitemsentinel` when
     * the purchase started from search.
     */
    public static int _plastitemclicked_afterpurchaseinapp = 0;
    public static boolean _inapp_supported = false;
    public static String _inapp_message_unsupported = "";
    /**
     * Which billing call `_inappbilling_setupfinished` makes once setup succeeds:
     * `_ac_getownedproducts` checks existing purchases and `_ac_request_payment` starts a payment.
     */
    public static String _actionafter_setupfinished_inapppay = "";
    public static String _ac_request_payment = "";
    /**
     * One row list per navigation level, indexed by stack size minus one. `_globals` creates 100
     * slots, which limits the depth to 100 levels.
     */
    public List[] _itemlists = null;
    public ToolBarWrapper _toolbar = null;
    public XmlLayoutBuilder _xmllayoutb = null;
    public Hitex_LayoutView _itemlistview = null;
    public Hitex_RefreshLayout _refreshlayout = null;
    public Hitex_Utils _recyclerutils = null;
    public ARIAlib _arialib = null;
    public JK_Glide _jk_glide = null;
    public AnimationWrapper _w_anim = null;
    public Hitex_Utils _hitex_utils = null;
    public AppCompatBaseWrapper _compatwrapper = null;
    public CanvasWrapper _canvasw = null;
    public LabelWrapper _lbl_msg_centerscreen = null;
    public JK_VolleyPlus _volley = null;
    public cdialog_basic _dialogrequest_purchase = null;
    public StringUtils _stringutil = null;
    public main _main = null;
    public home _home = null;
    public showcontentpost _showcontentpost = null;
    public search_posts _search_posts = null;
    public firebasemessaging _firebasemessaging = null;
    public simulator _simulator = null;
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

    /**
     * Calls the main class's `initializeProcessGlobals` through reflection, looked up by the app's
     * package name. Any failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the resumable create routine with no parent and runs it until it first returns.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * Create routine written as a state machine. Each `resume` call loops over `state` until a
     * case returns, either because it finished (-1) or because it is waiting for `Sleep`, which
     * calls `resume` again later to continue at the saved state.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        public ResumableSub_Activity_Create(subcategoriesorposts parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        subcategoriesorposts parent;
        boolean _firsttime;
        Map _mcs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    case 1:
                        this.state = 6;
                        // When the notification check returns false the activity has already
                        // finished and redirected, so the routine goes to case 3 and returns
                        // without building any UI.
                        if (!_isstaying_checkactionnotif()) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        // Returns out of `resume` with nothing scheduled to call it again, so the
                        // setup from case 6 onward is skipped for this instance.
                        this.state = 6;
                        return;

                    case 6: {
                        this.state = 7;
                        // Status bar and page colours are applied first, then a toolbar the height
                        // of the action bar is added across the top at full width.
                        mycode._setstatusbarandnavigationcolor(mostCurrent.activityBA, mycode._color_page, mycode._bgcolor_page, true);
                        mostCurrent._activity.setColor(mycode._bgcolor_page);
                        mostCurrent._toolbar.Initialize(mostCurrent.activityBA, "ACToolBarDark1");
                        mostCurrent._activity.AddView(mostCurrent._toolbar.getObject(),
                                Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(0.0F, mostCurrent.activityBA),
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                mycode._height_actionbar);
                        mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
                        mostCurrent._toolbar.InitMenuListener();
                        _mcs = new Map();
                        // The toolbar title comes from the top navigation entry, so the screen
                        // opens on whichever level the caller pushed.
                        _mcs = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (Map.MyMap) _navstack.Get(_navstack.getSize() - 1));
                        mostCurrent._toolbar.setColor(mycode._color_page);
                        mostCurrent._toolbar.setRTL(true);
                        _settitle_toolbar(mycode._removedigits(mostCurrent.activityBA,
                                BA.ObjectToString(_mcs.Get("title"))));
                        mostCurrent._toolbar.setNavigationIconDrawable(mostCurrent._xmllayoutb.GetDrawable("logoapp_small"));
                        // The search action goes into the collected menu items here, before the
                        // options menu is built, and is shown in the action bar. Its click raises
                        // `_menuactionsearch_click`.
                        mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("\u062c\u0633\u062a\u062c\u0648"),
                                "MenuActionSearch",
                                mycode._createiconbitmap(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(59574)), true,
                                        26.0F, mycode._tcolor_page).getObject(),
                                true);
                        // Only slot 0 is initialised here, which is the list for a stack of one
                        // level.
                        mostCurrent._itemlists[0].Initialize();
                        // The list uses the "HLV" event prefix, so its callbacks are the `_hlv_`
                        // handlers below. It fills the space between the toolbar and the bottom of
                        // the screen.
                        mostCurrent._itemlistview.Initializer(mostCurrent.activityBA, "HLV").ListView()
                                .FastScrollType(3).RTL().RefreshLayout().Build();
                        mostCurrent._activity.AddView(mostCurrent._itemlistview.getObject(), 0, mycode._height_actionbar,
                                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - mycode._height_actionbar);
                        Hitex_FastScroll scroll = mostCurrent._itemlistview.FastScroller();
                        scroll.HandleColor(mycode._tcolor_page);
                        Hitex_Ripple ripple = mostCurrent._itemlistview.Ripple();
                        ripple.Color(mycode._tcolor_page).Alpha(0.2F).Duration(100);
                        mostCurrent._itemlistview.Show();
                        break;
                    }

                    case 7:
                        this.state = 12;
                        // Recent-posts mode uses a divider with no insets; the category mode
                        // insets it by 10 dip on both sides.
                        if (_isrecentposts_mode()) {
                            this.state = 9;
                        } else {
                            this.state = 11;
                        }
                        break;

                    case 9:
                        this.state = 12;
                        mostCurrent._itemlistview.Divider().Add2(-1250068, Common.DipToCurrent(1), 0, 0);
                        break;

                    case 11:
                        this.state = 12;
                        mostCurrent._itemlistview.Divider().Add2(-1250068, Common.DipToCurrent(1),
                                Common.DipToCurrent(10), Common.DipToCurrent(10));
                        break;

                    case 12: {
                        this.state = -1;
                        // The pull-to-refresh wrapper uses the "HRL" prefix, whose refresh events
                        // reach `_hrl_onrefresh`, and refreshes from the top only.
                        mostCurrent._refreshlayout.Initialize(mostCurrent.activityBA, mostCurrent._itemlistview, "HRL");
                        mostCurrent._refreshlayout.setDirection(mostCurrent._refreshlayout.DIRECTION_TOP);
                        mostCurrent._refreshlayout.setSchemeColors(new int[] {Colors.Red, mycode._tcolor_page});
                        mycode._addshadow2(mostCurrent.activityBA, mostCurrent._activity, mycode._height_actionbar,
                                Common.DipToCurrent(3));
                        mostCurrent._jk_glide.Integration().Volley();
                        // The centred message label covers the list area with a 4% side margin and
                        // is used for the empty-result text.
                        mycode._init_lblmsgcenterscreen_modemostusage(mostCurrent.activityBA,
                                mostCurrent._lbl_msg_centerscreen);
                        mostCurrent._activity.AddView(mostCurrent._lbl_msg_centerscreen.getObject(),
                                Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
                                mycode._height_actionbar,
                                Common.PerXToCurrent(92.0F, mostCurrent.activityBA),
                                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - mycode._height_actionbar);
                        // `Sleep(0)` returns to the message loop and resumes at case 13 on a later
                        // pass, so the views added above are in place before the first load.
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        this.state = 13;
                        return;
                    }

                    case 13:
                        this.state = -1;
                        // The "Volley" prefix sends request results to `_volley_onresponse` and
                        // `_volley_onerrorresponse`. The first page is then requested with a
                        // progress dialog.
                        mostCurrent._volley.Initialize(processBA, "Volley");
                        _loaditems(true);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Back closes the purchase dialog if it is showing, otherwise goes up one level when more than
     * one level is stacked, otherwise finishes. It always reports back as handled; every other key
     * returns false.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            if (mostCurrent._dialogrequest_purchase.IsInitialized() && mostCurrent._dialogrequest_purchase._isshowing()) {
                mostCurrent._dialogrequest_purchase._menu_back_pressed();
                return true;
            }
            if (_navstack.getSize() > 1) {
                _navigateback();
                return true;
            }
            mostCurrent._activity.Finish();
            return true;
        }
        return false;
    }

    /**
     * Pending list requests are cancelled by tag only when the user is closing the activity, so a
     * plain pause keeps them running.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (_userclosed) {
            mostCurrent._volley.getGetRequestQueue().CancelAll("getsubCategoriesOrPosts");
        }
        return "";
    }

    /**
     * The starter gets the first chance to handle the resume. A pending restart then finishes this
     * instance and starts a new one, and the scroll fix runs only when the notification check lets
     * the screen stay.
     */
    public static String _activity_resume() throws Exception {
        if (starter._handle_activity(mostCurrent._activity)) {
            return "";
        }
        if (_should_restart) {
            _should_restart = false;
            mostCurrent._activity.Finish();
            Common.StartActivity(processBA, getObject());
        }
        if (!_isstaying_checkactionnotif()) {
            return "";
        }
        _setpositionscroll_1();
        return "";
    }

    /**
     * The negative button of the connection error dialog behaves like back.
     */
    public static String _bd_connection_error_onnegative() throws Exception {
        _activity_keypress(KeyCodes.KEYCODE_BACK);
        return "";
    }

    /**
     * The positive button retries the current page with a progress dialog.
     */
    public static String _bd_connection_error_onpositive() throws Exception {
        _loaditems(true);
        return "";
    }

    /**
     * Id of the level on top of the stack, read from its map.
     */
    public static long _currentcategoryid() throws Exception {
        Map _idmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (Map.MyMap) _navstack.Get(_navstack.getSize() - 1));
        return BA.ObjectToLongNumber(_idmap.Get("id"));
    }

    /**
     * Queues one page request for the top level. In recent-posts mode it posts the category id, a
     * limit of 35, the encrypted post offset and a fixed "os" value to getRecent_Posts.php.
     * Otherwise it posts the id, the level's itemtype_limit and both encrypted offsets to
     * getsubCategoriesOrPosts.php. For example, with 35 posts already loaded in recent mode,
     * offsetval2 carries the encrypted text "35".
     */
    public static String _loaditems(boolean _showpr) throws Exception {
        if (_showpr) {
            Common.ProgressDialogShow2(mostCurrent.activityBA,
                    BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                    "\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc ...").getObject()),
                    false);
        }
        Map _itemmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (Map.MyMap) _navstack.Get(_navstack.getSize() - 1));
        JK_Request _request;
        if (_isrecentposts_mode()) {
            _request = mostCurrent._volley.StringRequest(mostCurrent._volley.POST,
                    mycode._baseurl + "/restapi/" + mycode._baseurl_apirest + "/getRecent_Posts.php");
            _request.SetParams(Common.createMap(new Object[] {
                    "idcat", _itemmap.Get("id"),
                    "limitval", 35,
                    "offsetval2", mycode._encrypttext(mostCurrent.activityBA, BA.NumberToString(_postoffset)),
                    "os", "pd"}));
        } else {
            _request = mostCurrent._volley.StringRequest(mostCurrent._volley.POST,
                    mycode._baseurl + "/restapi/" + mycode._baseurl_apirest + "/getsubCategoriesOrPosts.php");
            _request.SetParams(Common.createMap(new Object[] {
                    "idcat", _itemmap.Get("id"),
                    "itemtype_limit", _itemmap.Get("itemtype_limit"),
                    "limitval", 35,
                    "offsetval1", mycode._encrypttext(mostCurrent.activityBA, BA.NumberToString(_categoryoffset)),
                    "offsetval2", mycode._encrypttext(mostCurrent.activityBA, BA.NumberToString(_postoffset))}));
        }
        // The shared tag lets the response handler recognise the result and lets pause, the error
        // handler and the notification check cancel every pending page at once.
        _request.SetTag("getsubCategoriesOrPosts");
        // 20 second timeout, no retries, backoff multiplier 1.
        _request.SetRetryPolicy(20000, 0, 1.0F);
        _request.SetShouldCache(false);
        mostCurrent._volley.RequestQueue(_request);
        // Set only after queuing, and cleared by either Volley callback.
        _isloading = true;
        return "";
    }

    /**
     * Checks whether the user may open the row at `_pos_`. With no connection it shows a toast and
     * returns false; with the market app missing it shows the purchase dialog and returns false.
     * Otherwise it remembers the row, shows a progress dialog and starts billing setup to check
     * owned products, returning true. The final answer arrives later through the billing
     * callbacks.
     */
    public static boolean _checkitemaccess(int _pos_) throws Exception {
        if (!mycode._isconnectedtointernet_arialib(mostCurrent.activityBA)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                    "\u0627\u0628\u062a\u062f\u0627 \u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f.")
                    .getObject()), false);
            return false;
        }
        if (!mostCurrent._arialib.isAppInstalled(mycode._pn_market)) {
            _showdialogrequest_purchase();
            return false;
        }
        _plastitemclicked_afterpurchaseinapp = _pos_;
        Common.ProgressDialogShow2(mostCurrent.activityBA,
                BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                "\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f...")
                .getObject()), false);
        _actionafter_setupfinished_inapppay = _ac_getownedproducts;
        _initialize_inapp_pay();
        return true;
    }

    /**
     * Runs on every activity creation through the "globals" event. It rebuilds the per-activity
     * views and wrappers and resets the paging state, while `_navstack` and other process globals
     * keep their values.
     */
    public static String _globals() throws Exception {
        mostCurrent._itemlists = new List[100];
        // Each of the 100 slots gets a List object so any level index below 100 refers to a usable
        // list.
        for (int _i = 0; _i < mostCurrent._itemlists.length; _i++) {
            mostCurrent._itemlists[_i] = new List();
        }
        mostCurrent._toolbar = new ToolBarWrapper();
        mostCurrent._xmllayoutb = new XmlLayoutBuilder();
        mostCurrent._itemlistview = new Hitex_LayoutView();
        mostCurrent._refreshlayout = new Hitex_RefreshLayout();
        mostCurrent._recyclerutils = new Hitex_Utils();
        mostCurrent._arialib = new ARIAlib();
        mostCurrent._jk_glide = new JK_Glide();
        mostCurrent._w_anim = new AnimationWrapper();
        _animationtype = "Alpha";
        _animationduration = 200;
        mostCurrent._hitex_utils = new Hitex_Utils();
        mostCurrent._compatwrapper = new AppCompatBaseWrapper();
        mostCurrent._canvasw = new CanvasWrapper();
        _firstvisibleoffset = 0;
        _pendingoffset = 0;
        _color_page = mycode._color_page;
        mostCurrent._lbl_msg_centerscreen = new LabelWrapper();
        mostCurrent._volley = new JK_VolleyPlus();
        _text_mshwhennotconnecttonet = "\u0627\u0628\u062a\u062f\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f\n\u0648 \u0627\u06cc\u0646\u062c\u0627 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f";
        _isloading = false;
        _canloadmore = true;
        _categoryoffset = 0;
        _postoffset = 0;
        _status_firstattemptedforgetpostsafterloadedsubcategories = false;
        _selecteditemindex = 0;
        _plastitemclicked_afterpurchaseinapp = 0;
        _noitemsentinel = -1000;
        _viewtype_category = 0;
        _viewtype_post = 1;
        mostCurrent._dialogrequest_purchase = new cdialog_basic();
        _inapp_supported = false;
        _inapp_message_unsupported = "";
        _apisecretkey = mycode._secretkey_pe;
        _actionafter_setupfinished_inapppay = "";
        _ac_getownedproducts = "GetOwnedProducts";
        _ac_request_payment = "Request_Payment";
        mostCurrent._stringutil = new StringUtils();
        return "";
    }

    /**
     * Pops the top level and restores the new top's title, scroll position and both offsets, then
     * lets paging resume. The previous level's rows were never cleared, so `notifyDataSetChanged`
     * shows them again without reloading. With only one level the read of the new top throws, and
     * the catch logs it.
     */
    public static String _navigateback() throws Exception {
        if (_navstack.getSize() < 1) {
            return "";
        }
        try {
            mostCurrent._lbl_msg_centerscreen.setVisible(false);
            _navstack.RemoveAt(_navstack.getSize() - 1);
            Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _navstack.Get(_navstack.getSize() - 1));
            mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_m.Get("title")));
            mostCurrent._itemlistview.notifyDataSetChanged();
            mostCurrent._itemlistview.ScrollToPosition((int) BA.ObjectToNumber(_m.Get("pscroll")));
            _canloadmore = true;
            _isloading = false;
            _categoryoffset = (int) BA.ObjectToNumber(_m.Get("offsetval1"));
            _postoffset = (int) BA.ObjectToNumber(_m.Get("offsetval2"));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("718743309", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Item count comes from the top level's list, so the adapter follows the stack.
     */
    public static int _hlv_getitemcount() throws Exception {
        return mostCurrent._itemlists[_navstack.getSize() - 1].getSize();
    }

    public static int _hlv_getitemviewtype(int _index) throws Exception {
        return ((_model4) mostCurrent._itemlists[_navstack.getSize() - 1].Get(_index)).ViewType;
    }

    /**
     * A post row, meaning any row that is not "-category-" and is not the index 0 row with id -1,
     * opens its content unless gated. A category row pushes a new level and loads it; the id -1
     * header row at index 0 pushes the same category again with itemtype_limit "justload_posts".
     */
    public static String _hlv_itemclick(PanelWrapper _panel, int _index) throws Exception {
        _model4 _itm = (_model4) mostCurrent._itemlists[_navstack.getSize() - 1].Get(_index);
        if (!_itm.item_type.equals("-category-") && (_index != 0 || _itm.id != -1)) {
            Map _mroot = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _navstack.Get(0));
            // The gate applies only when the root category id is not special, the row index is
            // above 1, gold is not purchased and the free mode is off, so rows 0 and 1 always
            // open. For example, tapping index 2 without gold calls `_checkitemaccess(2)` instead
            // of opening the post.
            if (!mycode._isspecialcode(mostCurrent.activityBA, (int) BA.ObjectToNumber(_mroot.Get("id"))) && _index > 1
                    && !mycode._ispurchased_goldversion(mostCurrent.activityBA)
                    && Common.Not(mycode._isfree_1(mostCurrent.activityBA))) {
                _checkitemaccess(_index);
                return "";
            }
            _startactivity_showcontentpost(_index);
        } else {
            // The slot one past the current top becomes the new level's list once the map is
            // pushed below, and it is emptied first so rows from an earlier visit at that depth
            // are not shown.
            mostCurrent._itemlists[_navstack.getSize()].Initialize();
            mostCurrent._itemlists[_navstack.getSize()].Clear();
            // remember the scroll position and offsets of the level being left
            Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _navstack.Get(_navstack.getSize() - 1));
            // The scroll position and offsets of the level being left are saved into its map so
            // `_navigateback` can restore them.
            _m.Put("pscroll", mostCurrent._itemlistview.GetVisibleItemPosition(true, false));
            _m.Put("offsetval1", _categoryoffset);
            _m.Put("offsetval2", _postoffset);
            _navstack.Set(_navstack.getSize() - 1, _m.getObject());
            if (_index == 0 && _itm.id == -1) {
                _navstack.Add(Common.createMap(new Object[] {"id", _m.Get("id"), "title", _m.Get("title"),
                        "pscroll", mostCurrent._itemlistview.GetVisibleItemPosition(true, false),
                        "offsetval1", _categoryoffset, "offsetval2", _postoffset,
                        "itemtype_limit", "justload_posts"}).getObject());
                mostCurrent._itemlistview.notifyDataSetChanged();
            } else {
                String _slinkimage;
                // The comparison with the text "null" ignores case; a category with no icon of its
                // own inherits the parent level's `linkimage_parentcat`.
                if (!_itm.linkiconcat.toLowerCase().equals("null")) {
                    _slinkimage = _itm.linkiconcat;
                } else {
                    _slinkimage = BA.ObjectToString(_m.Get("linkimage_parentcat"));
                }
                _navstack.Add(Common.createMap(new Object[] {"id", _itm.id, "title", _itm.Title,
                        "pscroll", mostCurrent._itemlistview.GetVisibleItemPosition(true, false),
                        "offsetval1", _categoryoffset, "offsetval2", _postoffset,
                        "itemtype_limit", "non_limit",
                        "linkimage_parentcat", _slinkimage}).getObject());
                mostCurrent._itemlistview.notifyDataSetChanged();
                mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_itm.Title));
            }
            // The new level starts from offset zero and loads its first page with a progress
            // dialog.
            _categoryoffset = 0;
            _postoffset = 0;
            _loaditems(true);
            _status_firstattemptedforgetpostsafterloadedsubcategories = false;
        }
        return "";
    }

    /**
     * Fills a recycled row. Child 0 is the icon, child 1 the title, child 2 the side column label,
     * and child 3 the date/category panel, which exists only in recent-posts mode. Sizes are
     * recomputed on every bind because row heights depend on the title. Any exception is logged
     * and the row is left as it is.
     */
    public static String _hlv_onbindviewholder(PanelWrapper _root, int _index) throws Exception {
        try {
            ImageViewWrapper _icon = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _root.GetView(0).getObject());
            LabelWrapper _lbltitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) _root.GetView(1).getObject());
            LabelWrapper _lblc = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) _root.GetView(2).getObject());
            _model4 _itm = (_model4) mostCurrent._itemlists[_navstack.getSize() - 1].Get(_index);
            _lbltitle.setText(BA.ObjectToCharSequence(mycode._removedigits(mostCurrent.activityBA, _itm.Title)));
            _lbltitle.setHeight((int) mostCurrent._recyclerutils.GetTextHeight(_lbltitle));
            _lblc.setTypeface(TypefaceWrapper.getFONTAWESOME());
            if (_itm.ViewType == _viewtype_category) {
                String _slinkimage;
                if (!_itm.linkiconcat.toLowerCase().equals("null")) {
                    _slinkimage = _itm.linkiconcat;
                } else {
                    Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (Map.MyMap) _navstack.Get(_navstack.getSize() - 1));
                    _slinkimage = BA.ObjectToString(_m.Get("linkimage_parentcat"));
                }
                // Spaces in the icon URL are encoded as %20. A bundled loading animation is shown
                // while the image loads, and a bundled placeholder is shown on error.
                mostCurrent._jk_glide.Load(_slinkimage.replace(" ", "%20"))
                        .Thumbnail(mostCurrent._jk_glide.With().LoadAssets("loading.gif"))
                        .Error(mostCurrent._jk_glide.With().LoadAssets("notloadphoto_category.png")).Into(_icon);
                _lbltitle.setTextColor(Colors.DarkGray);
                _lblc.setText(BA.ObjectToCharSequence(Common.Chr(61700)));
            } else {
                // Post rows clear any recycled background image and draw a generated icon glyph.
                // The tag is set so `_icon_item2_click` can find both the icon view and the row
                // position.
                _icon.SetBackgroundImageNew((Bitmap) Common.Null);
                _icon.setBitmap(mycode._createiconbitmap(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(58836)), true,
                        23.0F, mycode._tcolor_page).getObject());
                // the tag holds the icon and the item position for the popup menu
                Object[] _tag = new Object[2];
                for (int _i = 0; _i < 2; _i++) {
                    _tag[_i] = new Object();
                }
                _tag[0] = _icon.getObject();
                _tag[1] = _index;
                _icon.setTag(_tag);
                _lbltitle.setTextColor(Colors.DarkGray);
                _lblc.setText(BA.ObjectToCharSequence(""));
            }
            // Column height is the icon's top margin, plus its height, plus the same margin again
            // below it. For example, a 5 px top and a 60 px icon give 70 px.
            _lblc.setHeight(_icon.getTop() + _icon.getHeight() + _icon.getTop());
            // A title as tall as the icon starts 3 dip from the top. A shorter one is centred in
            // the column, but never placed above 3 dip. At density 1 with a 70 px column, a 40 px
            // title gets top 15, while a 66 px title computes 2 and is clamped to 3.
            if (_lbltitle.getHeight() >= _icon.getHeight()) {
                _lbltitle.setTop(Common.DipToCurrent(3));
            } else {
                int _top = (int) ((_lblc.getHeight() - _lbltitle.getHeight()) / 2.0);
                if (_top <= Common.DipToCurrent(3)) {
                    _lbltitle.setTop(Common.DipToCurrent(3));
                } else {
                    _lbltitle.setTop(_top);
                }
            }
            // The column is resized so the title has equal space above and below it.
            _lblc.setHeight(_lbltitle.getTop() + _lbltitle.getHeight() + _lbltitle.getTop());
            if (_isrecentposts_mode()) {
                PanelWrapper _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _root.GetView(3).getObject());
                LabelWrapper _lbl_date = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) _pnl.GetView(0).getObject());
                LabelWrapper _lbl_cat = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) _pnl.GetView(1).getObject());
                // Both labels get 1.6% of the screen height added as padding on top of the height
                // measured for one line of sample text.
                int _height_lbl_date = Common.PerYToCurrent(1.6F, mostCurrent.activityBA);
                _lbl_date.setText(BA.ObjectToCharSequence(mycode._removedigits(mostCurrent.activityBA, _itm.date.trim())));
                _lbl_date.setHeight(mostCurrent._stringutil.MeasureMultilineTextHeight(_lbl_date.getObject(),
                        BA.ObjectToCharSequence("\u0622A")) + _height_lbl_date);
                _lbl_cat.setText(BA.ObjectToCharSequence("> "
                        + mycode._removedigits(mostCurrent.activityBA, _itm.category.trim())));
                // The category label is emptied when `mycode._getstring_nospace` returns an empty
                // string for the category.
                if (mycode._getstring_nospace(mostCurrent.activityBA, _itm.category).equals("")) {
                    _lbl_cat.setText(BA.ObjectToCharSequence(""));
                }
                _lbl_cat.setHeight(mostCurrent._stringutil.MeasureMultilineTextHeight(_lbl_cat.getObject(),
                        BA.ObjectToCharSequence("\u0622A")) + _height_lbl_date);
                // Both labels take the taller of the two heights so the panel rows line up.
                if (_lbl_date.getHeight() > _lbl_cat.getHeight()) {
                    _lbl_cat.setHeight(_lbl_date.getHeight());
                } else {
                    _lbl_date.setHeight(_lbl_cat.getHeight());
                }
                _pnl.setTop(_lblc.getTop() + _lblc.getHeight());
                _pnl.setHeight(_lbl_cat.getHeight());
                // The row ends 1% of the screen height below the panel. Outside recent mode it is
                // exactly as tall as the side column.
                _root.setHeight(_pnl.getTop() + _pnl.getHeight() + Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
            } else {
                _root.setHeight(_lblc.getHeight());
            }
            mycode._run_animation_items(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _root.getObject()), _animationtype, _animationduration);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("717432677", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Builds an empty row for a view type. Both types place a square icon at 82% of the width,
     * with a side of 18% of the width minus 5 dip. Only the post icon gets the "icon_item2" event
     * name, so only it raises `_icon_item2_click`. The title sits between the left column and the
     * icon, and the left column label is as tall as the icon plus twice its top margin.
     */
    public static String _hlv_oncreateviewholder(PanelWrapper _root, int _viewtype) throws Exception {
        ImageViewWrapper _icon = null;
        ImageViewWrapper _iconmenu = null;
        // `switchObjectToInt` returns the position of the matching value, so case 0 is the
        // category type and case 1 the post type. Only the matching one of `_icon` and `_iconmenu`
        // is created.
        switch (BA.switchObjectToInt(_viewtype, _viewtype_category, _viewtype_post)) {
            case 0:
                _icon = new ImageViewWrapper();
                _icon.Initialize(mostCurrent.activityBA, "");
                _icon.setGravity(Gravity.CENTER);
                _root.AddView(_icon.getObject(),
                        Common.PerXToCurrent(82.0F, mostCurrent.activityBA), Common.DipToCurrent(5),
                        Common.PerXToCurrent(18.0F, mostCurrent.activityBA) - Common.DipToCurrent(5),
                        Common.PerXToCurrent(18.0F, mostCurrent.activityBA) - Common.DipToCurrent(5));
                break;
            case 1:
                _iconmenu = new ImageViewWrapper();
                _iconmenu.Initialize(mostCurrent.activityBA, "icon_item2");
                _iconmenu.setGravity(Gravity.CENTER);
                _root.AddView(_iconmenu.getObject(),
                        Common.PerXToCurrent(82.0F, mostCurrent.activityBA), Common.DipToCurrent(5),
                        Common.PerXToCurrent(18.0F, mostCurrent.activityBA) - Common.DipToCurrent(5),
                        Common.PerXToCurrent(18.0F, mostCurrent.activityBA) - Common.DipToCurrent(5));
                break;
        }
        LabelWrapper _lbltitle = new LabelWrapper();
        _lbltitle.Initialize(mostCurrent.activityBA, "");
        _lbltitle.setTypeface(mycode._fontiransans_medium.getObject());
        _lbltitle.setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
        _lbltitle.setTextColor(Colors.DarkGray);
        _lbltitle.setTextSize(13.0F);
        _root.AddView(_lbltitle.getObject(),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA) + Common.DipToCurrent(20),
                Common.DipToCurrent(3),
                Common.PerXToCurrent(80.0F, mostCurrent.activityBA) - Common.DipToCurrent(5)
                - Common.DipToCurrent(20) - Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        LabelWrapper _lblc = new LabelWrapper();
        _lblc.Initialize(mostCurrent.activityBA, "");
        _lblc.setTypeface(mycode._fontiransans_medium.getObject());
        _lblc.setGravity(Gravity.CENTER);
        _lblc.setTextColor(mycode._tcolor_page);
        _lblc.setTextSize(23.0F);
        switch (BA.switchObjectToInt(_viewtype, _viewtype_category, _viewtype_post)) {
            case 0:
                _root.AddView(_lblc.getObject(), 0, 0,
                        Common.PerXToCurrent(10.0F, mostCurrent.activityBA) + Common.DipToCurrent(20),
                        _icon.getTop() + _icon.getHeight() + _icon.getTop());
                break;
            case 1:
                _root.AddView(_lblc.getObject(), 0, 0,
                        Common.PerXToCurrent(10.0F, mostCurrent.activityBA) + Common.DipToCurrent(20),
                        _iconmenu.getTop() + _iconmenu.getHeight() + _iconmenu.getTop());
                break;
        }
        // In recent-posts mode, post rows get a rounded tinted panel below the side column for the
        // date and category. It is created with zero height, and binding sizes it.
        if (_viewtype == _viewtype_post && _isrecentposts_mode()) {
            PanelWrapper _pnl = new PanelWrapper();
            _pnl.Initialize(mostCurrent.activityBA, "");
            _root.AddView(_pnl.getObject(),
                    Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                    _lblc.getTop() + _lblc.getHeight(),
                    Common.PerXToCurrent(94.0F, mostCurrent.activityBA), 0);
            ColorDrawable _background = new ColorDrawable();
            _background.Initialize(_color_bg_pnl_1, Common.DipToCurrent(10));
            _pnl.setBackground(_background.getObject());

            LabelWrapper _lbl_date = new LabelWrapper();
            _lbl_date.Initialize(mostCurrent.activityBA, "");
            // The date label takes a quarter of the panel width from a 3% left margin and is cut
            // at the start when it is too long.
            _pnl.AddView(_lbl_date.getObject(), Common.PerXToCurrent(3.0F, mostCurrent.activityBA), 0,
                    (int) (_pnl.getWidth() / 4.0), 0);
            _lbl_date.setGravity(Gravity.LEFT + Gravity.CENTER_VERTICAL);
            _lbl_date.setTextColor(-11711155);
            _lbl_date.setTextSize(14.0F);
            _lbl_date.setTypeface(mycode._fontiransans_light.getObject());
            _lbl_date.setSingleLine(true);
            _lbl_date.setEllipsize("START");
            mycode._setellipsize(mostCurrent.activityBA, _lbl_date, 1, "START");

            LabelWrapper _lbl_cat = new LabelWrapper();
            _lbl_cat.Initialize(mostCurrent.activityBA, "");
            // The category label fills the rest of the panel after a 2% gap, leaving a 3% right
            // margin, and is cut at the end.
            _pnl.AddView(_lbl_cat.getObject(),
                    _lbl_date.getLeft() + _lbl_date.getWidth() + Common.PerXToCurrent(2.0F, mostCurrent.activityBA), 0,
                    _pnl.getWidth() - (_lbl_date.getLeft() + _lbl_date.getWidth())
                    - Common.PerXToCurrent(2.0F, mostCurrent.activityBA)
                    - Common.PerXToCurrent(3.0F, mostCurrent.activityBA), 0);
            _lbl_cat.setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
            _lbl_cat.setTextColor(-14211289);
            _lbl_cat.setTextSize(15.0F);
            _lbl_cat.setTypeface(mycode._fontiransans_light.getObject());
            _lbl_cat.setSingleLine(true);
            _lbl_cat.setEllipsize("END");
        }
        return "";
    }

    public static String _hlv_onscrolllistener(int _dx, int _dy) throws Exception {
        // Another page is requested only while scrolling down, when more may exist, when nothing
        // is loading and when at least 35 real rows are present, which is one full page. If the
        // list can no longer scroll down, the load happens immediately.
        if (_dy > 0 && _canloadmore && !_isloading && _itemcount_withoutcountingitemasheader() >= 35) {
            if (mostCurrent._itemlistview.getRecyclerView().RunMethod("canScrollVertically", new Object[] {1})
                    .equals(false)) {
                _loaditems(false);
                return "";
            }
            // Otherwise it loads when 18 or fewer items remain past the visible position reported
            // by the list. For example, with 70 items and a reported position of 55 the difference
            // is 15, so the next page is requested.
            if (mostCurrent._itemlistview.getItemCount()
                    - mostCurrent._itemlistview.GetVisibleItemPosition(false, false) <= 18) {
                _loaditems(false);
            }
        }
        return "";
    }

    public static String _hrl_onrefresh(int _direction) throws Exception {
        Common.LogImpl("717301505", "Direction: " + BA.NumberToString(_direction), 0);
        // Only a pull from the top (case 0) clears the current level and reloads from offset zero.
        // The refresh spinner replaces the progress dialog.
        if (BA.switchObjectToInt(Integer.valueOf(_direction),
                Integer.valueOf(mostCurrent._refreshlayout.DIRECTION_TOP),
                Integer.valueOf(mostCurrent._refreshlayout.DIRECTION_BOTTOM)) == 0) {
            mostCurrent._itemlists[_navstack.getSize() - 1].Clear();
            mostCurrent._itemlistview.notifyDataSetChanged();
            mostCurrent._refreshlayout.setRefreshing(true);
            _categoryoffset = 0;
            _postoffset = 0;
            _loaditems(false);
            _status_firstattemptedforgetpostsafterloadedsubcategories = false;
        }
        return "";
    }

    /**
     * Opens the overflow menu for a post row. A sender with no tag is ignored; otherwise the tag
     * gives the anchor icon and the row position, and the position is kept in `_selecteditemindex`
     * for the share action. Item id 1 opens an external page and id 2 shares the title; both are
     * handled in `_popupmenu_itemclicked`.
     */
    public static String _icon_item2_click() throws Exception {
        ImageViewWrapper _wrp = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) Common.Sender(mostCurrent.activityBA));
        if (_wrp.getTag() == null) {
            return "";
        }
        Object[] _vals = (Object[]) _wrp.getTag();
        ImageViewWrapper _icon = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) _vals[0]);
        _selecteditemindex = (int) BA.ObjectToNumber(_vals[1]);
        PopupMenuWrapper _pmnu = new PopupMenuWrapper();
        _pmnu.Initialize(mostCurrent.activityBA, "PopupMenu", _icon.getObject());
        BitmapDrawable _icon_buybook = new BitmapDrawable();
        _icon_buybook.Initialize(mycode._createiconbitmap(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(59476)), true,
                22.0F, mycode._tcolor_page).getObject());
        _pmnu.AddMenuItem(1,
                BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                "\u062e\u0631\u06cc\u062f \u06a9\u062a\u0627\u0628").getObject()), _icon_buybook.getObject());
        BitmapDrawable _icon_share = new BitmapDrawable();
        _icon_share.Initialize(mycode._createiconbitmap(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(59405)), true,
                22.0F, mycode._tcolor_page).getObject());
        _pmnu.AddMenuItem(2,
                BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc").getObject()),
                _icon_share.getObject());
        _pmnu.Show();
        return "";
    }

    /**
     * Hides the progress dialog shown by `_checkitemaccess`. Each owned purchase whose SKU is one
     * of the two gold ids and whose purchase state is 0 counts and calls `_ongoldpurchased`. When
     * none match, or the query failed, the purchase dialog is shown.
     */
    public static String _inappbilling_inventoryfinished(boolean _success, Map _ownedpurchases) throws Exception {
        Common.ProgressDialogHide();
        if (_success) {
            BA.IterableList _values = _ownedpurchases.Values();
            int _size = _values.getSize();
            int _countpurchasedgoldver = 0;
            for (int _i = 0; _i < _size; _i++) {
                Purchase _p = (Purchase) _values.Get(_i);
                Common.LogImpl("718087942",
                        "type : " + _p.getItemType() + "/" + _p.getSku() + "/" + _p.getDeveloperPayload(), 0);
                if ((_p.getSku().equals("goldver_newapp") || _p.getSku().equals("gold_version"))
                        && _p.getPurchaseState() == 0) {
                    _countpurchasedgoldver++;
                    _ongoldpurchased();
                }
            }
            if (_countpurchasedgoldver < 1) {
                _showdialogrequest_purchase();
            }
        } else {
            _showdialogrequest_purchase();
        }
        return "";
    }

    /**
     * A successful purchase of either gold SKU unlocks the app. A failure shows a toast; a success
     * with another SKU does nothing.
     */
    public static String _inappbilling_purchasefinished(boolean _success, Purchase _purchaseinfo) throws Exception {
        if (_success) {
            if (_purchaseinfo.getSku().equals("goldver_newapp") || _purchaseinfo.getSku().equals("gold_version")) {
                _ongoldpurchased();
            }
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                    "\u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f.")
                    .getObject()), false);
        }
        return "";
    }

    public static String _inappbilling_requestpaymenterror() throws Exception {
        return "";
    }

    /**
     * Records whether billing works, then runs the pending action, matched without regard to case:
     * case 0 requests payment for the gold SKU, and case 1 queries owned products. On setup
     * failure the progress dialog is hidden, and the error text is shown only when a payment was
     * requested and the message is not empty.
     */
    public static String _inappbilling_setupfinished(boolean _success, String _errormessage) throws Exception {
        _inapp_supported = _success;
        _inapp_message_unsupported = _errormessage;
        if (_success) {
            switch (BA.switchObjectToInt(_actionafter_setupfinished_inapppay.toLowerCase(),
                    _ac_request_payment.toLowerCase(), _ac_getownedproducts.toLowerCase())) {
                case 0:
                    try {
                        // A payment request that throws is logged and reported to the user with a
                        // toast.
                        _inappbilling.RequestPayment("gold_version", "inapp", _apisecretkey);
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        Common.LogImpl("718022410", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                        Common.ToastMessageShow(BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                                "\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0627\u0632 \u0627\u06cc\u0646 \u062f\u0631\u0648\u0646 \u067e\u0631\u062f\u0627\u062e\u062a \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u06cc \u06a9\u0646\u062f!")
                                .getObject()), false);
                    }
                    break;
                case 1:
                    try {
                        _inappbilling.GetOwnedProducts();
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        Common.LogImpl("718022420", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                    }
                    break;
            }
        } else {
            Common.ProgressDialogHide();
            if (BA.switchObjectToInt(_actionafter_setupfinished_inapppay.toLowerCase(),
                    _ac_request_payment.toLowerCase(), _ac_getownedproducts.toLowerCase()) == 0
                    && !_inapp_message_unsupported.equals("")) {
                Common.ToastMessageShow(BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                        _inapp_message_unsupported).getObject()), false);
            }
        }
        return "";
    }

    /**
     * Billing events use the "InAppBilling" prefix, which reaches the `_inappbilling_` handlers.
     * An exception during setup is logged, and no setup-finished event is raised from here.
     */
    public static String _initialize_inapp_pay() throws Exception {
        try {
            _inappbilling.Initialize(processBA, "InAppBilling", mycode._market_publickey, mycode._market_bindaddress);
            _inappbilling.setDebugLogging(false);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("717891333", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Returns false only when a notification tap must send the user elsewhere. Each starting
     * intent is handled once, by comparing it with `_startingintent`. A positive Notification_Tag
     * cancels the notification; a tag equal to the recent-posts category id finishes this screen
     * and opens the latest posts. Any other positive tag reloads the list: a top refresh if rows
     * exist, or a cancel-and-reload with a progress dialog if the list is empty.
     */
    public static boolean _isstaying_checkactionnotif() throws Exception {
        IntentWrapper _intent = mostCurrent._activity.GetStartingIntent();
        if (!mostCurrent._activity.GetStartingIntent().equals(_startingintent)) {
            _startingintent = mostCurrent._activity.GetStartingIntent();
            if (_intent.IsInitialized() && _intent.HasExtra("Notification_Tag")) {
                long _notifid = BA.ObjectToLongNumber(_intent.GetExtra("Notification_Tag"));
                if (_notifid > 0L) {
                    mycode._cancel_notification2(mostCurrent.activityBA, mycode._notifid_1);
                    if (_notifid == mycode._base_catid_app_wp) {
                        mostCurrent._activity.Finish();
                        _should_restart = false;
                        mycode._goto_latestpost(mostCurrent.activityBA, false);
                        return false;
                    }
                    if (mostCurrent._itemlistview.getItemCount() > 0) {
                        Common.ProgressDialogHide();
                        _hrl_onrefresh(mostCurrent._refreshlayout.DIRECTION_TOP);
                    } else if (mostCurrent._itemlistview.getItemCount() == 0) {
                        Common.ProgressDialogHide();
                        mostCurrent._volley.getGetRequestQueue().CancelAll("getsubCategoriesOrPosts");
                        _loaditems(true);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Recent-posts mode means the level on screen is the recent-posts category id from mycode. It
     * decides the endpoint, the divider style and the extra row panel.
     */
    public static boolean _isrecentposts_mode() throws Exception {
        return _currentcategoryid() == mycode._base_catid_app_wp;
    }

    /**
     * Counts rows without the header row, which is an id -1 row at index 0, and only when the list
     * has more than one row. For example, a header followed by 34 posts gives 34, while a lone
     * header row gives 1.
     */
    public static int _itemcount_withoutcountingitemasheader() throws Exception {
        if (mostCurrent._itemlists[_navstack.getSize() - 1].getSize() > 1) {
            if (((_model4) mostCurrent._itemlists[_navstack.getSize() - 1].Get(0)).id == -1) {
                return mostCurrent._itemlists[_navstack.getSize() - 1].getSize() - 1;
            }
            return mostCurrent._itemlists[_navstack.getSize() - 1].getSize();
        }
        return mostCurrent._itemlists[_navstack.getSize() - 1].getSize();
    }

    /**
     * Without gold and outside the free mode, search goes through the access check with the
     * sentinel as the pending item, so a later successful purchase opens search. Otherwise search
     * opens directly.
     */
    public static String _menuactionsearch_click() throws Exception {
        if (!mycode._ispurchased_goldversion(mostCurrent.activityBA)
                && Common.Not(mycode._isfree_1(mostCurrent.activityBA))) {
            _checkitemaccess(_noitemsentinel);
            return "";
        }
        Common.StartActivity(processBA, search_posts.getObject());
        return "";
    }

    /**
     * Records the gold purchase, realigns the list, hides and removes every view group tagged with
     * the purchase dialog object and runs the dialog-dismissed logic, then shows a toast. After
     * that it resumes the pending action: search for the sentinel, otherwise the post at the
     * remembered row.
     */
    public static String _ongoldpurchased() throws Exception {
        mycode._submit_purchase_goldversion(mostCurrent.activityBA);
        _setpositionscroll_1();
        BA.IterableList _views = mostCurrent._activity.GetAllViewsRecursive();
        int _size = _views.getSize();
        for (int _i = 0; _i < _size; _i++) {
            ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) _views.Get(_i));
            // remove the purchase dialog if it is still on screen
            if (_v.getObjectOrNull() instanceof ViewGroup && _v.getTag() != null
                    && _v.getTag().equals(mostCurrent._dialogrequest_purchase)) {
                _v.setVisible(false);
                _v.RemoveView();
                _requestpurchase_dialog_dismissed();
            }
        }
        Common.ToastMessageShow(BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                "\u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u0646\u0633\u062e\u0647 \u0637\u0644\u0627\u06cc\u06cc \u0627\u0631\u062a\u0642\u0627\u0621 \u06cc\u0627\u0641\u062a.")
                .getObject()), true);
        if (_plastitemclicked_afterpurchaseinapp == _noitemsentinel) {
            _menuactionsearch_click();
        } else {
            _startactivity_showcontentpost(_plastitemclicked_afterpurchaseinapp);
        }
        return "";
    }

    public static String _popupmenu_itemclicked(MenuItemWrapper _item) throws Exception {
        switch (_item.getId()) {
            case 1:
                mycode._gotourl(mostCurrent.activityBA,
                        "http://author.example/product/%DA%A9%D8%AA%D8%A7%D8%A8-%D9%87%D9%81%D8%AA-%D8%B4%D9%87%D8%B1-%D9%86%DB%8C/");
                break;
            case 2: {
                // Shares the title of the row saved when the popup was opened, looked up in the
                // current level's list.
                _model4 _itm = (_model4) mostCurrent._itemlists[_navstack.getSize() - 1].Get(_selecteditemindex);
                mycode._share_textintro(mostCurrent.activityBA, _itm.Title);
                break;
            }
        }
        return "";
    }

    /**
     * Runs once per process. It creates the empty navigation stack, the billing wrapper and the
     * intent marker, and sets the panel colour to a translucent tint with alpha 30 of 255.
     */
    public static String _process_globals() throws Exception {
        _navstack = new List();
        _inappbilling = new Wrapper();
        _startingintent = new IntentWrapper();
        _should_restart = false;
        _color_bg_pnl_1 = Colors.ARGB(30, 255, 218, 19);
        return "";
    }

    /**
     * Restores the page's status and navigation bar colours once the purchase dialog closes.
     */
    public static String _requestpurchase_dialog_dismissed() throws Exception {
        mycode._setstatusbarandnavigationcolor(mostCurrent.activityBA, mycode._color_page, mycode._bgcolor_page, true);
        return "";
    }

    /**
     * The pay button requires the market app to be installed and refuses to continue, with a
     * toast, when the securityinbilling check or the package lookup returns true. When online it
     * starts billing setup with payment as the pending action; offline it shows a toast.
     */
    public static String _requestpurchase_dialog_onpositive() throws Exception {
        if (!mostCurrent._arialib.isAppInstalled(mycode._pn_market)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                    "\u0634\u0645\u0627 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 " + mycode._marketname_fa
                    + " \u0631\u0627 \u0646\u0635\u0628 \u0646\u062f\u0627\u0631\u06cc\u062f.").getObject()), true);
            return "";
        }
        securityinbilling _secinapp = new securityinbilling();
        _secinapp._initialize(processBA);
        if (_secinapp._checkpatcher() || mostCurrent._arialib.isAppInstalled("ru.HTahWatA.mvURaHjde")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                    "\u062e\u0637\u0627:\n\u0634\u0645\u0627 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc\u06cc \u062c\u0647\u062a \u0647\u06a9 \u062f\u0631\u0648\u0646 \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u06cc \u06a9\u0646\u06cc\u062f.")
                    .getObject()), true);
            return "";
        }
        if (mycode._isconnectedtointernet_arialib(mostCurrent.activityBA)) {
            _actionafter_setupfinished_inapppay = _ac_request_payment;
            _initialize_inapp_pay();
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence(mycode._createstyledtext(mostCurrent.activityBA,
                    "\u0627\u0628\u062a\u062f\u0627 \u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f.")
                    .getObject()), false);
        }
        return "";
    }

    /**
     * Only while the purchase dialog is showing, scrolls the list back to its own visible position
     * so the list stays where it is behind the dialog.
     */
    public static String _setpositionscroll_1() throws Exception {
        if (mostCurrent._dialogrequest_purchase.IsInitialized()
                && mostCurrent._dialogrequest_purchase._isshowing()) {
            int _i = mostCurrent._itemlistview.GetVisibleItemPosition(true, false);
            mostCurrent._itemlistview.ScrollToPosition(_i);
        }
        return "";
    }

    /**
     * Sets the title and then lets `mycode._setup_toolbar` apply its styling, which runs after
     * every title change made here.
     */
    public static String _settitle_toolbar(String _s) throws Exception {
        mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_s));
        mycode._setup_toolbar(mostCurrent.activityBA, mostCurrent._toolbar);
        return "";
    }

    public static String _showdialogrequest_purchase() throws Exception {
        // A fixed fallback amount is used when mycode's amount is empty. The amount is shown with
        // thousands separators after `_removedigits`.
        String _amount = mycode._amount_payinapp;
        String _str1 = _amount.equals("") ? "12067" : _amount;
        // The message is two styled spans: a right-aligned light paragraph, then a centred,
        // highlighted medium line holding the amount.
        CSBuilder _csbmsg = new CSBuilder();
        _csbmsg.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_RIGHT"))
                .Typeface(mycode._fontiransans_light.getObject()).Size(15)
                .Color(mycode._tcolor_page)
                .Append(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u06af\u0631\u0627\u0645\u06cc\u060c \u0641\u0642\u0637 \u06cc\u06a9 \u0628\u0627\u0631 \u0627\u0631\u062a\u0642\u0627\u0621 \u0628\u0647 \u0646\u0633\u062e\u0647 \u0637\u0644\u0627\u06cc\u06cc \u06a9\u0627\u0641\u06cc\u0633\u062a.\n\u0646\u06cc\u0627\u0632\u06cc \u0628\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0628\u0644\u063a\u060c \u0628\u0631\u0627\u06cc \u0647\u0631 \u0642\u0633\u0645\u062a \u0646\u06cc\u0633\u062a."))
                .Pop().Pop().Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER"))
                .BackgroundColor(-1967369)
                .Typeface(mycode._fontiransans_medium.getObject()).Size(16)
                .Color(mycode._tcolor_page)
                .Append(BA.ObjectToCharSequence("\n" + mycode._removedigits(mostCurrent.activityBA,
                        mycode._addthousandsseparators(mostCurrent.activityBA, _str1))
                        + " \u062a\u0648\u0645\u0627\u0646")).PopAll();
        // The dialog is initialised under the "RequestPurchase_Dialog" prefix, so its buttons
        // reach `_requestpurchase_dialog_` handlers. A dialog that is already showing is left
        // alone.
        if (mostCurrent._dialogrequest_purchase.IsInitialized()) {
            if (!mostCurrent._dialogrequest_purchase._isshowing()) {
                mostCurrent._dialogrequest_purchase._initialize(mostCurrent.activityBA, getObject(),
                        "RequestPurchase_Dialog", mostCurrent._activity,
                        "\u0627\u0631\u062a\u0642\u0627\u0621 \u0628\u0647 \u0646\u0633\u062e\u0647 \u0637\u0644\u0627\u06cc\u06cc",
                        _csbmsg, "\u067e\u0631\u062f\u0627\u062e\u062a", "\u0627\u0646\u0635\u0631\u0627\u0641");
            }
        } else {
            mostCurrent._dialogrequest_purchase._initialize(mostCurrent.activityBA, getObject(),
                    "RequestPurchase_Dialog", mostCurrent._activity,
                    "\u0627\u0631\u062a\u0642\u0627\u0621 \u0628\u0647 \u0646\u0633\u062e\u0647 \u0637\u0644\u0627\u06cc\u06cc",
                    _csbmsg, "\u067e\u0631\u062f\u0627\u062e\u062a", "\u0627\u0646\u0635\u0631\u0627\u0641");
        }
        return "";
    }

    /**
     * Fits the label's height to its text plus 5% of the screen height, centres it vertically on
     * the full screen height and fades it in over 400 ms.
     */
    public static String _showcentermessage(String _mshg) throws Exception {
        mostCurrent._lbl_msg_centerscreen.setText(BA.ObjectToCharSequence(_mshg));
        mostCurrent._lbl_msg_centerscreen.setHeight((int) (mostCurrent._recyclerutils.GetTextHeight(mostCurrent._lbl_msg_centerscreen)
                + Common.PerYToCurrent(5.0F, mostCurrent.activityBA)));
        mostCurrent._lbl_msg_centerscreen.setTop((int) ((Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                - mostCurrent._lbl_msg_centerscreen.getHeight()) / 2.0));
        mostCurrent._lbl_msg_centerscreen.SetVisibleAnimated(400, true);
        return "";
    }

    /**
     * The post id, title and a source marker are passed through static fields of the target
     * activity, which must be set before it starts.
     */
    public static String _startactivity_showcontentpost(int _position) throws Exception {
        _model4 _itm = (_model4) mostCurrent._itemlists[_navstack.getSize() - 1].Get(_position);
        showcontentpost._postid = BA.NumberToString(_itm.id);
        showcontentpost._posttitle = _itm.Title;
        showcontentpost._from_activity = "subCategoriesOrPosts";
        Common.StartActivity(processBA, showcontentpost.getObject());
        return "";
    }

    /**
     * Every pending page is cancelled first. An auth failure, recognised by its class-name text,
     * retries at once without a progress dialog. Any other error ends loading, stops the spinner
     * and progress dialog and shows the error dialog.
     */
    public static String _volley_onerrorresponse(JK_VolleyError _error, String _tag) throws Exception {
        Common.LogImpl("717104897", BA.ObjectToString(_error), 0);
        mostCurrent._volley.getGetRequestQueue().CancelAll("getsubCategoriesOrPosts");
        if (_error.getToString().equals("com.android.volley.error.AuthFailureError")) {
            _loaditems(false);
            return "";
        }
        _isloading = false;
        mostCurrent._refreshlayout.setRefreshing(false);
        Common.ProgressDialogHide();
        mycode._show_bd_error_response(mostCurrent.activityBA);
        return "";
    }

    public static String _volley_onresponse(String _response, String _tag) throws Exception {
        try {
            Common.LogImpl("717039363", "Response: " + _response, 0);
            // Only the page tag is handled; responses with other tags are ignored.
            if (BA.switchObjectToInt(_tag, "getsubCategoriesOrPosts") == 0) {
                _isloading = false;
                JSONParser _jp = new JSONParser();
                _jp.Initialize(_response);
                List _rows = _jp.NextArray();
                // The first non-empty page in recent-posts mode clears the new-post notification
                // and resets its counter.
                if (_isrecentposts_mode() && mostCurrent._itemlistview.getItemCount() == 0
                        && _rows.getSize() > 0) {
                    mycode._cancel_notification2(mostCurrent.activityBA, mycode._notifid_1);
                    mycode._setcount_newpost_notif(mostCurrent.activityBA, mycode._topic_1, 0L);
                }
                // An empty page stops the spinner and progress dialog. With rows already shown it
                // disables further paging when both offsets add up to the counted rows; for
                // example, 30 categories plus 5 posts against 35 counted rows. With no rows at all
                // it shows the centred empty message.
                if (_rows.getSize() < 1) {
                    mostCurrent._refreshlayout.setRefreshing(false);
                    Common.ProgressDialogHide();
                    if (mostCurrent._itemlistview.getItemCount() > 0) {
                        if (_categoryoffset + _postoffset == _itemcount_withoutcountingitemasheader()) {
                            _canloadmore = false;
                        }
                    } else {
                        _showcentermessage("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0647\u06cc\u0686\u06af\u0648\u0646\u0647 \u0645\u0637\u0644\u0628 \u06cc\u0627 \u062f\u0633\u062a\u0647 \u0627\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f\n\u25cf\ufe3f\u25cf");
                    }
                    return "";
                }
                _canloadmore = true;
                mostCurrent._lbl_msg_centerscreen.SetVisibleAnimated(300, false);
                // Remembers the visible position so the list can be nudged once the new rows are
                // added.
                int _uptopos = mostCurrent._itemlistview.GetVisibleItemPosition(true, false);
                int _size_1 = _rows.getSize();
                for (int _i = 0; _i < _size_1; _i++) {
                    Map _lmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _rows.Get(_i));
                    // Rows with an empty title are skipped and do not move any offset.
                    if (!_lmap.Get("title").equals("")) {
                        _model4 _itm2 = new _model4();
                        _itm2.Initialize();
                        _itm2.id = (int) BA.ObjectToNumber(_lmap.Get("id"));
                        _itm2.Title = BA.ObjectToString(_lmap.Get("title"));
                        _itm2.item_type = BA.ObjectToString(_lmap.Get("item_type"));
                        // "-category-" rows take the category view type and icon link; every other
                        // item_type becomes a post with its status.
                        if (_lmap.Get("item_type").equals("-category-")) {
                            _itm2.ViewType = _viewtype_category;
                            _itm2.linkiconcat = BA.ObjectToString(_lmap.Get("iconlink"));
                        } else {
                            _itm2.ViewType = _viewtype_post;
                            _itm2.post_status = BA.ObjectToString(_lmap.Get("post_status"));
                        }
                        if (_isrecentposts_mode()) {
                            _itm2.date = BA.ObjectToString(_lmap.Get("date"));
                            _itm2.category = BA.ObjectToString(_lmap.Get("cat"));
                        }
                        // A row is added only when `IndexOf` does not find it, and each added row
                        // advances the offset of its own kind, so the next request continues after
                        // it.
                        if (mostCurrent._itemlists[_navstack.getSize() - 1].IndexOf(_itm2) == -1) {
                            if (_itm2.ViewType == _viewtype_category) {
                                _categoryoffset++;
                            } else {
                                _postoffset++;
                            }
                            mostCurrent._itemlists[_navstack.getSize() - 1].Add(_itm2);
                        }
                    }
                }
                // While the level holds at most one page, its itemtype_limit is narrowed: more
                // than one category gives "justload_categories", otherwise more than one post
                // gives "justload_posts". For example, 3 categories and 32 posts store
                // "justload_categories", and later requests send it.
                if (_categoryoffset + _postoffset <= 35) {
                    Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (Map.MyMap) _navstack.Get(_navstack.getSize() - 1));
                    if (_categoryoffset > 1) {
                        _m.Put("itemtype_limit", "justload_categories");
                    } else if (_postoffset > 1) {
                        _m.Put("itemtype_limit", "justload_posts");
                    }
                    _navstack.Set(_navstack.getSize() - 1, _m.getObject());
                }
                mostCurrent._refreshlayout.setRefreshing(false);
                Common.ProgressDialogHide();
                mostCurrent._itemlistview.notifyItemAdded();
                // If the list still cannot scroll down after the new rows, it scrolls smoothly one
                // row past the remembered position.
                if (mostCurrent._itemlistview.getRecyclerView()
                        .RunMethod("canScrollVertically", new Object[] {1}).equals(false)) {
                    mostCurrent._itemlistview.SmoothScrollToPosition(_uptopos + 1);
                }
            }
        } catch (Exception e) {
            // Any failure while parsing or adding rows stops the spinner and progress dialog,
            // shows the connection error dialog and logs the exception.
            processBA.setLastException(e);
            mostCurrent._refreshlayout.setRefreshing(false);
            Common.ProgressDialogHide();
            mycode._show_bd_connection_error(mostCurrent.activityBA);
            Common.LogImpl("717039481", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * One list row. ViewType selects the row layout. An id of -1 at index 0 marks the header row.
     * linkiconcat is filled only for categories, post_status only for posts, and date and category
     * only in recent-posts mode.
     */
    public static class _model4 {
        public boolean IsInitialized;
        public String Title;
        public int ViewType;
        public String category;
        public String date;
        public int id;
        public String item_type;
        public String linkiconcat;
        public String post_status;

        /**
         * Resets every field to empty or zero; the response handler calls it before filling a new
         * row.
         */
        public void Initialize() {
            IsInitialized = true;
            id = 0;
            Title = "";
            item_type = "";
            linkiconcat = "";
            post_status = "";
            ViewType = 0;
            date = "";
            category = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
