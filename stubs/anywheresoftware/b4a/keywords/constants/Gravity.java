package anywheresoftware.b4a.keywords.constants;

/** Replacement for the B4A runtime's Gravity. */
public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER;
	public static final int FILL = android.view.Gravity.FILL;
}
