package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/** Replacement for the B4A runtime's ServiceHelper. */
public class ServiceHelper {
	public static class StarterHelper {
		/** Starts the starter service; returns true: the activity goes on with its own start. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean isService) {
			activity.startService(new Intent().setClassName(activity, activity.getPackageName() + ".starter"));
			return true;
		}
	}
}
