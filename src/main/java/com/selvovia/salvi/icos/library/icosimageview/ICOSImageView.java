/*
 * Wraps an Android ImageView and adds bitmap helpers for a host scripting layer. Initialize must
 * run first: it creates the view and stores the BA object whose context every toast uses, and most
 * members reach the view through getObject(). Position and size setters change the view's layout
 * params and then ask the parent to lay out again. Bitmap helpers return new bitmaps: Flip and
 * RotateAngle recycle their input, the colour filters draw a mutable ARGB_8888 copy onto itself,
 * and GuassianBlur averages pixels in two running-sum passes. LoadBitmap records the decoded size
 * that the GetOriginal getters return, and most failures show a toast instead of throwing.
 */
package com.selvovia.salvi.icos.library.icosimageview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

@BA.Author("Luca Bianchi")
@BA.ShortName("ICOSImageView")
@BA.Version(1.00f)
public class ICOSImageView extends AbsObjectWrapper<ImageView> {
	/**
	 * Prefix for handler names; Initialize appends "_click" or "_longclick" to it when looking up
	 * and raising events.
	 */
	private String eventName;
	/**
	 * Only Flip writes this, so it keeps the last flip matrix between calls.
	 */
	private Matrix matrix;
	/**
	 * Set only by a successful LoadBitmap and zero until then.
	 */
	private int origWidth;
	private int origHeight;
	private BA ICOS_BA;
	/**
	 * Exposed as instance fields so script code can pass them straight to setScaleType.
	 */
	public ImageView.ScaleType CENTER = ImageView.ScaleType.CENTER;
	public ImageView.ScaleType CENTER_CROP = ImageView.ScaleType.CENTER_CROP;
	public ImageView.ScaleType CENTER_INSIDE = ImageView.ScaleType.CENTER_INSIDE;
	public ImageView.ScaleType FIT_CENTER = ImageView.ScaleType.FIT_CENTER;
	public ImageView.ScaleType FIT_END = ImageView.ScaleType.FIT_END;
	public ImageView.ScaleType FIT_START = ImageView.ScaleType.FIT_START;
	public ImageView.ScaleType FIT_XY = ImageView.ScaleType.FIT_XY;
	public ImageView.ScaleType MATRIX = ImageView.ScaleType.MATRIX;

    //Constants for Flip Image and Bitmap
    public int FlipVertical = 1;
	/**
	 * Flip compares its type argument against these two values.
	 */
	public int FlipHorizontal = 2;

