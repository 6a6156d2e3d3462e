/*
 * Builds and runs a right-side navigation drawer for a B4A activity, made of a b4xdrawer holding a
 * recycler list of fixed menu entries under an optional image header with a fading shadow.
 * _initialize must run first: it stores the callback target and event name, sizes the drawer,
 * builds the header, measures the row height and fills _items. The list library then calls the
 * HLV-prefixed methods to count rows, create row views and bind each row from _items. A row click
 * closes the drawer and hands the chosen _model_drawer to the caller's "<eventname>_ItemClick"
 * sub, while the open, close and reload methods do nothing until _eventtarget is set.
 */
package com.valsazo.appamjad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_Utils;

public class drawer_right extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize loads it and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only once per instance, then runs class_globals, so every field
     * returns to its default before _initialize sets it up.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valsazo.appamjad.drawer_right");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised through
        // BA as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.valsazo.appamjad.drawer_right.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The drawer itself; only its right side is opened or closed by this class.
 */
public com.valsazo.appamjad.b4xdrawer _drawer = null;
/**
 * Only view type in use; every model gets 0, so all rows share one layout.
 */
public int _vt_singletitle = 0;

/**
 * Width of the drawer's center panel, read after the drawer is sized in _initialize.
 */
public int _panelwidth = 0;
/**
 * Stays 0 in the shown code, so the header starts with zero height until the image sets its real
 * size.
 */
public int _headerheight = 0;

public anywheresoftware.b4a.object.XmlLayoutBuilder _layoutbuilder = null;
public wir.hitex.recycler.Hitex_LayoutView _listview = null;
public wir.hitex.recycler.Hitex_Utils _listutils = null;
public String _drawerawnimation = "";
public int _drawerduration = 0;
/**
 * Menu models in display order; list positions index into this list.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
public boolean _hasheader = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_measurementhight1 = null;
/**
 * Height of one text line as measured on _lbl_measurementhight1; used as the row label height.
 */
public int _itemheight = 0;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
/**
 * Together with _eventtarget, names the caller's subs that receive clicks.
 */
public String _eventname = "";
public Object _eventtarget = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _pnl_img_header = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_1 = null;
/**
 * Shadow strip height, 3 dip converted to pixels for the current screen.
 */
public int _height_shadow_header = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_shadow = null;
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
/**
 * Runs from innerInitialize on every _initialize call, so state from an earlier setup is replaced
 * with fresh wrappers.
 */
public String  _class_globals() throws Exception{
_drawer = new com.valsazo.appamjad.b4xdrawer();
_vt_singletitle = 0;
_panelwidth = 0;
_headerheight = 0;
_layoutbuilder = new XmlLayoutBuilder();
_listview = new Hitex_LayoutView();
_listutils = new Hitex_Utils();
_drawerawnimation = "Alpha";
_drawerduration = 200;
_items = new List();
_hasheader = true;
_lbl_measurementhight1 = new LabelWrapper();
_itemheight = 0;
_activity = new ActivityWrapper();
_eventname = "";
// Placeholder only; _initialize replaces it with the caller's callback.
_eventtarget = new Object();
_pnl_header = new PanelWrapper();
_pnl_img_header = new ImageViewWrapper();
_img_1 = new ImageViewWrapper();
_height_shadow_header = Common.DipToCurrent(3);
_img_shadow = new ImageViewWrapper();
return "";
}
/**
 * Does nothing before setup and only switches the drawer's right side shut when it is open.
 */
public String  _close_drawer() throws Exception{
if (!_isinitialized_2()) { 
if (true) return "";};
if (_drawer._getrightopen()) { 
_drawer._setrightopen(false);
 };
return "";
}
public int  _hlv_getitemcount() throws Exception{
if (true) return _items.getSize();
return 0;
}
/**
 * Casts the stored element to _model_drawer, so _items must hold only that type.
 */
public int  _hlv_getitemviewtype(int _index) throws Exception{
if (true) return ((_model_drawer)_items.Get(_index)).view_type;
return 0;
}
/**
 * Closes the drawer before raising the event, so the caller's handler runs with the drawer already
 * closing.
 */
