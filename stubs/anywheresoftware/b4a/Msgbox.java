// Stand-in for the B4A runtime (anywheresoftware.b4a): closes the runtime's dialogs when an activity pauses.
package anywheresoftware.b4a;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean includeProgressDialog) {
        if (includeProgressDialog)
            Common.ProgressDialogHide();
    }
}
