/*
 * Shrinks a bitmap to the platform's notification large-icon size before it is used in a
 * notification. The target width and height come from dimension resources read reflectively from
 * the app's Resources. The bitmap is resized only when it is larger than the target in both
 * directions.
 */
package com.valsazo.appamjad;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class utils_image {
    private static utils_image mostCurrent = new utils_image();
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
    public utils_nay_simulate _utils_nay_simulate = null;
    public httputils2service _httputils2service = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static CanvasWrapper.BitmapWrapper _getlargeicon_notif(BA ba, CanvasWrapper.BitmapWrapper _b) throws Exception {
        Reflection p = new Reflection();
        // Target starts as the context and is then replaced by its Resources, so the following
        // RunMethod2 calls run getDimension on Resources.
        p.Target = p.GetContext((ba.processBA == null ? ba : ba.processBA));
        p.Target = p.RunMethod("getResources");
        XmlLayoutBuilder builder = new XmlLayoutBuilder();
        // GetResourceId resolves the dimen by name to an int id. RunMethod2 receives that id as a
        // string and passes it as an int. getDimension returns pixels as a float, and the cast
        // drops the fraction.
        int LargeIconWidth = (int) BA.ObjectToNumber(p.RunMethod2("getDimension", BA.NumberToString(builder.GetResourceId("dimen", "notification_large_icon_width")), "java.lang.int"));
        int LargeIconHeight = (int) BA.ObjectToNumber(p.RunMethod2("getDimension", BA.NumberToString(builder.GetResourceId("dimen", "notification_large_icon_height")), "java.lang.int"));
        CanvasWrapper.BitmapWrapper notifIcon = new CanvasWrapper.BitmapWrapper();
        notifIcon.Initialize3(_b.getObject());
        // Both sides must exceed the limits. With a 64x64 target, a 512x512 bitmap becomes 64x64,
        // but a 512x40 bitmap comes back unchanged.
        if (notifIcon.getWidth() > LargeIconWidth && notifIcon.getHeight() > LargeIconHeight) {
            // Resize with false does not keep the aspect ratio, so a 512x256 bitmap is stretched
            // to exactly 64x64.
            notifIcon = notifIcon.Resize((float) LargeIconWidth, (float) LargeIconHeight, false);
        }
        return notifIcon;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
