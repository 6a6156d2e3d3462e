/*
 * Provides static helpers that copy or delete a whole directory tree through the B4A File API.
 * Each helper lists one level with ListFiles, handles plain files directly and calls itself for
 * every subdirectory, building child paths with File.Combine. The BA argument is passed down the
 * recursion but never read, and neither helper touches the module fields.
 */
package com.valsazo.appamjad;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class file_utils {
/**
 * Single module instance whose reference fields all start as null.
 */
private static file_utils mostCurrent = new file_utils();
public static Object getObject() {
    // Always throws, so callers cannot get an instance object from this module.
    throw new RuntimeException("Code module does not support this method.");
}
 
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
public com.valsazo.appamjad.mip _mip = null;
public openlink_byclickonnotifi _openlink_byclickonnotifi = null;
public tips_note _tips_note = null;
public utils_direction _utils_direction = null;
public utils_file_simulator_nay _utils_file_simulator_nay = null;
public utils_fileprovider _utils_fileprovider = null;
public utils_image _utils_image = null;
public utils_nay_simulate _utils_nay_simulate = null;
public httputils2service _httputils2service = null;
// Recursively copies the contents of one directory into another, creating the target if needed.
public static String  _copydirectory(anywheresoftware.b4a.BA _ba,String _fromdir,String _todir) throws Exception{
String _lccpy = "";
// Makes the target only when it is missing, so copying into an existing directory merges into it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_todir,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_todir,"");};
{
final anywheresoftware.b4a.BA.IterableList group2 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_fromdir);
// The entry count is read once, so the loop walks the listing as it was at that moment.
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_lccpy = BA.ObjectToString(group2.Get(index2));
// A subdirectory recurses with both paths extended by its name, e.g. from/a/sub goes to to/a/sub,
// which creates the matching target directory there.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_fromdir,_lccpy)) { 
_copydirectory(_ba,anywheresoftware.b4a.keywords.Common.File.Combine(_fromdir,_lccpy),anywheresoftware.b4a.keywords.Common.File.Combine(_todir,_lccpy));
 }else {
anywheresoftware.b4a.keywords.Common.File.Copy(_fromdir,_lccpy,_todir,_lccpy);
 };
 }
};
// Always returns an empty string; the result carries no status.
return "";
}
// Recursively deletes a directory's contents and then the directory itself.
public static String  _deletedirectory(anywheresoftware.b4a.BA _ba,String _fromdir) throws Exception{
String _lcdelete = "";
{
final anywheresoftware.b4a.BA.IterableList group1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_fromdir);
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_lcdelete = BA.ObjectToString(group1.Get(index1));
// A subdirectory is emptied first, because a directory must be empty before it can be deleted.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_fromdir,_lcdelete)) { 
_deletedirectory(_ba,anywheresoftware.b4a.keywords.Common.File.Combine(_fromdir,_lcdelete));
 };
// Runs for plain files and for the subdirectories just emptied.
anywheresoftware.b4a.keywords.Common.File.Delete(_fromdir,_lcdelete);
 }
};
// The starting directory itself is removed last, once its entries are gone.
anywheresoftware.b4a.keywords.Common.File.Delete(_fromdir,"");
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
