/*
 * Each start intent is handled on the IntentService worker thread. The service obtains a GCM
 * registration token, reports it to a remote endpoint together with the formatted device time,
 * then subscribes the token to a topic. onHandleIntent drives this sequence; remoteData builds the
 * request URL and passes it to executeHttpGet, which returns the response body or null. The
 * settings field must be assigned in onHandleIntent before remoteData runs, because remoteData
 * writes to it. jsonStr keeps the most recent response body.
 */
package com.draverio.shrimaddasbodh;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@Obfuscate
public class RegistrationService extends IntentService {

	SharedPreferences settings;
	private String jsonStr = null;	
	
    public RegistrationService() {
        // The string passed to super becomes the name of the worker thread that IntentService
        // creates.
        super(Deobfuscator.getString(75));
    }

    @Override
    protected void onHandleIntent(Intent intent) {

		// Preferences are fetched here rather than in the constructor because the service's
		// Context is not attached until after construction.
		settings = getSharedPreferences(Deobfuscator.getString(76), MODE_PRIVATE);

        String registrationToken = null;

        InstanceID myID = InstanceID.getInstance(this);

        try {
            // The token is requested for the sender id in R.string.gcm_defaultSenderId, with the
            // scope string at index 77. On IOException the method returns early, so neither the
            // report nor the subscription happens.
            registrationToken = myID.getToken(getString(R.string.gcm_defaultSenderId), Deobfuscator.getString(77), null);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

		String datetime = getTime();
		
		// String 79 goes in as the app id, followed by the token and the time, which is the order
		// remoteData concatenates them.
		remoteData(Deobfuscator.getString(79), registrationToken, datetime);
		
        GcmPubSub subscription = GcmPubSub.getInstance(this);

        try {
            // A failed subscription is only printed; the report to the endpoint has already been
            // sent by this point.
            subscription.subscribe(registrationToken, Deobfuscator.getString(80), null);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
	
	/* This will return device time */
	private String getTime()
	{
		Calendar c = Calendar.getInstance(); 
		// Formats with the pattern at index 81, using the device's default locale and time zone.
		SimpleDateFormat dateformat = new SimpleDateFormat(Deobfuscator.getString(81));       
		String Datetime = dateformat.format(c.getTime());
		Log.e(Deobfuscator.getString(82), Datetime);
		
		return Datetime;
	}
	
	private void remoteData(String appid, String insid, String time)
	{
		try 
		{
			// The URL is plain concatenation: fixed piece 83, then app id, piece 84, token, piece
			// 85, and time.
			String url = Deobfuscator.getString(83)+appid+Deobfuscator.getString(84)+insid+Deobfuscator.getString(85)+time;			
			jsonStr = executeHttpGet(url);
			Log.e(Deobfuscator.getString(86), Deobfuscator.getString(87) + jsonStr);
			if (jsonStr != null) 
			{
				JSONObject jsonObj = new JSONObject(jsonStr);
				if (jsonObj != null)
				{
					// getString throws JSONException when the field is missing; the catch below
					// handles it and leaves the preferences unchanged.
					String msg = jsonObj.getString(Deobfuscator.getString(88)); 
					if(msg.trim().equals(Deobfuscator.getString(89)))
					{
						// Only a trimmed match against string 89 writes false under key 90, and
						// commit finishes writing before it returns.
						SharedPreferences.Editor editor = settings.edit();
						editor.putBoolean(Deobfuscator.getString(90), false);
						editor.commit();
					}
					else{
						Log.e(Deobfuscator.getString(91), Deobfuscator.getString(92));
					}
				}
				else
				{
					Log.e(Deobfuscator.getString(93), Deobfuscator.getString(94));			
				}
			} 
			else 
			{
				Log.e(Deobfuscator.getString(95), Deobfuscator.getString(96));
			}
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the full response body, or null if any exception occurs between creating the client
	 * and finishing the read. Bodies come back for any status code, because the status is never
	 * inspected.
	 */
	private String executeHttpGet(String URL) 
	{ 
		String page = null;
		
		// Setting the thread policy to permit all stops StrictMode from flagging the blocking
		// network call that follows.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		try { 
			HttpClient client = new DefaultHttpClient(); 
			client.getParams().setParameter(Deobfuscator.getString(97), Deobfuscator.getString(98));	
			
			HttpGet request = new HttpGet(); 
			request.setURI(new URI(URL));
			HttpResponse response = client.execute(request); 
			
			try (BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()))) {
				StringBuffer sb = new StringBuffer(Deobfuscator.getString(99));
				String line = Deobfuscator.getString(100);
				String NL = System.getProperty(Deobfuscator.getString(101));
			
				// Every line read gets the system line separator (property name at index 101)
				// appended after it.
				while((line = in.readLine()) != null) 
				{
					sb.append(line + NL); 
				}
			
				page = sb.toString();
			}
		} 
		catch (Exception e) { 
			Log.e(Deobfuscator.getString(102), Deobfuscator.getString(103)+e); 
		} 
		return page; 
	}
}
