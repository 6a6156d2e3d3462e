// Stand-in for the com.jokar.appcompat wrapper library: the AppCompat base helper (the app only creates it).
package com.jokar.appcompat.wrapper;

public class AppCompatBaseWrapper {
}
