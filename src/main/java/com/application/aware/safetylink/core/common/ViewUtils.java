package com.application.aware.safetylink.core.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.lanneza.android.lanneza.R;

public class ViewUtils {

	public static Toast screenCenteredToast (Context context, CharSequence message, int length) {
		Toast toast = Toast.makeText(context, message, length);
		toast.setGravity(Gravity.CENTER, 0, 0);
		return toast;
	}

	public static Toast toastWithPadding(Context context, CharSequence message, int length, int paddingY){
		Toast toast = Toast.makeText(context, message, length);
		toast.setGravity(Gravity.BOTTOM, 0, paddingY);
		return toast;
	}

	/**
	 * A paddingY of 0 keeps the snackbar's default layout.
	 */
	public static Snackbar snackBarWithPadding(Context context, View view, CharSequence message, int length, float paddingY){
		Snackbar snackbar = Snackbar.make(view, message, length);
		if(paddingY != 0){
			View snackbarView = snackbar.getView();
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			// The top margin puts the snackbar paddingY pixels above the bottom of the screen,
			// e.g. 1920 - 200 gives 1720. The layout params assume the snackbar sits in a
			// LinearLayout-compatible parent.
			layoutParams.setMargins(0, size.y - (int)paddingY, 0, 0);
			snackbarView.setLayoutParams(layoutParams);
		}
		return snackbar;
	}

	public static Snackbar snackBarWithPaddingAndAction(final Context context, View view, CharSequence message, int length, int paddingY){
		final Snackbar snackbar = snackBarWithPadding(context, view, message, length, paddingY);
		// The action only closes the snackbar.
		snackbar.setAction(R.string.select_dialog_ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				snackbar.dismiss();
			}
		});
		return snackbar;
	}

	/**
	 * This method converts dp unit to equivalent pixels, depending on device density.
	 *
	 * @param dp Value in dp to convert
	 * @param context Context to get resources
	 * @return A float value to represent px equivalent to dp depending on device density
	 */
	public static float convertDpToPx(float dp, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// 160 dpi is the baseline where 1 dp equals 1 px, e.g. 10 dp at 480 dpi gives 30 px.
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}
}
