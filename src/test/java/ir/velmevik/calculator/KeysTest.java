/*
 * Checks the calculator keys through actmain's tape. run clears the static entry state and the
 * label, clicks the keys by tag and returns the tape text, so each run starts an empty sum
 * whatever came before. Tests compare the tape and actmain._accumulator. answer posts a task that
 * reads the clear box's texts and clicks one of its buttons.
 */
package ir.velmevik.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device
public class KeysTest {
	actmain app;

	@Before
	public void start() {
		app = Start.calculator(Start.splash()).get();
	}

	/** A fresh tape, then the keys; returns the tape. */
	String run(String keys) {
		// These statics outlive each run in the same activity, so all five must be reset along
		// with the label; otherwise a run would carry on the previous sum.
		actmain._papertext = "";
		actmain._currentinput = "";
		actmain._pendingoperator = "";
		actmain._accumulator = 0;
		actmain._inputstate = 0;
		app.paperRollLabel.setText("");
		Start.press(app, keys);
		return app.paperRollLabel.getObject().getText().toString();
	}

	@Test
	public void entryTakesOnePointAWholePiAndBackspace() {
		// A second point is ignored, and π after a digit is ignored too, as "1 π" leaves 1.
		assertEquals("3.5", run("3 . . 5"));
		assertEquals("3.141592653589793", run("π"));
		assertEquals("1", run("1 π"));
		run("1 2 3");
		app._btnback.getObject().performClick();
		assertEquals("12", app.paperRollLabel.getObject().getText().toString());
		assertEquals("12", actmain._currentinput);
	}

	@Test
	public void arithmeticPrintsRunningTotalsAndGoesOnFromAResult() {
		// Each row lists keys, expected accumulator and expected tape. An operator after an
		// operator prints the running total on the same line (12 + 30 = 42). = prints on its own
		// line, and a digit after = starts a new sum after a blank line. 200 % 10 gives 20, and a
		// lone point counts as 0.
		String[][] runs = {
				{"1 2 + 3 0 - 2 =", "40", "12\n+ 30  = 42\n- 2\n =  40"},
				{"1 2 + 3 0 = + 8 =", "50", "12\n+ 30\n =  42\n+ 8\n =  50"},
				{"1 2 + 3 0 = 5 + 3 =", "8", "12\n+ 30\n =  42\n\n5\n+ 3\n =  8"},
				{"2 0 0 % 1 0 =", "20", "200\n% 10\n =  20"},
				{"π * 2 =", "6.283185307179586", "3.141592653589793\n* 2\n =  6.283185307179586"},
				{"7 / 2 =", "3.5", "7\n/ 2\n =  3.5"},
				{"+", "0", ""},
				{"=", "0", ""},
				{"5 + - =", "5", "5\n+ "},
				{". + 5 =", "5", ".\n+ 5\n =  5"}};
		for (String[] r : runs) {
			assertEquals(r[0], r[2], run(r[0]));
			// NumberToString drops the fraction of whole values, so 40.0 compares as 40.
			assertEquals(r[0], r[1], BA.NumberToString(actmain._accumulator));
		}
	}

	@Test
	public void oneNumberKeysTakeTheNumberOrTheRunningTotal() {
		assertEquals("9\n√   = 3", run("9 √"));
		assertEquals("4\n1/x   = 0.25", run("4 1/x"));
		// 1/x of 0 is expected to print 0 rather than an infinity, and a lone point under √ counts
		// as 0.
		assertEquals("0\n1/x   = 0", run("0 1/x"));
		assertEquals(".\n√   = 0", run(". √"));
		// x² squares the running total 5, not the last entry 3.
		assertEquals("2\n+ 3  = 5\nx²   = 25", run("2 + 3 x²"));
		assertEquals(25, actmain._accumulator, 0);
	}

	/** Answers the next modal box with a button, once it shows. */
	static void answer(int button, String[] seen) {
		// The task is posted before the click and runs while the box is up. seen[0] records the
		// title, message and both button texts joined by |.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog box = (AlertDialog) ShadowDialog.getLatestDialog();
			ShadowAlertDialog shadow = org.robolectric.Shadows.shadowOf(box);
			seen[0] = shadow.getTitle() + "|" + shadow.getMessage() + "|" + box.getButton(DialogInterface.BUTTON_POSITIVE).getText()
					+ "|" + box.getButton(DialogInterface.BUTTON_NEGATIVE).getText();
			box.getButton(button).performClick();
		});
	}

	@Test
	public void clearAsksAndEmptiesTheTapeOnYesOnly() {
		run("1 2 +");
		String[] seen = new String[1];
		answer(DialogInterface.BUTTON_NEGATIVE, seen);
		app._btnclr.getObject().performClick();
		assertEquals("Clear|Clear the whole tape?|Yes|No", seen[0]);
		// No leaves the tape unchanged, with the pending operator still shown.
		assertEquals("12\n+ ", app.paperRollLabel.getObject().getText().toString());
		answer(DialogInterface.BUTTON_POSITIVE, seen);
		app._btnclr.getObject().performClick();
		assertEquals("", app.paperRollLabel.getObject().getText().toString());
		assertEquals("", actmain._pendingoperator);
		assertEquals(0, actmain._accumulator, 0);
	}

	@Test
	public void aLongTapeGrowsTheRollAndScrollsToItsEnd() {
		ScrollView roll = app._scvpaperroll.getObject();
		// Eleven sums print more lines than the roll can show, so the label is expected to outgrow
		// the ScrollView and the roll to scroll down.
		run("1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1");
		assertTrue(app.paperRollLabel.getHeight() > roll.getHeight());
		assertTrue(roll.getScrollY() > 0);
	}
}
