/*
 * Runs a looper thread that registers for GPS and network updates while a start is requested. It
 * grades each fix as High or Medium by its accuracy and passes the fix and grade to every
 * registered callback. Callers on other threads only set a volatile flag and post applyRequest to
 * the looper, so registration, the fix timeout and delivery all run on this thread. A timeout
 * runnable, re-armed on each fix, reports Failed when no fix arrives for a minute.
 */
package com.application.aware.safetylink.core.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.data.repository.ConfigurationRepository;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Follows the device's location providers (GPS and network) on its own looper while started, and
 * reports fixes and fix quality to the registered callbacks.
 */
public class FusedLocationThread extends Thread implements LocationListener {
    private static final String TAG = "FusedLocationThread";
    /**
     * Minimum time between updates asked of each provider; the minimum distance passed with it is
     * 0.
     */
    private static final long MIN_UPDATE_TIME = 10_000;
    /** Without a fix for this long the quality drops to Failed. */
    private static final long FIX_TIMEOUT = 60_000;
    /**
     * A fix with accuracy up to 50 m is High; a fix at 80 m, or one with no accuracy at all, is
     * Medium.
     */
    private static final float HIGH_ACCURACY_METERS = 50f;
    private static final List<String> PROVIDERS = Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);

    @Inject
    @Named("user_data")
    SharedPreferences userSharedPreferences;

    @Inject
    ConfigurationRepository configRepo;

    private final LocationManager mLocationManager;
    /**
     * Copy-on-write lets callbacks be added from other threads while the looper iterates; adding
     * the same callback twice keeps one entry.
     */
    private final CopyOnWriteArraySet<LocationUpdateCallback> mCallbacks = new CopyOnWriteArraySet<>();
    /**
     * One shared instance, so removeCallbacks can cancel the pending timeout before it is
     * re-posted.
     */
    private final Runnable mFixTimeout = () -> reportQuality(LocationQuality.Failed);
    /**
     * Null before run and after the loop ends; post drops work while it is null.
     */
    private volatile Handler mHandler;
    private volatile boolean mStartRequested;
    private boolean mUpdatesActive;
    private volatile LocationQuality mQuality = LocationQuality.Failed;

    public FusedLocationThread(Context context, LocationUpdateCallback callback) {
        super.setName("slLocationThread");
        ((MyApp) context.getApplicationContext()).getComponent().inject(this);
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mCallbacks.add(callback);
    }

    public void requestAddLocationListener(LocationUpdateCallback callback) {
        mCallbacks.add(callback);
    }

    /**
     * If this is called before the thread runs, the post is dropped but the flag stays set, and
     * run picks it up.
     */
    public void requestStart() {
        mStartRequested = true;
        post(this::applyRequest);
    }

    public void requestStop() {
        mStartRequested = false;
        post(this::applyRequest);
    }

    /**
     * Takes the newest last-known fix across both providers by time, skipping providers that
     * throw, and feeds it through onLocationChanged as if it were a live fix.
     */
    public void requestImmediateLocation() {
        post(() -> {
            Location best = null;
            for (String provider : PROVIDERS) {
                try {
                    Location location = mLocationManager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    Timber.tag(TAG).d("No last location from %s", provider);
                }
            }
            if (best != null) {
                onLocationChanged(best);
            }
        });
    }

    private void post(Runnable runnable) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.post(runnable);
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        mHandler = new Handler(Looper.myLooper());
        // A start requested before the looper existed takes effect now.
        applyRequest();
        Looper.loop();
        mHandler = null;
        stopUpdates();
    }

    @Override
    public void interrupt() {
        // quitSafely lets messages that are already due run and then ends Looper.loop, so run goes
        // on to remove the updates.
        Handler handler = mHandler;
        if (handler != null) {
            handler.getLooper().quitSafely();
        }
        super.interrupt();
    }

    private void applyRequest() {
        // Registers only when updates are not already active, so repeated start requests do not
        // register twice; providers the system lacks are skipped.
        if (mStartRequested && !mUpdatesActive) {
            for (String provider : PROVIDERS) {
                try {
                    if (mLocationManager.getAllProviders().contains(provider)) {
                        mLocationManager.requestLocationUpdates(provider, MIN_UPDATE_TIME, 0, this, Looper.myLooper());
                        mUpdatesActive = true;
                    }
                } catch (SecurityException e) {
                    Timber.tag(TAG).e(e, "No location permission");
                }
            }
            // The timeout is armed for 60 s, and quality is reported as Failed until the first
            // fix.
            mHandler.postDelayed(mFixTimeout, FIX_TIMEOUT);
            reportQuality(LocationQuality.Failed);
        } else if (!mStartRequested && mUpdatesActive) {
            stopUpdates();
        }
    }

    /**
     * Removes the listener first, then cancels a pending timeout if the handler still exists.
     */
    private void stopUpdates() {
        mLocationManager.removeUpdates(this);
        mUpdatesActive = false;
        Handler handler = mHandler;
        if (handler != null) {
            handler.removeCallbacks(mFixTimeout);
        }
    }

    private boolean isAnyProviderEnabled() {
        for (String provider : PROVIDERS) {
            if (mLocationManager.isProviderEnabled(provider)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every report carries whether any provider is switched on, so availability is refreshed even
     * when quality is unchanged.
     */
    private void reportQuality(LocationQuality quality) {
        mQuality = quality;
        boolean available = isAnyProviderEnabled();
        for (LocationUpdateCallback callback : mCallbacks) {
            callback.updateLocationQuality(quality, available);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationQuality quality = location.hasAccuracy() && location.getAccuracy() <= HIGH_ACCURACY_METERS
                ? LocationQuality.High : LocationQuality.Medium;
        Handler handler = mHandler;
        // The timeout is re-armed only while updates are active, so an immediate fix taken while
        // stopped does not start it.
        if (handler != null && mUpdatesActive) {
            handler.removeCallbacks(mFixTimeout);
            handler.postDelayed(mFixTimeout, FIX_TIMEOUT);
        }
        LocationPosition position = new LocationPosition(location);
        for (LocationUpdateCallback callback : mCallbacks) {
            callback.updateLocation(position, quality);
        }
        // Callbacks get the position first and the new quality afterwards.
        reportQuality(quality);
    }

    @Override
    public void onProviderEnabled(String provider) {
        // A provider switching on or off resends the current quality with fresh availability.
        reportQuality(mQuality);
    }

    @Override
    public void onProviderDisabled(String provider) {
        reportQuality(mQuality);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