public String  _hlv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _item,int _position) throws Exception{
_model_drawer _model = null;
_close_drawer();
// with a header the first list position belongs to it, so the item index is shifted by one
if (_hasheader) {
_model = (_model_drawer)(_items.Get(_position - 1));
 }else {
_model = (_model_drawer)(_items.Get(_position));
 };
// The sub name is built from the lower-cased event name; if the caller has no such sub, the click
// is ignored.
if (Common.SubExists(ba,_eventtarget,_eventname.toLowerCase()+"_ItemClick")) { 
Common.CallSubNew2(ba,_eventtarget,_eventname.toLowerCase()+"_ItemClick",_model);
 };
return "";
}
/**
 * Relies on _hlv_oncreateviewholder adding the icon as child 0 and the label as child 1.
 */
public String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _layout,int _position) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
_model_drawer _model = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (ImageView)(_layout.GetView((int) (0)).getObject()));
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_txt = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(_layout.GetView((int) (1)).getObject()));
_model = (_model_drawer)(_items.Get(_position));
_img.setBackground(_layoutbuilder.GetDrawable(_model.icon_name));
_txt.setText(BA.ObjectToCharSequence(mycode._removedigits(ba,_model.title_1)));
mycode._setellipsize(ba,_txt,(int) (1),"END");
// Row height is label height plus 4% of screen height; e.g. a 50 px label on a 1920 px screen
// gives about 126 px, and the label top becomes (126 - 50) / 2 = 38, with the icon matched to the
// label's top and height.
_layout.setHeight((int) (_txt.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba)));
_txt.setTop((int) ((_layout.getHeight()-_txt.getHeight())/(double)2));
_img.setTop(_txt.getTop());
_img.setHeight(_txt.getHeight());
return "";
}
/**
 * _viewtype is ignored because every row uses the same layout; the order of the two AddView calls
 * fixes the child indexes read when binding.
 */
public String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _layout,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
_img.setGravity(Gravity.FILL);
// The icon sits right of the measurement label's area: on a 1080 px screen with a label from 32 px
// about 649 px wide, it starts near 32 + 649 + 32 = 713 px and is about 75 px wide.
_layout.AddView((View)(_img.getObject()),(int) (_lbl_measurementhight1.getLeft()+_lbl_measurementhight1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),_headerheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),ba));
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_txt.Initialize(ba,"");
// item labels copy the look of the hidden measurement label
_txt.setTypeface(_lbl_measurementhight1.getTypeface());
_txt.setGravity(_lbl_measurementhight1.getGravity());
_txt.setTextSize((float) (_lbl_measurementhight1.getTextSize()));
_txt.setTextColor(((int)0xff444444));
// The label takes the measurement label's left and width and is _itemheight tall, 3 dip from the
// top until binding recenters it.
_layout.AddView((View)(_txt.getObject()),_lbl_measurementhight1.getLeft(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_lbl_measurementhight1.getWidth(),_itemheight);
return "";
}
/**
 * Reached through the "img_1" event prefix given to the header image; forwards the click only when
 * the target defines img_hdr_drawer_Click.
 */
public String  _img_1_click() throws Exception{
if (Common.SubExists(ba,_eventtarget,"img_hdr_drawer_Click")) { 
Common.CallSubNew(ba,_eventtarget,"img_hdr_drawer_Click");
 };
return "";
}
/**
 * Steps are ordered: drawer sizing, header, list creation, measurement label, then items and Show,
 * because row creation reads the measurement label and rows need _items filled.
 */
