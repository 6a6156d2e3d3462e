// Stand-in for the uk.co.martinpearman.b4a.webkit library: a JavaScript console message.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.ConsoleMessage.MessageLevel;
import anywheresoftware.b4a.AbsObjectWrapper;

public class ConsoleMessage extends AbsObjectWrapper<android.webkit.ConsoleMessage> {
    public static final MessageLevel DEBUG = MessageLevel.DEBUG, ERROR = MessageLevel.ERROR, LOG = MessageLevel.LOG,
            TIP = MessageLevel.TIP, WARNING = MessageLevel.WARNING;
    public MessageLevel MessageLevel() { return getObject().messageLevel(); }
    public String Message() { return getObject().message(); }
    public String SourceId() { return getObject().sourceId(); }
    public int LineNumber() { return getObject().lineNumber(); }
}
