/*
 * Scales all views at rate 0.3, then places them as fractions of the given width and height:
 * label1 fills the top half, btn_website sits near the bottom, and btn_2 stacks above it.
 */
package com.valsazo.appamjad.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_aboutus {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("label1").vw.setLeft((int) (0 * width));
        // The width is derived from the left just set, so the left must come first; the label then
        // spans to the right edge.
        views.get("label1").vw.setWidth((int) (1 * width - views.get("label1").vw.getLeft()));
        views.get("label1").vw.setTop((int) (0 * height));
        views.get("label1").vw.setHeight((int) (0.5 * height - 0 * height));
        views.get("btn_website").vw.setLeft((int) (0.03 * width));
        views.get("btn_website").vw.setWidth((int) (0.97 * width - 0.03 * width));
        views.get("btn_website").vw.setHeight((int) (0.1 * height));
        // The top depends on the height set just before it; height 1000 gives a height of 100 and
        // a top of 1000 - 100 - 20 = 880.
        views.get("btn_website").vw.setTop((int) (1 * height - views.get("btn_website").vw.getHeight() - 0.02 * height));
        // Runs only after btn_website is final, since btn_2 copies its left, width and height.
        // It sits 2% of height above btn_website, so both stay on the screen: height 1000 gives top 760.
        views.get("btn_2").vw.setLeft((int) (views.get("btn_website").vw.getLeft()));
        views.get("btn_2").vw.setWidth((int) (views.get("btn_website").vw.getWidth()));
        views.get("btn_2").vw.setHeight((int) (views.get("btn_website").vw.getHeight()));
        views.get("btn_2").vw.setTop((int) (views.get("btn_website").vw.getTop() - views.get("btn_website").vw.getHeight() - 0.02 * height));

    }
}