public com.valsazo.appamjad.drawer_right  _initialize(anywheresoftware.b4a.BA _ba,Object _tcallback,String _teventname,anywheresoftware.b4a.objects.ActivityWrapper _tactivity) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_eventtarget = _tcallback;
_eventname = _teventname;
_activity = _tactivity;
_items.Initialize();
_items.Clear();
// The drawer is 77% of screen width, e.g. about 831 px on a 1080 px screen.
_drawer._initialize(ba,_eventtarget,_eventname,(B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _tactivity.getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),ba));
_panelwidth = (int) (_drawer._getcenterpanel().getWidth());
_drawer._getcenterpanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// Swipe gestures are off, so the drawer opens only through _open_drawer.
_drawer._setgestureenabled(false);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
// Background panel filling the center panel; the list is placed inside it.
_drawer._getcenterpanel().AddView((View)(_pnl.getObject()),(int) (0),(int) (0),_panelwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_pnl.setColor(((int)0xfff8f8f8));
// class_globals has just set _hasheader to true, so the header branch is taken unless that default
// is changed.
if (_hasheader) { 
_buildheader();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// use the loaded header bitmap if there is one, else the bundled image
if (mycode._bitmap_drawerheader != null && mycode._bitmap_drawerheader.IsInitialized()) {
_bd.Initialize(mycode._bitmap_drawerheader.getObject());
 }else {
_bd.Initialize(Common.LoadBitmap(File.getDirAssets(),"header_materialdrawer.jpg").getObject());
 };
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _bd.getBitmap());
mycode._setimageview_scaletype(ba,_img_1,_bmp,android.widget.ImageView.ScaleType.FIT_CENTER.name());
// Header image height follows the bitmap scaled to the image's width, replacing the zero height
// from _buildheader.
_img_1.setHeight((int) (_listutils.GetImageScaleHeight(_bmp,_img_1.getWidth())));
_img_shadow.setTop((int) (_img_1.getTop()+_img_1.getHeight()));
// Header panel height is image plus shadow, and that height is passed to the list as its header
// space.
_pnl_header.setHeight((int) (_img_1.getHeight()+_img_shadow.getHeight()));
_listview.Initializer(ba,"HLV").ListView().Header(_pnl_header.getHeight()).Build();
 }else {
_listview.Initializer(ba,"HLV").ListView().Build();
 };
// The list fills the background panel's full size.
_pnl.AddView((View)(_listview.getObject()),(int) (0),(int) (0),_pnl.getWidth(),_pnl.getHeight());
mycode._setelevation(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_listview.getObject())),(float) (0));
// hidden label, only used to measure the height of an item
_lbl_measurementhight1.Initialize(ba,"");
_lbl_measurementhight1.setTypeface(mycode._fontiransans_light.getObject());
_lbl_measurementhight1.setGravity(Gravity.CENTER_VERTICAL + Gravity.RIGHT);
_lbl_measurementhight1.setTextSize((float) (15));
_lbl_measurementhight1.setVisible(false);
// Left margin is 3% of screen width and the width leaves room for the icon column; height -2 is
// Android's WRAP_CONTENT, letting the label size to its text.
_pnl.AddView((View)(_lbl_measurementhight1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),(int) (0),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)),(int) (-2));
_lbl_measurementhight1.setText(BA.ObjectToCharSequence("\u0627\u062c\u0631\u0627"));
// Measured once here with the one-line sample text; every row label uses this height.
_itemheight = mycode._gettextheight(ba,_lbl_measurementhight1);
if (_hasheader) { 
// The header panel goes into the space reserved by Header(...) when the list was built.
_listview.getHeaderPanel().AddView((View)(_pnl_header.getObject()),(int) (0),(int) (0),_pnl_header.getWidth(),_pnl_header.getHeight());};
_filldrawermenu();
// Transparent list background lets the panel's light gray show through.
_listview.setColor((int) (0));
_listview.Ripple().Color(mycode._tcolor_page).Alpha((float) (0.2)).Duration((int) (100));
_listview.setMotionEventSplitting(false);
_listview.Show();
// Divider color with sizes given in dip.
_listview.Divider().Add2(((int)0xffececec),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Makes the panel as tall as the center panel minus its own top offset, which is 0 here.
_pnl.setHeight((int) (_drawer._getcenterpanel().getHeight()-_pnl.getTop()));
// Opening is allowed only after the list and header are ready.
_drawer._setallowopen(true);
return null;
}
/**
 * Builds the header as a colored backdrop, the header image on top and a gradient shadow strip
 * below it.
 */
