package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** Replacement for the B4A runtime's B4AMenuItem: one options-menu entry. */
public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
