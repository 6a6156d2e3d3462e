/*
 * Shows a loading overlay over an activity: a full-screen semi-transparent panel holding a white
 * rounded card with an animated GIF, loaded by Glide from assets, and a one-line message label.
 * _initialize builds these views but leaves the panel at zero width and outside the activity.
 * _setmessage sets the text, attaches the panel at full screen when its width is not yet 100%x,
 * and makes it visible; _removepanel detaches it. Call _initialize first, since the other two
 * return early while the panel is uninitialized. The builders return this so calls can be chained.
 */
package com.valsazo.appamjad;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

import ir.jokar.glide.JK_Glide;

import java.lang.reflect.Method;
import java.util.HashMap;

public class amp_with extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled once from this class's methods by the first one to
     * initialize.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valsazo.appamjad.amp_with");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valsazo.appamjad.amp_with.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public PanelWrapper _panel = null;
    public PanelWrapper _innerpanel = null;
    public LabelWrapper _messagelabel = null;
    public ImageViewWrapper _imageview = null;
    public ActivityWrapper _activity = null;
    public JK_Glide _glide = null;
    public com.valsazo.appamjad.main _main = null;
    public com.valsazo.appamjad.home _home = null;
    public com.valsazo.appamjad.showcontentpost _showcontentpost = null;
    public com.valsazo.appamjad.search_posts _search_posts = null;
    public com.valsazo.appamjad.firebasemessaging _firebasemessaging = null;
    public com.valsazo.appamjad.simulator _simulator = null;
    public com.valsazo.appamjad.subcategoriesorposts _subcategoriesorposts = null;
    public com.valsazo.appamjad.starter _starter = null;
    public com.valsazo.appamjad.mycode _mycode = null;
    public com.valsazo.appamjad.inapp_1 _inapp_1 = null;
    public com.valsazo.appamjad.aboutus _aboutus = null;
    public com.valsazo.appamjad.file_utils _file_utils = null;
    public com.valsazo.appamjad.mip _mip = null;
    public com.valsazo.appamjad.openlink_byclickonnotifi _openlink_byclickonnotifi = null;
    public com.valsazo.appamjad.tips_note _tips_note = null;
    public com.valsazo.appamjad.utils_direction _utils_direction = null;
    public com.valsazo.appamjad.utils_file_simulator_nay _utils_file_simulator_nay = null;
    public com.valsazo.appamjad.utils_fileprovider _utils_fileprovider = null;
    public com.valsazo.appamjad.utils_image _utils_image = null;
    public com.valsazo.appamjad.utils_nay_simulate _utils_nay_simulate = null;
    public com.valsazo.appamjad.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_panel = new PanelWrapper();
_innerpanel = new PanelWrapper();
_messagelabel = new LabelWrapper();
_imageview = new ImageViewWrapper();
_activity = new ActivityWrapper();
_glide = new JK_Glide();
return "";
}
public com.valsazo.appamjad.amp_with  _removepanel() throws Exception{
try {
// Before _initialize the panel is uninitialized, so this returns without touching any view.
if (__c.Not(_panel.IsInitialized())) { 
return this;};
// Clears the card and its children from the panel, then detaches the panel itself from the
// activity.
_panel.RemoveAllViews();
_panel.RemoveView();
return this;
}
catch (Exception e) {
			// On failure the error is recorded and logged, and null is returned instead of this,
			// so a chained call after it would have no object.
			ba.setLastException(e);
			Common.LogImpl("733882122", BA.ObjectToString(Common.LastException(ba)), 0);
			return null;
		} 
}
public com.valsazo.appamjad.amp_with  _initialize(BA _mba,ActivityWrapper _act) throws Exception{
innerInitialize(_mba);
_activity = _act;
// Event name P routes the panel's clicks to _p_click, which returns without doing anything.
_panel.Initialize(ba,"P");
// Zero width marks the panel as not yet added; _setmessage compares against 100%x to decide
// whether to attach it.
_panel.setWidth((int) (0));
// semi-transparent black overlay
_panel.setColor(__c.Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
_innerpanel.Initialize(ba,"");
// The card spans 10%x to 90%x across and 45%y to 55%y down, so it sits centered both ways.
_panel.AddView((android.view.View)(_innerpanel.getObject()),__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (45),ba),__c.PerXToCurrent((float) (80),ba),__c.PerYToCurrent((float) (10),ba));
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize(__c.Colors.White,(int) (10));
_innerpanel.setBackground(_cd.getObject());
_imageview.Initialize(ba,"");
// An 8%y square inset 1%y from the card's top-left, leaving 1%y below it inside the 10%y card
// height; both sides use %y so it stays square.
_innerpanel.AddView((android.view.View)(_imageview.getObject()),__c.PerYToCurrent((float) (1),ba),__c.PerYToCurrent((float) (1),ba),__c.PerYToCurrent((float) (8),ba),__c.PerYToCurrent((float) (8),ba));
_glide.With().LoadAssets("progress_dialog_1.gif").Into(_imageview);
_messagelabel.Initialize(ba,"");
// The label starts at 10%y, just past the image (1%y + 8%y), and is 75%x - 10%y wide; on a
// 1080x1920 screen that gives left 192 and width 810 - 192 = 618, ending 54 px short of the 864 px
// card.
_innerpanel.AddView((android.view.View)(_messagelabel.getObject()),__c.PerYToCurrent((float) (10),ba),(int) (0),__c.PerXToCurrent((float) (75),ba)-__c.PerYToCurrent((float) (10),ba),__c.PerYToCurrent((float) (10),ba));
_messagelabel.setTextColor(__c.Colors.Black);
_messagelabel.setGravity((int) (__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL));
_messagelabel.setTextSize((float) (14));
mycode._setellipsize(ba,_messagelabel,(int) (1),"END");
_messagelabel.setTypeface((android.graphics.Typeface)(mycode._fontiransans_medium.getObject()));
return this;
}
public String  _p_click() throws Exception{
return "";
}
public com.valsazo.appamjad.amp_with  _setmessage(String _message) throws Exception{
if (__c.Not(_panel.IsInitialized())) { 
return this;};
_messagelabel.setText(BA.ObjectToCharSequence(_message));
// the panel is only added to the activity once it has its full width
if (_panel.getWidth()!=__c.PerXToCurrent((float) (100),ba)) { 
// Fills the whole activity from 0,0; the full width set here is what the check above compares
// against.
_activity.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 };
if (_panel.getVisible()==__c.False) { 
_panel.setVisible(__c.True);};
return this;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
