/*
 * Holds helpers that other modules call. _process_globals sets the ad placement names once per
 * process, _color_status tints the status bar of the BA's activity, and the rest measure the
 * screen, pick a font size, style a label, return the loaded font and find a view's bottom edge.
 * Every method takes the caller's BA. _color_status needs that BA to hold an activity, and
 * _getscreensize needs its context.
 */
package ir.velmevik.calculator;

import android.graphics.Typeface;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class cod {
// the ad placements (settings of the ad stand-ins)
public static String _adiveryappid = "";
public static String _adiveryrewarded = "";
public static String _admobbanner = "";
public static String _admobinterstitial = "";
public static String _adiveryinterstitial = "";
public static String _adiverybanner = "";
public static String  _process_globals() throws Exception{
_adiveryappid = "adivery-app";
_adiveryrewarded = "adivery-rewarded";
_admobbanner = "admob-banner";
_admobinterstitial = "admob-interstitial";
_adiveryinterstitial = "adivery-interstitial";
_adiverybanner = "adivery-banner";
return "";
}
public static String  _color_status(BA _ba) throws Exception{
_ba.activity.getWindow().setStatusBarColor(-14273992);
return "";
}
public static double  _getscreensize(BA _ba,ActivityWrapper _activity) throws Exception{
// the screen's diagonal in inches
DisplayMetrics _dm = _ba.context.getResources().getDisplayMetrics();
// Pixels divided by pixels per inch on each axis give inches, and the diagonal follows from the
// two sides. For example, 720 by 1280 pixels at 320 dpi gives sqrt(2.25² + 4²) ≈ 4.59.
return Math.sqrt(Math.pow(_activity.getWidth()/(double)_dm.xdpi,2)+Math.pow(_activity.getHeight()/(double)_dm.ydpi,2));
}
public static String  _stylelabel(BA _ba,LabelWrapper _lbl,int _gravity,Typeface _font,float _size,int _color) throws Exception{
_lbl.setGravity(_gravity);
_lbl.setTypeface(_font);
_lbl.setTextSize(_size);
_lbl.setTextColor(_color);
return "";
}
public static Typeface  _loadfont(BA _ba) throws Exception{
// The font only exists after starter._process_globals has run; before that _font_iran is still
// null and this call throws.
return starter._font_iran.getObject();
}
public static float  _getfontsize(BA _ba) throws Exception{
// a text size that fits the screen's width
return (float) (Common.PerXToCurrent(100.0F,_ba)/(double)Common.Density/26);
}
public static int  _getviewbottom(BA _ba,ConcreteViewWrapper _v) throws Exception{
// This is the y just below the view, in its parent's coordinates.
return _v.getTop()+_v.getHeight();
}
}
