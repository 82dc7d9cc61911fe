package anywheresoftware.b4a.keywords.constants;

/** Replacement for the B4A runtime's KeyCodes. */
public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
