/*
 * Static helpers shared by the app's screens: view styling (shadows, padding, elevation, toolbar,
 * system bars), text fitting and measuring, bitmap drawing, navigation intents, preference-backed
 * settings, and the cipher used for request tokens and the local purchase flag. Shared state lives
 * in the static fields, which _process_globals fills and which must be set before any helper that
 * reads the typefaces, colors, cipher, key or URLs; for example, _createstyledtext dereferences
 * _fontiransans_light. Many helpers read or write starter._sharedprefs and starter flags, and
 * navigation helpers resolve activities through their modules' getObject. The purchase flag is
 * written by _submit_purchase_goldversion and read back by _ispurchased_goldversion, both keyed by
 * _get_secretkey_checkpay.
 */
package com.valsazo.appamjad;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import valvivik.intent.AriaIntent;
import valvivik.sharedprefrences.AriaSharedPreferences;

import com.devil.signature.CheckSignature;
import com.jokar.appcompat.wrapper.ToolBarWrapper;
import com.dalnobex.aescipher.MyCipher;
import com.rootsoft.imageprocessing.RSImageEffects;
import com.rootsoft.imageprocessing.RSImageProcessing;

import ir.hitex.bottom.Hitex_BottomDialog;

import java.util.Arrays;

/**
 * Holds no per-instance behavior: every method is static and takes the calling BA. That BA is used
 * to reach the process-level context through processBA when one is present.
 */
public class mycode {

	private static mycode mostCurrent = new mycode();
	/**
	 * Light and medium typefaces loaded from assets in _process_globals. They are null until then,
	 * so _createstyledtext, _setup_toolbar, _showcustomtoast and the bottom-dialog helpers would
	 * throw a NullPointerException if called earlier.
	 */
	public static TypefaceWrapper _fontiransans_light = null;
	public static TypefaceWrapper _fontiransans_medium = null;
	/**
	 * After _process_globals these two fields are assigned by reference, so they hold the same
	 * wrapper objects as the light and medium fields above.
	 */
	public static TypefaceWrapper _tp_light = null;
	public static TypefaceWrapper _tp_medium = null;
	/**
	 * Opened lazily by _initdatabase on a copy of the bundled database file in the internal
	 * directory.
	 */
	public static SQL _database = null;
	/**
	 * Cipher used by _encrypttext, _decrypttext and the purchase flag; each encrypted value must
	 * be decrypted with the key it was encrypted with.
	 */
	public static MyCipher _p_e = null;
	public static String _pdecry_keyspe = "";
	/**
	 * Base key for _encrypttext and _decrypttext. _get_secretkey_checkpay drops its last four
	 * characters, so it must hold at least four characters when that method runs or substring
	 * throws.
	 */
	public static String _secretkey_pe = "";
	public static int _color_page = 0;
	/**
	 * Page text color, used for toolbar titles, the centered message label, the back icon, and as
	 * the replacement color in _replacewhitecolor.
	 */
	public static int _tcolor_page = 0;
	public static int _bgcolor_page = 0;
	public static int _red_color = 0;
	/**
	 * Background for the positive button of both bottom dialogs.
	 */
	public static int _positivebgcolor_bd_1 = 0;
	public static String _sharesubject = "";
	public static String _market_url_prefix = "";
	public static String _marketname_fa = "";
	public static String _shareapplink = "";
	public static String _urldownloadapk_direct = "";
	public static String _pn_market = "";
	public static String _market_bindaddress = "";
	public static String _market_publickey = "";
	public static String _url_review_market = "";
	public static String _apptitle = "";
	public static String _amount_payinapp = "";
	public static CheckSignature _sgc = null;
	public static boolean _istablet = false;
	/**
	 * Height in pixels that _createtoolbar gives the toolbar; it stays 0 after _process_globals,
	 * so it must be set before a toolbar is created or the toolbar has no height.
	 */
	public static int _height_actionbar = 0;
	public static String _baseurl = "";
	public static String _baseurl_apirest = "";
	public static String _baseurl_sound_files = "";
	public static String _baseurl_restapiwp = "";
	public static String _username_contributor = "";
	public static String _password_contributor = "";
	public static String _token_authrestapiwp = "";
	/**
	 * Root category id that _goto_latestpost places as the single entry of the navigation stack.
	 */
	public static long _base_catid_app_wp = 0L;
	public static CanvasWrapper.BitmapWrapper _bitmap_drawerheader = null;
	public static String _linkaction_drawerheader = "";
	/**
	 * Scale-type names meant for _setimageview_scaletype, which hands them to
	 * ImageView.setScaleType.
	 */
	public static String _st_center = "";
	public static String _st_center_crop = "";
	public static String _st_center_inside = "";
	public static String _st_fit_center = "";
	public static String _st_fit_end = "";
	public static String _st_fit_start = "";
	public static String _st_fit_xy = "";
	public static String _st_matrix = "";
	public static String _topic_itself_entireapp = "";
	/**
	 * Default for per-topic notification switches when no preference is stored yet;
	 * _process_globals sets it to true.
	 */
	public static boolean _defualt_enable_notif_post = false;
	public static String _topic_1 = "";
	public static String _topic_2 = "";
	/**
	 * Built in _process_globals only after _topic_1 and _topic_2 have their values, so the array
	 * holds the final topic strings.
	 */
	public static String[] _topics_notif = null;
	public static int _notifid_1 = 0;
	public static int _notifid_2 = 0;
	/**
	 * Prefix joined to a numeric user id to form the per-user topic in the subscribe and
	 * unsubscribe helpers.
	 */
	public static String _prefix_topic_userid_1 = "";
	public Common __c = null;
	public main _main = null;
	public home _home = null;
	public showcontentpost _showcontentpost = null;
	public search_posts _search_posts = null;
	public firebasemessaging _firebasemessaging = null;
	public simulator _simulator = null;
	public subcategoriesorposts _subcategoriesorposts = null;
	public starter _starter = null;
	public inapp_1 _inapp_1 = null;
	public aboutus _aboutus = null;
	public file_utils _file_utils = null;
	public mip _mip = null;
	public openlink_byclickonnotifi _openlink_byclickonnotifi = null;
	public tips_note _tips_note = null;
	public utils_direction _utils_direction = null;
	public utils_file_simulator_nay _utils_file_simulator_nay = null;
	public utils_fileprovider _utils_fileprovider = null;
	public utils_image _utils_image = null;
	public utils_nay_simulate _utils_nay_simulate = null;
	public httputils2service _httputils2service = null;

	/**
	 * This module has no activity or service object, so unlike the modules resolved in
	 * _get_activityobject it cannot hand one out and throws instead.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Adds an ImageView at x 0 and y _top that spans 100% of the activity width, with the
	 * fractional height truncated to whole pixels. Its background is the "toolbar_shadow" drawable
	 * resource, which must be a GradientDrawable or the cast fails. The method returns an empty
	 * string and is called for its side effect.
	 */
	public static String _addshadow2(BA ba, ActivityWrapper _activity, int _top, float _height) throws Exception {
		ImageViewWrapper _shadowview = new ImageViewWrapper();
		_shadowview.Initialize(ba, "");
		_activity.AddView(_shadowview.getObject(), 0, _top, Common.PerXToCurrent(100.0F, ba), (int) _height);
		XmlLayoutBuilder _builder1 = new XmlLayoutBuilder();
		_shadowview.setBackground(((GradientDrawable) AbsObjectWrapper.ConvertToWrapper(new GradientDrawable(),
				(android.graphics.drawable.GradientDrawable) _builder1.GetDrawable("toolbar_shadow"))).getObject());
		return "";
	}

	/**
	 * Same as _addshadow2, but the width is read from the panel when this runs, so the panel
	 * should already have its final size; a later resize does not widen the shadow.
	 */
	public static String _addshadow_dialog(BA ba, PanelWrapper _panel, int _top, float _height) throws Exception {
		ImageViewWrapper _shadowview = new ImageViewWrapper();
		_shadowview.Initialize(ba, "");
		_panel.AddView(_shadowview.getObject(), 0, _top, _panel.getWidth(), (int) _height);
		XmlLayoutBuilder _builder1 = new XmlLayoutBuilder();
		_shadowview.setBackground(((GradientDrawable) AbsObjectWrapper.ConvertToWrapper(new GradientDrawable(),
				(android.graphics.drawable.GradientDrawable) _builder1.GetDrawable("toolbar_shadow"))).getObject());
		return "";
	}

	/**
	 * IndexOf compares by equality with a linear scan, so each call costs O(n). An object already
	 * present is not added a second time, which keeps the list free of duplicates as long as it is
	 * only filled through this method.
	 */
	public static String _adduniqueobject_tolist(BA ba, List _list1, Object _obj) throws Exception {
		if (_list1.IndexOf(_obj) == -1) {
			_list1.Add(_obj);
		}
		return "";
	}

	/**
	 * Gets the NotificationManager through getSystemService("notification") on the process context
	 * and cancels the notification posted with this id. Using processBA when present lets the call
	 * work from both activities and services.
	 */
	public static String _cancel_notification2(BA ba, int _id) throws Exception {
		JavaObject _jo = new JavaObject();
		_jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
		((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				_jo.RunMethod("getSystemService", new Object[]{"notification"})))
				.RunMethod("cancel", new Object[]{_id});
		return "";
	}

	public static boolean _check_website_url(BA ba, String _url) throws Exception {
		return _url.startsWith("https://") || _url.startsWith("http://") || _url.startsWith("");
	}