public String  _buildheader() throws Exception{
GradientDrawable _gd = null;
_pnl_header.Initialize(ba,"");
_pnl_header.setTop((int) (0));
_pnl_header.setLeft((int) (0));
_pnl_header.setWidth(_panelwidth);
_pnl_header.setHeight(_headerheight);
_pnl_img_header.Initialize(ba,"");
_pnl_header.AddView((View)(_pnl_img_header.getObject()),(int) (0),(int) (0),_pnl_header.getWidth(),_headerheight);
_pnl_img_header.setColor(mycode._color_page);
_img_1.Initialize(ba,"img_1");
// The position and size given here are overwritten by the next four lines.
_pnl_header.AddView((View)(_img_1.getObject()),_headerheight,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),ba),_headerheight,_headerheight);
_img_1.setWidth(_pnl_header.getWidth());
// With _headerheight at 0 this height is 0; _initialize later sets the image's real height.
_img_1.setHeight(_pnl_header.getHeight());
_img_1.setTop((int) (0));
_img_1.setLeft((int) (0));
_img_1.BringToFront();
_img_shadow.Initialize(ba,"");
// Shadow starts right under the image's current bottom edge.
_pnl_header.AddView((View)(_img_shadow.getObject()),(int) (0),(int) (_img_1.getTop()+_img_1.getHeight()),_pnl_header.getWidth(),_height_shadow_header);
// shadow below the header image, fading from light gray to transparent
_gd = new GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{((int)0xffcccccc),(int) (0)});
_img_shadow.setGravity(Gravity.FILL);
_img_shadow.setBackground(_gd.getObject());
// Header height becomes image height plus shadow height.
_pnl_header.setHeight((int) (_img_shadow.getTop()+_img_shadow.getHeight()));
// The colored backdrop stops where the shadow begins.
_pnl_img_header.setHeight((int) (_pnl_header.getHeight()-_height_shadow_header));
return "";
}
/**
 * True whenever _eventtarget is non-null; a null callback passed to _initialize turns the open,
 * close and reload methods into no-ops.
 */
public boolean  _isinitialized_2() throws Exception{
if (true) return _eventtarget != null;
return false;
}
public boolean  _isopened_drawer() throws Exception{
if (!_isinitialized_2()) { 
if (true) return false;};
// Reports only the right side's state, the only side this class opens.
if (true) return _drawer._getrightopen();
return false;
}
/**
 * Only switches the right side open when it is currently closed.
 */
public String  _open_drawer() throws Exception{
if (!_isinitialized_2()) { 
if (true) return "";};
if (!_drawer._getrightopen()) { 
_drawer._setrightopen(true);
 };
return "";
}
/**
 * Rebuilds the menu models and tells the list to redraw; skipped when setup has not run.
 */
public String  _reloaditems() throws Exception{
if (_isinitialized_2() && _items.IsInitialized()) { 
_items.Clear();
_filldrawermenu();
_listview.notifyDataSetChanged();
 };
return "";
}
/**
 * Clears then adds 15 fixed entries in display order; ids do not follow that order, so handlers
 * must read the model's id, not the row position.
 */
