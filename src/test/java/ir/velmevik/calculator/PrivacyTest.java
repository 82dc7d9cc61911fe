/*
 * Checks the privacy dialog that actmain shows on a first launch. content takes the TextView out
 * of the dialog's ScrollView. The tests check its alignment, its font and its four underlined
 * links, and that a second launch keeping the same files shows no dialog. Alignment follows the
 * device's language direction.
 */
package ir.velmevik.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
	static TextView content(AlertDialog dialog) {
		return (TextView) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
	}

	@Test
	public void firstLaunchShowsThePolicyLaidRightWithFourLinksToTheirPages() {
		actmain app = Start.calculator(Start.splash()).get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView content = content(dialog);
		// In a left-to-right locale the text is aligned to the view's end, which is the right
		// side.
		assertEquals(View.TEXT_ALIGNMENT_VIEW_END, content.getTextAlignment());
		assertSame(starter._font_iran.getObject(), content.getTypeface());
		Spanned text = (Spanned) content.getText();
		ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
		assertEquals(4, links.length);
		for (ClickableSpan link : links) {
			// Each link is expected to be underlined by exactly one span over its own range.
			UnderlineSpan[] lines = text.getSpans(text.getSpanStart(link), text.getSpanEnd(link), UnderlineSpan.class);
			assertEquals(1, lines.length);
			// Only this one link is clicked, so the next started activity is its page.
			if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().equals("AdmobAds"))
				link.onClick(content);
		}
		assertEquals("https://support.google.com/admob/answer/6128543?hl=en#", shadowOf(app).getNextStartedActivity().getDataString());

		dialog.dismiss();
		// splash resets only statics, and the files that record the policy as seen remain, so no
		// new dialog is expected.
		Start.calculator(Start.splash());
		assertSame(dialog, ShadowDialog.getLatestDialog()); // none on the second launch
	}

	@Test
	@Config(qualifiers = "fa-w360dp-h640dp-xhdpi")
	public void aRightToLeftDeviceShowsThePolicyAsBuilt() {
		Start.calculator(Start.splash());
		// fa is a right-to-left locale, so the text keeps gravity alignment.
		assertEquals(View.TEXT_ALIGNMENT_GRAVITY, content((AlertDialog) ShadowDialog.getLatestDialog()).getTextAlignment());
	}
}
