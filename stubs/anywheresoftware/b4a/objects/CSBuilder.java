package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** Replacement for the B4A runtime's CSBuilder: styled text; each style opened covers what is appended until PopAll. */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object> open = new ArrayList<Object>();
	private final ArrayList<Integer> starts = new ArrayList<Integer>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	public CSBuilder Typeface(Typeface typeface) {
		return push(new TypefaceSpan(typeface));
	}

	public CSBuilder Bold() {
		return push(new StyleSpan(Typeface.BOLD));
	}

	public CSBuilder Color(int color) {
		return push(new ForegroundColorSpan(color));
	}

	/** Text size in dip. */
	public CSBuilder Size(int size) {
		return push(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Underline() {
		return push(new UnderlineSpan());
	}

	/** A click on the text raises EVENTNAME_Click with the tag. */
	public CSBuilder Clickable(final BA ba, final String eventName, final Object tag) {
		return push(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				ba.raiseEvent(widget, eventName + "_click", tag);
			}
		});
	}

	public CSBuilder PopAll() {
		for (int i = 0; i < open.size(); i++)
			if (starts.get(i) < getObject().length())
				getObject().setSpan(open.get(i), starts.get(i), getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		starts.clear();
		return this;
	}

	private CSBuilder push(Object span) {
		open.add(span);
		starts.add(getObject().length());
		return this;
	}
}
