package anywheresoftware.b4a.objects;

import android.widget.Button;

/** Replacement for the B4A runtime's ButtonWrapper. */
public class ButtonWrapper extends ViewWrapper<Button> {
}
