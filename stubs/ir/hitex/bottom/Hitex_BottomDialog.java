// Stand-in for the ir.hitex.bottom library: a bottom dialog (icon, title, text, positive/negative buttons) raising _onpositive/_onnegative.
package ir.hitex.bottom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class Hitex_BottomDialog {
    private BA ba;
    private String ev;
    private CharSequence title = "", content = "", positive = "", negative = "";
    private boolean cancelable = true;
    private Drawable icon;
    private int gravity = Gravity.START, positiveBg = 0xFF2196F3;
    private Typeface typeface;
    private Dialog dialog;

    public Hitex_BottomDialog Initialize(BA ba, String eventName) {
        this.ba = ba;
        ev = eventName.toLowerCase(BA.cul);
        return this;
    }

    public Hitex_BottomDialog Title(CharSequence t) { title = t; return this; }
    public Hitex_BottomDialog Content(CharSequence t) { content = t; return this; }
    public Hitex_BottomDialog PositiveText(CharSequence t) { positive = t; return this; }
    public Hitex_BottomDialog NegativeText(CharSequence t) { negative = t; return this; }
    public Hitex_BottomDialog Cancelable(boolean b) { cancelable = b; return this; }
    public Hitex_BottomDialog Icon(Drawable d) { icon = d; return this; }
    /** Gravity of the title and the text. */
    public Hitex_BottomDialog SetGravity(int g) { gravity = g; return this; }
    public Hitex_BottomDialog SetTypeface(TypefaceWrapper t) { typeface = t.getObjectOrNull(); return this; }
    public Hitex_BottomDialog PositiveBackgroundColor(int c) { positiveBg = c; return this; }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void Show() {
        dismiss();
        Context ctx = ba.activity != null ? ba.activity : ba.context;
        float d = ctx.getResources().getDisplayMetrics().density;
        int p = (int) (16 * d);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(p, p, p, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadii(new float[] {p, p, p, p, 0, 0, 0, 0});
        root.setBackground(bg);
        LinearLayout head = new LinearLayout(ctx);
        head.setGravity(Gravity.CENTER_VERTICAL);
        if (icon != null) {
            ImageView iv = new ImageView(ctx);
            iv.setImageDrawable(icon);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            head.addView(iv, new LinearLayout.LayoutParams((int) (48 * d), (int) (48 * d)));
        }
        if (title.length() > 0) {
            TextView tv = text(ctx, title, 18, Color.BLACK);
            tv.setPadding(p / 2, 0, p / 2, 0);
            head.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (head.getChildCount() > 0) root.addView(head);
        if (content.length() > 0) {
            TextView tv = text(ctx, content, 15, Color.DKGRAY);
            tv.setPadding(0, p / 2, 0, p / 2);
            root.addView(tv);
        }
        LinearLayout buttons = new LinearLayout(ctx);
        buttons.setGravity(Gravity.END);
        button(ctx, buttons, negative, "انصراف", "_onnegative", 0);
        button(ctx, buttons, positive, "تایید", "_onpositive", positiveBg);
        root.addView(buttons);
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window w = dialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView text(Context ctx, CharSequence s, float size, int color) {
        TextView tv = new TextView(ctx);
        tv.setText(s);
        tv.setTextSize(size);
        tv.setTextColor(color);
        tv.setGravity(gravity);
        if (typeface != null) tv.setTypeface(typeface);
        return tv;
    }

    /** A button shows its text; an empty text shows the default word when the app handles the event, else no button. */
    private void button(Context ctx, LinearLayout row, CharSequence s, String dflt, final String event, int bgColor) {
        if (s.length() == 0) {
            if (!ba.subExists(ev + event)) return;
            s = dflt;
        }
        Button b = new Button(ctx);
        b.setText(s);
        b.setAllCaps(false);
        if (typeface != null) b.setTypeface(typeface);
        if (bgColor != 0) {
            b.setBackgroundColor(bgColor);
            b.setTextColor(Color.WHITE);
        } else b.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) (8 * ctx.getResources().getDisplayMetrics().density);
        row.addView(b, lp);
        b.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
                ba.raiseEvent(Hitex_BottomDialog.this, ev + event);
            }
        });
    }
}
