package ara.adrija.jqueen;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/*
 * Stand-in for what Android does for an app that targets SDK 29: a text toast from makeText comes
 * with a view, which the game colours through setBackgroundResource. Robolectric's own Toast
 * shadow gives it none, so this one adds a TextView with the text and keeps Robolectric's records
 * of the toasts shown.
 */
@Implements(Toast.class)
public class ToastShadow extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = ShadowToast.makeText(context, text, duration);
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		toast.setView(view);
		return toast;
	}
}
