/*
 * Extends GcmListenerService without overriding anything, so the inherited message handling
 * applies.
 */
package com.draverio.shrimaddasbodh;

import com.google.android.gms.gcm.GcmListenerService;

public class NotificationsListenerService extends GcmListenerService {
}
