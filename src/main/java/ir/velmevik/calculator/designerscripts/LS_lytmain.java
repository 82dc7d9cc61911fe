/*
 * Lays out a calculator screen by giving named views absolute positions and sizes computed from
 * the screen width and height. The buttons are squares 0.14 of UserWidth wide, separated by gaps
 * of 0.05 of UserWidth, in five rows of five columns. Each row is anchored on its horizontally
 * centred middle button, and its neighbours are placed outward from that button. A scroll view
 * fills the space above the grid, one tall button spans the last two rows of the right column, and
 * two panels are pinned below the scroll view and at the bottom. Many statements read geometry
 * that an earlier statement assigned, so the order of statements matters.
 */
package ir.velmevik.calculator.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lytmain {

	/**
	 * Every key looked up in views must be present, because Map.get returns null for a missing key
	 * and the following .vw dereference then throws a NullPointerException out of this method.
	 * UserHeight is used only for the first row's top, the scroll view's height and the two
	 * panels, so the grid's size and spacing follow the width alone.
	 */
	public static void  LS_general(BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int UserWidth, int UserHeight, float Scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		// With a 1000 x 2000 screen, the first row's top is 700, and every later row stacks down
		// from here.
		views.get("btny").vw.setTop((int)(0.35*UserHeight));
		views.get("btny").vw.setWidth((int)(0.14*UserWidth));
		// Height is copied from the width only after setWidth, which makes the view square.
		// Reading the width any earlier would copy the old size.
		views.get("btny").vw.setHeight(views.get("btny").vw.getWidth());
		// Centring uses integer division of the width. At 1000 wide, left = 500 - 140/2 = 430. At
		// 1080 wide, 0.14 * 1080 truncates to 151, half is 75, and left is 465.
		views.get("btny").vw.setLeft((int)((0.5*UserWidth)-(views.get("btny").vw.getWidth()/2)));
		views.get("btns").vw.setTop(views.get("btny").vw.getTop());
		views.get("btns").vw.setWidth((int)(0.14*UserWidth));
		// Places btns one gap plus its own width left of btny: 430 - 50 - 140 = 240. Its width
		// must already be set, because it is read here. Continuing this way gives columns at 50,
		// 240, 430, 620 and 810, so the 900-pixel row leaves a 50-pixel margin on each side.
		views.get("btns").vw.setLeft((int)(views.get("btny").vw.getLeft() - 0.05 * UserWidth - views.get("btns").vw.getWidth()));
		views.get("btns").vw.setHeight(views.get("btns").vw.getWidth());
		views.get("btnback").vw.setTop(views.get("btny").vw.getTop());
		views.get("btnback").vw.setWidth((int)(0.14*UserWidth));
		views.get("btnback").vw.setLeft((int)(views.get("btns").vw.getLeft() - 0.05 * UserWidth - views.get("btnback").vw.getWidth()));
		views.get("btnback").vw.setHeight(views.get("btnback").vw.getWidth());
		views.get("btng").vw.setTop(views.get("btnback").vw.getTop());
		views.get("btng").vw.setWidth((int)(0.14*UserWidth));
		// Right-hand neighbours start one gap past the previous view's right edge: 430 + 140 + 50
		// = 620.
		views.get("btng").vw.setLeft((int)(views.get("btny").vw.getLeft() + views.get("btny").vw.getWidth() + 0.05 * UserWidth));
		views.get("btng").vw.setHeight(views.get("btng").vw.getWidth());
		views.get("btnpi").vw.setTop(views.get("btnback").vw.getTop());
		views.get("btnpi").vw.setWidth((int)(0.14*UserWidth));
		views.get("btnpi").vw.setLeft((int)(views.get("btng").vw.getLeft() + views.get("btng").vw.getWidth() + 0.05 * UserWidth));
		views.get("btnpi").vw.setHeight(views.get("btnpi").vw.getWidth());
		// The vertical gap also uses 0.05 * UserWidth, so row two's top is 700 + 140 + 50 = 890.
		// Rows three, four and five follow at 1080, 1270 and 1460.
		views.get("btn9").vw.setTop((int)(views.get("btny").vw.getTop() + views.get("btny").vw.getHeight() + 0.05 * UserWidth));
		views.get("btn9").vw.setWidth((int)(0.14*UserWidth));
		views.get("btn9").vw.setHeight(views.get("btn9").vw.getWidth());
		views.get("btn9").vw.setLeft((int)((0.5*UserWidth)-(views.get("btn9").vw.getWidth()/2)));
		views.get("btn8").vw.setTop((int)(views.get("btny").vw.getTop() + views.get("btny").vw.getHeight() + 0.05 * UserWidth));
		views.get("btn8").vw.setWidth((int)(0.14*UserWidth));
		views.get("btn8").vw.setLeft((int)(views.get("btn9").vw.getLeft() - 0.05 * UserWidth - views.get("btn8").vw.getWidth()));
		views.get("btn8").vw.setHeight(views.get("btn8").vw.getWidth());
		views.get("btn7").vw.setTop((int)(views.get("btny").vw.getTop() + views.get("btny").vw.getHeight() + 0.05 * UserWidth));
		views.get("btn7").vw.setWidth((int)(0.14*UserWidth));
		views.get("btn7").vw.setLeft((int)(views.get("btn8").vw.getLeft() - 0.05 * UserWidth - views.get("btn7").vw.getWidth()));
		views.get("btn7").vw.setHeight(views.get("btn7").vw.getWidth());
		views.get("btna").vw.setTop((int)(views.get("btny").vw.getTop() + views.get("btny").vw.getHeight() + 0.05 * UserWidth));
		views.get("btna").vw.setWidth((int)(0.14*UserWidth));
		views.get("btna").vw.setLeft((int)(views.get("btn9").vw.getLeft() + views.get("btn9").vw.getWidth() + 0.05 * UserWidth));
		views.get("btna").vw.setHeight(views.get("btna").vw.getWidth());
		views.get("btnx").vw.setTop((int)(views.get("btny").vw.getTop() + views.get("btny").vw.getHeight() + 0.05 * UserWidth));
		views.get("btnx").vw.setWidth((int)(0.14*UserWidth));
		views.get("btnx").vw.setLeft((int)(views.get("btna").vw.getLeft() + views.get("btna").vw.getWidth() + 0.05 * UserWidth));
		views.get("btnx").vw.setHeight(views.get("btnx").vw.getWidth());
		// Row three is anchored on btn9's bottom, so it is placed only after row two has been
		// fully assigned.
		views.get("btn6").vw.setTop((int)(views.get("btn9").vw.getTop() + views.get("btn9").vw.getHeight() + 0.05 * UserWidth));
		views.get("btn6").vw.setWidth((int)(0.14*UserWidth));
		views.get("btn6").vw.setHeight(views.get("btn6").vw.getWidth());
		views.get("btn6").vw.setLeft((int)((0.5*UserWidth)-(views.get("btn6").vw.getWidth()/2)));
		views.get("btn5").vw.setTop(views.get("btn6").vw.getTop());
		views.get("btn5").vw.setWidth((int)(0.14*UserWidth));
		views.get("btn5").vw.setLeft((int)(views.get("btn6").vw.getLeft() - 0.05 * UserWidth - views.get("btn5").vw.getWidth()));
		views.get("btn5").vw.setHeight(views.get("btn5").vw.getWidth());
		views.get("btn4").vw.setTop(views.get("btn6").vw.getTop());
		views.get("btn4").vw.setWidth((int)(0.14*UserWidth));
		views.get("btn4").vw.setLeft((int)(views.get("btn5").vw.getLeft() - 0.05 * UserWidth - views.get("btn4").vw.getWidth()));
		views.get("btn4").vw.setHeight(views.get("btn4").vw.getWidth());
		views.get("btnb").vw.setTop(views.get("btn6").vw.getTop());
		views.get("btnb").vw.setWidth((int)(0.14*UserWidth));
		views.get("btnb").vw.setLeft((int)(views.get("btn6").vw.getLeft() + views.get("btn6").vw.getWidth() + 0.05 * UserWidth));
		views.get("btnb").vw.setHeight(views.get("btnb").vw.getWidth());
		views.get("btnexit").vw.setTop(views.get("btn6").vw.getTop());
		views.get("btnexit").vw.setWidth((int)(0.14*UserWidth));
		views.get("btnexit").vw.setLeft((int)(views.get("btnb").vw.getLeft() + views.get("btnb").vw.getWidth() + 0.05 * UserWidth));
		views.get("btnexit").vw.setHeight(views.get("btnexit").vw.getWidth());
		views.get("btn3").vw.setTop((int)(views.get("btn6").vw.getTop() + views.get("btn6").vw.getHeight() + 0.05 * UserWidth));
		views.get("btn3").vw.setWidth((int)(0.14*UserWidth));
		views.get("btn3").vw.setHeight(views.get("btn3").vw.getWidth());
		views.get("btn3").vw.setLeft((int)((0.5*UserWidth)-(views.get("btn3").vw.getWidth()/2)));
		views.get("btn2").vw.setTop((int)(views.get("btn6").vw.getTop() + views.get("btn6").vw.getHeight() + 0.05 * UserWidth));
		views.get("btn2").vw.setWidth((int)(0.14*UserWidth));
		views.get("btn2").vw.setLeft((int)(views.get("btn3").vw.getLeft() - 0.05 * UserWidth - views.get("btn2").vw.getWidth()));
		views.get("btn2").vw.setHeight(views.get("btn2").vw.getWidth());
		views.get("btn1").vw.setTop((int)(views.get("btn6").vw.getTop() + views.get("btn6").vw.getHeight() + 0.05 * UserWidth));
		views.get("btn1").vw.setWidth((int)(0.14*UserWidth));
		views.get("btn1").vw.setLeft((int)(views.get("btn2").vw.getLeft() - 0.05 * UserWidth - views.get("btn1").vw.getWidth()));
		views.get("btn1").vw.setHeight(views.get("btn1").vw.getWidth());
		views.get("btnc").vw.setTop((int)(views.get("btn6").vw.getTop() + views.get("btn6").vw.getHeight() + 0.05 * UserWidth));
		views.get("btnc").vw.setWidth((int)(0.14*UserWidth));
		views.get("btnc").vw.setLeft((int)(views.get("btn3").vw.getLeft() + views.get("btn3").vw.getWidth() + 0.05 * UserWidth));
		views.get("btnc").vw.setHeight(views.get("btnc").vw.getWidth());
		// The last row ends at 1460 + 140 = 1600 in the example, and btne below reads that bottom
		// through btnd.
		views.get("btnp").vw.setTop((int)(views.get("btn3").vw.getTop() + views.get("btn3").vw.getHeight() + 0.05 * UserWidth));
		views.get("btnp").vw.setWidth((int)(0.14*UserWidth));
		views.get("btnp").vw.setHeight(views.get("btnp").vw.getWidth());
		views.get("btnp").vw.setLeft((int)((0.5*UserWidth)-(views.get("btnp").vw.getWidth()/2)));
		views.get("btn0").vw.setTop((int)(views.get("btn3").vw.getTop() + views.get("btn3").vw.getHeight() + 0.05 * UserWidth));
		views.get("btn0").vw.setWidth((int)(0.14*UserWidth));
		views.get("btn0").vw.setLeft((int)(views.get("btnp").vw.getLeft() - 0.05 * UserWidth - views.get("btn0").vw.getWidth()));
		views.get("btn0").vw.setHeight(views.get("btn0").vw.getWidth());
		views.get("btnclr").vw.setTop((int)(views.get("btn3").vw.getTop() + views.get("btn3").vw.getHeight() + 0.05 * UserWidth));
		views.get("btnclr").vw.setWidth((int)(0.14*UserWidth));
		views.get("btnclr").vw.setLeft((int)(views.get("btn0").vw.getLeft() - 0.05 * UserWidth - views.get("btnclr").vw.getWidth()));
		views.get("btnclr").vw.setHeight(views.get("btnclr").vw.getWidth());
		views.get("btnd").vw.setTop((int)(views.get("btn3").vw.getTop() + views.get("btn3").vw.getHeight() + 0.05 * UserWidth));
		views.get("btnd").vw.setWidth((int)(0.14*UserWidth));
		views.get("btnd").vw.setLeft((int)(views.get("btnp").vw.getLeft() + views.get("btnp").vw.getWidth() + 0.05 * UserWidth));
		views.get("btnd").vw.setHeight(views.get("btnd").vw.getWidth());
		// Only the scroll view's top and height are set here, so its horizontal geometry stays as
		// loaded. The top is 8 * Scale, which is 16 when Scale is 2.
		views.get("scvpaperroll").vw.setTop((int)(Scale*8));
		// The scroll view ends 0.03 of UserHeight above the first button row. In the example its
		// height is 700 - 60 - 16 = 624.
		views.get("scvpaperroll").vw.setHeight((int)(views.get("btnback").vw.getTop() - 0.03 * UserHeight - Scale * 8.0));
		views.get("btne").vw.setWidth((int)(0.14*UserWidth));
		// btne takes the fifth column of rows four and five. Its top comes from btnc (1270) and
		// its height reaches btnd's bottom: 1600 - 1270 = 330, which covers two squares plus one
		// gap. It must come after btnc and btnd are placed.
		views.get("btne").vw.setTop(views.get("btnc").vw.getTop());
		views.get("btne").vw.setHeight((views.get("btnd").vw.getTop() + views.get("btnd").vw.getHeight()) - views.get("btnc").vw.getTop());
		// Its left is 620 + 140 + 50 = 810, lining it up with btnpi and btnexit above.
		views.get("btne").vw.setLeft((int)(views.get("btnd").vw.getLeft() + views.get("btnd").vw.getWidth() + 0.05 * UserWidth));
		// panel1 starts at the scroll view's bottom edge, which is 640 in the example.
		views.get("panel1").vw.setTop((int)(views.get("scvpaperroll").vw.getTop() + views.get("scvpaperroll").vw.getHeight()));
		// Its bottom lands at 1.1 * UserHeight, 10% past the height, so the height is 2200 - 640 =
		// 1560.
		views.get("panel1").vw.setHeight((int)((UserHeight * 1.1) - (views.get("scvpaperroll").vw.getTop() + views.get("scvpaperroll").vw.getHeight())));
		// A bottom strip 0.2 of UserWidth tall: its top is 2000 - 200 = 1800.
		views.get("pnl_sho").vw.setTop((int)((UserHeight*1) - 0.2 * UserWidth));
		// The height expression reduces to 0.2 * UserWidth (200), so the strip ends exactly at
		// UserHeight.
		views.get("pnl_sho").vw.setHeight((int)(((UserHeight*1) - (UserHeight*1-0.2 * UserWidth))));
	}
}
