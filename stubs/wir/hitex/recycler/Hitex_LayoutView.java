// Stand-in for the wir.hitex.recycler library: a RecyclerView list whose rows the app builds and binds in its events.
package wir.hitex.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4j.object.JavaObject;
import ir.FastScroll.Hitex_FastScroll;
import ir.Ripple.Hitex_Ripple;

public class Hitex_LayoutView extends ViewWrapper<View> {
    private static final int HEADER = Integer.MIN_VALUE;
    RecyclerView rv;
    SwipeRefreshLayout refresh;
    private LinearLayoutManager lm;
    private boolean rtl, withRefresh;
    private int header = -1;
    private PanelWrapper headerPanel;
    private Hitex_FastScroll fast;
    private final Hitex_Ripple ripple = new Hitex_Ripple();
    private final Adapter adapter = new Adapter();

    public Hitex_LayoutView Initializer(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return this;
    }

    public Hitex_LayoutView ListView() { return this; }
    public Hitex_LayoutView FastScrollType(int type) { fast = new Hitex_FastScroll(); return this; }
    public Hitex_LayoutView RTL() { rtl = true; return this; }
    public Hitex_LayoutView RefreshLayout() { withRefresh = true; return this; }
    public Hitex_LayoutView Header(int height) { header = height; return this; }

    public void Build() {
        rv = new RecyclerView(ba.context);
        lm = new LinearLayoutManager(ba.context);
        rv.setLayoutManager(lm);
        rv.setVerticalScrollBarEnabled(true);
        if (rtl) rv.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        if (header >= 0) headerPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), new BALayout(ba.context));
        if (fast != null) fast.attach(rv, rtl);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView r, int dx, int dy) {
                ba.raiseEvent(Hitex_LayoutView.this, eventName + "_onscrolllistener", dx, dy);
            }
        });
        if (withRefresh) {
            refresh = new SwipeRefreshLayout(ba.context);
            refresh.addView(rv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            refresh.setEnabled(false);
            setObject(refresh);
        } else setObject(rv);
    }

    public void Show() { rv.setAdapter(adapter); }
    public PanelWrapper getHeaderPanel() { return headerPanel; }
    public Hitex_FastScroll FastScroller() { return fast; }
    public Hitex_Ripple Ripple() { return ripple; }
    public void setMotionEventSplitting(boolean b) { rv.setMotionEventSplittingEnabled(b); }
    public void notifyDataSetChanged() { adapter.notifyDataSetChanged(); }
    public void notifyItemAdded() { adapter.notifyDataSetChanged(); }
    public void ScrollToPosition(int p) { lm.scrollToPositionWithOffset(p, 0); }
    public void SmoothScrollToPosition(int p) { rv.smoothScrollToPosition(p); }
    public int getItemCount() { return adapter.getItemCount(); }
    public JavaObject getRecyclerView() { return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), rv); }

    public int GetVisibleItemPosition(boolean first, boolean completely) {
        if (first) return completely ? lm.findFirstCompletelyVisibleItemPosition() : lm.findFirstVisibleItemPosition();
        return completely ? lm.findLastCompletelyVisibleItemPosition() : lm.findLastVisibleItemPosition();
    }

    public Divider Divider() { return new Divider(); }

    public class Divider {
        /** A line of the given colour and height under each row, inset by the two margins. */
        public void Add2(int color, final int height, final int marginLeft, final int marginRight) {
            final Paint p = new Paint();
            p.setColor(color);
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override public void getItemOffsets(Rect out, View v, RecyclerView parent, RecyclerView.State s) {
                    out.set(0, 0, 0, height);
                }
                @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State s) {
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View v = parent.getChildAt(i);
                        float b = v.getBottom() + v.getTranslationY();
                        c.drawRect(marginLeft, b, parent.getWidth() - marginRight, b + height, p);
                    }
                }
            });
        }
    }

    private int num(Object o) { return o == null ? 0 : (int) BA.ObjectToNumber(o); }
    private int hdr() { return header >= 0 ? 1 : 0; }

    private static class Holder extends RecyclerView.ViewHolder {
        final PanelWrapper panel;
        Holder(View v, PanelWrapper p) { super(v); panel = p; }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @Override public int getItemCount() {
            return hdr() + num(ba.raiseEvent2(Hitex_LayoutView.this, true, eventName + "_getitemcount", false));
        }

        @Override public int getItemViewType(int position) {
            if (position < hdr()) return HEADER;
            return num(ba.raiseEvent2(Hitex_LayoutView.this, true, eventName + "_getitemviewtype", false, position - hdr()));
        }

        @Override public Holder onCreateViewHolder(ViewGroup parent, int type) {
            if (type == HEADER) {
                View h = headerPanel.getObject();
                if (h.getParent() != null) ((ViewGroup) h.getParent()).removeView(h);
                h.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, header));
                return new Holder(h, headerPanel);
            }
            BALayout row = new BALayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final PanelWrapper pw = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), row);
            final Holder holder = new Holder(row, pw);
            row.setForeground(ripple.drawable());
            row.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    if (p != RecyclerView.NO_POSITION) ba.raiseEvent(Hitex_LayoutView.this, eventName + "_itemclick", pw, p);
                }
            });
            ba.raiseEvent2(Hitex_LayoutView.this, true, eventName + "_oncreateviewholder", false, pw, type);
            return holder;
        }

        @Override public void onBindViewHolder(Holder holder, int position) {
            if (position >= hdr())
                ba.raiseEvent2(Hitex_LayoutView.this, true, eventName + "_onbindviewholder", false, holder.panel, position - hdr());
        }
    }
}
