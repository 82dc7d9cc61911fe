/*
 * Drives the app under Robolectric the way a launch does. splash resets main's and actmain's
 * statics so each call acts as a new process, then idles for the layout polling. calculator idles
 * through the 1000 ms splash sleep and builds actmain from the Intent the splash started. The
 * other tests reuse splash, calculator, idle and press, always splash first.
 */
package ir.velmevik.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start, with Robolectric as its host: launches main as Android would, on the phone-sized
 * screen of src/test/resources/robolectric.properties; the splash hands over to actmain. Presses the
 * keys of -Dkeys (key tags, space-separated), prints the tape and writes a PNG of each screen to
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		main splash = splash();
		snapshot(splash.getWindow().getDecorView(), "splash");
		actmain calculator = calculator(splash).get();
		// The privacy dialog appears only on a launch where the policy was not seen before. It is
		// captured and dismissed before the keys go in, so it does not cover them.
		if (ShadowDialog.getLatestDialog() != null) {
			snapshot(calculator.getWindow().getDecorView(), "calculator-with-dialog");
			Dialog privacy = ShadowDialog.getLatestDialog();
			snapshot(privacy.getWindow().getDecorView(), "privacy-dialog");
			privacy.dismiss();
		}
		// Without -Dkeys, the empty string makes press click nothing.
		press(calculator, System.getProperty("keys", ""));
		snapshot(calculator.getWindow().getDecorView(), "calculator");
		System.out.println("Tape:\n" + calculator.paperRollLabel.getObject().getText());
	}

	/** Starts main in a new process, as a tap on the launcher does, and shows the splash. */
	public static main splash() {
		// a new process: nothing is kept of the one before
		main.processBA = null;
		// Clearing these statics makes the next onCreate build a new processBA, run every
		// _process_globals again and pass firsttime true, as after a cold start.
		main.isFirst = true;
		main.processGlobalsRun = false;
		actmain.processBA = null;
		actmain.isFirst = true;
		// the host tells MediaPlayer what the sounds hold, as a device's codecs do
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
		main splash = Robolectric.buildActivity(main.class).setup().get();
		// This runs the 5 ms layout polls, so activity_create has run and the splash sleep has
		// begun.
		idle(100);
		return splash;
	}

	/** Waits out the splash and opens the activity that it starts, as Android does. */
	public static ActivityController<actmain> calculator(main splash) {
		// The splash starts actmain only after its 1000 ms sleep, so a shorter wait would find no
		// started Intent.
		idle(1000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// setup drives create, start and resume; the following 100 ms idle lets the posted layout
		// work finish.
		ActivityController<actmain> calculator = Robolectric.buildActivity(actmain.class, next).setup();
		idle(100);
		return calculator;
	}

	public static void idle(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	/** Clicks the keys with these tags, in order. */
	public static void press(actmain calculator, String keys) {
		// Splitting an empty string gives one empty key, which the inner loop's length test skips.
		// Every child whose tag equals the key is clicked, in child order. For example, "1 +"
		// clicks the view tagged 1, then the one tagged +.
		for (String key : keys.trim().split("\\s+"))
			for (int i = 0; i < calculator.layout.getChildCount() && key.length() > 0; i++)
				if (key.equals(calculator.layout.getChildAt(i).getTag()))
					calculator.layout.getChildAt(i).performClick();
	}

	static void snapshot(View root, String name) throws Exception {
		// The view must already be laid out, because a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		new java.io.File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