	/**
	 * Creates the view with the context of the passed BA object, then attaches listeners for only
	 * the handlers that exist, so views without handlers get no listeners.
	 */
	public void Initialize(final BA ICOS_BA, final String eventName) {
		setObject(new ImageView(ICOS_BA.context));
		this.eventName = eventName;
		this.ICOS_BA = ICOS_BA;
		if (ICOS_BA.subExists(eventName + "_click")) {
			getObject().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			ICOS_BA.raiseEvent(getObject(), ICOSImageView.this.eventName + "_click");
			}
			});
		}
		if (ICOS_BA.subExists(this.eventName + "_longclick")) {
			getObject().setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
			ICOS_BA.raiseEvent(getObject(), ICOSImageView.this.eventName + "_longclick");
			// Returning true consumes the long press, so the click handler does not also fire for
			// the same touch.
			return true;
			}
			});
		}
	}
	
	/**
	 * Reports the size decoded by the last LoadBitmap, not the view's size.
	 */
	public int getGetOriginalWidth(){return origWidth;}
	
	public int getGetOriginalHeight(){return origHeight;}
	
	public void invalidate(){getObject().invalidate();};
	
	public void Invalidate2(int l, int t, int r, int b){
		  getObject().invalidate(l, t, r, b);
		  }
	
	public void Invalidate3(Rect dirty){
	getObject().invalidate(dirty);
	}
	
	/**
	 * A null drawable shows a toast and leaves the view untouched.
	 */
	public void Invalidate4(Drawable who){
	if(who == null){ 
		Toast.makeText(ICOS_BA.context, "Drawable is Null", Toast.LENGTH_SHORT).show();
		 return;
		 }
	getObject().invalidateDrawable(who);
    }
	
	public void setBackgroundColor(int backgroundColor){
		// Set background to a custom color
		getObject().setBackgroundColor(backgroundColor);
		} 
	
	 /**
	  * Formats the byte size of the file at the given path. A missing or empty file reports "0",
	  * since File.length() returns 0 for it.
	  */
	 public String FileLength(String value){
		File file = new File(value);
	    if (file.length() <= 0)
	        return "0";
	    final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
	    // The base-1024 logarithm picks the unit: 1536 bytes gives log10(1536)/log10(1024) ≈ 1.06,
	    // truncated to 1, so the output is 1536/1024 = "1.5 KB".
	    int digitGroups = (int) (Math.log10(file.length()) / Math.log10(1024));
	    DecimalFormat df = new DecimalFormat("#,##0.#");
	    String res = df.format(file.length() / Math.pow(1024, digitGroups));
	    res = res + " " + units[digitGroups];
		return res;
	 }
	 
	 /**
	  * The cast needs the current drawable to be a BitmapDrawable, as setImageBitmap produces.
	  */
	 public Bitmap getGetBitmap() {
		return ((BitmapDrawable) getObject().getDrawable()).getBitmap();
	 }

	public void setImageURI(String path){
	  // An empty path only shows a toast, and the current image stays.
	  if(path.length() > 0){
		 getObject().setImageURI(Uri.parse(path));
	  }else{
         Toast.makeText(ICOS_BA.context, "Drawable is Null", Toast.LENGTH_SHORT).show();
	  }
	}
	
	public void setImageDrawable(Drawable drawable){
	if(drawable == null){
		Toast.makeText(ICOS_BA.context, "Drawable is Null", Toast.LENGTH_SHORT).show();
		return;
	   }
	getObject().setImageDrawable(drawable);
	}
	
	public void setImageBitmap(Bitmap bitmap){
	    getObject().setImageBitmap(bitmap);
	}
	
	public void BringToFront() {
		getObject().bringToFront();
	}
	
	public void setAdjustViewBounds(boolean adjustViewBounds) {
		getObject().setAdjustViewBounds(adjustViewBounds);
	}
	
	public void setEnabled(boolean enabled){
		getObject().setEnabled(enabled);
		}
	
	public boolean getEnabled(){
		return getObject().isEnabled();
		}
	
	public void setVisible(boolean Visible) {
		// Hiding uses GONE, so the view also gives up its layout space.
		getObject().setVisibility((Visible) ? View.VISIBLE : View.GONE);
	}
	
	public boolean getVisible(){
		// Both INVISIBLE and GONE read back as false.
		return getObject().getVisibility() == View.VISIBLE;
		}
		
	public void setScaleType(ImageView.ScaleType scaleType){
		getObject().setScaleType(scaleType);
	}
	
	public ImageView.ScaleType getScaleType(){
		return getObject().getScaleType();
	}
	
	public int getLeft(){
		return getObject().getLeft();
		}
	
	public void setLeft(int left){
		// The layout params must be BALayout.LayoutParams and the view must have a parent, so this
		// works only once the view has been added to such a layout.
		BALayout.LayoutParams lp = (BALayout.LayoutParams)getObject().getLayoutParams();
		lp.left = left;
		getObject().getParent().requestLayout();
	}
	
	
	public int getTop(){
		return getObject().getTop();
		}
	
	public void setTop(int top){
		BALayout.LayoutParams lp = (BALayout.LayoutParams)getObject().getLayoutParams();
		lp.top = top;
		getObject().getParent().requestLayout();
	}
	
	
	public int getRight(){
		return getObject().getRight();
		}
		
		public int getBottom(){
		return getObject().getBottom();
		}
	  
	  public int getWidth(){
		return getObject().getWidth();
	}
	
	  public void setWidth(int width){
		// The params are changed in place, and the parent's requestLayout makes the new size take
		// effect.
		getObject().getLayoutParams().width = width;
		getObject().getParent().requestLayout();
		}
	
	
	public void setHeight(int height){
		getObject().getLayoutParams().height = height;
		getObject().getParent().requestLayout();
	}
	  
	  public int getHeight(){
		return getObject().getHeight();
		}
	
	public void RemoveView() {
		// Does nothing when the parent is not a ViewGroup, for example before the view is added.
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
	
	public boolean RequestFocus(){
		 return getObject().requestFocus();
		}
	
	public void setTag(Object tag){
		getObject().setTag(tag);
	}
	
	public Object getTag(){
		return getObject().getTag();
		}
	
	public void setId(int id){
		 getObject().setId(id);
	}
	
	public Object getId(){
		// The int id comes back boxed as an Object.
		return getObject().getId();
	}
		
	public void SendToBack() {
		  // Removing the view and adding it back at index 0 makes the parent draw it first,
		  // beneath its siblings.
		  if (getObject().getParent() instanceof ViewGroup) {
		  ViewGroup parent = (ViewGroup) getObject().getParent();
		  parent.removeView(getObject());
		  parent.addView(getObject(), 0);
		  }
	}
	
	
	/**
	 * Returns a mirrored copy; a null bitmap shows a toast and yields null.
	 */
	public Bitmap Flip(Bitmap bitmap, int type) {
		if(bitmap == null){ Toast.makeText(ICOS_BA.context, "Bitmap is Null", Toast.LENGTH_SHORT).show();
		 return null;
		 }
		System.gc();
		// Scaling x by -1 swaps left and right, while FlipVertical scales y by -1 to swap top and
		// bottom.
		if (type == FlipHorizontal) {
			matrix = new Matrix();
			matrix.preScale(-1, 1);
		}
		// Flip vertical
		if (type == FlipVertical) {
			matrix = new Matrix();
			matrix.preScale(1, -1);
		}
		Bitmap dst = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,true);
		// The input is recycled (unless createBitmap handed it back unchanged), so callers must use
		// only the returned bitmap afterwards.
		if (dst != bitmap) bitmap.recycle();
		return dst;
	}
	
	/**
	 * Positive angles turn clockwise on screen, since Android's y axis points down.
	 */
	public Bitmap RotateAngle(Bitmap bitmap, int angle)
	{
	if(bitmap == null){ Toast.makeText(ICOS_BA.context, "Bitmap is Null", Toast.LENGTH_SHORT).show();
	return null;
	}
	System.gc();
	Matrix matrix = new Matrix();
	matrix.postRotate(angle);
	Bitmap dst = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,true);
	// The output is sized to the rotated bounds, so a 100x50 bitmap turned 90 degrees becomes
	// 50x100. The input is recycled, unless a turn of 0 or 360 degrees handed it back unchanged.
	if (dst != bitmap) bitmap.recycle();
	return dst;
	}
	
	/**
	 * Adds the same offset to red, green and blue and leaves alpha alone. Results are clamped to
	 * 0–255, and the input bitmap is not changed.
	 */
	public Bitmap AdjustBrightness(Bitmap originalBitmap,float value){
	if(originalBitmap == null){
		Toast.makeText(ICOS_BA.context, "Bitmap is Null", Toast.LENGTH_SHORT).show();
		return null;	
		}
	System.gc();
	ColorMatrix cMatrix = new ColorMatrix();
	Bitmap dst = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
	Paint paint = new Paint();
	// The offset is -10 per unit: a value of 2 takes a channel from 100 to 80, while -3 lifts it
	// to 130.
	float mb = -value * 10;
	cMatrix.set(new float[] {
	1, 0, 0, 0, mb,
	0, 1, 0, 0, mb,
	0, 0, 1, 0, mb,
	0, 0, 0, 1, 0 });

	paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
	// Drawing the copy onto itself through the filtering paint rewrites each pixel in place, so no
	// second bitmap is needed.
	new Canvas(dst).drawBitmap(dst, 0, 0, paint);
	return(dst);
	}
	
	/**
	 * Multiplies each channel by contrast and then adds the same brightness offset as
	 * AdjustBrightness: contrast 1.2 with brightness -1 takes red 100 to 120 + 10 = 130.
	 */
	public Bitmap AdjustContrastAndBrightness(Bitmap originalBitmap,float contrast,float brightness){
	if(originalBitmap == null){
		Toast.makeText(ICOS_BA.context, "Bitmap is Null", Toast.LENGTH_SHORT).show();
		return null;	
		}
	System.gc();
	ColorMatrix cMatrix = new ColorMatrix();
	Bitmap dst = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
	Paint paint = new Paint();
	float mb = -brightness * 10;
	cMatrix.set(new float[] {
	contrast, 0, 0, 0, mb,
	0, contrast, 0, 0, mb,
	0, 0, contrast, 0, mb,
	0, 0, 0, contrast, 0 });

	paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
	new Canvas(dst).drawBitmap(dst, 0, 0, paint);
	return(dst);
	}
	
	/**
	 * Scales all four channels by value, clamped to 0–255: with value 1.5, red 100 becomes 150 and
	 * full alpha stays 255.
	 */
	public Bitmap AdjustContrast(Bitmap originalBitmap,float value){
	if(originalBitmap == null){
		Toast.makeText(ICOS_BA.context, "Bitmap is Null", Toast.LENGTH_SHORT).show();
		return null;	
		}
	System.gc();
	ColorMatrix cMatrix = new ColorMatrix();
	Bitmap dst = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
	Paint paint = new Paint();
	cMatrix.set(new float[] {
    value, 0, 0, 0, 0,
    0, value, 0, 0, 0,
    0, 0, value, 0, 0,
    0, 0, 0, value, 0 });

    paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
    new Canvas(dst).drawBitmap(dst, 0, 0, paint);
	return(dst);
	}
	
	public Bitmap ColorToBlackAndWhite(Bitmap bitmap){
	if(bitmap == null){
		Toast.makeText(ICOS_BA.context, "Bitmap is Null", Toast.LENGTH_SHORT).show();
	return null;
	}
	System.gc();
	ColorMatrix matrix = new ColorMatrix();
	// A saturation of zero turns each pixel into a weighted grey from its red, green and blue.
	matrix.setSaturation(0);
	final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
	Bitmap dst = bitmap.copy(Bitmap.Config.ARGB_8888, true);
	Paint paint = new Paint();
	paint.setColorFilter(filter);
	new Canvas(dst).drawBitmap(dst, 0, 0, paint);
	return dst;
	}
	
	public Bitmap ColorToNegative(Bitmap bitmap){
	if(bitmap == null){
		Toast.makeText(ICOS_BA.context, "Bitmap is Null", Toast.LENGTH_SHORT).show();
	return null;
	}
	System.gc();
	// Each colour becomes 255 minus itself, with alpha kept: red 200 becomes 55.
	final float matrix[] = { -1, 0, 0, 0, 255, 0, -1, 0,0, 255, 0,0, -1, 0, 
	         255, 0,0, 0, 1, 0 };
	ColorMatrix cm = new ColorMatrix();
	cm.set(matrix);
	ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
	Bitmap dst = bitmap.copy(Bitmap.Config.ARGB_8888, true);
	Paint paint = new Paint();
	paint.setColorFilter(filter);
	new Canvas(dst).drawBitmap(dst, 0, 0, paint);
	return(dst);
	}
	
	/**
	 * Mixes channels into one another; a grey pixel of 100 gives red -300, clamped to 0, green 100
	 * and blue 300, clamped to 255.
	 */
	public Bitmap BlurEdge(Bitmap originalBitmap){
	ColorMatrix cMatrix = new ColorMatrix();
	cMatrix.set(new float[] {
	-2, -1, 0, 0, 0,
	-1, 1, 1, 0, 0,
	0, 1, 2, 0, 0,
	0, 0, 0, 1, 0 });
	ColorMatrixColorFilter Filter = new ColorMatrixColorFilter(cMatrix);
	Bitmap dst = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
	Paint paint = new Paint();
	paint.setColorFilter(Filter);
	new Canvas(dst).drawBitmap(dst, 0, 0, paint);
	return(dst);
	}
	
	public Bitmap ColorToSepia(Bitmap bitmap){
	if(bitmap == null){
		Toast.makeText(ICOS_BA.context, "Bitmap is Null", Toast.LENGTH_SHORT).show();
	return null;
	}
	System.gc();
	// Each output colour is a weighted sum of the input colours: red = 0.393R + 0.769G + 0.189B,
	// so a white pixel's red sum of 344 clamps to 255.
	final float matrix[] = {0.393F, 0.769F, 0.189F, 0, 0, 0.349F, 0.686F, 0.168F, 0, 0,
	0.272F, 0.534F, 0.131F, 0, 0, 0, 0, 0, 1, 0,
	0, 0, 0, 0, 1};
	ColorMatrix cm = new ColorMatrix();
	cm.set(matrix);
	ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
	Bitmap dst = bitmap.copy(Bitmap.Config.ARGB_8888, true);
	Paint paint = new Paint();
	paint.setColorFilter(filter);
	new Canvas(dst).drawBitmap(dst, 0, 0, paint);
	return(dst);
	}
	
	/**
	 * Averages each pixel over a square window of side 2·radius+1. A horizontal pass fills the r,
	 * g and b arrays, and a vertical pass over them writes the result into pix.
	 */
	public Bitmap GuassianBlur(Bitmap bitmap, int radius){
	if(bitmap == null){
		Toast.makeText(ICOS_BA.context, "Bitmap is Null", Toast.LENGTH_SHORT).show();
		return null;	
		}
	System.gc();	
	// A negative radius returns null without a toast; a radius of 0 gives a window of one pixel.
	if (radius < 0)
		return null;
	int w = bitmap.getWidth();
	int h = bitmap.getHeight();
	int[] pix = new int[w * h];
	int wm = w - 1;
	int hm = h - 1;
	int wh = w * h;
	int div = radius + radius + 1;
	int r[] = new int[wh];
	int g[] = new int[wh];
	int b[] = new int[wh];
	int rsum, gsum, bsum, x, y, i, p, p1, p2, yp, yi, yw;
	int vmin[] = new int[Math.max(w, h)];
	int vmax[] = new int[Math.max(w, h)];
	// Lookup table that turns a channel sum into its average: the largest sum is 255·div, so
	// 256·div entries cover it. With radius 1, div is 3 and dv[300] is 100.
	int[] dv = new int[256 * div];
	
	for (i = 0; i < 256 * div; i++) {
	dv[i] = (i / div);
	}
	bitmap.getPixels(pix, 0, w, 0, 0, w, h);
	yw = yi = 0;
	
	for (y = 0; y < h; y++) {
	rsum = gsum = bsum = 0;
	// Indices before column 0 clamp to it: with radius 2 the first window sums pixels 0, 0, 0, 1
	// and 2.
	for (i = -radius; i <= radius; i++) {
	p = pix[yi + Math.min(wm, Math.max(i, 0))];
	rsum += (p & 0xff0000) >> 16;
	gsum += (p & 0x00ff00) >> 8;
	bsum += p & 0x0000ff;
	}
	for (x = 0; x < w; x++) {
	r[yi] = dv[rsum];
	g[yi] = dv[gsum];
	b[yi] = dv[bsum];
	// The entering and leaving column indices are the same for every row, so they are computed on
	// the first row and reused.
	if (y == 0) {
	vmin[x] = Math.min(x + radius + 1, wm);
	vmax[x] = Math.max(x - radius, 0);
	}
	// Slides the window one column right by adding the pixel entering at x+radius+1 and dropping
	// the one leaving at x-radius, both clamped, so each step costs constant time.
	p1 = pix[yw + vmin[x]];
	p2 = pix[yw + vmax[x]];
	rsum += ((p1 & 0xff0000) - (p2 & 0xff0000)) >> 16;
	gsum += ((p1 & 0x00ff00) - (p2 & 0x00ff00)) >> 8;
	bsum += (p1 & 0x0000ff) - (p2 & 0x0000ff);
	yi++;
	}
	yw += w;
	}
	for (x = 0; x < w; x++) {
	rsum = gsum = bsum = 0;
	// Starts radius rows above the top; Math.max turns those into row 0, weighting the first row
	// like the first column in the horizontal pass.
	yp = -radius * w;
	for (i = -radius; i <= radius; i++) {
	yi = Math.max(0, yp) + x;
	rsum += r[yi];
	gsum += g[yi];
	bsum += b[yi];
	// Rows past the last one are clamped to it, as the first pass clamps columns.
	if (i < hm) yp += w;
	}
	yi = x;
	for (y = 0; y < h; y++) {
	// Alpha is forced to opaque, so any transparency in the input is lost.
	pix[yi] = 0xff000000 | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
	if (x == 0) {
	// Row offsets are stored already multiplied by w and are filled on the first column only,
	// reusing the arrays from the horizontal pass.
	vmin[y] = Math.min(y + radius + 1, hm) * w;
	vmax[y] = Math.max(y - radius, 0) * w;
	}
	p1 = x + vmin[y];
	p2 = x + vmax[y];
	rsum += r[p1] - r[p2];
	gsum += g[p1] - g[p2];
	bsum += b[p1] - b[p2];
	yi += w;
	}
	}
	// Creates the result in RGB_565, which stores 16 bits per pixel and keeps no alpha.
	return Bitmap.createBitmap(pix, w, h, Bitmap.Config.RGB_565);
	}
	
	/**
	 * Decodes a file into a bitmap and records its size in origWidth and origHeight. An empty
	 * name, or any exception during decoding, shows a toast and returns null.
	 */
	public Bitmap LoadBitmap(String fName) {
	if(fName.length() > 0){
	System.gc();
	FileInputStream in = null;
	BufferedInputStream buf = null;
	Bitmap dst = null;
	try {
		in = new FileInputStream(new File(fName));
		buf = new BufferedInputStream(in);
		Bitmap bMap = BitmapFactory.decodeStream(buf);
		// The size is read before the decoded bitmap may be recycled, since it cannot be read
		// afterwards.
		origWidth = bMap.getWidth();
		origHeight = bMap.getHeight();
		// Scaling an immutable bitmap to its own size hands the same bitmap back; only a separate
		// copy lets the decoded bitmap be recycled.
		dst = Bitmap.createScaledBitmap(bMap, 
		bMap.getWidth(), 
		bMap.getHeight(),
		true);
		if (dst != bMap) bMap.recycle();
		return dst;
		} catch (Exception e) {
		Toast.makeText(ICOS_BA.context, e.toString(), Toast.LENGTH_SHORT).show();
		} finally {
		// Both streams are closed even after a failure, and a close error is shown without being
		// rethrown.
		if (buf != null) 
	try {
		buf.close();
		} catch (Exception e) {
		Toast.makeText(ICOS_BA.context, e.toString(), Toast.LENGTH_SHORT).show();
    }
	if (in != null) 
	try {
		in.close();
		} catch (Exception e) {
		Toast.makeText(ICOS_BA.context, e.toString(), Toast.LENGTH_SHORT).show();
		}
      }
	}else{Toast.makeText(ICOS_BA.context, "FileName is empty", Toast.LENGTH_SHORT).show();}
	return null;
    }	
	
	/**
	 * Writes the bitmap as JPEG at the given quality (0–100). A null bitmap, a path that cannot be
	 * opened or a write error each show a toast instead of throwing.
	 */
	public void SaveBitmapAsJPG(Bitmap bitmap, String path, int quality){
	if(bitmap == null){
		Toast.makeText(ICOS_BA.context, "Bitmap is Null", Toast.LENGTH_SHORT).show();
		return;	
		}
	try (OutputStream out = new FileOutputStream(path)) {
	System.gc();
	bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
	out.flush();
	out.close();
	Toast.makeText(ICOS_BA.context, "Bitmap Saved", Toast.LENGTH_LONG).show();
	// After saving, broadcasts ACTION_MEDIA_MOUNTED for the external storage root to any
	// receivers.
	ICOS_BA.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
	}
    catch (FileNotFoundException e) {
	// A path that cannot be opened also prints its stack trace and shows a long toast, while other
	// errors show a short one.
	e.printStackTrace();
	Toast.makeText(ICOS_BA.context, e.toString(), Toast.LENGTH_LONG).show();
       }
	catch (Exception e) {
	Toast.makeText(ICOS_BA.context, e.toString(), Toast.LENGTH_SHORT).show();
       }
	}
	
	/**
	 * Same flow as SaveBitmapAsJPG; PNG is lossless, so Bitmap.compress ignores the quality
	 * argument here.
	 */
	public void SaveBitmapAsPNG(Bitmap bitmap, String path, int quality){
	if(bitmap == null){
		Toast.makeText(ICOS_BA.context, "Bitmap is Null", Toast.LENGTH_SHORT).show();
		return;	
		}
	try (OutputStream out = new FileOutputStream(path)) {
	System.gc();
	bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
	out.flush();
	out.close();
	Toast.makeText(ICOS_BA.context, "Bitmap Saved", Toast.LENGTH_LONG).show();
	ICOS_BA.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
	}
   catch (FileNotFoundException e) {
	e.printStackTrace();
	Toast.makeText(ICOS_BA.context, e.toString(), Toast.LENGTH_LONG).show();
	}
	catch (Exception e) {
	Toast.makeText(ICOS_BA.context, e.toString(), Toast.LENGTH_SHORT).show();
      }
	}
	
	/**
	 * Static, so it can be called without an instance or Initialize.
	 */
	public static double getVersion() {
		return 1.20;
	}

}
