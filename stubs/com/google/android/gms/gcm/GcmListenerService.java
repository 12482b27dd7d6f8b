/*
 * Stand-in for the GCM client's GcmListenerService, which no registry here serves: a message Intent
 * started at the service with a "body" (and "title") extra becomes a notification that opens the app.
 */
package com.google.android.gms.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GcmListenerService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String body = intent.getStringExtra("body");
		if (body != null) {
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			manager.createNotificationChannel(new NotificationChannel("messages", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
			Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
			manager.notify(startId, new Notification.Builder(this, "messages")
					.setSmallIcon(getApplicationInfo().icon)
					.setContentTitle(intent.getStringExtra("title"))
					.setContentText(body)
					.setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE))
					.build());
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
