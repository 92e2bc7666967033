/*
 * Formats timestamps and intervals as text and converts between time units. The date and time
 * patterns are shared static SimpleDateFormat instances in the default locale. SimpleDateFormat is
 * not thread-safe, so every method that uses these patterns is synchronized on the class. The 12
 * or 24 hour form follows the device setting read through the Context passed in.
 */
package com.application.aware.safetylink.core.common;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UtilitiesTime {

	private static SimpleDateFormat sdf24Long = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
	private static SimpleDateFormat sdf12Long = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss aa", Locale.getDefault());
	private static SimpleDateFormat sdf24Short = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
	private static SimpleDateFormat sdf12Short = new SimpleDateFormat("yyyy/MM/dd hh:mm aa", Locale.getDefault());
	private static SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
	private static SimpleDateFormat sdfTime24Long = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
	private static SimpleDateFormat sdfTime12Long = new SimpleDateFormat("hh:mm:ss aa", Locale.getDefault());
	private static SimpleDateFormat sdfTime24Short = new SimpleDateFormat("HH:mm", Locale.getDefault());
	private static SimpleDateFormat sdfTime12Short = new SimpleDateFormat("hh:mm aa", Locale.getDefault());

	public static synchronized String formatDate(long time, Context context) {
		Date date = new Date(time);
		return sdfDate.format(date);
	}

	public static synchronized String formatDateTime(long time, boolean fullLength, Context context){
		String timeString;
		Date date = new Date(time);
		if(DateFormat.is24HourFormat(context)){
			timeString = fullLength? sdf24Long.format(date) : sdf24Short.format(date);
		}else{
			timeString = fullLength? sdf12Long.format(date) : sdf12Short.format(date);
		}
		return timeString;
	}

	/**
	 * Time of day only; fullLength adds seconds.
	 */
	public static synchronized String formatTime(long time, boolean fullLength, Context context){
		Date date = new Date(time);
		if(DateFormat.is24HourFormat(context)){
			return fullLength? sdfTime24Long.format(date) : sdfTime24Short.format(date);
		}else{
			return fullLength? sdfTime12Long.format(date) : sdfTime12Short.format(date);
		}
	}



	/**
	 * Same breakdown as Utilities.formatInterval, e.g. 90061000 ms prints "1 01:01:01"; it needs
	 * no lock because it uses no shared formatter.
	 */
	public static String formatInterval(long millis){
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


	public static long clearSecondsAndMillis(long millis){
		// The conversion truncates, so 125500 ms becomes 2 minutes and the method returns 120000.
		long minutes = TimeUnit.MINUTES.convert(millis, TimeUnit.MILLISECONDS);
		millis = TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES);
		return millis;
	}


	public static long convertHoursToMillis(double hours){
		// Negative hours give 0; otherwise the fraction is kept until the final cast, so 1.5 hours
		// gives 5400000 ms.
		if(hours < 0)
			return 0;
		return (long)(TimeUnit.HOURS.toMillis(1) * hours);
	}

}
