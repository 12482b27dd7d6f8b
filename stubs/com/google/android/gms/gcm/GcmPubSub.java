/*
 * Stand-in for the GCM client's GcmPubSub, which no registry here serves: a subscription is
 * recorded on the device (topic -> token).
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public class GcmPubSub {

	private final SharedPreferences topics;

	private GcmPubSub(Context context) {
		topics = context.getSharedPreferences("gcm_topics", 0);
	}

	public static GcmPubSub getInstance(Context context) {
		return new GcmPubSub(context);
	}

	public void subscribe(String token, String topic, Bundle extras) throws IOException {
		if (token == null) {
			throw new IOException("no registration token");
		}
		topics.edit().putString(topic, token).commit();
		Log.i("GcmPubSub", "subscribed to topic " + topic);
	}
}
