/*
 * Stand-in for the GCM client's InstanceID, which no registry here serves: the token is made on the
 * device from an id kept for this install, the sender and the scope.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

	private final SharedPreferences store;

	private InstanceID(Context context) {
		store = context.getSharedPreferences("instance_id", 0);
	}

	public static InstanceID getInstance(Context context) {
		return new InstanceID(context);
	}

	public String getToken(String sender, String scope, Bundle extras) throws IOException {
		if (TextUtils.isEmpty(sender)) {
			throw new IOException("MISSING_SENDER");
		}
		Log.i("InstanceID", "token requested for sender " + sender + ", scope " + scope);
		if (!store.contains("id")) {
			store.edit().putString("id", UUID.randomUUID().toString()).commit();
		}
		return Uri.encode(store.getString("id", null) + ":" + sender + ":" + scope);
	}
}
