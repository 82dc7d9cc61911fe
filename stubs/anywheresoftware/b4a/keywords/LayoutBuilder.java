package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the B4A runtime's LayoutBuilder. A layout is the asset NAME.json, a list of views:
 * name, type (an android.widget class, or a full class name), and optional event, tag, text,
 * textSize and background color. Each view starts at the parent's full size; the designer script
 * designerscripts.LS_NAME then places them.
 */
public class LayoutBuilder {
	private static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view for a screen larger or smaller than a 320 x 480 dip one, by the scale rate. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		// B4A's AutoScale divides by 320 + 430 dip, not 480, and also multiplies each view's text
		// size by the scale; here only place and size change.
		double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (dm.density * (320 + 480)) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
		}
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** Creates the views into parent, each bound to the activity's field "_" + name where there is one. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void loadLayout(String name, BA ba, BALayout parent) throws Exception {
		JSONArray specs = new JSONArray(File.ReadString(File.getDirAssets(), name + ".json"));
		HashMap<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
		for (int i = 0; i < specs.length(); i++) {
			JSONObject spec = specs.getJSONObject(i);
			String type = spec.getString("type");
			View view = (View) Class.forName(type.contains(".") ? type : "android.widget." + type).getConstructor(Context.class).newInstance(ba.context);
			ViewWrapper wrapper = new ConcreteViewWrapper();
			try {
				wrapper = (ViewWrapper) ba.activity.getClass().getField("_" + spec.getString("name")).get(ba.activity);
			} catch (NoSuchFieldException e) {
				// a view that the module does not name
			}
			wrapper.setObject(view);
			wrapper.innerInitialize(ba, spec.optString("event"));
			view.setTag(spec.opt("tag"));
			if (spec.has("text"))
				((TextView) view).setText(spec.getString("text"));
			if (spec.has("textSize"))
				((TextView) view).setTextSize(spec.getInt("textSize"));
			if (spec.has("color"))
				view.setBackgroundColor(spec.getInt("color"));
			parent.addView(view, new BALayout.LayoutParams(0, 0, parent.getWidth(), parent.getHeight()));
			views.put(spec.getString("name"), new ViewWrapperAndAnchor(wrapper));
		}
		Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, Common.GetDeviceLayoutValues(ba), new HashMap<String, Object>(), views, parent.getWidth(), parent.getHeight(), Common.Density);
	}
}
