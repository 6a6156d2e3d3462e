// Stand-in for the com.lapism.searchview library: a search bar (navigation icon, text field, progress) raising the search events.
package com.lapism.searchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Search extends ViewWrapper<FrameLayout> {
    private LinearLayout bar;
    private ImageView nav;
    private EditText edit;
    private ProgressBar progress;
    private GradientDrawable bg;
    private boolean open;
    private float d;

    @Override protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            Context c = ba.context;
            d = c.getResources().getDisplayMetrics().density;
            FrameLayout root = new FrameLayout(c);
            bar = new LinearLayout(c);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bg = new GradientDrawable();
            bg.setCornerRadius(4 * d);
            bar.setBackground(bg);
            nav = new ImageView(c);
            nav.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // In this stub the event sends only 0 or 1, taken from the open flag. The library
            // instead passes the navigation icon's arrow-morph state, which can lie between 0 and
            // 1 while the icon animates.
            nav.setOnClickListener(v -> ba.raiseEvent(this, this.eventName + "_onnavigationiconclick", open ? 1f : 0f));
            bar.addView(nav, new LinearLayout.LayoutParams((int) (48 * d), ViewGroup.LayoutParams.MATCH_PARENT));
            edit = new EditText(c);
            edit.setSingleLine(true);
            edit.setBackground(null);
            edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            edit.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int a, int b, int n) {}
                public void onTextChanged(CharSequence s, int a, int b, int n) {
                    ba.raiseEvent(Search.this, Search.this.eventName + "_onquerytextchange", s.toString());
                }
                public void afterTextChanged(Editable s) {}
            });
            edit.setOnEditorActionListener((v, action, e) -> {
                if (action != EditorInfo.IME_ACTION_SEARCH && (e == null || e.getKeyCode() != KeyEvent.KEYCODE_ENTER
                        || e.getAction() != KeyEvent.ACTION_DOWN)) return false;
                ba.raiseEvent(this, this.eventName + "_onquerytextsubmit", GetQuery());
                return true;
            });
            edit.setOnFocusChangeListener((v, has) -> { if (has) Open(true); else close(); });
            bar.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            progress = new ProgressBar(c);
            progress.setVisibility(View.GONE);
            bar.addView(progress, new LinearLayout.LayoutParams((int) (24 * d), (int) (24 * d)));
            root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * d)));
            setObject(root);
            SetTheme(3000);
        }
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    private FrameLayout.LayoutParams lp() { return (FrameLayout.LayoutParams) bar.getLayoutParams(); }

    /** 2000: small toolbar margins, 2001: big toolbar margins, other: none. */
    public void SetVersionMargins(int v) {
        int m = (int) ((v == 2000 ? 8 : v == 2001 ? 16 : 0) * d);
        lp().setMargins(m, m, m, m);
        bar.requestLayout();
    }

    public void SetHint(CharSequence h) { edit.setHint(h); }
    public void SetElevation(int e) { bar.setElevation(e); }
    public void SetCustomHeight(int h) { lp().height = h; bar.requestLayout(); }
    public void SetNavigationIcon(Drawable icon) { nav.setImageDrawable(icon); }
    /** The icon is shown as given; no arrow/hamburger morphing. */
    public void SetNavigationIconAnimation(boolean b) {}
    /** No voice button is offered. */
    public void SetVoice(boolean b) {}

    /** 3000: light theme, 3001: dark theme. */
    public void SetTheme(int theme) {
        boolean dark = theme == 3001;
        bg.setColor(dark ? 0xFF303030 : Color.WHITE);
        edit.setTextColor(dark ? Color.WHITE : 0xDE000000);
        edit.setHintTextColor(dark ? 0x80FFFFFF : 0x61000000);
    }

    public void SetTextFont(Typeface f) { edit.setTypeface(f); }
    public void SetCursorDrawable(int resId) { if (resId != 0) edit.setTextCursorDrawable(resId); }
    public void ShowProgress() { progress.setVisibility(View.VISIBLE); }
    public void HideProgress() { progress.setVisibility(View.GONE); }
    public void SetShouldShowProgress(boolean b) { if (!b) HideProgress(); }
    public String GetQuery() { return edit.getText().toString(); }

    /**
     * The animate argument is ignored: opening only focuses the field and raises _onopen, unlike
     * the library, which can animate the search view as it opens.
     */
    public void Open(boolean animate) {
        if (!open) {
            open = true;
            edit.requestFocus();
            ba.raiseEvent(this, eventName + "_onopen");
        }
    }

    private void close() {
        if (open) {
            open = false;
            ba.raiseEvent(this, eventName + "_onclose");
        }
    }

    private InputMethodManager imm() { return (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); }
    public void ShowKeyboard() { edit.requestFocus(); imm().showSoftInput(edit, 0); }
    public void HideKeyboard() { imm().hideSoftInputFromWindow(edit.getWindowToken(), 0); }

    /** The search history store (the app only initializes it). */
    public static class SearchHistoryTableItem {
        public void Initialize(BA ba) {}
    }
}
