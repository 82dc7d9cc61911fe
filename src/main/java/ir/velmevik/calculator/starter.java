/*
 * Loads the two app fonts from the assets when _process_globals runs, which
 * main.initializeProcessGlobals does last. Until then both fields are null. The service takes no
 * binding, since onBind returns null.
 */
package ir.velmevik.calculator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class starter extends Service {
public static TypefaceWrapper _font_iran = null;
public static TypefaceWrapper _font_iranbold = null;
@Override
public IBinder onBind(Intent intent) {
	return null;
}
public static String  _process_globals() throws Exception{
_font_iran = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iran.ttf"));
_font_iranbold = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iranbold.ttf"));
return "";
}
}
