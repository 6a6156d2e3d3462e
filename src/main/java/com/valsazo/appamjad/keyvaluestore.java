/*
 * Stores serialized objects in an SQLite table, one encrypted text value per key. _initialize must
 * run first: it opens the database and creates the table. _putencrypted serializes, Base64-encodes
 * and encrypts a value, _getencrypted undoes those steps in reverse order, and _remove deletes a
 * row.
 */
package com.valsazo.appamjad;

import android.util.Base64;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

import valvivik.aminshahedi.ARIACrypt;

/**
 * Key-value store on an SQLite table main(key, value). Encrypted values are Java-serialized (so a Map.MyMap
 * comes back as a Map.MyMap, numbers and booleans keep their types), then encrypted with the password
 * (ARIACrypt: AES-GCM, Base64 text).
 */
public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the first instance loads the sub table and every later one reuses it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valsazo.appamjad.keyvaluestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valsazo.appamjad.keyvaluestore.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public SQL _sql1 = null;
public String  _class_globals() throws Exception{
_sql1 = new SQL();
return "";
}
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
// The third argument lets SQL create the database file when it does not exist.
_sql1.Initialize(_dir,_filename,true);
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value TEXT)");
return "";
}
public String  _putencrypted(String _key,Object _value,String _password) throws Exception{
ByteArrayOutputStream _bos = new ByteArrayOutputStream();
// writeObject throws NotSerializableException for a value whose class is not Serializable, before
// anything reaches the table.
try (ObjectOutputStream _oos = new ObjectOutputStream(_bos)) { _oos.writeObject(_value); }
List _args = new List();
_args.Initialize();
_args.Add(_key);
_args.Add(ARIACrypt.encrypt(_password, Base64.encodeToString(_bos.toByteArray(), Base64.NO_WRAP)));
// Because key is the primary key, putting an existing key replaces its row.
_sql1.ExecNonQuery2("INSERT OR REPLACE INTO main VALUES(?, ?)",_args);
return "";
}
/**
 * The stored value, or null when the key is absent. A wrong password throws ("pad block corrupted").
 */
public Object  _getencrypted(String _key,String _password) throws Exception{
String _s = _sql1.ExecQuerySingleResult2("SELECT value FROM main WHERE key = ?",new String[]{_key});
if (_s == null) return null;
// Decrypting with the same password gives back the Base64 text written by _putencrypted, which
// decodes to the serialized bytes.
byte[] _b = Base64.decode(ARIACrypt.decrypt(_password, _s), Base64.NO_WRAP);
try (ObjectInputStream _ois = new ObjectInputStream(new ByteArrayInputStream(_b))) { return _ois.readObject(); }
}
public String  _remove(String _key) throws Exception{
List _args = new List();
_args.Initialize();
_args.Add(_key);
// Deleting an absent key changes nothing and raises no error.
_sql1.ExecNonQuery2("DELETE FROM main WHERE key = ?",_args);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// This delegator dispatches no subs; every call reports SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
