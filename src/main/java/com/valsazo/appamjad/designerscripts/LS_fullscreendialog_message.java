/*
 * Lays out a full-screen message: a panel covering the whole screen, then a square icon, a title
 * and a button stacked downward from a quarter of the height. Each view after the panel reads the
 * geometry of the one above it, so the statements must keep this order.
 */
package com.valsazo.appamjad.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_fullscreendialog_message {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("pnl_fullscreenmessage_touchout").vw.setLeft((int) (0.0 * width));
        views.get("pnl_fullscreenmessage_touchout").vw.setWidth((int) (1.0 * width - views.get("pnl_fullscreenmessage_touchout").vw.getLeft()));
        views.get("pnl_fullscreenmessage_touchout").vw.setTop((int) (0.0 * height));
        views.get("pnl_fullscreenmessage_touchout").vw.setHeight((int) (1.0 * height - views.get("pnl_fullscreenmessage_touchout").vw.getTop()));
        views.get("lbl_fonticon_fullscreenmessage").vw.setWidth((int) (0.35 * width));
        // Centers the icon horizontally; getWidth() / 2 is integer division, so width 1000 gives
        // an icon width of 350 and a left of 500 - 175 = 325.
        views.get("lbl_fonticon_fullscreenmessage").vw.setLeft((int) (0.5 * width - views.get("lbl_fonticon_fullscreenmessage").vw.getWidth() / 2));
        // Copying the width makes the icon square.
        views.get("lbl_fonticon_fullscreenmessage").vw.setHeight((int) (views.get("lbl_fonticon_fullscreenmessage").vw.getWidth()));
        views.get("lbl_fonticon_fullscreenmessage").vw.setTop((int) (0.25 * height - 0.00 * height));
        views.get("lbl_title_fullscreenmessage").vw.setLeft((int) (0.08 * width));
        views.get("lbl_title_fullscreenmessage").vw.setWidth((int) (0.92 * width - 0.08 * width));
        // The title starts at the icon's bottom edge; width 1000 and height 2000 give an icon top
        // of 500 plus a height of 350, so the title top is 850.
        views.get("lbl_title_fullscreenmessage").vw.setTop((int) (views.get("lbl_fonticon_fullscreenmessage").vw.getTop() + views.get("lbl_fonticon_fullscreenmessage").vw.getHeight()));
        views.get("lbl_title_fullscreenmessage").vw.setHeight((int) (0.15 * height));
        // The button matches the icon width and is centered the same way.
        views.get("btn1_fullscreenmessage").vw.setWidth((int) (views.get("lbl_fonticon_fullscreenmessage").vw.getWidth()));
        views.get("btn1_fullscreenmessage").vw.setLeft((int) (0.5 * width - views.get("btn1_fullscreenmessage").vw.getWidth() / 2));
        views.get("btn1_fullscreenmessage").vw.setTop((int) (views.get("lbl_title_fullscreenmessage").vw.getTop() + views.get("lbl_title_fullscreenmessage").vw.getHeight()));
        views.get("btn1_fullscreenmessage").vw.setHeight((int) (0.09 * height));

    }
}
