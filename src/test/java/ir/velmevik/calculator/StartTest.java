/*
 * Checks the hand-over from splash to actmain on the default 720 by 1280 pixel screen. It covers
 * the splash's logo and progress positions, the title, the 24 keys placed by fractions of the
 * screen, the tape's ScrollView and the language file read into actmain._strings. Rewriting that
 * file before a second launch shows the strings come from the file.
 */
package ir.velmevik.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashHandsOverToTheCalculatorWithItsKeysPlaced() throws Exception {
		main splash = Start.splash();
		View logo = splash.layout.getChildAt(0), progress = splash.layout.getChildAt(1);
		assertEquals(180, logo.getWidth()); // 0.25 x 720
		// The logo is centred: half the 720 width less half its 180-pixel width.
		assertEquals(360 - 90, logo.getLeft());
		// The progress bar sits 72 pixels above 98% of the height: 1254 - 72 = 1182.
		assertEquals((int) (0.98 * 1280) - 72, progress.getTop());

		actmain app = Start.calculator(splash).get();
		assertTrue(splash.isFinishing());
		assertEquals(" 1.0", app.getTitle().toString()); // the hidden name, then the version
		int keys = 0;
		for (int i = 0; i < app.layout.getChildCount(); i++)
			keys += app.layout.getChildAt(i) instanceof Button ? 1 : 0;
		assertEquals(24, keys);
		// side is 100 and gap is 36 pixels, from 14% and 5% of 720, each truncated.
		int side = (int) (0.14 * 720), gap = (int) (0.05 * 720);
		assertEquals((int) (0.35 * 1280), app._btny.getTop());
		assertEquals(360 - side / 2, app._btny.getLeft());
		assertEquals(app._btny.getLeft() - gap - side, app._btns.getLeft());
		assertEquals(app._btnd.getTop() + side - app._btnc.getTop(), app._btne.getHeight());
		assertEquals((int) (app._btnback.getTop() - 0.03 * 1280 - 16), app._scvpaperroll.getHeight());
		assertEquals(app.paperRollLabel.getObject(), app._scvpaperroll.getPanel().getObject().getChildAt(0));
		assertEquals("Yes", actmain._strings[2]);
		assertTrue(File.Exists(actmain._datapath, "tapecalc_en.txt"));
		Dialog privacy = ShadowDialog.getLatestDialog();
		assertTrue(privacy.isShowing());

		File.WriteString(actmain._datapath, "tapecalc_en.txt", "a\nb\nYes\nNo\nClear?\nClear\ng\nh\ni\n");
		Start.calculator(Start.splash()).get(); // a language file of more lines than the tape keeps
		assertEquals("Clear?", actmain._strings[4]);
	}
}
