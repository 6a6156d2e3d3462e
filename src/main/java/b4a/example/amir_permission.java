/*
 * Checks and requests Android runtime permissions for a B4A class. _initialize binds _jo to the
 * context and stores a callback target and event prefix. _checkpermission then asks the context
 * through _jo, and the two request methods pass permission names to its requestPermissions with
 * fixed request codes. _p supplies the SDK level, and below 23 every permission counts as granted.
 * The remaining methods only return fixed permission name strings to pass in. _initialize must
 * come first, because _jo and _p stay null until it runs.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class amir_permission extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	
/**
 * Shared by all instances: the first instance to initialize fills it from this class's methods,
 * and every later one reuses it.
 */
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA ba) throws Exception {
    // The BA is built once per instance; calling _initialize again keeps it but still reruns
    // _class_globals below.
    if (this.ba == null) {
        this.ba = new BA(ba, this, htSubs, "b4a.example.amir_permission");
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
         
    }
    // Both branches run _class_globals, which recreates _jo and _p and clears _eventtarget and
    // _eventname.
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        this.getClass().getMethod("_class_globals", amir_permission.class).invoke(this, new Object[] {null});
    } else {
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
}

public Common __c = null;
public JavaObject _jo = null;
public Phone _p = null;
public Object _eventtarget = null;
public String _eventname = "";
public String  _class_globals() throws Exception{
_jo = new JavaObject();
_p = new Phone();
_eventtarget = new Object();
_eventname = "";
return "";
}
/**
 * _class_globals must run first: it recreates _jo, which is then bound to the context, and it
 * would clear _eventtarget and _eventname if they were set before it.
 */
public String  _initialize(BA _ba,Object _tcallback,String _teventname) throws Exception{
innerInitialize(_ba);
_jo.InitializeContext(ba);
_eventname = _teventname;
_eventtarget = _tcallback;
return "";
}
public int  _getapi() throws Exception{
return _p.getSdkVersion();
}
public boolean  _getapiready() throws Exception{
// 23 is the first level with runtime permissions, so 22 gives False and 23 or any higher level
// gives True.
if (_p.getSdkVersion()>=23) { 
return Common.True;
 }else {
return Common.False;
 }
}
public boolean  _checkpermission(String _per) throws Exception{
boolean _b = false;
// granted when below API 23 or when checkSelfPermission returns PERMISSION_GRANTED
if (_p.getSdkVersion()<23) { 
_b = Common.True;}
else if(((int) BA.ObjectToNumber(_jo.RunMethod("checkSelfPermission",new Object[]{(Object)(_per)})))==android.content.pm.PackageManager.PERMISSION_GRANTED) { 
_b = Common.True;};
// The result is also sent to _eventname + "_AmirPermissionResult" on _eventtarget, delayed so it
// arrives after this call returns, and only if that sub exists.
if (Common.SubExists(getActivityBA(),_eventtarget,_eventname+"_AmirPermissionResult")) { 
Common.CallSubDelayed3(getActivityBA(),_eventtarget,_eventname+"_AmirPermissionResult",(Object)(_per),(Object)(_b));};
return _b;
}
public String  _requestmultiplepermissions(Object _per) throws Exception{
// request code 1: multiple permissions
_jo.RunMethod("requestPermissions",new Object[]{_per,(Object)(1)});
return "";
}
public String  _requestpermission(String _per) throws Exception{
// request code 2: single permission
_jo.RunMethod("requestPermissions",new Object[]{(Object)(new String[]{_per}),(Object)(2)});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports SubNotFound for every name, so no sub is dispatched through
// this delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

public String _ap_about() throws Exception{
return "Sample Developer";
}
/**
 * Each getter below returns one fixed Android permission name for use with _checkpermission,
 * _requestpermission or _requestmultiplepermissions.
 */
public String _permission_access_checkin_properties() throws Exception{
return "android.permission.ACCESS_CHECKIN_PROPERTIES";
}
public String _permission_access_coarse_location() throws Exception{
return "android.permission.ACCESS_COARSE_LOCATION";
}
public String _permission_access_fine_location() throws Exception{
return "android.permission.ACCESS_FINE_LOCATION";
}
public String _permission_add_voicemail() throws Exception{
return "android.permission.ADD_VOICEMAIL";
}
public String _permission_body_sensors() throws Exception{
return "android.permission.BODY_SENSORS";
}
public String _permission_call_phone() throws Exception{
return "android.permission.CALL_PHONE";
}
public String _permission_camera() throws Exception{
return "android.permission.CAMERA";
}
public String _permission_get_accounts() throws Exception{
return "android.permission.GET_ACCOUNTS";
}
public String _permission_process_outgoing_calls() throws Exception{
return "android.permission.PROCESS_OUTGOING_CALLS";
}
public String _permission_read_calendar() throws Exception{
return "android.permission.READ_CALENDAR";
}
public String _permission_read_call_log() throws Exception{
return "android.permission.READ_CALL_LOG";
}
public String _permission_read_external_storage() throws Exception{
return "android.permission.READ_EXTERNAL_STORAGE";
}
public String _permission_read_phone_state() throws Exception{
return "android.permission.READ_PHONE_STATE";
}
public String _permission_read_sms() throws Exception{
return "android.permission.READ_SMS";
}
public String _permission_receive_mms() throws Exception{
return "android.permission.RECEIVE_MMS";
}
public String _permission_receive_sms() throws Exception{
return "android.permission.RECEIVE_SMS";
}
public String _permission_receive_wap_push() throws Exception{
return "android.permission.RECEIVE_WAP_PUSH";
}
public String _permission_record_audio() throws Exception{
return "android.permission.RECORD_AUDIO";
}
public String _permission_send_sms() throws Exception{
return "android.permission.SEND_SMS";
}
public String _permission_use_fingerprint() throws Exception{
return "android.permission.USE_FINGERPRINT";
}
public String _permission_use_sip() throws Exception{
return "android.permission.USE_SIP";
}
public String _permission_write_calendar() throws Exception{
return "android.permission.WRITE_CALENDAR";
}
public String _permission_write_call_log() throws Exception{
return "android.permission.WRITE_CALL_LOG";
}
public String _permission_write_contacts() throws Exception{
return "android.permission.WRITE_CONTACTS";
}
/**
 * Same value as _permission_read_external_storage; callers may use either name.
 */
public String _read_external_storage() throws Exception{
return "android.permission.READ_EXTERNAL_STORAGE";
}
/**
 * The write-storage name is offered only under this short name, with no _permission_ variant.
 */
public String _write_external_storage() throws Exception{
return "android.permission.WRITE_EXTERNAL_STORAGE";
}
}
