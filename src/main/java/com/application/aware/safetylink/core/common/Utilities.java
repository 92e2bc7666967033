/*
 * Static helpers that read the application label and version from the package manager, pack a
 * dotted version into a long, hex-log byte frames and format dates, intervals and coordinates as
 * text. Other helpers build toasts and notification sound URIs and check telephony, airplane mode
 * and device identity. None of these helpers keeps state beyond fixed SimpleDateFormat patterns,
 * which formatDateTime reads.
 */
package com.application.aware.safetylink.core.common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.Toast;

import com.application.aware.safetylink.utils.configuration.UserOptions;
import com.lanneza.android.lanneza.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class Utilities {

	private static SimpleDateFormat sdf24Long = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	private static SimpleDateFormat sdf12Long = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss aa");
	private static SimpleDateFormat sdf24Short = new SimpleDateFormat("yyyy/MM/dd HH:mm");
	private static SimpleDateFormat sdf12Short = new SimpleDateFormat("yyyy/MM/dd hh:mm aa");
	private static SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy/MM/dd");
	private static SimpleDateFormat sdfTime24Long = new SimpleDateFormat("HH:mm:ss");
	private static SimpleDateFormat sdfTime12Long = new SimpleDateFormat("hh:mm:ss aa");
	private static SimpleDateFormat sdfTime24Short = new SimpleDateFormat("HH:mm");
	private static SimpleDateFormat sdfTime12Short = new SimpleDateFormat("hh:mm aa");


	/**
	 * Get Application name
	 * @param context - Application Context
	 * @return Application Name
	 */
	public static String GetApplicationName(Context context) {

		// Any failure, including a label with no resource id, makes this return null.
		ApplicationInfo applicationInfo = null;
		try {
			applicationInfo = context.getApplicationInfo();
			return context.getString(applicationInfo.labelRes);
		} catch (Exception e) {
		}
		return null;
	}

	public static void logFrame(byte[] frameBuffer, String caption) {
		Timber.tag("Utilities").i(caption + ": frameBuffer = " + bytesToHex(frameBuffer));
	}


	private static String bytesToHex(byte[] in) {
		final StringBuilder builder = new StringBuilder();
		for (int ii = 0; ii < in.length; ii++) {
			// Adding 0x100 forces a three-digit hex number, so substring(1) keeps two digits with
			// a leading zero: byte 0x0A gives 266, then "10a", then "0a". The output is lowercase.
			builder.append(Integer.toString((in[ii] & 0xff) + 0x100, 16).substring(1));
		}
		return builder.toString();
	}


	/**
	 * Packs the dot-separated fields of a version string into a long, 16 bits per field,
	 * the first field being the most significant. A string with three fields gets a
	 * fourth field of 0 appended.
	 *
	 * Returns 0 if the string does not have three or four fields, or if any field is
	 * empty, longer than 5 characters or outside 0..65535.
	 *
	 * @param version version string to convert
	 */
	private static long convertVersionString(String version){

		// Dots are counted first, so only three or four fields get through; a three-field version
		// gets ".0" appended so the loop always sees four.
		int dotCount = 0;
		for (int scan = 0; scan < version.length() ; scan++){
			if (version.charAt(scan) == '.')
				dotCount += 1;
		}
		if (dotCount < 2 || dotCount > 3)
			return 0;

		if (dotCount == 2)
			version = version + ".0";

		long versionCodeAsLong = 0;
		int start = 0;

		for (int ii = 0; ii < 4; ii = ii + 1) {
			int dotIndex = version.indexOf('.', start);
			String field;
			if (ii < 3) {												// The first three fields each end at a dot
				if (dotIndex == -1)
					return 0;
				field = version.substring(start, dotIndex);
			} else {													// The last field must run to the end of the string
				if (dotIndex != -1)
					return 0;
				if (start >= version.length())
					return 0;
				field = version.substring(start);
			}
			if (field.length() == 0 || field.length() > 5)
				return 0;
			start = start + field.length() + 1;						// Move start to just past the dot
			// A field with non-digit characters makes Long.parseLong throw NumberFormatException,
			// which this method does not catch.
			long fieldValue = Long.parseLong(field);
			if (fieldValue < 0 || fieldValue > 65535)
				return 0;
			versionCodeAsLong = (versionCodeAsLong << 16) | fieldValue;
		}
		if (start < version.length())
			return 0;

		return versionCodeAsLong;
	}

	public static String getApplicationVersion(Context context) {
		if (context == null)
			return null;
		String versionName = null;
		PackageInfo pInfo = null;
		try {
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pInfo.versionName + "." + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		return versionName;
	}

	public static long getApplicationVersionAsLong(Context context) {
		return convertVersionString(getApplicationVersion(context));
	}

	public static Toast screenCenteredToast (Context context, CharSequence message, int length) {
		Toast toast = Toast.makeText(context, message, length);
		toast.setGravity(Gravity.CENTER, 0, 0);
		return toast;
	}

	public static String GetOSName(){
		return(System.getProperty("os.name"));
	}

	public static boolean isBlackBerry(){
		return GetOSName().equalsIgnoreCase("qnx");
	}

	public static String formatInterval(long millis){
		// Takes off whole days, hours and minutes in turn. For example, 90061000 ms is 1 day, 1 h,
		// 1 min and 1 s and prints "1 01:01:01". Intervals under a day omit the day field, and
		// leftover milliseconds are dropped.
		long days = TimeUnit.MILLISECONDS.toDays(millis);
		millis -= TimeUnit.DAYS.toMillis(days);
		long hours = TimeUnit.MILLISECONDS.toHours(millis);
		millis -= TimeUnit.HOURS.toMillis(hours);
		long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
		millis -= TimeUnit.MINUTES.toMillis(minutes);
		long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

		if(days > 0)
			return String.format(Locale.getDefault(),"%d %02d:%02d:%02d", days, hours, minutes, seconds);
		else
			return String.format(Locale.getDefault(),"%02d:%02d:%02d", hours, minutes, seconds);
	}

	/**
	 * True only when airplane mode is off, the device has telephony, the network type is known, a
	 * phone type exists and the SIM is ready.
	 */
	public static boolean isPhoneAvailable(Context context) {
		if (isAirplaneMode(context))
			return false;

		boolean isAvailable = false;
		PackageManager pm = context.getPackageManager();
		if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			int networkType = telephonyManager.getNetworkType();
			int phoneType = telephonyManager.getPhoneType();
			int simState = telephonyManager.getSimState();
			if (networkType != TelephonyManager.NETWORK_TYPE_UNKNOWN && phoneType != TelephonyManager.PHONE_TYPE_NONE &&
					simState == TelephonyManager.SIM_STATE_READY )
				isAvailable = true;
		}
		return isAvailable;
	}


	public static boolean isAirplaneMode(Context context) {
		// A missing setting counts as 0, which means airplane mode is off.
		return Settings.Global.getInt(context.getContentResolver(),
				Settings.Global.AIRPLANE_MODE_ON, 0) == 1;

	}

	public static Uri getEventSound(String packageName, String setting){
		// Builds an android.resource URI from the package name and a raw resource id; when
		// getByValue returns null, event_notification_1 is used instead.
		final String resPrefix = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/";
		UserOptions.SOUND_REPEAT_ENUM sound_repeat_enum = UserOptions.SOUND_REPEAT_ENUM.getByValue(setting);
		if(sound_repeat_enum != null)
			return Uri.parse(resPrefix + sound_repeat_enum.resId);
		else
			return Uri.parse(resPrefix + R.raw.event_notification_1);
	}

	public static String formatDateTime(long time, boolean fullLength, Context context){
		Date date = new Date(time);
		// Picks the 12 or 24 hour pattern from the device's time setting; fullLength adds seconds.
		if(DateFormat.is24HourFormat(context)){
			return fullLength? sdf24Long.format(date) : sdf24Short.format(date);
		}else{
			return fullLength? sdf12Long.format(date) : sdf12Short.format(date);
		}
	}


	public static String getFormattedLocation(double coordinate, boolean isLongitude, int coordinateFormat) {
		// Formats the absolute value and takes the hemisphere letter from the sign: W or E for
		// longitudes, S or N for latitudes.
		boolean isNegative = (coordinate < 0);
		coordinate = Math.abs(coordinate);
		String coordinateString;
		switch (coordinateFormat) {
			case 0:
				coordinateString = String.format(Locale.getDefault(),"%.8f\u00b0 ", coordinate);
				coordinateString = coordinateString + (isLongitude ? (isNegative ? "W" : "E") : (isNegative ? "S" : "N"));
				break;
			case 1:
				int degrees = (int) coordinate;
				// coordinate % 1 is the fractional degree, e.g. 45.5 gives 30 minutes.
				double minutes = (coordinate % 1) * 60;
				coordinateString = String.format(Locale.getDefault(),"%d\u00b0 %09.6f' ", degrees, minutes);
				coordinateString = coordinateString + (isLongitude ? (isNegative ? "W" : "E") : (isNegative ? "S" : "N"));
				break;
			case 2:
				degrees = (int) coordinate;
				minutes = ((coordinate % 1) * 60);
				// Case 2 splits the minutes further into seconds: 45.5125 gives 45 degrees and
				// about 30.75 minutes, which gives 45 seconds, so the output is 45° 30' 45.00"
				// with the letter after it.
				double seconds = ((minutes % 1) * 60);
				minutes = (int) minutes;
				coordinateString = String.format(Locale.getDefault(),"%d\u00b0 %02d' %05.2f\" ", degrees, (int) minutes, seconds);
				coordinateString = coordinateString + (isLongitude ? (isNegative ? "W" : "E") : (isNegative ? "S" : "N"));
				break;
			// Any format other than 0, 1 or 2 yields an empty string.
			default:
				coordinateString = "";
			}
		return coordinateString;
	}


	/**
	 * Compares the device manufacturer with a fixed name, ignoring case.
	 */
	public static boolean isSonim(){
		return android.os.Build.MANUFACTURER.equalsIgnoreCase("sonimtech");
	}

}
