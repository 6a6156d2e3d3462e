/*
 * Sets the layout direction to left-to-right or right-to-left, either for a whole activity window
 * or for a single view, by calling Android's View.setLayoutDirection through JavaObject
 * reflection. Each of the four subs first reads Build.VERSION.SDK_INT and does nothing below API
 * 17, where that method does not exist. The window variants act on the window's decor view, and
 * the view variants act only on the view passed in. All of them return an empty string.
 */
package com.valsazo.appamjad;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class utils_direction {
    private static utils_direction mostCurrent = new utils_direction();
    public Common __c = null;
    public main _main = null;
    public home _home = null;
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
    public utils_file_simulator_nay _utils_file_simulator_nay = null;
    public utils_fileprovider _utils_fileprovider = null;
    public utils_image _utils_image = null;
    public utils_nay_simulate _utils_nay_simulate = null;
    public httputils2service _httputils2service = null;

    /**
     * A code module exposes only static subs, so there is no instance to hand back and this always
     * throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String  _setlayoutdirectionltr(BA ba) throws Exception{
		 JavaObject jo = new JavaObject();
		 JavaObject jov = new JavaObject();
		// jov only serves to read the static LAYOUT_DIRECTION_* constants from android.view.View.
		jov.InitializeStatic("android.view.View");
		// SDK_INT greater than 16 means API 17 or newer, so SDK_INT 16 skips the call and the sub
		// still returns normally. The chain then picks the process BA when there is one, takes
		// that context's window and sets the direction on its decor view, so views that inherit
		// their direction follow it. getWindow is an Activity method, so this needs an activity
		// context.
		if (   BA.ObjectToNumber(   jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT")) >  16) {
			
			//API level 17: Android 4.2: JELLY_BEAN_MR1:
			 jo.InitializeContext((ba.processBA == null ? ba : ba.processBA)).RunMethodJO("getWindow", (Object[])(Common.Null)).RunMethodJO("getDecorView", (Object[])(Common.Null)).RunMethod("setLayoutDirection",new Object[]{jov.GetField("LAYOUT_DIRECTION_LTR")});
		}
		// The empty string is only the sub's return placeholder; callers get nothing from it.
		return "";
	}

    public static String  _setviewlayoutdirectionltr(BA ba,ConcreteViewWrapper _view) throws Exception{
		 JavaObject jo = new JavaObject();
		 JavaObject jov = new JavaObject();
		jov.InitializeStatic("android.view.View");
		if (   BA.ObjectToNumber(   jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT")) >  16) {
			JavaObject vij = new JavaObject();
			// ConvertToWrapper places the view's underlying Android object in the JavaObject so
			// its own setLayoutDirection can be called reflectively; only this view and
			// descendants that inherit direction change.
			vij = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(vij, _view.getObject()));
			//API level 17: Android 4.2: JELLY_BEAN_MR1:
			vij.RunMethod("setLayoutDirection",new Object[]{jov.GetField("LAYOUT_DIRECTION_LTR")});
		}
		return "";
	}

    /**
     * Mirrors the LTR window variant, differing only in reading LAYOUT_DIRECTION_RTL.
     */
    public static String  _setlayoutdirectionrtl(BA ba) throws Exception{
		 JavaObject jo = new JavaObject();
		 JavaObject jov = new JavaObject();
		jov.InitializeStatic("android.view.View");
		if (   BA.ObjectToNumber(   jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT")) >  16) {
			
			//API level 17: Android 4.2: JELLY_BEAN_MR1:
			 jo.InitializeContext((ba.processBA == null ? ba : ba.processBA)).RunMethodJO("getWindow", (Object[])(Common.Null)).RunMethodJO("getDecorView", (Object[])(Common.Null)).RunMethod("setLayoutDirection",new Object[]{jov.GetField("LAYOUT_DIRECTION_RTL")});
		}
		return "";
	}

    /**
     * Same steps as the LTR view variant but passes LAYOUT_DIRECTION_RTL.
     */
    public static String  _setviewlayoutdirectionrtl(BA ba,ConcreteViewWrapper _view) throws Exception{
		 JavaObject jo = new JavaObject();
		 JavaObject jov = new JavaObject();
		jov.InitializeStatic("android.view.View");
		if (   BA.ObjectToNumber(   jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT")) >  16) {
			JavaObject vij = new JavaObject();
			vij = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(vij, _view.getObject()));
			//API level 17: Android 4.2: JELLY_BEAN_MR1:
			vij.RunMethod("setLayoutDirection",new Object[]{jov.GetField("LAYOUT_DIRECTION_RTL")});
		}
		return "";
	}

    /**
     * There are no module globals, so there is nothing to initialize.
     */
    public static String _process_globals() throws Exception {
        return "";
    }
}
