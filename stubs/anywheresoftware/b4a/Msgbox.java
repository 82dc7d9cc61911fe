package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

/** Replacement for the B4A runtime's Msgbox: a modal dialog, shown while the main thread's messages run here until it is dismissed. */
public class Msgbox {
	public static boolean isDismissing;
	private static Dialog visible;

	public static void showModal(Dialog dialog) throws Exception {
		final boolean[] dismissed = {false};
		dialog.setOnDismissListener(d -> dismissed[0] = true);
		visible = dialog;
		dialog.show();
		while (!dismissed[0])
			runOneMessage();
		visible = null;
	}

	public static void dismiss(boolean force) {
		if (visible != null)
			visible.dismiss();
	}

	/** Takes the main thread's next message, waiting for one, and handles it. */
	public static void runOneMessage() throws Exception {
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		Message msg = (Message) next.invoke(Looper.myQueue());
		msg.getTarget().dispatchMessage(msg);
	}
}
