// Stand-in for the com.devil.signature library: md5 and sha1 hex digests of the app's signing certificate as PackageManager reports it.
package com.devil.signature;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import anywheresoftware.b4a.BA;
import java.security.MessageDigest;

public class CheckSignature {
    public String md5(BA ba) throws Exception { return digest(ba, "MD5"); }
    public String sha1(BA ba) throws Exception { return digest(ba, "SHA-1"); }

    @SuppressWarnings("deprecation")
    private static String digest(BA ba, String algorithm) throws Exception {
        Signature[] s = ba.context.getPackageManager()
                .getPackageInfo(ba.context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        byte[] d = MessageDigest.getInstance(algorithm).digest(s == null || s.length == 0 ? new byte[0] : s[0].toByteArray());
        StringBuilder sb = new StringBuilder();
        for (byte b : d) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
}
