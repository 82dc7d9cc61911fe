package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the AdMob library: no ad service is reached. The banner is a placeholder that says
 * "Ad"; loading raises EVENTNAME_ReceiveAd, and showing an interstitial raises EVENTNAME_AdOpened,
 * then EVENTNAME_AdClosed, each posted as the SDK calls back.
 */
public class AdViewWrapper extends ViewWrapper<View> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
	private BA ba;
	private String eventName;

	/**
	 * adUnitId and adSize are ignored here, while B4A's AdMob wrapper requests an ad of that size
	 * for that unit.
	 */
	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		this.ba = ba;
		this.eventName = eventName;
		setObject(placeholder(ba.context));
	}

	public void LoadAd() {
		post(ba, eventName + "_ReceiveAd");
	}

	/** The plain view that stands where an ad would show. */
	public static View placeholder(Context context) {
		TextView view = new TextView(context);
		view.setText("Ad");
		view.setGravity(android.view.Gravity.CENTER);
		view.setBackgroundColor(0xFFFFE082);
		view.setTextColor(0xFF3E2723);
		return view;
	}

	/** Raises the event on the main thread's next turn, as an ad SDK calls back. */
	public static void post(final BA ba, final String event, final Object... params) {
		BA.handler.post(() -> ba.raiseEvent(null, event, params));
	}

	public static class InterstitialAdWrapper {
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.eventName = eventName;
			ready = false;
		}

		public void LoadAd(BA ba) {
			ready = true;
			post(ba, eventName + "_ReceiveAd");
		}

		public boolean getReady() {
			return ready;
		}

		/** An interstitial shows once; it is loaded again for the next time. */
		public void Show(BA ba) {
			ready = false;
			post(ba, eventName + "_AdOpened");
			post(ba, eventName + "_AdClosed");
		}
	}
}
