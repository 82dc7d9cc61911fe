package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/** Replacement for the B4A runtime's ImageViewWrapper: an ImageView with a bitmap background. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected View createView(Context context) {
		return new ImageView(context);
	}

	public BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
		BitmapDrawable background = new BitmapDrawable(getObject().getResources(), bitmap);
		getObject().setBackground(background);
		return background;
	}

	/** The background bitmap's gravity (Gravity.FILL: fill the view). */
	public void setGravity(int gravity) {
		((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
	}
}
