package anywheresoftware.b4a.keywords.constants;

/** Replacement for the B4A runtime's DialogResponse. */
public class DialogResponse {
	public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
}
