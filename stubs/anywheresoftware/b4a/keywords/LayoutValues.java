package anywheresoftware.b4a.keywords;

/** Replacement for the B4A runtime's LayoutValues: a screen's size in pixels and its scale. */
public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
