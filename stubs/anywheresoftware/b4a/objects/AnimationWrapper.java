// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): Animation over android.view.animation, raising
// <event>_animationend when it ends.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps an android.view.animation animation. init adds an end listener only when the event name is
 * non-empty and ba has a lowercased name_animationend sub; the Center variants pivot on half the
 * view's size, taken from layout params before layout.
 */
public class AnimationWrapper extends AbsObjectWrapper<Animation> {
    private void init(final BA ba, String eventName, Animation a) {
        final String ev = eventName.toLowerCase(BA.cul) + "_animationend";
        if (eventName.length() > 0 && ba.subExists(ev))
            a.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation an) {
                }

                public void onAnimationRepeat(Animation an) {
                }

                public void onAnimationEnd(Animation an) {
                    ba.raiseEventFromUI(AnimationWrapper.this, ev);
                }
            });
        setObject(a);
    }

    public void InitializeAlpha(BA ba, String eventName, float from, float to) {
        init(ba, eventName, new AlphaAnimation(from, to));
    }

    public void InitializeScale(BA ba, String eventName, float fromX, float fromY, float toX, float toY) {
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY));
    }

    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View v) {
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY, pivot(v, true), pivot(v, false)));
    }

    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    public void InitializeRotate(BA ba, String eventName, float fromDegrees, float toDegrees) {
        init(ba, eventName, new RotateAnimation(fromDegrees, toDegrees));
    }

    public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View v) {
        init(ba, eventName, new RotateAnimation(fromDegrees, toDegrees, pivot(v, true), pivot(v, false)));
    }

    /** Half the view's width or height in px (from its layout params when it is not laid out yet). */
    private static float pivot(View v, boolean x) {
        int s = x ? v.getWidth() : v.getHeight();
        if (s == 0 && v.getLayoutParams() != null)
            s = Math.max(0, x ? v.getLayoutParams().width : v.getLayoutParams().height);
        return s / 2f;
    }

    public void setDuration(long ms) {
        getObject().setDuration(ms);
    }

    public void Start(View v) {
        v.startAnimation(getObject());
    }
}
