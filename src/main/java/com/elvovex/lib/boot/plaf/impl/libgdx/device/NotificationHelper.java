/*
 * Posts and removes one app notification using fixed id 1, so each new notification replaces the
 * previous one and cancelNotification removes whichever is showing. Tapping it relaunches an
 * activity located by name next to the class of the passed object.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.device;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elvovex.lib.boot.plaf.impl.libgdx.backend.AndroidLogger;

/**
 * This class handles displaying and canceling notifications, as a mobile-specific helper.
 */
public final class NotificationHelper {
	
	/**
	 * Displays the notification with the specified title and text.
	 */
	public static void showNotification(Context context, Object anyObject, String title, String text, int number, int light) {
		// Returns 0 if the app has no drawable with this name, and the builder then gets icon 0.
		int icon = context.getResources().getIdentifier("icon_notification", "drawable", context.getPackageName());
		
		// Notification:
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(icon)
				.setContentTitle(title)
				.setContentText(text)
				.setNumber(number)
				.setAutoCancel(true);

		// add light ...
		if (light != 0) {
			// light is an ARGB colour; the LED is on for 250 ms and off for 2000 ms.
			builder.setLights(light, 250, 2000);
			builder.setDefaults(Notification.DEFAULT_LIGHTS);
		}
		
		// click on: bring app back ...
		String anyClassName = anyObject.getClass().getName();
		// Uses the package of anyObject's class: "com.x.Game" gives "com.x.MainActivity"; a class
		// with no package gives plain "MainActivity".
		String mainActivityClassName = anyClassName.substring(0, anyClassName.lastIndexOf(".") + 1) + "MainActivity";
		try {
			Class mainClass = Class.forName(mainActivityClassName);
			Intent notificationIntent = new Intent(context, mainClass);
			notificationIntent.setAction(Intent.ACTION_MAIN);
			notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(contentIntent);
			
		} catch (Throwable t) {
			// The notification is still shown, but tapping it opens nothing.
			AndroidLogger.instance.error("Cannot find class \"" + mainActivityClassName + "\" to call when notification is selected.", t);
		}
		
		// build the notification:
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(1, builder.getNotification());
	}

	/**
	 * Cancels an existing displayed notification.
	 */
	@SuppressWarnings("static-method")
	public static void cancelNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(1);		
	}

}