	/**
	 * Uses the legacy ConnectivityManager.getActiveNetworkInfo through reflection. A null result
	 * means no active network and gives false. isConnectedOrConnecting also returns true while a
	 * connection is still being set up.
	 */
	public static boolean _isnetworkconnected(BA ba) throws Exception {
		Reflection _ref = new Reflection();
		_ref.Target = _ref.GetContext(ba.processBA != null ? ba.processBA : ba);
		_ref.Target = _ref.RunMethod2("getSystemService", "connectivity", "java.lang.String");
		_ref.Target = _ref.RunMethod("getActiveNetworkInfo");
		if (_ref.Target != null) {
			return BA.ObjectToBoolean(_ref.RunMethod("isConnectedOrConnecting"));
		}
		return false;
	}

	// Validates a 10-digit national code with its weighted mod-11 check digit.
	public static boolean _isvalidnationalcode(BA ba, String _code) throws Exception {
		// One single-character string per position, filled only when the input is exactly ten
		// characters long. Any other length returns false.
		String[] _digits = new String[10];
		Arrays.fill(_digits, "");
		if (_code.length() == 10) {
			for (int _i = 0; _i <= 9; _i++) {
				_digits[_i] = BA.ObjectToString(_code.charAt(_i));
			}
			// Positions 0 to 8 are weighted 10 down to 2, and the weighted sum is reduced mod 11.
			// For "0013542419": 0+0+8+21+30+20+8+12+2 = 101, and 101 % 11 = 2. A non-digit
			// character makes Double.parseDouble throw NumberFormatException instead of returning
			// false.
			int _remainder = (int) (Double.parseDouble(_digits[0]) * 10.0 + Double.parseDouble(_digits[1]) * 9.0
					+ Double.parseDouble(_digits[2]) * 8.0 + Double.parseDouble(_digits[3]) * 7.0
					+ Double.parseDouble(_digits[4]) * 6.0 + Double.parseDouble(_digits[5]) * 5.0
					+ Double.parseDouble(_digits[6]) * 4.0 + Double.parseDouble(_digits[7]) * 3.0
					+ Double.parseDouble(_digits[8]) * 2.0) % 11;
			int _y = 11 - _remainder;
			// A remainder of 0 or 1 must equal the last digit itself. Otherwise the last digit
			// must be 11 minus the remainder; for the example above that is 11 - 2 = 9, which
			// matches the final 9.
			if (_remainder < 2) {
				return _remainder == Double.parseDouble(_digits[9]);
			}
			if (_y == Double.parseDouble(_digits[9])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Calls Activity.finishAffinity on the context, closing the current activity and those below
	 * it in the same task. The context must therefore be an activity for the reflective call to
	 * find the method.
	 */
	public static String _finishallactivities(BA ba) throws Exception {
		JavaObject _jo = new JavaObject();
		_jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
		_jo.RunMethod("finishAffinity", (Object[]) Common.Null);
		return "";
	}

	/**
	 * Walks from the right, counting digits. When the third digit since the last separator is
	 * reached, a comma is inserted before it, unless it is the first character. Inserting at i
	 * shifts only characters from i onward, so the next index, i-1, is unaffected. Trace for
	 * "1234567": commas go before index 4 and then before index 1, giving "1,234,567"; "123" stays
	 * unchanged because its third digit is at index 0. Non-digit characters are passed over
	 * without changing the count.
	 */
	public static String _addthousandsseparators(BA ba, String _inputstring) throws Exception {
		int _counter = 0;
		for (int _i = _inputstring.length() - 1; _i >= 0; _i--) {
			if (Common.IsNumber(BA.ObjectToString(_inputstring.charAt(_i)))) {
				if (_counter < 2) {
					_counter++;
				} else if (_counter == 2 && _i != 0) {
					_inputstring = _inputstring.substring(0, _i) + "," + _inputstring.substring(_i, _inputstring.length());
					_counter = 0;
				}
			}
		}
		return _inputstring;
	}

	public static long _convert_milliseconds_into_seconds(BA ba, long _ms) throws Exception {
		// The double division is cast back to long, which truncates toward zero, so 1999 ms gives
		// 1 and -1999 ms gives -1.
		return (long) ((double) _ms / 1000.0);
	}

	public static String _create_token(BA ba) throws Exception {
		// Changes the process-wide default time zone used by DateTime to UTC+4.5, which affects
		// all later DateTime formatting. DateTime.getNow itself is epoch milliseconds and does not
		// depend on the zone.
		DateTime.SetTimeZone(4.5);
		// The token is the signature SHA-1 from _sgc, a "#", and the current milliseconds. That
		// string is encrypted with _secretkey_pe and its UTF-8 bytes are Base64-encoded. Both _sgc
		// and _p_e must already be created by _process_globals.
		String _token = _sgc.sha1(ba.processBA == null ? ba : ba.processBA) + "#"
				+ BA.NumberToString(DateTime.getNow());
		return new StringUtils().EncodeBase64(new ByteConverter().StringToBytes(_encrypttext(ba, _token), "utf-8"));
	}

	public static String _decrypttext(BA ba, String _text) throws Exception {
		// Inverse of _encrypttext under the same _secretkey_pe. Changing that key makes previously
		// encrypted text undecryptable.
		return _p_e.Decrypt(_secretkey_pe, _text);
	}

	public static String _encrypttext(BA ba, String _text) throws Exception {
		return _p_e.Encrypt(_secretkey_pe, _text);
	}

	public static String _exitapp(BA ba) throws Exception {
		// Raises starter._finishallactivities only while finishAffinity runs and lowers it again
		// afterwards. starter._redefined_vars is set only when no exception occurred. A failure is
		// stored as the last exception and logged, not rethrown.
		try {
			starter._finishallactivities = true;
			_finishallactivities(ba);
			starter._finishallactivities = false;
			starter._redefined_vars = true;
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

	public static String _fittexttoheightoflabel_ifheightoftextgreaterthanheightoflabel(BA ba, LabelWrapper _labeltochange)
			throws Exception {
		StringUtils _stringutils1 = new StringUtils();
		// Shrinks only: nothing happens for empty text, or when the wrapped text already fits the
		// label's height.
		if (!_labeltochange.getText().equals("") && _stringutils1.MeasureMultilineTextHeight(_labeltochange.getObject(),
				BA.ObjectToCharSequence(_labeltochange.getText())) > _labeltochange.getHeight()) {
			// Steps down one size unit at a time from the current size, truncated to an int (14.5
			// starts at 14), and stops at the first size whose wrapped text height fits. If
			// nothing fits, the label is left at size 1.
			for (int _i = (int) _labeltochange.getTextSize(); _i >= 1; _i--) {
				_labeltochange.setTextSize(_i);
				if (_stringutils1.MeasureMultilineTextHeight(_labeltochange.getObject(),
						BA.ObjectToCharSequence(_labeltochange.getText())) <= _labeltochange.getHeight()) {
					return "";
				}
			}
		}
		return "";
	}

	public static String _fittexttowidthoflabel_ifwidthoftextgreaterthanwidthoflabel(BA ba, LabelWrapper _labeltochange)
			throws Exception {
		// Width counterpart of the height fitter. It measures the text as one unwrapped line
		// through _measurelabeltextwidth, steps the size down by 1 until it fits, and bottoms out
		// at 1.
		if (!_labeltochange.getText().equals("") && _measurelabeltextwidth(ba, _labeltochange) > _labeltochange.getWidth()) {
			for (int _i2 = (int) _labeltochange.getTextSize(); _i2 >= 1; _i2--) {
				_labeltochange.setTextSize(_i2);
				if (_measurelabeltextwidth(ba, _labeltochange) <= _labeltochange.getWidth()) {
					return "";
				}
			}
		}
		return "";
	}

	public static String _fittexttolabelheight(BA ba, LabelWrapper _labeltochange) throws Exception {
		StringUtils _stringutils1 = new StringUtils();
		// Unlike the shrink-only fitters, this one discards the current size and grows from 1 up
		// to at most 1000. It stops on an exact height match, or steps back one size at the first
		// overflow; for example, overflow at 17 leaves 16. If even size 1 overflows, the size
		// becomes 0. If size 1000 still fits, it stays at 1000.
		if (!_labeltochange.getText().equals("")) {
			for (int _i2 = 1; _i2 <= 1000; _i2++) {
				_labeltochange.setTextSize(_i2);
				if (_stringutils1.MeasureMultilineTextHeight(_labeltochange.getObject(),
						BA.ObjectToCharSequence(_labeltochange.getText())) == _labeltochange.getHeight()) {
					return "";
				}
				if (_stringutils1.MeasureMultilineTextHeight(_labeltochange.getObject(),
						BA.ObjectToCharSequence(_labeltochange.getText())) > _labeltochange.getHeight()) {
					_labeltochange.setTextSize(_i2 - 1);
					return "";
				}
			}
		}
		return "";
	}

	public static String _fittolabelsize_vector(BA ba, LabelWrapper _labeltochange) throws Exception {
		// The canvas is built on the label only so that MeasureStringWidth can be called with the
		// label's typeface and size.
		CanvasWrapper _canvas = new CanvasWrapper();
		_canvas.Initialize(_labeltochange.getObject());
		if (!_labeltochange.getText().equals("")) {
			// Same grow-until-overflow search as _fittexttolabelheight, but against the
			// single-line string width and the label width.
			for (int _i2 = 1; _i2 <= 1000; _i2++) {
				_labeltochange.setTextSize(_i2);
				if (_canvas.MeasureStringWidth(_labeltochange.getText(), _labeltochange.getTypeface(),
						_labeltochange.getTextSize()) == _labeltochange.getWidth()) {
					return "";
				}
				if (_canvas.MeasureStringWidth(_labeltochange.getText(), _labeltochange.getTypeface(),
						_labeltochange.getTextSize()) > _labeltochange.getWidth()) {
					_labeltochange.setTextSize(_i2 - 1);
					return "";
				}
			}
		}
		return "";
	}

	public static B4XViewWrapper.B4XBitmapWrapper _createiconbitmap(BA ba, String _text, boolean _typeicon, float _textsize,
			int _forecolor) throws Exception {
		// Draws on a 32 by 32 dip panel through a B4XCanvas. The icon font is Material Icons when
		// _typeicon is true and FontAwesome otherwise.
		PanelWrapper _p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				(ViewGroup) B4XViewWrapper.XUI.CreatePanel(ba.processBA == null ? ba : ba.processBA, "").getObject());
		_p.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(32), Common.DipToCurrent(32));
		B4XCanvas _cvs = new B4XCanvas();
		_cvs.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
		TypefaceWrapper _tpicon;
		if (_typeicon) {
			_tpicon = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
					TypefaceWrapper.getMATERIALICONS());
		} else {
			_tpicon = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
					TypefaceWrapper.getFONTAWESOME());
		}
		B4XViewWrapper.B4XFont _iconfont = B4XViewWrapper.XUI.CreateFont(_tpicon.getObject(), _textsize);
		// MeasureText returns the glyph bounds relative to the baseline, so the rectangle top is
		// negative for text above the baseline.
		B4XCanvas.B4XRect _r = _cvs.MeasureText(_text, _iconfont);
		double _centery = _cvs.getTargetRect().getCenterY();
		double _rectheight = _r.getHeight();
		double _recttop = _r.getTop();
		// The baseline is placed at centerY minus half the bounds height minus the bounds top,
		// which centers the glyph box. Example: centerY 48, height 40, top -34 gives baseline 62,
		// so the box spans 28 to 68 around 48.
		_cvs.DrawText(ba.processBA != null ? ba.processBA : ba, _text, _cvs.getTargetRect().getCenterX(),
				(int) (_centery - _rectheight / 2.0 - _recttop), _iconfont, _forecolor,
				BA.getEnumFromString(Paint.Align.class, "CENTER"));
		// The bitmap is taken before Release, because the canvas cannot be used after it is
		// released.
		B4XViewWrapper.B4XBitmapWrapper _res = _cvs.CreateBitmap();
		_cvs.Release();
		return _res;
	}

	public static Object _get_activityobject(BA ba, String _targetname) throws Exception {
		Object _activity_target = _targetname;
		if (_targetname.startsWith("app://")) {
			String _modulename = _targetname.replace("app://", "");
			if (_modulename.contains("/")) {
				_modulename = _modulename.substring(0, _modulename.lastIndexOf("/"));
			}
			if (_modulename.contains("?")) {
				_modulename = _modulename.substring(0, _modulename.lastIndexOf("?"));
			}
			// Names other than the six listed, which are compared case-insensitively, leave the
			// result as Common.Null, that is, null.
			_activity_target = Common.Null;
			switch (BA.switchObjectToInt(_modulename.toLowerCase(), "home".toLowerCase(),
					"subCategoriesOrPosts".toLowerCase(), "Simulator".toLowerCase(), "Search_Posts".toLowerCase(),
					"showcontentpost".toLowerCase(), "aboutus".toLowerCase())) {
				case 0:
					_activity_target = home.getObject();
					break;
				case 1:
					_activity_target = subcategoriesorposts.getObject();
					break;
				case 2:
					_activity_target = simulator.getObject();
					break;
				case 3:
					_activity_target = search_posts.getObject();
					break;
				case 4:
					_activity_target = showcontentpost.getObject();
					break;
				case 5:
					_activity_target = aboutus.getObject();
					break;
			}
		}
		return _activity_target;
	}

	public static String _get_deviceid_developerpayload(BA ba) throws Exception {
		// Falls back to the stored or generated id when the serial, ignoring spaces and case, is
		// blank or "unknown", or when it contains "null".
		String _vv = _getdeviceserial(ba);
		if (_vv.replace(" ", "").equals("") || _vv.replace(" ", "").toLowerCase().equals("unknown")
				|| _vv.replace(" ", "").length() < 1 || _vv.toLowerCase().contains("null")) {
			return _getorgeneratemanual_deviceid(ba);
		}
		return _vv;
	}

	public static String _get_secretkey_checkpay(BA ba) throws Exception {
		// Same fallback as _get_deviceid_developerpayload, but here a serial shorter than four
		// characters is also replaced, because four characters are taken from it below.
		String _vv = _getdeviceserial(ba);
		if (_vv.replace(" ", "").equals("") || _vv.replace(" ", "").toLowerCase().equals("unknown")
				|| _vv.replace(" ", "").length() < 4 || _vv.toLowerCase().contains("null")) {
			_vv = _getorgeneratemanual_deviceid(ba);
		}
		// The key keeps its length: the last four characters of _secretkey_pe are swapped for the
		// first four of the device id. A 16-character key keeps its first 12 characters and gains
		// 4 from the id. This ties the purchase flag's key to the device.
		String _part1 = _secretkey_pe.substring(0, _secretkey_pe.length() - 4);
		String _part2 = _vv.substring(0, 4);
		return _part1 + _part2;
	}

	public static String _get_shortnumb(BA ba, long _number, String _maxnonshortlength) throws Exception {
		// The digit count includes a minus sign for negative numbers. _maxnonshortlength must
		// parse as a number: with "2", 42 stays "42" and 150 becomes "+99".
		String _numbertext = BA.NumberToString(_number);
		if (_numbertext.length() > Double.parseDouble(_maxnonshortlength)) {
			return "+99";
		}
		return _numbertext;
	}

	public static String _getadjustedurl_spaces(BA ba, String _input) throws Exception {
		// Encodes only spaces as %20; other characters that need URL escaping pass through
		// unchanged.
		return _input.replace(" ", "%20");
	}

	public static double _getcolor(BA ba, String _txt_hex_colorwithhash) throws Exception {
		// Expects "#RRGGBB": characters 1 to 6 are read as three hex pairs, and anything after
		// position 7 is ignored. "#FF8000" gives 255, 128, 0. A shorter string makes substring
		// throw. Colors.RGB produces a fully opaque color.
		int _red = Bit.ParseInt(_txt_hex_colorwithhash.substring(1, 3), 16);
		int _green = Bit.ParseInt(_txt_hex_colorwithhash.substring(3, 5), 16);
		int _blue = Bit.ParseInt(_txt_hex_colorwithhash.substring(5, 7), 16);
		return Colors.RGB(_red, _green, _blue);
	}

	public static long _getcount_newpost_notif(BA ba, String _tag) throws Exception {
		// Reads the per-tag counter stored under "newpost_count_" plus the tag, defaulting to 0.
		// _setcount_newpost_notif writes the same key.
		return starter._sharedprefs.GetLong("newpost_count_" + _tag, 0L);
	}

	public static String _getdeviceserial(BA ba) throws Exception {
		try {
			Reflection _reflection1 = new Reflection();
			// Below API level 9 the generated id is used directly. Otherwise Build.SERIAL is read,
			// which can be "unknown" on recent Android versions; the callers replace that value.
			if ((int) BA.ObjectToNumber(_reflection1.GetStaticField("android.os.Build$VERSION", "SDK_INT")) < 9) {
				return _getorgeneratemanual_deviceid(ba);
			}
			return BA.ObjectToString(_reflection1.GetStaticField("android.os.Build", "SERIAL"));
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			// Any reflection failure is recorded and turned into "unknown", which both device-id
			// callers treat as missing.
			return "unknown";
		}
	}

	public static int _getindexof_array(BA ba, Object _myarray, Object _myvalue) throws Exception {
		// The array must be an Object array; a primitive array makes the cast throw
		// ClassCastException. Elements are compared with equals, so a null element before the
		// match throws NullPointerException. The first matching index is returned, or -1 if none
		// matches.
		Object[] _items = (Object[]) _myarray;
		int _last = _items.length - 1;
		for (int _c = 0; _c <= _last; _c++) {
			if (_items[_c].equals(_myvalue)) {
				return _c;
			}
		}
		return -1;
	}

	public static IntentWrapper _getintentactivity(BA ba, Object _target) throws Exception {
		// Returns null for a null target or one that is blank after removing spaces.
		if (_target != null && !_getstring_nospace(ba, _target).equals("")) {
			String _targetname = _getsimpleclassname(ba, _target);
			IntentWrapper _newintent = new IntentWrapper();
			_newintent.Initialize("", "");
			// The component is "<package>/.<simple name in lower case>". A target whose string
			// form is "com.x.Home" therefore resolves to the ".home" activity class.
			_newintent.SetComponent(B4AApplication.getPackageName() + "/." + _targetname.toLowerCase());
			return _newintent;
		}
		return null;
	}

	public static IntentWrapper _getintentactivity_withfinishallactivities(BA ba, Object _target, boolean _finishalltasks)
			throws Exception {
		if (_target != null && !_getstring_nospace(ba, _target).equals("")) {
			IntentWrapper _newintent = _getintentactivity(ba, _target);
			// CLEAR_TOP removes the activities above an existing instance of the target. Adding
			// SINGLE_TOP makes that instance receive the new intent instead of being finished and
			// recreated.
			if (_finishalltasks) {
				_newintent.setFlags(Bit.Or(Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP));
			} else {
				_newintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			return _newintent;
		}
		return null;
	}

	public static String _getjson_tagnotif_newpost(BA ba, Object _targetmodule, Object _itemid) throws Exception {
		// Produces a JSON object with the keys "Target_Module" and "Item_Id" holding the two
		// values as given.
		Map _map = new Map();
		_map.Initialize();
		_map.Clear();
		_map.Put("Target_Module", _targetmodule);
		_map.Put("Item_Id", _itemid);
		JSONParser.JSONGenerator _jsongen = new JSONParser.JSONGenerator();
		_jsongen.Initialize(_map);
		return _jsongen.ToString();
	}

	public static String _getsimpleclassname(BA ba, Object _target) throws Exception {
		// Returns the text after the last dot, so "com.x.home" gives "home". A string with no dot,
		// or one ending in a dot, comes back whole.
		String _st = BA.ObjectToString(_target);
		if (_st.contains(".")) {
			int _posnt = _st.lastIndexOf(".") + 1;
			if (_posnt < _st.length()) {
				return _st.substring(_posnt, _st.length());
			}
		}
		return BA.ObjectToString(_target);
	}

	public static String _getversionname(BA ba) throws Exception {
		return B4AApplication.getVersionName().replace("", "").replace("", "").replace("", "");
	}

	public static String _getorgeneratemanual_deviceid(BA ba) throws Exception {
		// Once an id has been written, every later call returns the stored value. This keeps the
		// device-derived purchase key stable across launches.
		if (File.Exists(File.getDirInternal(), "")) {
			return File.ReadString(File.getDirInternal(), "");
		}
		// Random id in [2^28, 2^31 - 1), from a secure source since it feeds key material.
		int _b = 268435456 + new java.security.SecureRandom().nextInt(Integer.MAX_VALUE - 268435456);
		File.WriteString(File.getDirInternal(), "", BA.NumberToString(_b));
		// The value is at least 268435456, so it always has nine or ten decimal digits; that
		// satisfies the four-character minimum in _get_secretkey_checkpay.
		return BA.NumberToString(_b);
	}

	public static int _getpaddingbottom(BA ba, ConcreteViewWrapper _view) throws Exception {
		// Padding values come from the underlying View through reflection and are in pixels.
		return (int) BA.ObjectToNumber(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				_view.getObject())).RunMethod("getPaddingBottom", (Object[]) Common.Null));
	}

