package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Replacement for the B4A runtime's TypefaceWrapper: a typeface, the built-in ones and those in the assets. */
public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface SANS_SERIF = Typeface.SANS_SERIF;

	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}
}
