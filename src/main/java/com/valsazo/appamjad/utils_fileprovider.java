/*
 * Turns a directory and a file name into a content URI through androidx FileProvider, so a file
 * can be handed to other apps as a URI instead of a raw path. The URI is built from the app
 * context and an authority named after the app's package.
 */
package com.valsazo.appamjad;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

public class utils_fileprovider {
    private static utils_fileprovider mostCurrent = new utils_fileprovider();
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
    public utils_direction _utils_direction = null;
    public utils_file_simulator_nay _utils_file_simulator_nay = null;
    public utils_image _utils_image = null;
    public utils_nay_simulate _utils_nay_simulate = null;
    public httputils2service _httputils2service = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static Object _getfileuri(BA ba, String _dir, String _name) throws Exception {
        JavaObject _fp = new JavaObject();
        JavaObject _appctx = new JavaObject();
        // Uses the process-level BA when there is one, so the context comes from the process.
        _appctx.InitializeContext((ba.processBA == null ? ba : ba.processBA));
        _fp.InitializeStatic("androidx.core.content.FileProvider");
        JavaObject _file = new JavaObject();
        // The File is built reflectively with the (parent, child) constructor, so _dir and _name
        // are joined the same way java.io.File joins them.
        _file.InitializeNewInstance("java.io.File", new Object[]{_dir, _name});
        // The authority is the package name + ".provider", and it must match a FileProvider
        // declared in the manifest. getUriForFile throws IllegalArgumentException when the file
        // lies outside the paths that provider is set up to share.
        return _fp.RunMethod("getUriForFile", new Object[]{_appctx.getObject(), B4AApplication.getPackageName() + ".provider", _file.getObject()});
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
