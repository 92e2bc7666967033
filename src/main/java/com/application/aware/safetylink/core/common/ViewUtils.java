package com.application.aware.safetylink.core.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
			// The snackbar is shown in the activity's content area. The top margin puts its lower
			// edge paddingY pixels above the bottom of that area, e.g. 1720 - 96 - 200 gives 1424.
			View content = view.getRootView().findViewById(android.R.id.content);
			snackbarView.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			layoutParams.setMargins(0, content.getHeight() - snackbarView.getMeasuredHeight() - (int)paddingY, 0, 0);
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
