package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

/** Replacement for the B4A runtime's StringUtils. */
public class StringUtils {
	/** The height of text laid out in the label's width, font and size. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = label.getLayoutParams().width - label.getPaddingLeft() - label.getPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width).build().getHeight();
	}
}
