/*
 * Positions a square image at the centre of the screen and a smaller square progress bar centred
 * horizontally near the bottom. Both are sized from the width alone.
 */
package ir.velmevik.calculator.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lytspl {

	public static void  LS_general(BA ba, View view, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int UserWidth, int UserHeight, float Scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
	// scaleAll runs before the explicit assignments, so the sizes and positions set below replace
	// whatever it gives these two views.
	LayoutBuilder.scaleAll(views);
		views.get("imageview1").vw.setWidth((int)(0.25*UserWidth));
		views.get("imageview1").vw.setHeight(views.get("imageview1").vw.getWidth());
		views.get("imageview1").vw.setLeft((int)((0.5*UserWidth)-(views.get("imageview1").vw.getWidth()/2)));
		// At 1000 x 2000, the image is 250 x 250 at left 375, top 875.
		views.get("imageview1").vw.setTop((int)((0.5*UserHeight)-(views.get("imageview1").vw.getHeight()/2)));
		views.get("progressbar1").vw.setWidth((int)(0.1*UserWidth));
		views.get("progressbar1").vw.setHeight(views.get("progressbar1").vw.getWidth());
		views.get("progressbar1").vw.setLeft((int)((0.5*UserWidth)-(views.get("progressbar1").vw.getWidth()/2)));
		// The bar's bottom sits at 0.98 of UserHeight. In the example it is 100 x 100 at left 450,
		// top 1960 - 100 = 1860.
		views.get("progressbar1").vw.setTop((int)((0.98*UserHeight)-(views.get("progressbar1").vw.getHeight())));
	}
}
