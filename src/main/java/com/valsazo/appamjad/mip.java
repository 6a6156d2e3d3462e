/*
 * Stores subscription purchases in an encrypted key-value store under "owned_sub_products_1" and
 * derives expiry status from them. The stored value is a map keyed by product id, and each entry
 * is a map holding "pdate" and "saved_to_server". The countdown methods add the plan length to
 * pdate and compare the result with the current time in seconds. _getstatus_subscription turns the
 * countdown into one of three status strings, and the boolean checks compare against the valid
 * status. _process_globals must run first, because it sets the store password and the status
 * strings.
 */
package com.valsazo.appamjad;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class mip {
/**
 * The single instance through which these static methods reach the _mycode and _starter module
 * fields.
 */
private static mip mostCurrent = new mip();

public anywheresoftware.b4a.keywords.Common __c = null;
public com.valsazo.appamjad.main _main = null;
public com.valsazo.appamjad.home _home = null;
public com.valsazo.appamjad.showcontentpost _showcontentpost = null;
public com.valsazo.appamjad.search_posts _search_posts = null;
public com.valsazo.appamjad.firebasemessaging _firebasemessaging = null;
public com.valsazo.appamjad.simulator _simulator = null;
public com.valsazo.appamjad.subcategoriesorposts _subcategoriesorposts = null;
public com.valsazo.appamjad.starter _starter = null;
public com.valsazo.appamjad.mycode _mycode = null;
public com.valsazo.appamjad.inapp_1 _inapp_1 = null;
public com.valsazo.appamjad.aboutus _aboutus = null;
public com.valsazo.appamjad.file_utils _file_utils = null;
public com.valsazo.appamjad.openlink_byclickonnotifi _openlink_byclickonnotifi = null;
public com.valsazo.appamjad.tips_note _tips_note = null;
public com.valsazo.appamjad.utils_direction _utils_direction = null;
public com.valsazo.appamjad.utils_file_simulator_nay _utils_file_simulator_nay = null;
public com.valsazo.appamjad.utils_fileprovider _utils_fileprovider = null;
public com.valsazo.appamjad.utils_image _utils_image = null;
public com.valsazo.appamjad.utils_nay_simulate _utils_nay_simulate = null;
public com.valsazo.appamjad.httputils2service _httputils2service = null;
/**
 * Password for every encrypted read and write of the products map; it is empty until
 * _process_globals copies it from _mycode.
 */
public static String _pass_1 = "";
/**
 * The status strings are compared with equals, so the three must differ for
 * _getstatus_subscription results to be told apart.
 */
public static String _st_sub_not_found = "";
public static String _st_sub_valid = "";
public static String _st_sub_expaired = "";
public static int _tp_purchasable = 0;
public static int _tp_subscription = 0;
/**
 * A code module has no instance object, so asking for one throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Decides only from the status string, so an expired product and an unknown product both give
 * False.
 */
public static boolean  _check_has_valid_subscription(anywheresoftware.b4a.BA _ba,String _product_id) throws Exception{
if ((_getstatus_subscription(_ba,_product_id).equals(_st_sub_valid))) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Whole days left, truncated: 776,000 seconds gives 776000 / 86400 = 8.98, then 8. A non-positive
 * countdown is returned unchanged, so -1 (not owned) and 0 (expired) pass through, while under one
 * full day left also becomes 0.
 */
public static int  _getcountdown_day_finish_subscription_local(anywheresoftware.b4a.BA _ba,String _product_id) throws Exception{
long _secount = 0L;
_secount = _getcountdown_sec_finish_subscription_local(_ba,_product_id);
if ((_secount>0)) { 
if (true) return (int) ((_secount / (double)86400));
 }else {
if (true) return (int) (_secount);
 };
return 0;
}
// Seconds left until the subscription ends: -1 if the product is not owned, 0 if it has expired.
public static long  _getcountdown_sec_finish_subscription_local(anywheresoftware.b4a.BA _ba,String _prouct_id) throws Exception{
anywheresoftware.b4a.objects.collections.Map _localproducts = null;
anywheresoftware.b4a.objects.collections.Map _map_info_model = null;
long _pdate = 0L;
int _totaldays_plan = 0;
long _finish_time = -1L;
long _now_sec = 0L;
_localproducts = new anywheresoftware.b4a.objects.collections.Map();
// The whole products map is read from the store on each call; nothing is cached between calls.
_localproducts = _getowned_products_local(_ba);
if ((_localproducts.ContainsKey((Object)(_prouct_id)))) { 
_map_info_model = new anywheresoftware.b4a.objects.collections.Map();
_map_info_model = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_localproducts.Get((Object)(_prouct_id))));
_pdate = BA.ObjectToLongNumber(_map_info_model.Get((Object)("pdate")));
// An unknown plan gives -1, which leaves _finish_time at -1 and makes the method return 0, so a
// stored but unrecognised product reads as expired rather than missing.
_totaldays_plan = _gettotaldays_plan_subscription(_ba,_prouct_id);
_finish_time = -1L;
if ((_totaldays_plan>0)) { 
// 86400 seconds per day
_finish_time = (long) (_pdate+(_totaldays_plan*86400));
 };
if ((_finish_time>0)) { 
// pdate is compared with the current time in seconds, so it must be stored in seconds. For
// example, pdate 1,000,000 on plan_1_1 gives 1,000,000 + 90 × 86,400 = 8,776,000, and at 8,000,000
// now the method returns 776,000.
_now_sec = mostCurrent._mycode._convert_milliseconds_into_seconds(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if ((_now_sec<_finish_time)) { 
if (true) return (long) (_finish_time-_now_sec);
 };
 };
// Reached when now is at or past the finish time, or when the plan is unknown.
if (true) return (long) (0);
 }else {
if (true) return (long) (-1);
 };
return 0L;
}
/**
 * Builds the record saved under one product id; both fields are overwritten together whenever a
 * purchase is submitted again.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getmodel_1_map(anywheresoftware.b4a.BA _ba,long _pdate,boolean _saved_to_server) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map_info_model = null;
_map_info_model = new anywheresoftware.b4a.objects.collections.Map();
_map_info_model.Initialize();
_map_info_model.Clear();
_map_info_model.Put((Object)("pdate"),(Object)(_pdate));
_map_info_model.Put((Object)("saved_to_server"),(Object)(_saved_to_server));
if (true) return _map_info_model;
return null;
}
public static anywheresoftware.b4a.objects.collections.Map  _getowned_products_local(anywheresoftware.b4a.BA _ba) throws Exception{
Object _stored = null;
anywheresoftware.b4a.objects.collections.Map _localproducts = null;
_stored = mostCurrent._starter._kvs_temp._getencrypted ("owned_sub_products_1",_pass_1);
_localproducts = new anywheresoftware.b4a.objects.collections.Map();
_localproducts.Initialize();
// Use the stored map only when the store actually holds one.
if ((_stored != null && _stored instanceof anywheresoftware.b4a.objects.collections.Map.MyMap)) { 
_localproducts = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_stored));
 };
// Guarantees an initialized map, so callers can call ContainsKey and Put on the result without
// checks. Edits to it reach the store only through _putencrypted.
if ((anywheresoftware.b4a.keywords.Common.Not(_localproducts.IsInitialized()))) { 
_localproducts.Initialize();
 };
if (true) return _localproducts;
return null;
}
/**
 * Maps the countdown: 0 gives expired, -1 gives not found, a positive value gives valid, and any
 * other negative falls back to not found.
 */
public static String  _getstatus_subscription(anywheresoftware.b4a.BA _ba,String _product_id) throws Exception{
long _finish_in_sec = 0L;
_finish_in_sec = _getcountdown_sec_finish_subscription_local(_ba,_product_id);
if ((_finish_in_sec==0)) { 
if (true) return _st_sub_expaired;
 }else if((_finish_in_sec==-1)) { 
if (true) return _st_sub_not_found;
 }else if((_finish_in_sec>0)) { 
if (true) return _st_sub_valid;
 }else {
if (true) return _st_sub_not_found;
 };
return "";
}
// Length of each subscription plan in days; -1 for an unknown product.
public static int  _gettotaldays_plan_subscription(anywheresoftware.b4a.BA _ba,String _product_id) throws Exception{
// Only these four ids have a plan: 30, 90, 180 or 365 days. The largest, 365 × 86,400 =
// 31,536,000, still fits the int multiplication in the countdown.
switch (BA.switchObjectToInt(_product_id,"plan_1_0","plan_1_1","plan_1_2","plan_1_3")) {
case 0:
if (true) return (int) (30);
 break;
case 1:
if (true) return (int) (90);
 break;
case 2:
if (true) return (int) (180);
 break;
case 3:
if (true) return (int) (365);
 break;
default:
if (true) return (int) (-1);
 break;
}
;
return 0;
}
/**
 * The argument must be a String array or the cast throws. The result is true if at least one id is
 * valid, and an empty array gives false.
 */
public static boolean  _hassubscription_local(anywheresoftware.b4a.BA _ba,Object _product_ids) throws Exception{
String[] _product_id = (String[]) _product_ids;
int _count_is_valid = 0;
String _key = "";
_count_is_valid = (int) (0);
{
final String[] group2 = _product_id;
final int groupLen2 = group2.length
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_key = group2[index2];
if ((_getstatus_subscription(_ba,_key).equals(_st_sub_valid))) { 
_count_is_valid = (int) (_count_is_valid+1);
 };
 }
};
if (true) return _count_is_valid>0;
return false;
}
public static String  _process_globals() throws Exception{
// Must run before any store access, since every encrypted read and write uses _pass_1 and status
// checks compare against these strings.
_pass_1 = mostCurrent._mycode._secretkey_pe /*String*/ ;
_st_sub_not_found = main.xorBytesToString(new byte[]{},526971);
_st_sub_valid = main.xorBytesToString(new byte[]{},303856)+303856;
_st_sub_expaired = main.xorBytesToString(new byte[]{},789653);
_tp_purchasable = (int) (1);
_tp_subscription = (int) (2);
return "";
}
public static String  _reset_finishtime_testmode_chatroom(anywheresoftware.b4a.BA _ba) throws Exception{
// Deletes only this key; the owned-products map is left as it is.
mostCurrent._starter._kvs_temp._remove ("finish_time_test_mode_chatroom");
return "";
}
public static String  _reset_owned_sub_products_1(anywheresoftware.b4a.BA _ba) throws Exception{
// Afterwards every product reads as not found, because _getowned_products_local falls back to an
// empty map.
mostCurrent._starter._kvs_temp._remove ("owned_sub_products_1");
return "";
}
/**
 * Adds the product or replaces its existing entry, so a second purchase of the same id resets
 * pdate and restarts the countdown from that date.
 */
