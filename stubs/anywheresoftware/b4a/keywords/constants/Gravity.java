package anywheresoftware.b4a.keywords.constants;

/** Replacement for the B4A runtime's Gravity. */
public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER;
}