	public static int _getpaddingleft(BA ba, ConcreteViewWrapper _view) throws Exception {
		return (int) BA.ObjectToNumber(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				_view.getObject())).RunMethod("getPaddingLeft", (Object[]) Common.Null));
	}

	public static int _getpaddingright(BA ba, ConcreteViewWrapper _view) throws Exception {
		return (int) BA.ObjectToNumber(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				_view.getObject())).RunMethod("getPaddingRight", (Object[]) Common.Null));
	}

	public static int _getpaddingtop(BA ba, ConcreteViewWrapper _view) throws Exception {
		return (int) BA.ObjectToNumber(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				_view.getObject())).RunMethod("getPaddingTop", (Object[]) Common.Null));
	}

	public static int _getresourceid(BA ba, String _name) throws Exception {
		// Looks up a drawable resource id by its file name.
		return new XmlLayoutBuilder().GetResourceId("drawable", _name);
	}

	public static boolean _getstatusenabled_settings_boolean(BA ba, String _key1, Object _defaultvalue) throws Exception {
		// The default is converted to boolean, so the caller may pass a Boolean or a string such
		// as "true".
		return starter._sharedprefs.GetBoolean(_key1, BA.ObjectToBoolean(_defaultvalue));
	}

	public static String _getstring_nospace(BA ba, Object _input) throws Exception {
		// trim removes leading and trailing whitespace; after that only plain space characters
		// inside the text are removed.
		return _getstring_object(ba, _input).trim().replace(" ", "");
	}

	public static String _getstring_object(BA ba, Object _input) throws Exception {
		return BA.ObjectToString(_input);
	}

	// Text height scaled by the ratio of the line height after setting 1.5 line spacing.
	public static float _getsystemfontscale(BA ba, LabelWrapper _label) throws Exception {
		// Example: text height 100 px with a line height of 20 that becomes 30 gives 100 * 30 / 20
		// = 150. The label is left with a line-spacing multiplier of 1.5 afterwards.
		float _textheight = new StringUtils()
				.MeasureMultilineTextHeight(_label.getObject(), BA.ObjectToCharSequence(_label.getText()));
		JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _label.getObject());
		float _lineheight = (float) BA.ObjectToNumber(_jo.RunMethod("getLineHeight", (Object[]) Common.Null));
		_jo.RunMethod("setLineSpacing", new Object[]{0.0F, 1.5F});
		double _newlineheight = BA.ObjectToNumber(_jo.RunMethod("getLineHeight", (Object[]) Common.Null));
		double _scaled = (float) (_newlineheight * _textheight);
		return (float) (_scaled / _lineheight);
	}

	public static int _gettextheight(BA ba, LabelWrapper _label) throws Exception {
		return new StringUtils()
				.MeasureMultilineTextHeight(_label.getObject(), BA.ObjectToCharSequence(_label.getText()));
	}

	public static String _goto_latestpost(BA ba, boolean _redefined_vars) throws Exception {
		List _navstack = new List();
		_navstack.Initialize();
		_navstack.Clear();
		// The stack holds a single map: the root category id, a fixed title, the "justload_posts"
		// item limit, and the string "null" as the parent image link.
		_navstack.Add(Common.createMap(new Object[]{"id", _base_catid_app_wp, "title",
				"\u0622\u062e\u0631\u06cc\u0646 \u0645\u0637\u0627\u0644\u0628", "itemtype_limit", "justload_posts",
				"linkimage_parentcat", "null"}).getObject());
		// Both static fields are set before StartActivity, so they are already in place when that
		// activity starts.
		subcategoriesorposts._navstack = _navstack;
		subcategoriesorposts._should_restart = _redefined_vars;
		Common.StartActivity(ba.processBA != null ? ba.processBA : ba, subcategoriesorposts.getObject());
		return "";
	}

	public static String _gotourl(BA ba, String _linkaction) throws Exception {
		try {
			AriaIntent _intx = new AriaIntent();
			// Starts a VIEW intent for the link. If no installed app can handle it, StartActivity
			// throws, and the catch shows a fixed styled toast instead.
			_intx.initialize("android.intent.action.VIEW", _linkaction);
			Common.StartActivity(ba.processBA == null ? ba : ba.processBA, _intx.getObject());
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.ToastMessageShow(BA.ObjectToCharSequence(_createstyledtext(ba,
					"\u0627\u06cc\u0646 \u0644\u06cc\u0646\u06a9 \u062a\u0648\u0633\u0637 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0646\u0645\u06cc \u0634\u0648\u062f!")
					.getObject()), false);
		}
		return "";
	}

	public static boolean _hassubscription_1_local(BA ba) throws Exception {
		// The product ids checked for an active subscription; a new plan id has to be added to
		// this array to be recognized.
		String[] _productids = {"plan_1_0", "plan_1_1", "plan_1_2", "plan_1_3", "plan_1_4", "plan_1_5"};
		return mip._hassubscription_local(ba, _productids);
	}

	public static String _image_roundcorners(BA ba, ImageViewWrapper _image, int _radius) throws Exception {
		RSImageEffects _rsimageeffects = new RSImageEffects();
		RSImageProcessing _imageload = new RSImageProcessing();
		_imageload.Initialize();
		CanvasWrapper.BitmapWrapper _bitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
				new CanvasWrapper.BitmapWrapper(), _image.getBitmap());
		// The current bitmap is first scaled to the view's current width and height without
		// filtering, then its corners are rounded with the given radius. The view therefore needs
		// its final size before this runs.
		_image.setBitmap(_rsimageeffects.RoundCorner(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
				new CanvasWrapper.BitmapWrapper(),
				_imageload.createScaledBitmap(_bitmap.getObject(), _image.getWidth(), _image.getHeight(), false)))
				.getObject(), _radius));
		return "";
	}

	public static String _init_lblmsgcenterscreen_modemostusage(BA ba, LabelWrapper _lblmsg) throws Exception {
		// Sets up the label with the event prefix "lbl_msg_centerscreen", the light typeface, the
		// page text color, a solid background with 10 dip corners, centered 20 size text and 10
		// dip horizontal padding. It starts hidden, and the caller still has to add it to a
		// parent.
		_lblmsg.Initialize(ba, "lbl_msg_centerscreen");
		_lblmsg.setTypeface(_fontiransans_light.getObject());
		_lblmsg.setTextColor(_tcolor_page);
		ColorDrawable _clr = new ColorDrawable();
		_clr.Initialize(-1513240, Common.DipToCurrent(10));
		_lblmsg.setBackground(_clr.getObject());
		_lblmsg.setTextSize(20.0F);
		_lblmsg.setGravity(Common.Gravity.CENTER);
		_applyviewpadding(ba,
				(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						(View) _lblmsg.getObject()), Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0);
		_lblmsg.setVisible(false);
		return "";
	}

	public static String _initdatabase(BA ba) throws Exception {
		// The bundled database is copied only when no internal copy exists, so an existing file,
		// with any rows written since, is kept as it is.
		if (Common.Not(File.Exists(File.getDirInternal(), "infouser.db"))) {
			File.Copy(File.getDirAssets(), "infouser.db", File.getDirInternal(), "infouser.db");
		}
		if (Common.Not(_database.IsInitialized())) {
			// Opened with the create flag off, so this relies on the copy step above having put
			// the file in place.
			_database.Initialize(File.getDirInternal(), "infouser.db", false);
		}
		return "";
	}

	public static String _inttostring(BA ba, int _int) throws Exception {
		return BA.NumberToString(_int);
	}

	public static boolean _isconnectedtointernet_arialib(BA ba) throws Exception {
		return new ARIAlib().TestInterntConnection();
	}

	public static boolean _isappverified(BA ba) throws Exception {
		JavaObject _jo = new JavaObject();
		_jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
		if (_jo.RunMethod("", (Object[]) Common.Null).equals(true)) {
			return true;
		}
		return false;
	}

	public static boolean _isenable_notifi_topic(BA ba, String _topic) throws Exception {
		// The per-topic key is "isEnableNotifi_" plus the topic. _setenable_notifi_topic writes
		// the same key, and the default comes from _defualt_enable_notif_post.
		return starter._sharedprefs.GetBoolean("isEnableNotifi_" + _topic, _defualt_enable_notif_post);
	}

	public static boolean _isfree_allcontent(BA ba) throws Exception {
		// BA.NumberToString(2.9) yields "2.9", so all content is free only when the version name
		// equals that text exactly.
		if (_getversionname(ba).equals(BA.NumberToString(2.9))) {
			return true;
		}
		return false;
	}

	public static boolean _ispurchased_goldversion(BA ba) throws Exception {
		AriaSharedPreferences _sh = new AriaSharedPreferences();
		_sh.Initialize("");
		try {
			// When no flag is stored, the default is "notpurchased" encrypted under the same key,
			// which decrypts to a non-matching value and gives false. Any exception, such as
			// decrypting a value stored under a different key, is caught and also gives false.
			return _p_e.Decrypt(_get_secretkey_checkpay(ba),
					_sh.GetString("Status_PurchaseGoldVersion",
							_p_e.Encrypt(_get_secretkey_checkpay(ba), "notpurchased"))).equals("purchased");
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			return false;
		}
	}

	public static boolean _isurl_web(BA ba, String _postedirectorylink) throws Exception {
		if (_postedirectorylink.trim().equals("")) {
			return false;
		}
		if (_postedirectorylink.length() < 9) {
			return false;
		}
		if (!_postedirectorylink.toLowerCase().startsWith("http")) {
			return false;
		}
		if (!_postedirectorylink.contains(".")) {
			return false;
		}
		if (!_postedirectorylink.contains(":/")) {
			return false;
		}
		if (!_postedirectorylink.contains("//")) {
			return false;
		}
		return true;
	}

	public static int _longtoint(BA ba, long _input) throws Exception {
		// The number goes through a string and a double. A value outside the int range saturates
		// under Java's double-to-int cast, so 3000000000 becomes 2147483647.
		return (int) Double.parseDouble(BA.NumberToString(_input));
	}

	public static String _onlynumber(BA ba, String _str) throws Exception {
		Regex.MatcherWrapper _matcher = Regex.Matcher("", _str);
		StringBuilderWrapper _sb = new StringBuilderWrapper();
		_sb.Initialize();
		// Every match found is appended in order, giving the concatenation of all matched
		// fragments.
		while (_matcher.Find()) {
			_sb.Append(_matcher.getMatch());
		}
		return _sb.ToString();
	}

	public static String _openurl_inappwithpackagename(BA ba, String _linkaction_browser, String _packagename)
			throws Exception {
		// An empty package name, ignoring spaces, opens the link with whatever app the system
		// picks.
		if (_packagename.replace(" ", "").equals("")) {
			try {
				AriaIntent _intx = new AriaIntent();
				_intx.initialize("android.intent.action.VIEW", _linkaction_browser);
				Common.StartActivity(ba.processBA == null ? ba : ba.processBA, _intx.getObject());
			} catch (Exception e) {
				(ba.processBA == null ? ba : ba.processBA).setLastException(e);
				Common.ToastMessageShow(BA.ObjectToCharSequence(_createstyledtext(ba,
						"\u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0627\u062c\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0644\u06cc\u0646\u06a9 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!")
						.getObject()), false);
			}
		} else {
			try {
				AriaIntent _intx = new AriaIntent();
				_intx.initialize("android.intent.action.VIEW", _linkaction_browser);
				// Restricts the intent to the given package. If that fails, for example because
				// the app is not installed, the nested try below retries without the package, and
				// a toast is shown only when both attempts fail.
				_intx.SetPackage(_packagename);
				Common.StartActivity(ba.processBA == null ? ba : ba.processBA, _intx.getObject());
			} catch (Exception e) {
				(ba.processBA == null ? ba : ba.processBA).setLastException(e);
				try {
					AriaIntent _intx = new AriaIntent();
					_intx.initialize("android.intent.action.VIEW", _linkaction_browser);
					Common.StartActivity(ba.processBA == null ? ba : ba.processBA, _intx.getObject());
				} catch (Exception e1) {
					(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
					Common.ToastMessageShow(BA.ObjectToCharSequence(_createstyledtext(ba,
							"\u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u06cc \u0628\u0631\u0627\u06cc \u0627\u062c\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0644\u06cc\u0646\u06a9 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!")
							.getObject()), false);
				}
			}
		}
		return "";
	}

	public static String _removedigits(BA ba, String _str) throws Exception {
		// Removes the ASCII digits 0 to 9 only; digits from other scripts are kept.
		return _str.replace("0", "").replace("1", "").replace("2", "").replace("3", "")
				.replace("4", "").replace("5", "").replace("6", "").replace("7", "")
				.replace("8", "").replace("9", "");
	}

	public static String _process_globals() throws Exception {
		// Sets every static field; it must run once before any helper that reads them. Several
		// URLs end with the package name, so they differ per build.
		_fontiransans_light = new TypefaceWrapper();
		_fontiransans_light = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
				TypefaceWrapper.LoadFromAssets(main.xorBytesToString(new byte[]{}, 345511)));
		_fontiransans_medium = new TypefaceWrapper();
		_fontiransans_medium = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
				TypefaceWrapper.LoadFromAssets(main.xorBytesToString(new byte[]{}, 161574)));
		_tp_light = new TypefaceWrapper();
		_tp_light = _fontiransans_light;
		_tp_medium = new TypefaceWrapper();
		_tp_medium = _fontiransans_medium;
		_database = new SQL();
		_p_e = new MyCipher();
		_pdecry_keyspe = main.xorBytesToString(new byte[]{}, 761928);
		_secretkey_pe = "";
		_color_page = Colors.White;
		_tcolor_page = Colors.Black;
		_bgcolor_page = Colors.RGB(250, 250, 250);
		_red_color = Colors.RGB(203, 41, 32);
		_positivebgcolor_bd_1 = Colors.Black;
		_sharesubject = "";
		_market_url_prefix = "";
		_marketname_fa = "";
		_market_url_prefix = main.xorBytesToString(new byte[]{}, 242798);
		_marketname_fa = main.xorBytesToString(new byte[]{}, 327411);
		_shareapplink = "";
		_urldownloadapk_direct = "";
		_pn_market = "";
		_url_review_market = "";
		_apptitle = "";
		_shareapplink = main.xorBytesToString(new byte[]{}, 894423) + B4AApplication.getPackageName();
		_urldownloadapk_direct = main.xorBytesToString(new byte[]{}, 5727) + B4AApplication.getPackageName();
		_pn_market = main.xorBytesToString(new byte[]{}, 168623);
		_url_review_market = main.xorBytesToString(new byte[]{}, 55709) + B4AApplication.getPackageName();
		_apptitle = main.xorBytesToString(new byte[]{}, 12172);
		_amount_payinapp = "";
		_sgc = new CheckSignature();
		_istablet = false;
		_height_actionbar = 0;
		_baseurl = main.xorBytesToString(new byte[]{}, 488832);
		_baseurl_apirest = main.xorBytesToString(new byte[]{}, 428818);
		_baseurl_sound_files = main.xorBytesToString(new byte[]{}, 405046);
		_baseurl_restapiwp = main.xorBytesToString(new byte[]{}, 530448);
		_username_contributor = main.xorBytesToString(new byte[]{}, 470277);
		_password_contributor = main.xorBytesToString(new byte[]{}, 732175);
		_token_authrestapiwp = "";
		_base_catid_app_wp = 510L;
		_bitmap_drawerheader = new CanvasWrapper.BitmapWrapper();
		_linkaction_drawerheader = "";
		_st_center = main.xorBytesToString(new byte[]{}, 187903);
		_st_center_crop = main.xorBytesToString(new byte[]{}, 671694);
		_st_center_inside = main.xorBytesToString(new byte[]{}, 834575);
		_st_fit_center = main.xorBytesToString(new byte[]{}, 915565);
		_st_fit_end = main.xorBytesToString(new byte[]{}, 418857);
		_st_fit_start = main.xorBytesToString(new byte[]{}, 709555);
		_st_fit_xy = main.xorBytesToString(new byte[]{}, 749373);
		_st_matrix = main.xorBytesToString(new byte[]{}, 953210);
		_topic_itself_entireapp = main.xorBytesToString(new byte[]{}, 457944);
		_defualt_enable_notif_post = true;
		_topic_1 = main.xorBytesToString(new byte[]{}, 17349);
		_topic_2 = main.xorBytesToString(new byte[]{}, 293258);
		// Must stay after the two topic assignments above; otherwise the array would capture the
		// earlier empty strings.
		_topics_notif = new String[]{_topic_1, _topic_2};
		_notifid_1 = 11;
		_notifid_2 = 12;
		_prefix_topic_userid_1 = main.xorBytesToString(new byte[]{}, 213477);
		return "";
	}

	public static String _remove_customtagshtml(BA ba, String _html) throws Exception {
		// Removal is by exact text, so a tag whose attributes differ from these is not matched.
		// The combined "<h2 dir=\"RTL\"><span lang=\"FA\">" is removed before the bare "<h2
		// dir=\"RTL\">"; the reverse order would leave the span opener behind.
		return _html.replace("", "").replace("", "").replace("", "").replace("", "").replace("", "")
				.replace("", "").replace("", "").replace("</strong>", "").replace("<strong>", "")
				.replace("</span>", "").replace("", "").replace("<h2 dir=\"RTL\"><span lang=\"FA\">", "")
				.replace("<h2 dir=\"RTL\">", "").replace("<p dir=\"RTL\">", "")
				.replace("<div class=\"td-paragraph-padding-1\">", "").replace("</div>", "").replace("", "");
	}

	public static String _removeobject_fromlist(BA ba, List _list1, Object _obj) throws Exception {
		// Only the first equal element is removed. A missing object (-1) is ignored, and a failure
		// in RemoveAt is recorded rather than rethrown.
		int _i = _list1.IndexOf(_obj);
		if (_i > -1) {
			try {
				_list1.RemoveAt(_i);
			} catch (Exception e) {
				(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			}
		}
		return "";
	}

	public static String _removeallspaces(BA ba, String _strs) throws Exception {
		// Flag 2 is java.util.regex CASE_INSENSITIVE. The underlying Matcher's replaceAll is then
		// called through reflection, so each match is replaced by a single space rather than
		// deleted.
		Regex.MatcherWrapper _m = Regex.Matcher2("", 2, _strs);
		Reflection _rm = new Reflection();
		_rm.Target = _m.getObject();
		return BA.ObjectToString(_rm.RunMethod2("replaceAll", " ", "java.lang.String"));
	}

	public static CanvasWrapper.BitmapWrapper _scalebitmapcentercrop(BA ba, CanvasWrapper.BitmapWrapper _original,
			int _width, int _height) throws Exception {
		double _originalwidth = _original.getWidth();
		double _originalheight = _original.getHeight();
		double _targetwidth = _width;
		double _targetheight = _height;
		float _scale;
		// If the target is relatively narrower than the source, the image is scaled to the target
		// height and overflows horizontally; otherwise it is scaled to the target width. Example:
		// 400x200 into 100x100 gives 1 < 2, so the scale is 0.5 and the image is 200x100 pixels.
		if ((float) (_targetwidth / _targetheight) < (float) (_originalwidth / _originalheight)) {
			_scale = (float) (_targetheight / (double) _original.getHeight());
		} else {
			_scale = (float) (_targetwidth / (double) _original.getWidth());
		}
		CanvasWrapper _canvas = new CanvasWrapper();
		CanvasWrapper.BitmapWrapper _outputimage = new CanvasWrapper.BitmapWrapper();
		_outputimage.InitializeMutable(_width, _height);
		_canvas.Initialize2(_outputimage.getObject());
		// The whole output is filled with a fixed background color before drawing, which shows
		// wherever the scaled image does not cover.
		_canvas.DrawColor(-3355444);
		CanvasWrapper.RectWrapper _rect = new CanvasWrapper.RectWrapper();
		int _scaledwidth = (int) (_original.getWidth() * _scale);
		int _scaledheight = (int) (_original.getHeight() * _scale);
		double _centerx = _targetwidth / 2.0;
		double _halfwidth = _scaledwidth / 2.0;
		double _centery = _targetheight / 2.0;
		double _halfheight = _scaledheight / 2.0;
		// The scaled image is centered on the target; in the example the rectangle runs from -50
		// to 150 horizontally, and the parts outside the 100x100 bitmap are cut off.
		_rect.Initialize((int) (_centerx - _halfwidth), (int) (_centery - _halfheight), (int) (_centerx + _halfwidth),
				(int) (_centery + _halfheight));
		_canvas.DrawBitmap(_original.getObject(), (Rect) Common.Null, _rect.getObject());
		return _outputimage;
	}

	public static CanvasWrapper.BitmapWrapper _rotatebitmap(BA ba, CanvasWrapper.BitmapWrapper _bitmap, float _degrees)
			throws Exception {
		JavaObject _matrix = new JavaObject();
		_matrix.InitializeNewInstance("android.graphics.Matrix", (Object[]) Common.Null);
		// postRotate turns the image about its origin. Bitmap.createBitmap then sizes the result
		// to the rotated bounds, so 90 degrees swaps width and height and other angles enlarge it.
		// The final true enables filtering.
		_matrix.RunMethod("postRotate", new Object[]{_degrees});
		JavaObject _bitmapclass = new JavaObject();
		_bitmapclass.InitializeStatic("android.graphics.Bitmap");
		return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
				(Bitmap) _bitmapclass.RunMethod("createBitmap",
						new Object[]{_bitmap.getObject(), 0, 0, _bitmap.getWidth(), _bitmap.getHeight(),
								_matrix.getObject(), true}));
	}

	public static String _setviewrotation(BA ba, ConcreteViewWrapper _v, float _rotate) throws Exception {
		((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject()))
				.RunMethod("setRotation", new Object[]{_rotate});
		return "";
	}

	public static String _run_animation_items(BA ba, ConcreteViewWrapper _view, String _type, int _duration)
			throws Exception {
		AnimationWrapper _animation = new AnimationWrapper();
		// Matching is case-sensitive, and an unknown type starts no animation. Scale grows from 0
		// to full size from the top-left, ScaleCenter grows from the center, Alpha fades in,
		// Translate slides in from one screen width to the right, Rotate turns from 270 to 360
		// degrees, and RotateCenter makes a full turn around the center.
		switch (BA.switchObjectToInt(_type, "Scale", "ScaleCenter", "Alpha", "Translate", "Rotate", "RotateCenter")) {
			case 0:
				_animation.InitializeScale(ba, "", 0.0F, 0.0F, 1.0F, 1.0F);
				_animation.setDuration(_duration);
				_animation.Start(_view.getObject());
				break;
			case 1:
				_animation.InitializeScaleCenter(ba, "", 0.0F, 0.0F, 1.0F, 1.0F, _view.getObject());
				_animation.setDuration(_duration);
				_animation.Start(_view.getObject());
				break;
			case 2:
				_animation.InitializeAlpha(ba, "Anim", 0.0F, 1.0F);
				_animation.setDuration(_duration);
				_animation.Start(_view.getObject());
				break;
			case 3:
				_animation.InitializeTranslate(ba, "Anim", Common.PerXToCurrent(100.0F, ba), 0.0F, 0.0F, 0.0F);
				_animation.setDuration(_duration);
				_animation.Start(_view.getObject());
				break;
			case 4:
				_animation.InitializeRotate(ba, "Anim", 270.0F, 360.0F);
				_animation.setDuration(_duration);
				_animation.Start(_view.getObject());
				break;
			case 5:
				_animation.InitializeRotateCenter(ba, "Anim", 0.0F, 360.0F, _view.getObject());
				_animation.setDuration(_duration);
				_animation.Start(_view.getObject());
				break;
		}
		return "";
	}

	public static String _applylabelflags(BA ba, LabelWrapper _lbl) throws Exception {
		new JavaObject().InitializeContext(ba.processBA != null ? ba.processBA : ba)
				.RunMethod("", new Object[]{_lbl.getObject()});
		return "";
	}

	public static String _autofitbuttontext(BA ba, ButtonWrapper _button) throws Exception {
		Common.LogImpl("", ">> This is going to change:" + BA.ObjectToString(_button), 0);
		StringUtils _stringutils1 = new StringUtils();
		_button.setText(BA.ObjectToCharSequence(_button.getText()));
		// The search starts from 72. In each pass _text_size is halved and used as the step, the
		// height measured at the current size is compared with the button height, and the size
		// moves down by the step if the text overflows or up by the step if it fits. With steps of
		// 36, 18, 9, 4.5 and so on, the loop ends once the step is 0.5 or less and the text fits.
		// The size found is then halved.
		_button.setTextSize(72.0F);
		float _text_size = _button.getTextSize();
		int _text_height = _stringutils1.MeasureMultilineTextHeight(_button.getObject(),
				BA.ObjectToCharSequence(_button.getText()));
		while (_text_size > 0.5F || _text_height > _button.getHeight() && _text_size > 0) {
			_text_size = (float) (_text_size / 2.0);
			_text_height = _stringutils1.MeasureMultilineTextHeight(_button.getObject(),
					BA.ObjectToCharSequence(_button.getText()));
			if (_text_height > _button.getHeight()) {
				_button.setTextSize(_button.getTextSize() - _text_size);
			} else {
				_button.setTextSize(_button.getTextSize() + _text_size);
			}
		}
		_button.setTextSize((float) (_button.getTextSize() * 0.5));
		return "";
	}

	public static String _enableclipview(BA ba, ConcreteViewWrapper _v) throws Exception {
		// Clipping to the outline exists from API 21; on older versions nothing changes. The
		// outline follows the view's background shape.
		if (Phone.getSdkVersion() >= 21) {
			((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject()))
					.RunMethod("setClipToOutline", new Object[]{true});
		}
		return "";
	}

	public static CanvasWrapper.BitmapWrapper _replacewhitecolor(BA ba, CanvasWrapper.BitmapWrapper _bmp) throws Exception {
		RSImageEffects _rsimageeffects1 = new RSImageEffects();
		CanvasWrapper.BitmapWrapper _results = new CanvasWrapper.BitmapWrapper();
		// Only pixels exactly equal to Colors.White are recolored to the page text color;
		// near-white pixels stay as they are.
		return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(_results,
				_rsimageeffects1.ReplaceColor(_bmp.getObject(), Colors.White, _tcolor_page));
	}

	public static String _setcount_newpost_notif(BA ba, String _tag, long _countofpost) throws Exception {
		starter._sharedprefs.SaveLong("newpost_count_" + _tag, _countofpost);
		return "";
	}

	public static String _setdefaults_nb6_usecustomsound(BA ba, nb6 _nb, Object _subject, boolean _usecustomsound,
			boolean _enablenightoff) throws Exception {
		if (_usecustomsound) {
			BA.switchObjectToInt(_subject, new Object[]{firebasemessaging.getObject()});
			if (!"".equals("")) {
				if (!File.Exists(starter._shareddirpath, "")) {
					File.Copy(File.getDirAssets(), "", starter._shareddirpath, "");
				}
				if (File.Exists(starter._shareddirpath, "")) {
					_nb._setdefaults2(false, true, _enablenightoff);
					_nb._setcustomsound(utils_fileprovider._getfileuri(ba, starter._shareddirpath, ""));
				}
			} else {
				_nb._setdefaults2(_usecustomsound, true, _enablenightoff);
			}
		} else {
			_nb._setdefaults2(_usecustomsound, true, _enablenightoff);
		}
		return "";
	}

	public static String _setelevation(BA ba, ConcreteViewWrapper _v, float _elevation) throws Exception {
		// Elevation is in pixels and exists from API 21; below that the call is skipped.
		if (Phone.getSdkVersion() >= 21) {
			((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject()))
					.RunMethod("setElevation", new Object[]{_elevation});
		}
		return "";
	}

	public static String _setellipsize(BA ba, LabelWrapper _label, int _lines, String _truncateat) throws Exception {
		Reflection _ref = new Reflection();
		_ref.Target = _label.getObject();
		// Fixes the label to the given number of lines. Turning off horizontal scrolling lets text
		// wrap and be truncated. _truncateat is passed as a TextUtils.TruncateAt argument, so it
		// has to name one of its constants, such as "END".
		_ref.RunMethod2("setLines", BA.NumberToString(_lines), "java.lang.int");
		_ref.RunMethod2("setHorizontallyScrolling", BA.ObjectToString(false), "java.lang.boolean");
		_ref.RunMethod2("setEllipsize", _truncateat, "android.text.TextUtils$TruncateAt");
		return "";
	}

	public static String _setenable_notifi_topic(BA ba, String _topic, boolean _isenablechange) throws Exception {
		starter._sharedprefs.SaveBoolean("isEnableNotifi_" + _topic, _isenablechange);
		return "";
	}

	public static CSBuilder _createstyledtext(BA ba, String _text) throws Exception {
		// Light typeface at size 15. PopAll closes all open spans, so the returned builder can be
		// used directly as toast or dialog text.
		return new CSBuilder().Initialize().Typeface(_fontiransans_light.getObject()).Size(15)
				.Append(BA.ObjectToCharSequence(_text)).PopAll();
	}

	public static Object _setfont_notifi(BA ba, String _strs) throws Exception {
		// Returns the text with the ASCII digits removed by _removedigits.
		return _removedigits(ba, _strs);
	}

	public static String _setcenterx(BA ba, ConcreteViewWrapper _v, float _centerx) throws Exception {
		// Moves the view horizontally so that its center lies at _centerx, using the width the
		// view has at call time.
		double _halfwidth = _v.getWidth() / 2.0;
		_v.setLeft((int) (_centerx - _halfwidth));
		return "";
	}

	public static String _setimageview_scaletype(BA ba, ImageViewWrapper _imageview, CanvasWrapper.BitmapWrapper _bitmap,
			String _scaletype) throws Exception {
		JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _imageview.getObject());
		// The bitmap is set before the scale type, which is then applied to that bitmap.
		_jo.RunMethod("setImageBitmap", new Object[]{_bitmap.getObject()});
		_jo.RunMethod("setScaleType", new Object[]{_scaletype});
		return "";
	}

	public static String _applyviewpadding(BA ba, ConcreteViewWrapper _v, int _left, int _top, int _right, int _bottom)
			throws Exception {
		((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject()))
				.RunMethod("setPadding", new Object[]{_left, _top, _right, _bottom});
		return "";
	}

	public static String _setstatusbarandnavigationcolor(BA ba, int _statuscolor, int _navigationcolor, boolean _lightbars)
			throws Exception {
		// Below API 21 nothing happens. From API 21 the window draws the system bar backgrounds
		// and translucent status is cleared, but the status color is set only from 23 and the
		// navigation color only from 26.
		if (Phone.getSdkVersion() >= 21) {
			JavaObject _context = new JavaObject();
			_context.InitializeContext(ba.processBA != null ? ba.processBA : ba);
			JavaObject _window = _context.RunMethodJO("getWindow", (Object[]) Common.Null);
			_window.RunMethod("addFlags", new Object[]{WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
			_window.RunMethod("clearFlags", new Object[]{WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
			if (Phone.getSdkVersion() >= 23) {
				_window.RunMethod("setStatusBarColor", new Object[]{_statuscolor});
			}
			if (Phone.getSdkVersion() >= 26) {
				_window.RunMethod("setNavigationBarColor", new Object[]{_navigationcolor});
			}
			if (Phone.getSdkVersion() >= 23) {
				JavaObject _decorview = _window.RunMethodJO("getDecorView", (Object[]) Common.Null);
				if (_lightbars) {
					if (Phone.getSdkVersion() >= 26) {
						// On API 26 and up, the light status and light navigation flags replace
						// all other system UI flags. On 23 to 25, the light status flag is added
						// to the current flags.
						_decorview.RunMethod("setSystemUiVisibility", new Object[]{Bit.Or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
								View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)});
					} else {
						_decorview.RunMethod("setSystemUiVisibility", new Object[]{Bit.Or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
								(int) BA.ObjectToNumber(_decorview.RunMethod("getSystemUiVisibility",
										(Object[]) Common.Null)))});
					}
				} else {
					// Clears every system UI visibility flag, including any fullscreen or
					// immersive flags set elsewhere, so the bars fall back to light icons.
					_decorview.RunMethod("setSystemUiVisibility", new Object[]{0});
				}
			}
		}
		return "";
	}

	public static String _setstatusbarcolor(BA ba, int _color) throws Exception {
		// Shorter form of the method above: from API 21 it sets the status bar color directly,
		// without any light-bar handling.
		if (Phone.getSdkVersion() >= 21) {
			JavaObject _context = new JavaObject();
			_context.InitializeContext(ba.processBA != null ? ba.processBA : ba);
			JavaObject _window = _context.RunMethodJO("getWindow", (Object[]) Common.Null);
			_window.RunMethod("addFlags", new Object[]{WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
			_window.RunMethod("clearFlags", new Object[]{WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
			_window.RunMethod("setStatusBarColor", new Object[]{_color});
		}
		return "";
	}

	public static String _setstatusenabled_settings(BA ba, String _key1, Object _value) throws Exception {
		// The value is saved with the setter that matches its runtime type. Any other type, such
		// as a Double, is saved as its string form, so it must be read back with the string
		// getter.
		if (_value instanceof Boolean) {
			starter._sharedprefs.SaveBoolean(_key1, BA.ObjectToBoolean(_value));
		} else if (_value instanceof String) {
			starter._sharedprefs.SaveString(_key1, BA.ObjectToString(_value));
		} else if (_value instanceof Integer) {
			starter._sharedprefs.SaveInt(_key1, (int) BA.ObjectToNumber(_value));
		} else if (_value instanceof Long) {
			starter._sharedprefs.SaveLong(_key1, BA.ObjectToLongNumber(_value));
		} else {
			starter._sharedprefs.SaveString(_key1, BA.ObjectToString(_value));
		}
		return "";
	}

	public static String _setup_toolbar(BA ba, ToolBarWrapper _toolbar) throws Exception {
		// Medium typeface for the title and light for the subtitle, both in the page text color.
		_toolbar.setTitleTypeface(_fontiransans_medium.getObject());
		_toolbar.setSubTitleTypeface(_fontiransans_light.getObject());
		_toolbar.setTitleTextSize(16.0F);
		_toolbar.setSubTitleTextSize(12.0F);
		_toolbar.setTitleTextColor(_tcolor_page);
		_toolbar.setSubTitleTextColor(_tcolor_page);
		return "";
	}

	public static String _setverticalposition(BA ba, ConcreteViewWrapper _v, float _y) throws Exception {
		// Moves the view vertically so that its center lies at _y, using the height the view has
		// at call time.
		double _halfheight = _v.getHeight() / 2.0;
		_v.setTop((int) (_y - _halfheight));
		return "";
	}

	public static String _share_textintro(BA ba, String _title) throws Exception {
		try {
			// The progress dialog opens before the chooser and is hidden here only on failure. On
			// success it stays open until other code hides it.
			Common.ProgressDialogShow(ba,
					BA.ObjectToCharSequence(_createstyledtext(ba,
							"\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f...")
							.getObject()));
			IntentWrapper _intent = new IntentWrapper();
			_intent.Initialize("android.intent.action.SEND", "");
			_intent.SetType("text/plain");
			// The shared text is the app link, a blank line, and a fixed sentence with the given
			// title inserted.
			_intent.PutExtra("android.intent.extra.TEXT",
					_shareapplink + "\n\n\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 " + _title
							+ "\u060c \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f  \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u062c\u0627\u0645\u0639 \u0646\u06cc \u0646\u0648\u0627\u0632\u06cc \u0631\u0627 \u0646\u0635\u0628 \u0628\u0641\u0631\u0645\u0627\u0626\u06cc\u062f \u06cc\u0627 \u06a9\u062a\u0627\u0628 \u0647\u0641\u062a \u0634\u0647\u0631 \u0646\u06cc \u0631\u0627 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0628\u0641\u0631\u0645\u0627\u0626\u06cc\u062f.");
			_intent.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642:");
			Common.StartActivity(ba.processBA == null ? ba : ba.processBA, _intent.getObject());
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.ProgressDialogHide();
			Common.ToastMessageShow(BA.ObjectToCharSequence(_createstyledtext(ba,
					"\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u062f\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!")
					.getObject()), false);
		}
		return "";
	}

	public static String _show_bd_connection_error(BA ba) throws Exception {
		XmlLayoutBuilder _builder = new XmlLayoutBuilder();
		// Both bottom dialogs use the event name "bd_Connection_Error", so the same event handlers
		// serve them. Neither can be dismissed by tapping outside, and both show the "logolarge"
		// drawable as the icon.
		Hitex_BottomDialog _dialog = new Hitex_BottomDialog().Initialize(ba, "bd_Connection_Error")
				.Title(BA.ObjectToCharSequence(""))
				.Content(BA.ObjectToCharSequence("\u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f.\n\u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f"))
				.PositiveText(BA.ObjectToCharSequence("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f"))
				.NegativeText(BA.ObjectToCharSequence("")).Cancelable(false)
				.Icon(_builder.GetDrawable("logolarge"));
		_dialog.SetGravity(0).SetTypeface(_fontiransans_light).PositiveBackgroundColor(_positivebgcolor_bd_1).Show();
		return "";
	}

	public static String _show_bd_error_response(BA ba) throws Exception {
		XmlLayoutBuilder _builder = new XmlLayoutBuilder();
		Hitex_BottomDialog _dialog = new Hitex_BottomDialog().Initialize(ba, "bd_Connection_Error")
				.Title(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0646\u0634\u062f!"))
				.Content(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0648\u0636\u0639\u06cc\u062a \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f."))
				.PositiveText(BA.ObjectToCharSequence("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f"))
				.NegativeText(BA.ObjectToCharSequence("")).Cancelable(false)
				.Icon(_builder.GetDrawable("logolarge"));
		_dialog.SetGravity(0).SetTypeface(_fontiransans_light).PositiveBackgroundColor(_positivebgcolor_bd_1).Show();
		return "";
	}

	public static String _showcustomtoast(BA ba, int _xoffset, int _yoffset, String _text, boolean _longduration)
			throws Exception {
		// Toast.LENGTH_LONG or LENGTH_SHORT, chosen by the flag.
		int _duration = _longduration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
		JavaObject _context = new JavaObject();
		_context.InitializeContext(ba.processBA != null ? ba.processBA : ba);
		JavaObject _toastclass = new JavaObject();
		CSBuilder _cs = new CSBuilder();
		_cs.Initialize().Typeface(_fontiransans_light.getObject()).Size(15).Append(BA.ObjectToCharSequence(_text))
				.PopAll();
		JavaObject _toast = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
				_toastclass.InitializeStatic("android.widget.Toast")
						.RunMethod("makeText", new Object[]{_context.getObject(), _cs.getObject(), _duration}));
		// Anchors the toast at the top center of the screen; the offsets are in pixels from that
		// point.
		_toast.RunMethod("setGravity", new Object[]{Bit.Or(Common.Gravity.TOP, Common.Gravity.CENTER_HORIZONTAL), _xoffset, _yoffset});
		_toast.RunMethod("show", (Object[]) Common.Null);
		return "";
	}

	public static ToolBarWrapper _createtoolbar(BA ba, ActivityWrapper _activity, String _title, int _color,
			String _navigationicon) throws Exception {
		ToolBarWrapper _toolbar = new ToolBarWrapper();
		XmlLayoutBuilder _builder = new XmlLayoutBuilder();
		// Only when an activity is given is the toolbar created with the "ACToolBarDark1" event
		// prefix, added at the top at full width with height _height_actionbar, and installed as
		// the action bar.
		if (_activity != null) {
			_toolbar.Initialize(ba, "ACToolBarDark1");
			_activity.AddView(_toolbar.getObject(), Common.PerXToCurrent(0.0F, ba), Common.PerYToCurrent(0.0F, ba),
					Common.PerXToCurrent(100.0F, ba), _height_actionbar);
			_toolbar.SetAsActionBar(ba);
			_toolbar.InitMenuListener();
		}
		_toolbar.setRTL(true);
		if (!_title.equals("")) {
			_toolbar.setTitle(BA.ObjectToCharSequence(_title));
		}
		// A color of 0 keeps the toolbar's default color, so fully transparent black cannot be
		// chosen through this parameter.
		if (_color != 0) {
			_toolbar.setColor(_color);
		}
		_toolbar.setRTL(true);
		// Typefaces, sizes and colors from _setup_toolbar are applied only when a title is given.
		if (!_title.equals("")) {
			_toolbar.setTitle(BA.ObjectToCharSequence(_title));
			_setup_toolbar(ba, _toolbar);
		}
		if (!_navigationicon.equals("")) {
			_toolbar.setNavigationIconDrawable(_builder.GetDrawable(_navigationicon));
		}
		if (_activity != null) {
			// Adds a menu item with the event name "back_actionbar", shown as an icon drawn by
			// _createiconbitmap from the Material Icons font in the page text color.
			_activity.AddMenuItem3(BA.ObjectToCharSequence(""), "back_actionbar",
					_createiconbitmap(ba, BA.ObjectToString(Common.Chr(58820)), true, 26.0F, _tcolor_page).getObject(),
					true);
		}
		return _toolbar;
	}

	public static boolean _stringtoboolean(BA ba, String _input) throws Exception {
		// Case-insensitive: only "true" gives true, and anything else, such as "1" or "yes", gives
		// false.
		if (_input.toLowerCase().equals("true")) {
			return true;
		}
		return false;
	}

	public static int _stringtoint(BA ba, String _input) throws Exception {
		// Parsed as a double and then truncated, so "3.9" gives 3 and "1e3" gives 1000.
		// Non-numeric text throws NumberFormatException.
		return (int) Double.parseDouble(_input);
	}

	public static String _submit_purchase_goldversion(BA ba) throws Exception {
		AriaSharedPreferences _sh = new AriaSharedPreferences();
		_sh.Initialize("");
		// Overwrites the stored flag with "purchased" encrypted under the device-bound key, which
		// _ispurchased_goldversion later decrypts and compares.
		_sh.SaveString("Status_PurchaseGoldVersion", _p_e.Encrypt(_get_secretkey_checkpay(ba), "purchased"));
		return "";
	}

	public static String _subscribeto_userid_topic_fcm(BA ba, String _userid) throws Exception {
		// Only a non-empty numeric id is sent. CallSubDelayed2 queues the topic subscription in
		// the messaging service, starting that service if it is not already running.
		if (!_userid.equals("") && Common.IsNumber(_userid)) {
			Common.CallSubDelayed2(ba.processBA != null ? ba.processBA : ba, firebasemessaging.getObject(),
					"SubscribeToTopics", _prefix_topic_userid_1 + _userid);
		}
		return "";
	}

	public static CanvasWrapper.BitmapWrapper _texttobitmap(BA ba, String _text, TypefaceWrapper _typeface,
			float _textsize, int _color) throws Exception {
		CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
		// Draws on a 32 by 32 dip bitmap. The baseline sits half the text height below the center;
		// at density 2 with text height 20 px the baseline is at 32 + 10 = 42 px.
		_bmp.InitializeMutable(Common.DipToCurrent(32), Common.DipToCurrent(32));
		CanvasWrapper _canvas = new CanvasWrapper();
		_canvas.Initialize2(_bmp.getObject());
		double _textheight = _canvas.MeasureStringHeight(_text, _typeface.getObject(), _textsize);
		double _bmpwidth = _bmp.getWidth();
		double _bmpheight = _bmp.getHeight();
		_canvas.DrawText(ba, _text, (float) (_bmpwidth / 2.0), (float) (_bmpheight / 2.0 + _textheight / 2.0),
				_typeface.getObject(), _textsize, _color, BA.getEnumFromString(Paint.Align.class, "CENTER"));
		return _bmp;
	}

	public static float _measurelabeltextwidth(BA ba, LabelWrapper _label) throws Exception {
		// A 1x1 bitmap gives the canvas a target purely for measuring. The width is that of the
		// unwrapped single line at the label's typeface and size.
		CanvasWrapper _canvas = new CanvasWrapper();
		CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
		_bmp.InitializeMutable(1, 1);
		_canvas.Initialize2(_bmp.getObject());
		return _canvas.MeasureStringWidth(_label.getText(), _label.getTypeface(), _label.getTextSize());
	}

	public static float _textwidth_2(BA ba, String _text, TypefaceWrapper _typeface, float _textsize) throws Exception {
		// Same measurement as _measurelabeltextwidth, but for arbitrary text, typeface and size
		// with no label involved.
		CanvasWrapper _canvas = new CanvasWrapper();
		CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
		_bmp.InitializeMutable(1, 1);
		_canvas.Initialize2(_bmp.getObject());
		return _canvas.MeasureStringWidth(_text, _typeface.getObject(), _textsize);
	}

	public static String _convertdigits(BA ba, String _str) throws Exception {
		return _str.replace("", "0").replace("", "1").replace("", "2").replace("", "3")
				.replace("", "4").replace("", "5").replace("", "6").replace("", "7")
				.replace("", "8").replace("", "9");
	}

	public static String _unsubscribe_userid_topic_fcm(BA ba, String _userid) throws Exception {
		// Counterpart of _subscribeto_userid_topic_fcm: it must build the same prefix plus id
		// topic string to remove that subscription.
		if (!_userid.equals("") && Common.IsNumber(_userid)) {
			Common.CallSubDelayed2(ba.processBA != null ? ba.processBA : ba, firebasemessaging.getObject(),
					"UnSubscribeFromTopic", _prefix_topic_userid_1 + _userid);
		}
		return "";
	}

	public static Map _get_urlscheme(BA ba, String _url) throws Exception {
		return null;
	}

	public static boolean _isfree_1(BA ba) throws Exception {
		return true;
	}

	public static String _log_1(BA ba, String _text) throws Exception {
		return "";
	}

	public static String _log_2(BA ba, String _text, int _color) throws Exception {
		return "";
	}

	public static int _getmaxint(BA ba) throws Exception {
		return Integer.MAX_VALUE;
	}

	public static boolean _isspecialcode(BA ba, int _code) throws Exception {
		return _code == 619 || _code == 627 || _code == 628 || _code == 648 || _code == 650 || _code == 689;
	}

	public static long _getmaxlong(BA ba) throws Exception {
		return Long.MAX_VALUE;
	}
}