public String  _filldrawermenu() throws Exception{
_model_drawer _model1 = null;
_model_drawer _model2 = null;
_model_drawer _model3 = null;
_model_drawer _model4 = null;
_model_drawer _model5 = null;
_model_drawer _model6 = null;
_model_drawer _model7 = null;
_model_drawer _model8 = null;
_model_drawer _model9 = null;
_model_drawer _model10 = null;
_model_drawer _model11 = null;
_model_drawer _model12 = null;
_model_drawer _model13 = null;
_model_drawer _model14 = null;
_model_drawer _model15 = null;
_items.Clear();
_model1 = new _model_drawer();
_model1.Initialize();
_model1.id = 1;
_model1.title_1 = "\u0635\u0641\u062d\u0647 \u0627\u0635\u0644\u06cc";
_model1.icon_name = "home";
_model1.view_type = _vt_singletitle;
_items.Add(_model1);
_model2 = new _model_drawer();
_model2.Initialize();
_model2.id = 16;
_model2.title_1 = "\u0622\u062e\u0631\u06cc\u0646 \u0645\u0637\u0627\u0644\u0628";
_model2.icon_name = "ic_recent_black";
_model2.view_type = _vt_singletitle;
_items.Add(_model2);
_model3 = new _model_drawer();
_model3.Initialize();
_model3.id = 15;
_model3.title_1 = "\u0634\u0628\u06cc\u0647 \u0633\u0627\u0632 \u0646\u06cc";
_model3.icon_name = "ic_sim_flute_black";
_model3.view_type = _vt_singletitle;
_items.Add(_model3);
_model4 = new _model_drawer();
_model4.Initialize();
_model4.id = 3;
_model4.title_1 = "\u06a9\u062a\u0627\u0628 \u0647\u0641\u062a \u0634\u0647\u0631 \u0646\u06cc";
_model4.icon_name = "kharidketabhaftshareney";
_model4.view_type = _vt_singletitle;
_items.Add(_model4);
_model5 = new _model_drawer();
_model5.Initialize();
_model5.id = 4;
_model5.title_1 = "\u0627\u062c\u0631\u0627\u06cc \u0631\u062f\u06cc\u0641 \u0645\u0648\u0633\u06cc\u0642\u06cc \u0627\u06cc\u0631\u0627\u0646";
_model5.icon_name = "ejraieradif";
_model5.view_type = _vt_singletitle;
_items.Add(_model5);
_model6 = new _model_drawer();
_model6.Initialize();
_model6.id = 5;
_model6.title_1 = "\u0642\u0637\u0639\u0627\u062a \u0636\u0631\u0628\u06cc";
_model6.icon_name = "ghataeatzarbi";
_model6.view_type = _vt_singletitle;
_items.Add(_model6);
_model7 = new _model_drawer();
_model7.Initialize();
_model7.id = 6;
_model7.title_1 = "\u062d\u06a9\u0627\u06cc\u0627\u062a \u0633\u0639\u062f\u06cc";
_model7.icon_name = "hekaiatpandamozsaedi";
_model7.view_type = _vt_singletitle;
_items.Add(_model7);
_model8 = new _model_drawer();
_model8.Initialize();
_model8.id = 7;
_model8.title_1 = "\u0648\u0642\u0641 \u0646\u0627\u0645\u0647";
_model8.icon_name = "vaghfnameh";
_model8.view_type = _vt_singletitle;
_items.Add(_model8);
_model9 = new _model_drawer();
_model9.Initialize();
_model9.id = 8;
_model9.title_1 = "\u062f\u06cc\u062f\u0627\u0631 \u0628\u0627 \u0627\u0633\u062a\u0627\u062f\u0627\u0646";
_model9.icon_name = "didarasatid";
_model9.view_type = _vt_singletitle;
_items.Add(_model9);
_model10 = new _model_drawer();
_model10.Initialize();
_model10.id = 9;
// This title also passes through mycode._removedigits when built, besides the same call made again
// on every title when binding.
_model10.title_1 = mycode._removedigits(ba,"\u067e\u0631\u0647\u06cc\u0632\u0627\u062a 40 \u06af\u0627\u0646\u0647 \u0645\u0648\u0633\u06cc\u0642\u06cc");
_model10.icon_name = "parhizatmusic";
_model10.view_type = _vt_singletitle;
_items.Add(_model10);
_model11 = new _model_drawer();
_model11.Initialize();
_model11.id = 10;
_model11.title_1 = "\u0627\u062e\u0628\u0627\u0631";
_model11.icon_name = "news";
_model11.view_type = _vt_singletitle;
_items.Add(_model11);
_model12 = new _model_drawer();
_model12.Initialize();
_model12.id = 11;
_model12.title_1 = "\u0647\u062f\u06cc\u0647 \u0648 \u0630\u06a9\u0627\u062a \u0627\u0633\u062a\u0627\u062f\u0627\u0646";
_model12.icon_name = "zakatelm";
_model12.view_type = _vt_singletitle;
_items.Add(_model12);
_model13 = new _model_drawer();
_model13.Initialize();
_model13.id = 14;
_model13.title_1 = "\u062a\u06a9\u0645\u06cc\u0644 \u062a\u0642\u0648\u06cc\u0645 \u0647\u0646\u0631\u0645\u0646\u062f\u0627\u0646 \u0627\u06cc\u0631\u0627\u0646";
_model13.icon_name = "ic_calendar_artists";
_model13.view_type = _vt_singletitle;
_items.Add(_model13);
_model14 = new _model_drawer();
_model14.Initialize();
_model14.id = 12;
_model14.title_1 = "\u0645\u0646\u0627\u0628\u0639";
_model14.icon_name = "ic_book";
_model14.view_type = _vt_singletitle;
_items.Add(_model14);
_model15 = new _model_drawer();
_model15.Initialize();
_model15.id = 13;
_model15.title_1 = "\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627";
_model15.icon_name = "contactus";
_model15.view_type = _vt_singletitle;
_items.Add(_model15);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * One menu entry: the id identifies it to click handlers, title_1 is the shown text and icon_name
 * is the drawable resource loaded by XmlLayoutBuilder.
 */
public static class _model_drawer {
public boolean IsInitialized;
public String icon_name;
public int id;
public String title_1;
public int view_type;

/**
 * Sets the flag and resets every field, so a reused instance carries no old values.
 */
public void Initialize() {
IsInitialized = true;
id = 0;
title_1 = "";
icon_name = "";
view_type = 0;
}

@Override
public String toString() {
// Text form built by BA from the public fields, for logging.
return BA.TypeToString(this, false);
}
}
}
