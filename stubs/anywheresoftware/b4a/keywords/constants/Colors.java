package anywheresoftware.b4a.keywords.constants;

/** Replacement for the B4A runtime's Colors. */
public class Colors {
	public static final int Black = 0xFF000000;
	public static final int White = 0xFFFFFFFF;
	public static final int Red = 0xFFFF0000;
	public static final int Green = 0xFF00FF00;
	public static final int Cyan = 0xFF00FFFF;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return android.graphics.Color.argb(alpha, red, green, blue);
	}
}
