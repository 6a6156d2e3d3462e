/*
 * Removes stored data for one kook id under simulator's main directory. The folder at
 * simulator._sub_dir + "/" + id is deleted recursively through file_utils, and then the matching
 * compressed file is deleted too; it uses the same path with simulator._ex_comp_file appended.
 * Both paths are built from simulator's static fields, which must be set before these subs run.
 */
package com.valsazo.appamjad;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class utils_file_simulator_nay {
    private static utils_file_simulator_nay mostCurrent = new utils_file_simulator_nay();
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
    public utils_fileprovider _utils_fileprovider = null;
    public utils_image _utils_image = null;
    public utils_nay_simulate _utils_nay_simulate = null;
    public httputils2service _httputils2service = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Returns true only when the folder existed and file_utils._deletedirectory threw nothing; a
     * missing folder or a failure both give false. For id "abc" the folder is sub_dir/abc, and the
     * zip is sub_dir/abc followed by the extension.
     */
    public static boolean _delete_entire_kook(BA ba, String _kookid) throws Exception {
        boolean _return_status = false;
        if (File.Exists(simulator._main_dir, simulator._sub_dir + "/" + _kookid)) {
            try {
                file_utils._deletedirectory(ba, File.Combine(simulator._main_dir, simulator._sub_dir + "/" + _kookid));
                _return_status = true;
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                // The exception is stored as the process's last exception first, so LastException
                // can read it back and log its text.
                Common.LogImpl("739845898", BA.ObjectToString(Common.LastException(ba)), 0);
                _return_status = false;
            }
        }
        // The zip removal runs whatever happened to the folder, so a zip left without its folder
        // is still deleted, even though the result stays false.
        _delete_file_zip(ba, _kookid);
        return _return_status;
    }

    public static String _delete_file_zip(BA ba, String _namefolder_name) throws Exception {
        // An empty name returns at once, so a path made of just the extension is never touched.
        if (_namefolder_name.equals("")) {
            return "";
        }
        if (File.Exists(simulator._main_dir, simulator._sub_dir + "/" + _namefolder_name + simulator._ex_comp_file)) {
            File.Delete(simulator._main_dir, simulator._sub_dir + "/" + _namefolder_name + simulator._ex_comp_file);
        }
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
