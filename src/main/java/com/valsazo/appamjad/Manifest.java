/*
 * Holds one permission name as a static string constant, Manifest.permission.C2D_MESSAGE.
 */
package com.valsazo.appamjad;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.app.permission.C2D_MESSAGE";
    }
}
