// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): base wrapper of every view (position in px, events).
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    protected BA ba;
    protected String eventName;
    public static int lastId;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Subclasses create their view first (unless keepOldObject), then call this to wire click events. */
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (!IsInitialized())
            return;
        final View v = getObject();
        if (ba.subExists(eventName + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(v, eventName + "_click"));
        if (ba.subExists(eventName + "_longclick"))
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(v, eventName + "_longclick");
                return true;
            });
    }

    /** The absolute-layout params of the view, created when the view has none yet; null for another parent. */
    private BALayout.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) p;
        if (p != null)
            return null;
        BALayout.LayoutParams n = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getObject().setLayoutParams(n);
        return n;
    }

    public int getLeft() {
        BALayout.LayoutParams p = lp();
        return p != null ? p.left : getObject().getLeft();
    }

    public int getTop() {
        BALayout.LayoutParams p = lp();
        return p != null ? p.top : getObject().getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null && p.width >= 0 ? p.width : getObject().getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null && p.height >= 0 ? p.height : getObject().getHeight();
    }

    public void setLeft(int left) {
        BALayout.LayoutParams p = lp();
        if (p != null)
            p.left = left;
        else if (getObject().getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) getObject().getLayoutParams()).leftMargin = left;
        else
            getObject().setX(left);
        getObject().requestLayout();
    }

    public void setTop(int top) {
        BALayout.LayoutParams p = lp();
        if (p != null)
            p.top = top;
        else if (getObject().getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) getObject().getLayoutParams()).topMargin = top;
        else
            getObject().setY(top);
        getObject().requestLayout();
    }

    public void setWidth(int width) {
        lp();
        getObject().getLayoutParams().width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        lp();
        getObject().getLayoutParams().height = height;
        getObject().requestLayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    /** Moves and resizes the view over duration ms (at once when duration is 0). */
    public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
        if (duration <= 0) {
            SetLayout(left, top, width, height);
            return;
        }
        final int l0 = getLeft(), t0 = getTop(), w0 = getWidth(), h0 = getHeight();
        ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(duration);
        a.addUpdateListener(an -> {
            float f = (float) an.getAnimatedValue();
            SetLayout(Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f),
                    Math.round(w0 + (width - w0) * f), Math.round(h0 + (height - h0) * f));
        });
        a.start();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over duration ms. */
    public void SetVisibleAnimated(int duration, final boolean visible) {
        final View v = getObject();
        if (duration <= 0) {
            setVisible(visible);
            return;
        }
        v.animate().cancel();
        if (visible) {
            if (!getVisible())
                v.setAlpha(0);
            setVisible(true);
            v.animate().alpha(1).setDuration(duration).start();
        } else
            v.animate().alpha(0).setDuration(duration).withEndAction(() -> {
                setVisible(false);
                v.setAlpha(1);
            }).start();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    /**
     * This stub always sets a plain background color, which drops any rounded corners. B4A's Color
     * keeps the corner radius when the current background is a GradientDrawable or ColorDrawable.
     */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void BringToFront() {
        View v = getObject();
        v.bringToFront();
        if (v.getParent() instanceof View)
            ((View) v.getParent()).invalidate();
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    public void setPadding(int[] p) {
        getObject().setPadding(p[0], p[1], p[2], p[3]);
    }

    public void setElevation(float e) {
        getObject().setElevation(e);
    }
}
