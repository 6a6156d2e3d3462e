// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): CSBuilder, rich text built on a SpannableStringBuilder;
// each style call opens a span that Pop/PopAll close over the text appended meanwhile.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Each style call pushes its span with the current text length; Pop takes the most recent one and
 * spans it to the current end, dropping it if nothing was appended meanwhile. Initialize resets
 * both the text and the stack of open spans.
 */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object[]> open = new ArrayList<>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    private CSBuilder open(Object span) {
        open.add(new Object[]{span, getObject().length()});
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    public CSBuilder Typeface(Typeface tf) {
        return open(new TypefaceSpan(tf));
    }

    /** Text size in dip. */
    public CSBuilder Size(int size) {
        return open(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Color(int color) {
        return open(new ForegroundColorSpan(color));
    }

    public CSBuilder BackgroundColor(int color) {
        return open(new BackgroundColorSpan(color));
    }

    public CSBuilder Alignment(Layout.Alignment a) {
        return open(new AlignmentSpan.Standard(a));
    }

    /** Moves the text down by shift px (up when negative). */
    public CSBuilder VerticalAlign(final int shift) {
        return open(new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint p) {
                p.baselineShift += shift;
            }

            @Override
            public void updateDrawState(TextPaint p) {
                p.baselineShift += shift;
            }
        });
    }

    public CSBuilder Pop() {
        Object[] s = open.remove(open.size() - 1);
        int start = (Integer) s[1], end = getObject().length();
        if (end > start)
            getObject().setSpan(s[0], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty())
            Pop();
        return this;
    }
}
