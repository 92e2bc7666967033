/*
 * Turns one IndicatorStatus into the look of three status icons held in a container view: a GPS
 * icon with its alert badge and clickable layout, a MON icon and an SLC icon. updateIndicators
 * passes each icon's state to its own switch, which picks an image and either a pulse or a steady
 * look. All three icons share one looping AlphaAnimation. Only the GPS icon handles
 * REQUIRE_ACTION: it shows the alert and sends taps on its layout to the listener given at
 * construction.
 */
package com.application.aware.safetylink.core.common;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.application.aware.safetylink.core.IndicatorStatus;
import com.application.aware.safetylink.core.companion.IndicatorImageManager;
import com.lanneza.android.lanneza.R;

public class IndicatorsController {

	/**
	 * Receives the action-required taps; this class only ever reports IndicatorType.GPS to it.
	 */
	private final OnActionRequiredClickListener mRequiredClickListener;

	private AlphaAnimation alphaAnimation;
	private ImageView mGpsIndicator;
	private View mGpsIndicatorAlert;
	private View mGpsIndicatorLayout;
	private ImageView mMonIndicator;
	private ImageView mSlcIndicator;


	public IndicatorsController(final ViewGroup indicatorsContainer,
				    final OnActionRequiredClickListener clickListener){
		mRequiredClickListener = clickListener;

		mGpsIndicator = indicatorsContainer.findViewById(R.id.gps_indicator);
		mGpsIndicatorAlert = indicatorsContainer.findViewById(R.id.gps_indicator_alert);
		mGpsIndicatorLayout = indicatorsContainer.findViewById(R.id.gps_indicator_layout);
		mMonIndicator = indicatorsContainer.findViewById(R.id.mon_indicator);
		mSlcIndicator = indicatorsContainer.findViewById(R.id.slc_indicator);

		// One instance serves all three icons: alpha fades from 0.1 to 1 over 1000 ms and back,
		// repeating without end, so one full pulse takes 2 seconds.
		alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimation.setDuration(1000);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
	}

	public void updateIndicators(IndicatorStatus status){
		updateGpsStatus(status.statusOfGPS());
		updateMonStatus(status.statusOfMON());

		if(status.ShowCompanion()){
			mSlcIndicator.setVisibility(View.VISIBLE);
			updateSlcStatus(status.statusOfCompanion());
		}else{
			// Clearing first stops a pulse left by an earlier ACTIVE state before the icon is
			// hidden.
			mSlcIndicator.clearAnimation();
			mSlcIndicator.setVisibility(View.GONE);
		}
	}

	/**
	 * A state missing from this switch leaves the GPS views as they were.
	 */
	private void updateGpsStatus(IndicatorImageManager.IndicatorState gpsStatus){
		switch (gpsStatus){
			case ACTIVE:
				mGpsIndicator.setImageResource(R.drawable.icon_indicator_gps_on);
				// A pulse already running is left alone, so repeated updates do not restart it.
				if (mGpsIndicator.getAnimation() != alphaAnimation)
					mGpsIndicator.startAnimation(alphaAnimation);
				mGpsIndicatorAlert.setVisibility(View.GONE);
				// Removes the handler installed by REQUIRE_ACTION, so taps in this state no longer
				// reach the listener.
				mGpsIndicatorLayout.setOnClickListener(null);
				break;
			case GOOD:
				// Stops any pulse from ACTIVE, and setAlpha restores the view to fully opaque so
				// the icon shows steady.
				mGpsIndicator.clearAnimation();
				mGpsIndicator.setImageResource(R.drawable.icon_indicator_gps_on);
				mGpsIndicator.setAlpha(1.f);
				mGpsIndicatorAlert.setVisibility(View.GONE);
				mGpsIndicatorLayout.setOnClickListener(null);
				break;
			case BAD:
				mGpsIndicator.clearAnimation();
				mGpsIndicator.setImageResource(R.drawable.icon_indicator_gps_off);
				mGpsIndicator.setAlpha(1.f);
				mGpsIndicatorAlert.setVisibility(View.GONE);
				mGpsIndicatorLayout.setOnClickListener(null);
				break;
			case REQUIRE_ACTION:
				mGpsIndicator.clearAnimation();
				mGpsIndicator.setImageResource(R.drawable.icon_indicator_gps_off);
				mGpsIndicator.setAlpha(1.f);
				mGpsIndicatorAlert.setVisibility(View.VISIBLE);
				// Each REQUIRE_ACTION update sets a new listener that replaces the previous one,
				// so one tap gives one callback.
				mGpsIndicatorLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mRequiredClickListener.onActionRequiredClicked(OnActionRequiredClickListener.IndicatorType.GPS);
					}
				});
				break;
		}
	}


	/**
	 * MON has no alert view or click handling; states other than ACTIVE, GOOD and BAD leave the
	 * icon unchanged.
	 */
	private void updateMonStatus(IndicatorImageManager.IndicatorState monStatus){
		switch (monStatus){
			case ACTIVE:
				mMonIndicator.setImageResource(R.drawable.icon_indicator_mon_on);
				if (mMonIndicator.getAnimation() != alphaAnimation)
					mMonIndicator.startAnimation(alphaAnimation);
				break;
			case GOOD:
				mMonIndicator.clearAnimation();
				mMonIndicator.setImageResource(R.drawable.icon_indicator_mon_on);
				mMonIndicator.setAlpha(1.f);
				break;
			case BAD:
				mMonIndicator.clearAnimation();
				mMonIndicator.setImageResource(R.drawable.icon_indicator_mon_off);
				mMonIndicator.setAlpha(1.f);
				break;
		}
	}


	/**
	 * Same mapping as MON with the SLC images; it runs only after updateIndicators has made the
	 * icon visible.
	 */
	private void updateSlcStatus(IndicatorImageManager.IndicatorState slcStatus){
		switch (slcStatus){
			case ACTIVE:
				mSlcIndicator.setImageResource(R.drawable.icon_indicator_slc_on);
				if (mSlcIndicator.getAnimation() != alphaAnimation)
					mSlcIndicator.startAnimation(alphaAnimation);
				break;
			case GOOD:
				mSlcIndicator.clearAnimation();
				mSlcIndicator.setImageResource(R.drawable.icon_indicator_slc_on);
				mSlcIndicator.setAlpha(1.f);
				break;
			case BAD:
				mSlcIndicator.clearAnimation();
				mSlcIndicator.setImageResource(R.drawable.icon_indicator_slc_off);
				mSlcIndicator.setAlpha(1.f);
				break;
		}
	}



	/**
	 * Callback for taps on an indicator that needs user action.
	 */
	public interface OnActionRequiredClickListener {

		enum IndicatorType{
			GPS,
			SLC,
			MON
		}

		void onActionRequiredClicked(IndicatorType type);

	}

}
