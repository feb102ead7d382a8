package com.elvovex.lib.boot.plaf.impl.libgdx.device;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elvovex.lib.boot.plaf.impl.libgdx.backend.AndroidLogger;

/**
 * This class handles starting and canceling alarms, as a mobile-specific helper.
 */
public final class AlarmHelper {

	/**
	 * Returns if the given component is enabled.
	 */
	public static boolean isComponentEnabled(Context context, Class componentClass) {
		// Only an explicit ENABLED state counts; a component still in its default state reports
		// false here even if its manifest enables it.
		ComponentName name = new ComponentName(context, componentClass);
		int setting = context.getPackageManager().getComponentEnabledSetting(name);
		return (setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
	}
		
	/**
	 * Starts repeating alarm intent, for the given broadcast receiver component and time interval/duration in milliseconds.
	 */
	public static void startAlarm(Context context, Class componentClass, long interval) {
		// enable broadcast receiver:
		ComponentName name = new ComponentName(context, componentClass);
		// The receiver is enabled before the alarm is scheduled, so the first broadcast has
		// somewhere to go. DONT_KILL_APP keeps the running process alive through the state change.
		context.getPackageManager().setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
		
		// create (repeating) alarm:
		AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		if (alarm != null) {
			// The first alarm fires 5000 ms from now and then every interval ms. RTC_WAKEUP wakes
			// the device for each one.
			alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, interval, createAlarmIntent(context, componentClass));
			AndroidLogger.instance.info("Alarm Started for \"" + componentClass + "\".");
		} else {
			AndroidLogger.instance.info("Alarm object was 'null': cannot start.");
		}
	}
	
	/**
	 * Cancels alarm and disables broadcast receiver for the given component.
	 */
	public static void cancelAlarm(Context context, Class componentClass) {
		// cancel alarm:
		AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		if (alarm != null) {
			alarm.cancel(createAlarmIntent(context, componentClass));
			AndroidLogger.instance.info("Alarm cancelled for class \"" + componentClass + "\".");
		} else {
			AndroidLogger.instance.info("Alarm object was 'null': cannot cancel.");
		}
		
		// turn off broadcast receiver:
		ComponentName name = new ComponentName(context, componentClass);
		// The receiver is disabled only after the alarm is cancelled, so no further broadcasts are
		// scheduled for it.
		context.getPackageManager().setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
	}
	
	/**
	 * Request code 0 and the same explicit intent give a matching PendingIntent on every call.
	 * That is what lets cancelAlarm find the alarm startAlarm set, and a second startAlarm
	 * replaces the first.
	 */
	private static PendingIntent createAlarmIntent(Context context, Class componentClass) {
		Intent intent = new Intent(context, componentClass);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
}
