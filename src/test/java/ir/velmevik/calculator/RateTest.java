/*
 * Checks actmain's rating overlay. Back or the exit key shows it with a sound, and back or a tap
 * on the dim area hides it and stops the sound. The stars, submit, store and exit buttons act on
 * its card. launch keeps the activity in app, and overlay and card reach the panel and its first
 * child, whose children are found by index. Launch counts live in num.txt and num2.txt under the
 * app's files directory.
 */
package ir.velmevik.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the star images decoded as on a device
public class RateTest {
	actmain app;

	actmain launch() {
		return app = Start.calculator(Start.splash()).get();
	}

	ViewGroup overlay() {
		return app.overlayPanel.getObject();
	}

	ViewGroup card() {
		return (ViewGroup) overlay().getChildAt(0);
	}

	@Test
	public void backShowsTheOverlayWithItsSoundAndAgainHidesIt() {
		launch();
		// Other keys are not consumed and leave the overlay hidden.
		assertFalse(app.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(app.overlayPanel.getVisible());
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// idle(0) runs whatever is due now on the main looper before the checks.
		Start.idle(0);
		assertTrue(app.overlayPanel.getVisible());
		assertTrue(actmain._player.IsPlaying());
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Start.idle(0);
		assertFalse(app.overlayPanel.getVisible());
		assertFalse(actmain._player.IsPlaying());
	}

	@Test
	public void aTapOnTheDimOverlayClosesItAndOnTheCardDoesNot() {
		launch();
		app._btnexit.getObject().performClick();
		// The card takes the tap itself, so the tap does not reach the overlay behind it.
		card().performClick();
		assertTrue(app.overlayPanel.getVisible());
		overlay().performClick();
		assertFalse(app.overlayPanel.getVisible());
		assertFalse(actmain._player.IsPlaying());
	}

	@Test
	public void starsFillUpToTheTappedOneAndUnderFiveSubmitCloses() {
		launch();
		app._btnexit.getObject().performClick();
		card().getChildAt(3).performClick(); // the third star
		for (int i = 0; i < 5; i++) {
			// Pixel (24, 24) samples each star image: stars up to the third are expected in one
			// colour and the last two in another.
			int color = ((BitmapDrawable) app.starImages[i].getObject().getBackground()).getBitmap().getPixel(24, 24);
			assertEquals(i <= 2 ? 0xFFFFB400 : 0xFFBEBEBE, color);
		}
		card().getChildAt(7).performClick(); // submit
		assertFalse(app.overlayPanel.getVisible());
	}

	@Test
	public void fiveStarsThankAndOpenTheStoreOrExitTheApp() throws Exception {
		launch();
		app._btnexit.getObject().performClick();
		// Stars are children 1 to 5, so child 5 is the fifth star, as child 3 was the third.
		card().getChildAt(5).performClick();
		card().getChildAt(7).performClick();
		assertTrue(app.overlayPanel.getVisible());
		assertTrue(actmain._player.IsPlaying());
		assertEquals(3, card().getChildCount()); // thanks, rate, exit

		card().getChildAt(1).performClick();
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals("market://details?id=ir.velmevik.calculator", store.getDataString());
		assertEquals("com.android.vending", store.getPackage());
		assertFalse(app.overlayPanel.getVisible());

		// Dial.txt is set to 5 so that its reset to 0 on exit can be seen.
		File.WriteString(File.getDirInternal(), "Dial.txt", "5");
		card().getChildAt(2).performClick();
		// Exit is expected to finish the activity and kill the process after a short delay, which
		// 60 ms covers.
		Start.idle(60);
		assertEquals("0", File.ReadString(File.getDirInternal(), "Dial.txt"));
		assertTrue(app.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void everyFourthLaunchShowsTheOverlayUntilRated() throws Exception {
		String files = RuntimeEnvironment.getApplication().getFilesDir().getPath();
		// Three earlier launches make this one the fourth, so the overlay shows and num.txt
		// becomes 4.
		File.WriteString(files, "num.txt", "3");
		assertTrue(launch().overlayPanel.getVisible());
		assertEquals("4", File.ReadString(files, "num.txt"));
		assertFalse(launch().overlayPanel.getVisible()); // 5th

		File.WriteString(files, "num.txt", "7");
		// num.txt at 7 makes this the eighth launch, a multiple of four, yet num2.txt at 1 keeps
		// the overlay hidden.
		File.WriteString(files, "num2.txt", "1");
		assertFalse(launch().overlayPanel.getVisible());
	}
}