public static String  _submitpurchase_subscription_local(anywheresoftware.b4a.BA _ba,String _product_id,long _pdate,boolean _saved_to_sever) throws Exception{
anywheresoftware.b4a.objects.collections.Map _localproducts = null;
_localproducts = new anywheresoftware.b4a.objects.collections.Map();
_localproducts = _getowned_products_local(_ba);
// getObject stores the raw map, which _getowned_products_local later accepts through its MyMap
// check.
_localproducts.Put((Object)(_product_id),(Object)(_getmodel_1_map(_ba,_pdate,_saved_to_sever).getObject()));
mostCurrent._starter._kvs_temp._putencrypted ("owned_sub_products_1",(Object)(_localproducts.getObject()),_pass_1);
return "";
}
public static String  _update_field_local(anywheresoftware.b4a.BA _ba,String _product_id,String _field_name,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _localproducts = null;
anywheresoftware.b4a.objects.collections.Map _map_details_model = null;
_localproducts = new anywheresoftware.b4a.objects.collections.Map();
_localproducts = _getowned_products_local(_ba);
// An id not in the map is ignored without error, and the store is not written.
if (((_localproducts.ContainsKey((Object)(_product_id)))==anywheresoftware.b4a.keywords.Common.False)) { 
if (true) return "";
 };
_map_details_model = new anywheresoftware.b4a.objects.collections.Map();
_map_details_model = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_localproducts.Get((Object)(_product_id))));
// Any field name is accepted, so this can also replace pdate and shift the countdown.
_map_details_model.Put((Object)(_field_name),(Object)(_value));
// The details map lives inside the products map, so the whole products map is saved.
mostCurrent._starter._kvs_temp._putencrypted ("owned_sub_products_1",(Object)(_localproducts.getObject()),_pass_1);
return "";
}
}
