package b4a.example;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Guard run before a purchase: tells whether an in-app-purchase patcher app is installed.
 */
public class securityinbilling extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "b4a.example.securityinbilling");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(ba)) {
        this.getClass().getMethod("_class_globals", securityinbilling.class).invoke(this, new Object[] {null});
    } else {
        ba.raiseEvent2(null, true, "class_globals", false);
    }
}

// Packages of known purchase patchers (the one the app's code names).
public String[] _patchers = null;
public String  _class_globals() throws Exception{
_patchers = new String[]{"ru.HTahWatA.mvURaHjde"};
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * True when one of _patchers is installed, asked of the PackageManager (the manifest's queries must
 * list them from API 30).
 */
public boolean  _checkpatcher() throws Exception{
PackageManager _pm = ba.context.getPackageManager();
for (String _p : _patchers) {
try {
_pm.getPackageInfo(_p, 0);
return true;
} catch (PackageManager.NameNotFoundException e) {
}
}
return false;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
