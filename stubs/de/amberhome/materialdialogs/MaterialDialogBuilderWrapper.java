package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Replacement for the MaterialDialogs library's builder: hands the dialog on to android.app.AlertDialog,
 * with its title and content (links clickable) in TextViews. This dialog has no icon, input, items
 * or stacked buttons, and AlertDialog places its buttons itself.
 */
public class MaterialDialogBuilderWrapper {
	public static final int GRAVITY_END = View.TEXT_ALIGNMENT_VIEW_END;
	private BA ba;
	private TextView title;
	private TextView content;
	private CharSequence positiveText = "";

	/**
	 * eventName is ignored in this stub, so pressing the button only closes the dialog, unlike the
	 * MaterialDialogs library, which raises EventName_ButtonPressed.
	 */
	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		int padding = Common.DipToCurrent(20);
		title = new TextView(ba.context);
		title.setPadding(padding, padding, padding, 0);
		title.setTextSize(18);
		content = new TextView(ba.context);
		content.setPadding(padding, padding, padding, padding);
		content.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public MaterialDialogBuilderWrapper Title(CharSequence text) {
		title.setText(text);
		return this;
	}

	public MaterialDialogBuilderWrapper TitleColor(int color) {
		title.setTextColor(color);
		return this;
	}

	/** Lays the title to GRAVITY_END: the dialog's right on a left-to-right device. */
	public MaterialDialogBuilderWrapper TitleGravity(int gravity) {
		title.setTextAlignment(gravity);
		return this;
	}

	public MaterialDialogBuilderWrapper Content(CharSequence text) {
		content.setText(text);
		return this;
	}

	public MaterialDialogBuilderWrapper ContentColor(int color) {
		content.setTextColor(color);
		return this;
	}

	public MaterialDialogBuilderWrapper ContentGravity(int gravity) {
		content.setTextAlignment(gravity);
		return this;
	}

	/** The title and buttons take the first typeface, the content the second. */
	public MaterialDialogBuilderWrapper Typeface(Typeface medium, Typeface regular) {
		title.setTypeface(medium);
		content.setTypeface(regular);
		return this;
	}

	public MaterialDialogBuilderWrapper PositiveText(CharSequence text) {
		positiveText = text;
		return this;
	}

	public MaterialDialogBuilderWrapper MaxIconSize(int size) {
		return this;
	}

	public MaterialDialogBuilderWrapper InputType(int type) {
		return this;
	}

	public MaterialDialogBuilderWrapper ButtonsGravity(int gravity) {
		return this;
	}

	public MaterialDialogBuilderWrapper ItemsGravity(int gravity) {
		return this;
	}

	public MaterialDialogBuilderWrapper ButtonStackedGravity(int gravity) {
		return this;
	}

	public void Show() {
		ScrollView scroll = new ScrollView(ba.context);
		scroll.addView(content);
		new AlertDialog.Builder(ba.context).setCustomTitle(title).setView(scroll).setPositiveButton(positiveText, null).show();
	}
}
