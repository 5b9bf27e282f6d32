/*
 * Posts or cancels a notification under a given id on a low-importance channel named after the
 * app.
 */
package org.melvolia.bbs.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

/**
 * The status notification whose tap opens an activity of this app.
 */
public class NotificationCtrl {

	public static void set(Context context, Class<?> activity, int id, String text, int smallIcon, int largeIcon, boolean autoCancel) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		String channelId = context.getPackageName();
		CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
		// The channel is created on every call. Creating a channel that already exists under this
		// id keeps its first importance.
		manager.createNotificationChannel(new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_LOW));

		Intent intent = new Intent(context, activity);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The id doubles as the request code, so each notification id gets its own pending intent.
		// UPDATE_CURRENT refreshes that intent, and IMMUTABLE keeps other apps from changing it.
		PendingIntent pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Notification notification = new Notification.Builder(context, channelId)
				.setSmallIcon(smallIcon)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
				.setContentTitle(appName)
				.setContentText(text)
				.setContentIntent(pending)
				.setAutoCancel(autoCancel)
				.build();
		// Posting again with the same id replaces the notification already shown.
		manager.notify(id, notification);
	}

	public static void cancel(Context context, int id) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(id);
	}
}
