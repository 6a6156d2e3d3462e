/*
 * Runs a ney simulator screen: three rows of tappable cells pick a kook (a sound set downloaded as
 * a zip), a ney type and a position, and tapping a position or the ney image plays that kook's
 * sound file for the position, stopping it after 8 seconds. onCreate installs an empty layout,
 * WaitForLayout polls until it has a size, and afterFirstLayout then builds the per-instance BA,
 * runs the globals subs and raises activity_create and activity_resume. The static _kook,
 * _naytype, _position and _player outlive each activity instance, so the selection survives
 * recreation. A kook tap on an unready kook starts a download whose completion arrives in
 * _jobdone, which unpacks the zip into the kook's folder and deletes the zip.
 */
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
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import com.dalnobex.timer.PersianTimer;
import com.jokar.appcompat.wrapper.ToolBarWrapper;
import com.selvovia.salvi.icos.library.icosimageview.ICOSImageView;

import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

//Activity module
public class simulator extends AppCompatActivity implements B4AActivity {
    /**
     * Process-wide BA, created by the first onCreate only and kept for every later instance; its
     * loaded sub table is what subExists and raiseEvent consult.
     */
    public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    private static boolean processGlobalsRun;
    /**
     * Stays true until the first activity_create has been raised, and is passed to it as the
     * first-time flag.
     */
    static boolean isFirst = true;
    /**
     * Lazily cached answer to whether activity_keypress exists; null means no key event has asked
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;

    /**
     * The instance whose views the static subs use; set in onCreate and onResume, cleared in
     * onPause unless dontPause is set.
     */
    public static simulator mostCurrent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;

        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.valsazo.appamjad", "com.valsazo.appamjad.simulator");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (simulator).");
                p.finish();
            }
        }
        // The process counts as paused until afterFirstLayout raises resume, so events are not
        // delivered to a half-built activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the previous instance's BA; the new one only exists after the first layout pass.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Static flag reset so the poll below does its work for this new instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the call returns true, the poll is posted here 5 ms later; wl is also handed to the
        // call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    static boolean afterFirstLayout;

    /**
     * Re-posts itself every 5 ms while the layout width is still 0, then copies the measured size
     * into the layout params and calls afterFirstLayout once; the static flag turns any later run
     * into a no-op.
     */
    static class WaitForLayout implements Runnable {
        @Override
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

    private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while the layout poll was waiting; this one
        // then stops here.
        if (this != mostCurrent)
            return;
        // Per-instance BA tied to this layout, with processBA as its parent; the static subs reach
        // it as mostCurrent.activityBA.
        activityBA = new BA(this, layout, processBA, "com.valsazo.appamjad", "com.valsazo.appamjad.simulator");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.valsazo.appamjad.simulator", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run through main, then this module's _globals creates the view wrappers;
        // both must precede activity_create, which calls Initialize on those wrappers.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (simulator) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have finished this instance or let another replace it; resume is
        // then skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (simulator) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Redraws the options menu after activity_create, which may have added menu items.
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
            // Raises <eventName>_click with the item's title as sender; returning true marks the
            // click handled.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return simulator.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // the back key is raised after the current event on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // The back key is queued to the handler and consumed now; the keypress sub answers
                // later, and HandleKeyDelayed finishes the activity if it returns false.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are asked synchronously; a false answer falls through to the default
                // key handling.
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
            // A null result or true counts as consumed; false on the back key finishes the
            // activity, and false on any other key lets the system handle it.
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
            // Same rule as keypress: null or true consumes the key-up, false passes it to the
            // superclass.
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
        // One activity_permissionresult event per requested permission, with a grant result of 0
        // (PERMISSION_GRANTED) reported as true.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if a sub handles its click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu and skips the items below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false shows no menu when no items were added.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul so it matches the lowercase sub names
            // looked up by raiseEvent.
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
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launching one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before that raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (simulator) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (simulator) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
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
            // Resume is posted rather than raised at once; ResumeMessage re-checks that this
            // instance is still current when it runs.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Carries a weak reference to the resumed activity and raises activity_resume only if that
     * activity is still mostCurrent when the handler runs it; a pause in between clears
     * mostCurrent and the message does nothing.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            simulator current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (simulator) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
          Intent data) {
        // The result is handed to processBA first, then the hook sees only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }


    public Common __c = null;
    // kooks live in <_main_dir>/<_sub_dir>/<kook id>/, beside their download <kook id><_ex_comp_file>
    public static String _main_dir = "";
    public static String _sub_dir = "";
    public static String _ex_comp_file = "";
    /**
     * _kook is the selected kook id ("" for none), _naytype a type tag from _filltypes, _position
     * one of the position strings ("" for none); all are static so a recreated activity keeps
     * them.
     */
    public static String _kook = "";
    public static String _naytype = "";
    public static String _position = "";
    /**
     * The only player; null while nothing plays, released and cleared by _stopsound.
     */
    public static MediaPlayer _player = null;
    public ToolBarWrapper _toolbar = null;
    public XmlLayoutBuilder _xmllayoutb = null;
    public PanelWrapper _pnl_kooks = null;
    public PanelWrapper _pnl_types = null;
    public PanelWrapper _pnl_positions = null;
    public LabelWrapper _lbl_status = null;
    public ICOSImageView _img_ney = null;
    public PersianTimer _timer = null;
    public main _main = null;
    public home _home = null;
    public showcontentpost _showcontentpost = null;
    public search_posts _search_posts = null;
    public firebasemessaging _firebasemessaging = null;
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

    /**
     * Delegates to main's static initializeProcessGlobals by reflection; any failure is rethrown
     * unchecked and stops activity creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stacks the views under the action bar with an 8 dip gap between 48 dip rows: with action bar
     * height A, the kook row is at A+8, types at A+64, positions at A+120, the status label at
     * A+176 (in dip), and the image starts at A+232 and fills the height down to 8 dip from the
     * bottom.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        BA _ba = mostCurrent.activityBA;
        mycode._setstatusbarandnavigationcolor(_ba, mycode._color_page, mycode._bgcolor_page, true);
        mostCurrent._activity.setColor(mycode._bgcolor_page);
        mostCurrent._toolbar.Initialize(_ba, "ACToolBarDark1");
        mostCurrent._activity.AddView(mostCurrent._toolbar.getObject(), 0, 0, Common.PerXToCurrent(100.0F, _ba), mycode._height_actionbar);
        mostCurrent._toolbar.SetAsActionBar(_ba);
        mostCurrent._toolbar.InitMenuListener();
        mostCurrent._toolbar.setColor(mycode._color_page);
        mostCurrent._toolbar.setRTL(true);
        mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("شبیه ساز نی"));
        mycode._setup_toolbar(_ba, mostCurrent._toolbar);
        mostCurrent._toolbar.setNavigationIconDrawable(mostCurrent._xmllayoutb.GetDrawable("logoapp_small"));
        int _top = mycode._height_actionbar + Common.DipToCurrent(8);
        int _w = Common.PerXToCurrent(100.0F, _ba);
        int _h = Common.DipToCurrent(48);
        mostCurrent._pnl_kooks.Initialize(_ba, "");
        mostCurrent._activity.AddView(mostCurrent._pnl_kooks.getObject(), 0, _top, _w, _h);
        mostCurrent._pnl_types.Initialize(_ba, "");
        mostCurrent._activity.AddView(mostCurrent._pnl_types.getObject(), 0, _top + _h + Common.DipToCurrent(8), _w, _h);
        mostCurrent._pnl_positions.Initialize(_ba, "");
        mostCurrent._activity.AddView(mostCurrent._pnl_positions.getObject(), 0, _top + 2 * (_h + Common.DipToCurrent(8)), _w, _h);
        mostCurrent._lbl_status.Initialize(_ba, "");
        mostCurrent._lbl_status.setGravity(Gravity.CENTER);
        mostCurrent._lbl_status.setTextColor(mycode._tcolor_page);
        mostCurrent._activity.AddView(mostCurrent._lbl_status.getObject(), 0, _top + 3 * (_h + Common.DipToCurrent(8)), _w, _h);
        _top += 4 * (_h + Common.DipToCurrent(8));
        mostCurrent._img_ney.Initialize(_ba, "img_ney");
        mostCurrent._img_ney.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mostCurrent._img_ney.setImageDrawable(mostCurrent._xmllayoutb.GetDrawable("ic_sim_flute_black"));
        mostCurrent._activity.AddView(mostCurrent._img_ney.getObject(), 0, _top, _w,
                Common.PerYToCurrent(100.0F, _ba) - _top - Common.DipToCurrent(8));
        // Initialized with processBA and the event name Timer, so its ticks reach _timer_ontick.
        mostCurrent._timer.Initialize(processBA, "Timer");
        // A remembered kook whose folder no longer exists is dropped before the rows are built.
        if (!_iskookready(_kook)) {
            _kook = "";
        }
        _fillkooks();
        _filltypes();
        mostCurrent._lbl_status.setText(BA.ObjectToCharSequence(_kook.equals("") ? "یک کوک را انتخاب یا دانلود کنید" : "کوک " + _kook));
        return "";
    }

    /**
     * Stops the sound and its pending stop task; the timer itself is shut down only when the user
     * closes the activity.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        _stopsound("");
        mostCurrent._timer.cancelTask("stop");
        if (_userclosed) {
            mostCurrent._timer.shutdownTimer();
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        // opened by the launcher shortcut before the splash ran: the splash leads back here
        if (starter._isneed_restart()) {
            starter._targetact_special = getObject();
        }
        // Runs last, after the restart target above has been set.
        starter._handle_activity(mostCurrent._activity);
        return "";
    }

    // one row of equal cells, right to left; the tag of each cell is its value
    public static String _fillrow(PanelWrapper _pnl, List _texts, List _tags, String _eventname, String _selected) throws Exception {
        // Previous cells are removed so a refill replaces the row instead of stacking on it.
        _pnl.RemoveAllViews();
        // Math.max keeps the divisor at least 1 for an empty list; the loop then adds nothing.
        // Cells take integer width: a 1080 px row with 5 entries gives 216 px cells, the first at
        // x = 1080 - 216 + 2 dip, each narrowed by 4 dip so neighbours have a gap.
        int _n = Math.max(1, _texts.getSize());
        int _cw = _pnl.getWidth() / _n;
        for (int _i = 0; _i < _texts.getSize(); _i++) {
            LabelWrapper _lbl = new LabelWrapper();
            _lbl.Initialize(mostCurrent.activityBA, _eventname);
            _lbl.setText(BA.ObjectToCharSequence(_texts.Get(_i)));
            _lbl.setTag(_tags.Get(_i));
            _lbl.setGravity(Gravity.CENTER);
            // Selection is matched on the tag, not the text; the selected cell swaps text and
            // background colors.
            boolean _sel = _tags.Get(_i).equals(_selected);
            _lbl.setTextColor(_sel ? mycode._color_page : mycode._tcolor_page);
            _lbl.setColor(_sel ? mycode._tcolor_page : 0xFFE0E0E0);
            _pnl.AddView(_lbl.getObject(), _pnl.getWidth() - (_i + 1) * _cw + Common.DipToCurrent(2), 0,
                    _cw - Common.DipToCurrent(4), _pnl.getHeight());
        }
        return "";
    }

    // the server's downloadable kooks and those already on the device
    public static String _fillkooks() throws Exception {
        List _ids = new List();
        _ids.Initialize();
        // The preference is a comma-separated id list; entries are trimmed and blank or repeated
        // ones skipped, so "a, b,,a" yields a and b.
        for (String _s : starter._ariaprefs.GetString("kooks_downloadable", "").split(",")) {
            if (!_s.trim().equals("") && _ids.IndexOf(_s.trim()) == -1) {
                _ids.Add(_s.trim());
            }
        }
        String _dir = File.Combine(_main_dir, _sub_dir);
        // Every subdirectory of the kooks folder counts as a kook id and is appended after the
        // server's ids unless already listed; downloaded zip files are not directories and are
        // skipped.
        if (File.Exists(_dir, "")) {
            BA.IterableList _files = File.ListFiles(_dir);
            for (int _i = 0; _i < _files.getSize(); _i++) {
                String _f = BA.ObjectToString(_files.Get(_i));
                if (File.IsDirectory(_dir, _f) && _ids.IndexOf(_f) == -1) {
                    _ids.Add(_f);
                }
            }
        }
        List _texts = new List();
        _texts.Initialize();
        for (int _i = 0; _i < _ids.getSize(); _i++) {
            String _id = BA.ObjectToString(_ids.Get(_i));
            // Ready kooks get the plain kook label, the rest the download label; the tag stays the
            // bare id.
            _texts.Add((_iskookready(_id) ? "کوک " : "دانلود کوک ") + _id);
        }
        _fillrow(mostCurrent._pnl_kooks, _texts, _ids, "lbl_kook", _kook);
        return "";
    }

    public static String _filltypes() throws Exception {
        List _tags = new List();
        _tags.Initialize();
        List _texts = new List();
        _texts.Initialize();
        // Tag and display name alternate, so the loop steps by 2 and yields five types.
        String[] _names = {"bam", "بم", "oj", "اوج", "bamnarm", "بم نرم", "ghis", "قیس", "pasghis", "پس قیس"};
        for (int _i = 0; _i < _names.length; _i += 2) {
            _tags.Add(_names[_i]);
            _texts.Add(_names[_i + 1]);
        }
        _fillrow(mostCurrent._pnl_types, _texts, _tags, "lbl_type", _naytype);
        List _positions;
        // ghis and pasghis have their own position lists; bam, oj, bamnarm and any other tag share
        // one list.
        if (_naytype.equals("ghis")) {
            _positions = utils_nay_simulate._getlist_nay_ghis(mostCurrent.activityBA);
        } else if (_naytype.equals("pasghis")) {
            _positions = utils_nay_simulate._getlist_nay_pasghis(mostCurrent.activityBA);
        } else {
            _positions = utils_nay_simulate._getlist_nay_bam_oj_bamnarm(mostCurrent.activityBA);
        }
        List _list = new List();
        _list.Initialize();
        for (int _i = 0; _i < _positions.getSize(); _i++) {
            // NONE entries are left out; each remaining position string serves as both the cell
            // text and its tag.
            if (!_positions.Get(_i).equals("NONE")) {
                _list.Add(_positions.Get(_i));
            }
        }
        _fillrow(mostCurrent._pnl_positions, _list, _list, "lbl_position", _position);
        return "";
    }

    // the sound of a position is the kook's file named <position>.<any extension> (utils_nay_simulate's names)
    public static String _findsound() throws Exception {
        // listFiles returns null when the kook folder is missing, giving "". The dot after the
        // prefix keeps position 1 from matching a file named 10.ogg; the first match in listing
        // order wins.
        java.io.File[] _files = new java.io.File(File.Combine(File.Combine(_main_dir, _sub_dir), _kook)).listFiles();
        if (_files != null) {
            for (java.io.File _f : _files) {
                if (_f.getName().startsWith(_position + ".")) {
                    return _f.getAbsolutePath();
                }
            }
        }
        return "";
    }

    /**
     * Creates fresh wrappers for this instance; activity_create initializes and adds them.
     */
    public static String _globals() throws Exception {
        mostCurrent._toolbar = new ToolBarWrapper();
        mostCurrent._xmllayoutb = new XmlLayoutBuilder();
        mostCurrent._pnl_kooks = new PanelWrapper();
        mostCurrent._pnl_types = new PanelWrapper();
        mostCurrent._pnl_positions = new PanelWrapper();
        mostCurrent._lbl_status = new LabelWrapper();
        mostCurrent._img_ney = new ICOSImageView();
        mostCurrent._timer = new PersianTimer();
        return "";
    }

    public static String _img_ney_click() throws Exception {
        _playsound();
        return "";
    }

    /**
     * Ready means a non-empty id with a file or folder of that name in the kooks folder; the empty
     * check keeps the folder itself from counting.
     */
    public static boolean _iskookready(String _id) throws Exception {
        return !_id.equals("") && File.Exists(File.Combine(_main_dir, _sub_dir), _id);
    }

    // raised by httputils2service when the compressed kook has been downloaded (or has failed)
    public static String _jobdone(boolean _success, String _id) throws Exception {
        // Hides the non-cancelable dialog shown by _lbl_kook_click.
        Common.ProgressDialogHide();
        if (_success) {
            try {
                // The kook is selected only after unpacking succeeds; a failure is stored as the
                // last exception, turns the result into failure and leaves _kook unchanged.
                _unpackkook(_id);
                _kook = _id;
            } catch (Exception e) {
                processBA.setLastException(e);
                _success = false;
            }
            // The zip is deleted after any unpack attempt, successful or not.
            utils_file_simulator_nay._delete_file_zip(processBA, _id);
        }
        // The download can finish while no instance is current; the kook is then unpacked and
        // selected but no view is touched.
        if (mostCurrent == null) {
            return "";
        }
        mostCurrent._lbl_status.setText(BA.ObjectToCharSequence(_success ? "کوک " + _id + " آماده است" : "دانلود کوک ناموفق بود!"));
        _fillkooks();
        return "";
    }

    public static String _lbl_kook_click() throws Exception {
        // The sender is the tapped cell, whose tag holds the kook id set by _fillkooks.
        LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA));
        String _id = BA.ObjectToString(_lbl.getTag());
        // A ready kook is just selected and the row redrawn to highlight it; otherwise it is
        // downloaded.
        if (_iskookready(_id)) {
            _kook = _id;
            mostCurrent._lbl_status.setText(BA.ObjectToCharSequence("کوک " + _id));
            _fillkooks();
            return "";
        }
        // The kooks folder must exist before the download writes into it. For id k1 the URL is the
        // base URL plus k1.zip, saved as k1.zip in that folder, and k1 is handed back to _jobdone.
        File.MakeDir(_main_dir, _sub_dir);
        Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence("در حال دانلود کوک ..."), false);
        httputils2service._download(processBA, getObject(), mycode._baseurl_sound_files + _id + _ex_comp_file,
                File.Combine(_main_dir, _sub_dir), _id + _ex_comp_file, _id);
        return "";
    }

    public static String _lbl_position_click() throws Exception {
        LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA));
        // Redrawing the rows moves the highlight to the tapped position before its sound plays.
        _position = BA.ObjectToString(_lbl.getTag());
        _filltypes();
        _playsound();
        return "";
    }

    public static String _lbl_type_click() throws Exception {
        LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA));
        // The position is cleared because each type offers a different position list.
        _naytype = BA.ObjectToString(_lbl.getTag());
        _position = "";
        _filltypes();
        return "";
    }

    /**
     * Any playing sound is stopped first, so at most one player exists. With no kook or no
     * matching file a status message is shown instead.
     */
    public static String _playsound() throws Exception {
        _stopsound("");
        String _file = _kook.equals("") ? "" : _findsound();
        if (_file.equals("")) {
            mostCurrent._lbl_status.setText(BA.ObjectToCharSequence(_kook.equals("") ? "ابتدا یک کوک را انتخاب یا دانلود کنید" : "صدایی برای این وضعیت وجود ندارد"));
            return "";
        }
        try {
            _player = new MediaPlayer();
            _player.setDataSource(_file);
            _player.prepare();
            _player.start();
            // Schedules a task named stop 8 seconds ahead; _activity_pause cancels it by the same
            // name. Any failure while preparing releases the player and shows an error message.
            mostCurrent._timer.schedule("stop", PersianTimer.TimeUnit_SECONDS, 8);
            mostCurrent._lbl_status.setText(BA.ObjectToCharSequence("کوک " + _kook + " : " + _naytype + " " + _position));
        } catch (Exception e) {
            processBA.setLastException(e);
            _stopsound("");
            mostCurrent._lbl_status.setText(BA.ObjectToCharSequence("پخش صدا ممکن نشد"));
        }
        return "";
    }

    /**
     * Defaults: kooks are stored under the internal folder in kooks, downloads end in .zip, and
     * the type starts as bam with no kook or position.
     */
    public static String _process_globals() throws Exception {
        _main_dir = File.getDirInternal();
        _sub_dir = "kooks";
        _ex_comp_file = ".zip";
        _kook = "";
        _naytype = "bam";
        _position = "";
        return "";
    }

    // firebasemessaging asks for it after a push deleted a kook
    public static String _restartactivity() throws Exception {
        // Finishing and starting again rebuilds the rows from what is now on disk.
        mostCurrent._activity.Finish();
        Common.StartActivity(processBA, getObject());
        return "";
    }

    /**
     * MediaPlayer.stop throws IllegalStateException in some player states; the error is recorded
     * and release still runs. The tag is not used.
     */
    public static String _stopsound(String _tag) throws Exception {
        if (_player != null) {
            try {
                _player.stop();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
            _player.release();
            _player = null;
        }
        return "";
    }

    // PersianTimer raises its ticks on the main thread, so the player is stopped right there
    public static String _timer_ontick(String _tag, int _i) throws Exception {
        return _stopsound(_tag);
    }

    /**
     * An existing kook folder is deleted first so no files from an earlier download remain.
     * Entries are flattened to their bare file names, so files with the same name in different zip
     * folders overwrite one another; directory entries are skipped, and try-with-resources closes
     * the stream.
     */
    public static String _unpackkook(String _id) throws Exception {
        String _dir = File.Combine(File.Combine(_main_dir, _sub_dir), _id);
        if (File.Exists(_dir, "")) {
            file_utils._deletedirectory(processBA, _dir);
        }
        File.MakeDir(_dir, "");
        try (ZipInputStream _zin = new ZipInputStream(new FileInputStream(new java.io.File(File.Combine(_main_dir, _sub_dir), _id + _ex_comp_file)))) {
            for (ZipEntry _e; (_e = _zin.getNextEntry()) != null; ) {
                if (!_e.isDirectory()) {
                    // Files.copy reads the current entry up to its end, after which getNextEntry
                    // moves to the next one.
                    Files.copy(_zin, new java.io.File(_dir, new java.io.File(_e.getName()).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return "";
    }
}
