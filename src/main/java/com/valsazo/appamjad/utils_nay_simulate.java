/*
 * Supplies three fixed lists of string keys, each with seven entries. Every call builds a new
 * List, so a caller can change the one it gets without affecting later calls. The keys are plain
 * strings, and some carry a "_2" suffix.
 */
package com.valsazo.appamjad;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class utils_nay_simulate {
    private static utils_nay_simulate mostCurrent = new utils_nay_simulate();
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
    public utils_fileprovider _utils_fileprovider = null;
    public utils_image _utils_image = null;
    public httputils2service _httputils2service = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static List _getlist_nay_bam_oj_bamnarm(BA ba) throws Exception {
        List _return_list_nay = new List();
        _return_list_nay.Initialize();
        // Clear on a freshly initialized list changes nothing, because the list is already empty.
        _return_list_nay.Clear();
        // The order is 1, 2, 3, 4, 4_2, 5, 6. Index 4 holds "4_2", so from there on a key's number
        // and its position differ.
        _return_list_nay.Add("1");
        _return_list_nay.Add("2");
        _return_list_nay.Add("3");
        _return_list_nay.Add("4");
        _return_list_nay.Add("4_2");
        _return_list_nay.Add("5");
        _return_list_nay.Add("6");
        return _return_list_nay;
    }

    /**
     * Starts at "5" and wraps back to "1" after "7", with "1_2" inserted after "1": 5, 6, 7, 1,
     * 1_2, 2, 3.
     */
    public static List _getlist_nay_ghis(BA ba) throws Exception {
        List _return_list_nay = new List();
        _return_list_nay.Initialize();
        _return_list_nay.Clear();
        _return_list_nay.Add("5");
        _return_list_nay.Add("6");
        _return_list_nay.Add("7");
        _return_list_nay.Add("1");
        _return_list_nay.Add("1_2");
        _return_list_nay.Add("2");
        _return_list_nay.Add("3");
        return _return_list_nay;
    }

    /**
     * Shares its first five keys with _getlist_nay_bam_oj_bamnarm and then ends with two "NONE"
     * entries. These keep the list at seven items, so any index from 0 to 6 is valid in all three
     * lists.
     */
    public static List _getlist_nay_pasghis(BA ba) throws Exception {
        List _return_list_nay = new List();
        _return_list_nay.Initialize();
        _return_list_nay.Clear();
        _return_list_nay.Add("1");
        _return_list_nay.Add("2");
        _return_list_nay.Add("3");
        _return_list_nay.Add("4");
        _return_list_nay.Add("4_2");
        _return_list_nay.Add("NONE");
        _return_list_nay.Add("NONE");
        return _return_list_nay;
    }

    /**
     * There are no module globals to set up.
     */
    public static String _process_globals() throws Exception {
        return "";
    }
}
