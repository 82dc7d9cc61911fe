package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

/** Replacement for the B4A runtime's ScrollViewWrapper: a ScrollView around one panel. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public PanelWrapper getPanel() {
		if (getObject().getChildCount() == 0)
			getObject().addView(new BALayout(getObject().getContext()));
		PanelWrapper panel = new PanelWrapper();
		panel.setObject((BALayout) getObject().getChildAt(0));
		return panel;
	}

	public void setScrollPosition(int position) {
		getObject().scrollTo(0, position);
	}
}
