/*
 * Checks actmain's ad areas in a Robolectric launch: the banner's height for each screen size and
 * its place at the bottom, the lines the ad objects log under tag B4A, the count of = presses kept
 * in Dial.txt and its reset on pause, and the rewarded ad behind the overlay's support label. logs
 * collects the message texts, so tests can match whole lines.
 */
package ir.velmevik.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	static ArrayList<String> logs() {
		ArrayList<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			logs.add(item.msg);
		return logs;
	}

	@Test
	public void bannerSitsAtTheBottomClearOfTheKeysAndHidesTheOthers() {
		actmain app = Start.calculator(Start.splash()).get();
		assertEquals(100, app.bannerAd.getHeight()); // 50 dip: a 640 dip phone
		// The default screen is 1280 pixels high, so a 100-pixel banner starts at 1180.
		assertEquals(1280 - 100, app.bannerAd.getTop());
		assertTrue(app._btnclr.getTop() + app._btnclr.getHeight() <= app.bannerAd.getTop());
		assertFalse(app._pnl_sho.getVisible());
		assertFalse(app.adiveryBanner.getVisible());
		assertTrue(logs().containsAll(java.util.List.of("received", "IAd received", "Banner loaded", "Interstitial loaded", "Rewarded loaded", "Interstitial shown", "Interstitial closed")));

		// Raising the failure event by name runs actmain's handler, which the test expects to show
		// the second banner in place of the first.
		actmain.processBA.raiseEvent(null, "BanerAdmobAds_FailedToReceiveAd", "no fill");
		assertTrue(app.adiveryBanner.getVisible());
	}

	@Test
	@Config(qualifiers = "en-rUS-w320dp-h380dp-mdpi")
	public void aLowScreenGetsTheLowBanner() {
		// At mdpi one dp is one pixel, so the heights here read directly in dp.
		assertEquals(32, Start.calculator(Start.splash()).get().bannerAd.getHeight());
	}

	@Test
	@Config(qualifiers = "en-rUS-w800dp-h1280dp-mdpi")
	public void aTabletGetsTheTallBanner() {
		assertEquals(90, Start.calculator(Start.splash()).get().bannerAd.getHeight());
	}

	@Test
	public void equalsCountsInDialShowingInterstitialsAndPauseResetsIt() throws Exception {
		ActivityController<actmain> controller = Start.calculator(Start.splash());
		ShadowLog.clear();
		// There are three = presses, and Dial.txt is expected to hold 3, one count per press.
		Start.press(controller.get(), "1 + 1 = + 1 = + 1 =");
		Start.idle(0);
		assertEquals("3", File.ReadString(File.getDirInternal(), "Dial.txt"));
		assertTrue(logs().containsAll(java.util.List.of("Interstitial shown", "Opened", "Closed")));

		controller.get()._btnexit.getObject().performClick();
		controller.pause();
		assertEquals("0", File.ReadString(File.getDirInternal(), "Dial.txt"));
		assertTrue(logs().contains("Adomb"));
		// Emptying the label before resume shows that resume rebuilds the whole tape from its
		// saved text: 1 + 1 = 2, + 1 = 3, + 1 = 4.
		controller.get().paperRollLabel.setText("");
		controller.resume();
		Start.idle(0);
		assertEquals("1\n+ 1\n =  2\n+ 1\n =  3\n+ 1\n =  4", controller.get().paperRollLabel.getObject().getText().toString());
	}

	@Test
	public void theSupportLabelShowsTheRewardedAdAndThanks() {
		actmain app = Start.calculator(Start.splash()).get();
		// The exit key opens the overlay; child 6 of its card is the support label.
		app._btnexit.getObject().performClick();
		((android.view.ViewGroup) app.overlayPanel.getObject().getChildAt(0)).getChildAt(6).performClick();
		Start.idle(0);
		assertEquals("\u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f \u2705", ShadowToast.getTextOfLatestToast());
	}
}
