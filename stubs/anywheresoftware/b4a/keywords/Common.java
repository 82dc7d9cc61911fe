package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Random;

/** Replacement for the B4A runtime's keywords: the ones that the modules call. */
public class Common {
	/**
	 * Starts at 1 and stays there unless set, so DipToCurrent returns the length unchanged; in
	 * B4A, Density holds the device's screen scale.
	 */
	public static float Density = 1;
	public static final Object Null = null;
	public static final double cPI = Math.PI;
	private static final Random random = new Random();

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getHeight());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static String NumberToString(double value) {
		return BA.NumberToString(value);
	}

	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}

	/** A random whole number from min to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	/** Handles the messages that are due now. */
	public static void DoEvents() throws Exception {
		while (!Looper.myQueue().isIdle())
			Msgbox.runOneMessage();
	}

	/** Goes on with the resumable sub after the given time. */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(() -> {
			try {
				sub.resume(ba, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, milliseconds);
	}

	/** A modal box; returns the DialogResponse of the button pressed (a blank text leaves its button out). */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) throws Exception {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		DialogInterface.OnClickListener pressed = (dialog, which) -> result[0] = which;
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, pressed);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, pressed);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, pressed);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		Msgbox.showModal(builder.create());
		return result[0];
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an Intent, or the activity module given by its class. */
	public static void StartActivity(BA ba, Object activity) {
		Context context = ba.activityContext();
		// Takes only an Intent or a module's class here; B4A also accepts the activity's name as a
		// string.
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
			BitmapFactory.decodeStream(in, null, options);
		}
		// halve the size while the image stays at least as large as asked
		int sample = 1;
		while (options.outWidth / (sample * 2) >= Math.max(maxWidth, 1) && options.outHeight / (sample * 2) >= Math.max(maxHeight, 1))
			sample *= 2;
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
			return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper<Bitmap>(), BitmapFactory.decodeStream(in, null, options));
		}
	}

	public static class Application {
		public static String getVersionName() throws Exception {
			return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}

		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}
	}
}
