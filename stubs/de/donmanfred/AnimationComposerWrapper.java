// Stand-in for the de.donmanfred AndroidViewAnimations wrapper: plays a YoYo Technique on a view.
package de.donmanfred;

import android.view.View;
import anywheresoftware.b4a.BA;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class AnimationComposerWrapper {
    private Techniques technique;
    private long delay, duration = 1000;

    public void Initialize(BA ba, String eventName, Techniques technique) { this.technique = technique; }
    public AnimationComposerWrapper delay(long ms) { delay = ms; return this; }
    public AnimationComposerWrapper duration(long ms) { duration = ms; return this; }
    public void playOn(View v) { YoYo.with(technique).delay(delay).duration(duration).playOn(v); }
}
