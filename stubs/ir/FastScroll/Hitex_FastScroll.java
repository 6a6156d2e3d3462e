// Stand-in for the ir.FastScroll library: a draggable fast-scroll handle drawn over a RecyclerView.
package ir.FastScroll;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Hitex_FastScroll extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView rv;
    private boolean left, drag;
    private float w;

    public Hitex_FastScroll() { paint.setColor(Color.GRAY); }

    public void attach(RecyclerView rv, boolean left) {
        this.rv = rv;
        this.left = left;
        w = 6 * rv.getResources().getDisplayMetrics().density;
        rv.setVerticalScrollBarEnabled(false);
        rv.addItemDecoration(this);
        rv.addOnItemTouchListener(this);
    }

    public void HandleColor(int color) { paint.setColor(color); rv.invalidate(); }

    private RectF thumb() {
        int range = rv.computeVerticalScrollRange(), ext = rv.computeVerticalScrollExtent(), off = rv.computeVerticalScrollOffset();
        if (range <= ext) return null;
        float h = Math.max(w * 6, (float) ext * ext / range), top = (ext - h) * off / (range - ext), x = left ? 0 : rv.getWidth() - w;
        return new RectF(x, top, x + w, top + h);
    }

    @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RectF r = thumb();
        if (r != null) c.drawRoundRect(r, w / 2, w / 2, paint);
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RectF r = thumb();
            drag = r != null && e.getY() >= r.top && e.getY() <= r.bottom && (left ? e.getX() <= w * 4 : e.getX() >= rv.getWidth() - w * 4);
        }
        return drag;
    }

    @Override public void onTouchEvent(RecyclerView parent, MotionEvent e) {
        int a = e.getActionMasked();
        if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) { drag = false; return; }
        int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        if (n == 0) return;
        int p = Math.min(n - 1, Math.max(0, (int) (e.getY() / rv.getHeight() * n)));
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(p, 0);
        rv.invalidate();
    }

    @Override public void onRequestDisallowInterceptTouchEvent(boolean disallow) {}
}
