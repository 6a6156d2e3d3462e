/*
 * Code module with no behaviour: both subs return empty strings, its module-reference fields are
 * never assigned, and getObject has no class object to return.
 */
package com.valsazo.appamjad;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class tips_note {
	private static tips_note mostCurrent = new tips_note();

	public Common __c = null;
	public main mainActivity = null;
	public home homeActivity = null;
	public showcontentpost showContentPost = null;
	public search_posts _search_posts = null;
	public firebasemessaging firebaseMessaging = null;
	public simulator simulator = null;
	public subcategoriesorposts subCategoriesOrPosts = null;
	public starter starterService = null;
	public mycode myCode = null;
	public inapp_1 _inapp_1 = null;
	public aboutus aboutUsActivity = null;
	public file_utils _file_utils = null;
	public mip mipHelper = null;
	public openlink_byclickonnotifi _openlink_byclickonnotifi = null;
	public utils_direction _utils_direction = null;
	public utils_file_simulator_nay _utils_file_simulator_nay = null;
	public utils_fileprovider _utils_fileprovider = null;
	public utils_image _utils_image = null;
	public utils_nay_simulate _utils_nay_simulate = null;
	public httputils2service httpUtilsService = null;

	public static Object getObject() {
		// Always throws, because a code module cannot be used as an activity or service target.
		throw new RuntimeException("Code module does not support this method.");
	}
	
public static String _process_globals() throws Exception{
return "";
}
/**
 * Takes the BA but does nothing with it and returns an empty string.
 */
public static String  _reset(BA ba) throws Exception{
return "";
}
}
