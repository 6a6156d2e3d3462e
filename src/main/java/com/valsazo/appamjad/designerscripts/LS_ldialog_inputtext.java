/*
 * Lays out the views of a text-input dialog for a given width and height by setting each view's
 * left, top, width and height. All views are scaled first, then placed as fractions of the width
 * and height or relative to views placed earlier. That makes the order of statements binding: a
 * view must be set before another reads its bounds. Rows stack down the dialog in the order 1, 2,
 * 3, 5, 4, then the buttons, and the dialog's height is fitted to them and centred last.
 */
package com.valsazo.appamjad.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_ldialog_inputtext {

	/**
	 * Every key read here must be in views, since each lookup dereferences .vw directly. The 5.0
	 * and 7.0 offsets are multiplied by scale, while all other sizes are fractions of width or
	 * height.
	 */
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height, float scale) {

			// The scale rate is set before scaleAll so that scaling of the views uses it.
			LayoutBuilder.setScaleRate(0.3);
			LayoutBuilder.scaleAll(views);
			
			//pnl_touchout_textinputdialog
			views.get("pnl_touchout_textinputdialog").vw.setLeft((int)(0.00*width));
            // This panel covers the whole area behind the dialog.
            views.get("pnl_touchout_textinputdialog").vw.setWidth((int)(1.00*width - 0.00*width));
			views.get("pnl_touchout_textinputdialog").vw.setTop((int)(0.00*height));
            views.get("pnl_touchout_textinputdialog").vw.setHeight((int)(1.00*height - 0.00*height));
			
			//pnl_dialog_textinputdialog
			views.get("pnl_dialog_textinputdialog").vw.setLeft((int)(0.07*width));
            // The dialog spans 7% to 93% of the width, so a width of 1000 gives left 70 and width
            // 860. The height set here is provisional and is replaced at the end.
            views.get("pnl_dialog_textinputdialog").vw.setWidth((int)(0.93*width - 0.07*width));
			views.get("pnl_dialog_textinputdialog").vw.setTop((int)(0.27*height));
            views.get("pnl_dialog_textinputdialog").vw.setHeight((int)(0.71*height - 0.27*height));
			
			//lbl_title_textinputdialog
			views.get("lbl_title_textinputdialog").vw.setLeft((int)(0.00*width));
			// Children use coordinates relative to the dialog, so the title takes the dialog's
			// width, and that width must already be set.
			views.get("lbl_title_textinputdialog").vw.setWidth((int)((double)views.get("pnl_dialog_textinputdialog").vw.getWidth() - 0.00*width));
			views.get("lbl_title_textinputdialog").vw.setTop((int)(0.00*height));
			views.get("lbl_title_textinputdialog").vw.setHeight((int)(0.09*height - 0.00*height));
			
			//lbl_desc_textinputdialog
			views.get("lbl_desc_textinputdialog").vw.setLeft((int)(0.028999999999999998*width));
			// The description is inset 2.9% of the width on each side. With a dialog 860 wide and
			// width 1000, that is 860 - 29 - 29 = 802.
			views.get("lbl_desc_textinputdialog").vw.setWidth((int)((double)views.get("pnl_dialog_textinputdialog").vw.getWidth() - 0.028999999999999998*width - 0.028999999999999998*width));
			views.get("lbl_desc_textinputdialog").vw.setTop((int)((double)views.get("lbl_title_textinputdialog").vw.getTop() + (double)views.get("lbl_title_textinputdialog").vw.getHeight() + 0.005*height));
			// Zero height means the first row starts just below the title, after the 0.5% and 1%
			// gaps.
			views.get("lbl_desc_textinputdialog").vw.setHeight((int)(0*height));
			
			//pnlbg_field_1
			views.get("pnlbg_field_1").vw.setTop((int)((double)views.get("lbl_desc_textinputdialog").vw.getTop() + (double)views.get("lbl_desc_textinputdialog").vw.getHeight() + 0.01*height));
			views.get("pnlbg_field_1").vw.setLeft((int)(0.00*width));
			views.get("pnlbg_field_1").vw.setWidth((int)((double)views.get("pnl_dialog_textinputdialog").vw.getWidth() - 0.00*width));
			views.get("pnlbg_field_1").vw.setHeight((int)(0.10*height));
			
			//et_cd_1
			views.get("et_cd_1").vw.setTop((int)(0.006999999999999999*height));
			views.get("et_cd_1").vw.setLeft((int)(0.03*width));
			// The field sits inside its row panel. It leaves three 3% margins and a 9% icon
			// column: 860 - 90 - 90 = 680 for width 1000.
			views.get("et_cd_1").vw.setWidth((int)((double)views.get("pnlbg_field_1").vw.getWidth() - 3*(0.03*width) - 0.09*width));
			views.get("et_cd_1").vw.setHeight((int)(0.086*height));
			
			//lbl_ficon_cd_1
			views.get("lbl_ficon_cd_1").vw.setTop((int)((double)views.get("et_cd_1").vw.getTop() + 5.0*scale));
			// The icon sits 7*scale right of the field. It is moved down by 5*scale and shortened
			// by 10*scale, so it is centred on the field's height.
			views.get("lbl_ficon_cd_1").vw.setLeft((int)((double)views.get("et_cd_1").vw.getLeft() + (double)views.get("et_cd_1").vw.getWidth() + 7.0*scale));
			views.get("lbl_ficon_cd_1").vw.setWidth((int)(0.09*width));
			views.get("lbl_ficon_cd_1").vw.setHeight((int)((double)views.get("et_cd_1").vw.getHeight() - 2*5.0*scale));
			
			//pnlbg_field_2
			views.get("pnlbg_field_2").vw.setTop((int)((double)views.get("pnlbg_field_1").vw.getTop() + (double)views.get("pnlbg_field_1").vw.getHeight() + 0.01*height));
			views.get("pnlbg_field_2").vw.setLeft((int)(0.00*width));
			views.get("pnlbg_field_2").vw.setWidth((int)((double)views.get("pnl_dialog_textinputdialog").vw.getWidth() - 0.00*width));
			views.get("pnlbg_field_2").vw.setHeight((int)(0.10*height));
			
			//et_phonenumber_textinputdialog
			views.get("et_phonenumber_textinputdialog").vw.setTop((int)(0.006999999999999999*height));
			views.get("et_phonenumber_textinputdialog").vw.setLeft((int)(0.03*width));
			views.get("et_phonenumber_textinputdialog").vw.setWidth((int)((double)views.get("pnlbg_field_2").vw.getWidth() - 3*(0.03*width) - 0.09*width));
			views.get("et_phonenumber_textinputdialog").vw.setHeight((int)(0.086*height));
			
			//lbl_ficonaside_phonenumber
			views.get("lbl_ficonaside_phonenumber").vw.setTop((int)((double)views.get("et_phonenumber_textinputdialog").vw.getTop() + 5.0*scale));
			views.get("lbl_ficonaside_phonenumber").vw.setLeft((int)((double)views.get("et_phonenumber_textinputdialog").vw.getLeft() + (double)views.get("et_phonenumber_textinputdialog").vw.getWidth() + 7.0*scale));
			views.get("lbl_ficonaside_phonenumber").vw.setWidth((int)(0.09*width));
			views.get("lbl_ficonaside_phonenumber").vw.setHeight((int)((double)views.get("et_phonenumber_textinputdialog").vw.getHeight() - 2*5.0*scale));
			
			//pnlbg_field_3
			views.get("pnlbg_field_3").vw.setTop((int)((double)views.get("pnlbg_field_2").vw.getTop() + (double)views.get("pnlbg_field_2").vw.getHeight() + 0.01*height));
			views.get("pnlbg_field_3").vw.setLeft((int)(0.00*width));
			views.get("pnlbg_field_3").vw.setWidth((int)((double)views.get("pnl_dialog_textinputdialog").vw.getWidth() - 0.00*width));
			views.get("pnlbg_field_3").vw.setHeight((int)(0.10*height));
			
			//lbl_1_field_3
			views.get("lbl_1_field_3").vw.setTop((int)(0.006999999999999999*height));
			views.get("lbl_1_field_3").vw.setLeft((int)(0.03*width));
			// Row 3 uses a label in place of an edit field, with the same geometry and icon
			// placement as rows 1 and 2.
			views.get("lbl_1_field_3").vw.setWidth((int)((double)views.get("pnlbg_field_3").vw.getWidth() - 3*(0.03*width) - 0.09*width));
			views.get("lbl_1_field_3").vw.setHeight((int)(0.086*height));
			
			//lbl_ficon_cd_3
			views.get("lbl_ficon_cd_3").vw.setTop((int)((double)views.get("lbl_1_field_3").vw.getTop() + 5.0*scale));
			views.get("lbl_ficon_cd_3").vw.setLeft((int)((double)views.get("lbl_1_field_3").vw.getLeft() + (double)views.get("lbl_1_field_3").vw.getWidth() + 7.0*scale));
			views.get("lbl_ficon_cd_3").vw.setWidth((int)(0.09*width));
			views.get("lbl_ficon_cd_3").vw.setHeight((int)((double)views.get("lbl_1_field_3").vw.getHeight() - 2*5.0*scale));
			
			//pnlbg_field_5
			views.get("pnlbg_field_5").vw.setTop((int)((double)views.get("pnlbg_field_3").vw.getTop() + (double)views.get("pnlbg_field_3").vw.getHeight() + 0.01*height));
			views.get("pnlbg_field_5").vw.setLeft((int)(0.00*width));
			// The height of this row is set later, once et_cd_5 is placed.
			views.get("pnlbg_field_5").vw.setWidth((int)((double)views.get("pnl_dialog_textinputdialog").vw.getWidth() - 0.00*width));
			
			//et_cd_5
			views.get("et_cd_5").vw.setTop((int)(0.006999999999999999*height));
			views.get("et_cd_5").vw.setLeft((int)(0.03*width));
			views.get("et_cd_5").vw.setWidth((int)((double)views.get("pnlbg_field_5").vw.getWidth() - 3*(0.03*width) - 0.09*width));
			// This field is taller than the others, at 11.6% of the height.
			views.get("et_cd_5").vw.setHeight((int)(0.11599999999999999*height));
			
			//lbl_ficon_cd_5
			views.get("lbl_ficon_cd_5").vw.setTop((int)((double)views.get("et_cd_5").vw.getTop() + 5.0*scale));
			views.get("lbl_ficon_cd_5").vw.setLeft((int)((double)views.get("et_cd_5").vw.getLeft() + (double)views.get("et_cd_5").vw.getWidth() + 7.0*scale));
			// The icon copies the size of lbl_ficon_cd_1, so that view must be sized before this
			// line.
			views.get("lbl_ficon_cd_5").vw.setWidth((int)(views.get("lbl_ficon_cd_1").vw.getWidth()));
			views.get("lbl_ficon_cd_5").vw.setHeight((int)(views.get("lbl_ficon_cd_1").vw.getHeight()));
			
			//pnlbg_field_5
			views.get("pnlbg_field_5").vw.setHeight((int)(2*(double)views.get("et_cd_5").vw.getTop()+(double)views.get("et_cd_5").vw.getHeight()));
			
			//pnlbg_field_4
			views.get("pnlbg_field_4").vw.setTop((int)((double)views.get("pnlbg_field_5").vw.getTop() + (double)views.get("pnlbg_field_5").vw.getHeight() + 0.01*height));
			views.get("pnlbg_field_4").vw.setLeft((int)(0.00*width));
			views.get("pnlbg_field_4").vw.setWidth((int)((double)views.get("pnl_dialog_textinputdialog").vw.getWidth() - 0.00*width));
			
			//pnl_bg_img_1
			views.get("pnl_bg_img_1").vw.setTop((int)(0.006999999999999999*height));
			views.get("pnl_bg_img_1").vw.setLeft((int)(0.03*width));
			views.get("pnl_bg_img_1").vw.setWidth((int)(0.25*width));
			// Setting the height from the width makes the image frame square, at a quarter of the
			// width.
			views.get("pnl_bg_img_1").vw.setHeight((int)(views.get("pnl_bg_img_1").vw.getWidth()));
			
			//img_selected_cd_1
			views.get("img_selected_cd_1").vw.setTop((int)(0.00*height));
			views.get("img_selected_cd_1").vw.setLeft((int)(0.00*width));
			// The image fills its frame exactly.
			views.get("img_selected_cd_1").vw.setWidth((int)(views.get("pnl_bg_img_1").vw.getWidth()));
			views.get("img_selected_cd_1").vw.setHeight((int)(views.get("pnl_bg_img_1").vw.getHeight()));
			
			//lbl_1_field_4
			views.get("lbl_1_field_4").vw.setLeft((int)((double)views.get("pnl_bg_img_1").vw.getLeft() + (double)views.get("pnl_bg_img_1").vw.getWidth() + 0.03*width));
			// The label starts 3% right of the image frame and ends the frame's left margin short
			// of the row's right edge. For width 1000: left is 30 + 250 + 30 = 310, and width is
			// 860 - 30 - 310 = 520.
			views.get("lbl_1_field_4").vw.setWidth((int)((double)(views.get("pnlbg_field_4").vw.getWidth() - views.get("pnl_bg_img_1").vw.getLeft()) - ((double)views.get("pnl_bg_img_1").vw.getLeft() + (double)views.get("pnl_bg_img_1").vw.getWidth() + 0.03*width)));
			views.get("lbl_1_field_4").vw.setTop((int)((double)views.get("pnl_bg_img_1").vw.getTop() + 0.006*height));
			// The label is inset 0.6% of the height at both top and bottom of the image frame.
			views.get("lbl_1_field_4").vw.setHeight((int)((double)views.get("pnl_bg_img_1").vw.getHeight() - 2*0.006*height));
			
			//pnlbg_field_4
			views.get("pnlbg_field_4").vw.setHeight((int)((double)views.get("pnl_bg_img_1").vw.getTop() + (double)views.get("pnl_bg_img_1").vw.getHeight() + 2*(double)views.get("pnl_bg_img_1").vw.getTop()));
			
			//btn_negative_textinputdialog
			views.get("btn_negative_textinputdialog").vw.setLeft((int)(views.get("lbl_desc_textinputdialog").vw.getLeft()));
			// The negative button runs from the description's left edge to a little before its
			// midpoint. With left 29 and width 802: 401 - 10 - 29 = 362.
			views.get("btn_negative_textinputdialog").vw.setWidth((int)((double)views.get("lbl_desc_textinputdialog").vw.getWidth()/2 - 0.01*width - (double)views.get("lbl_desc_textinputdialog").vw.getLeft()));
			// The buttons go 1% below row 4, which must already have its final height.
			views.get("btn_negative_textinputdialog").vw.setTop((int)((double)views.get("pnlbg_field_4").vw.getTop() + (double)views.get("pnlbg_field_4").vw.getHeight() + 0.01*height));
			views.get("btn_negative_textinputdialog").vw.setHeight((int)(0.10*height));
			
			//btn_positive_textinputdialog
			views.get("btn_positive_textinputdialog").vw.setLeft((int)((double)views.get("btn_negative_textinputdialog").vw.getLeft() + (double)views.get("btn_negative_textinputdialog").vw.getWidth() + 0.01*width));
			// The positive button starts 1% after the negative one and ends at the description's
			// right edge. With the numbers above: left 401, width 29 + 802 - 401 = 430.
			views.get("btn_positive_textinputdialog").vw.setWidth((int)((double)views.get("lbl_desc_textinputdialog").vw.getLeft() + (double)views.get("lbl_desc_textinputdialog").vw.getWidth() - ((double)views.get("btn_negative_textinputdialog").vw.getLeft() + (double)views.get("btn_negative_textinputdialog").vw.getWidth() + 0.01*width)));
			views.get("btn_positive_textinputdialog").vw.setTop((int)(views.get("btn_negative_textinputdialog").vw.getTop()));
			views.get("btn_positive_textinputdialog").vw.setHeight((int)(views.get("btn_negative_textinputdialog").vw.getHeight()));
			
			//pnl_dialog_textinputdialog
			views.get("pnl_dialog_textinputdialog").vw.setHeight((int)((double)views.get("btn_positive_textinputdialog").vw.getTop() + (double)views.get("btn_positive_textinputdialog").vw.getHeight() + 0.018000000000000002*height));
			// The dialog is centred vertically. getHeight()/2 is integer division, so a height of
			// 2000 with a dialog of 1200 gives 1000 - 600 = 400.
			views.get("pnl_dialog_textinputdialog").vw.setTop((int)(0.50*height - (double)(views.get("pnl_dialog_textinputdialog").vw.getHeight()/2)));
			
	}
}
