/*
 * Stand-in for GCMBaseIntentService of Google's retired GCM client library (gcm.jar).
 * It dispatches the intents the GCM service would send to the app's GCMIntentService:
 * - ACTION_REGISTRATION with EXTRA_REGISTRATION_ID (stored, then onRegistered),
 *   EXTRA_UNREGISTERED (cleared, then onUnregistered) or EXTRA_ERROR;
 * - ACTION_RECEIVE: a push message; its extras (e.g. "message") go to onMessage, or, with
 *   EXTRA_MESSAGE_TYPE "deleted_messages" and EXTRA_TOTAL_DELETED, to onDeletedMessages.
 * A push is handed in by starting GCMIntentService with such an ACTION_RECEIVE intent.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String EXTRA_REGISTRATION_ID = "registration_id";
    public static final String EXTRA_UNREGISTERED = "unregistered";
    public static final String EXTRA_ERROR = "error";
    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    public static final String EXTRA_TOTAL_DELETED = "total_deleted";
    public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService-" + String.join(",", senderIds));
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected void onDeletedMessages(Context context, int total) {
    }

    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String regId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
            String unregistered = intent.getStringExtra(EXTRA_UNREGISTERED);
            String error = intent.getStringExtra(EXTRA_ERROR);
            if (regId != null) {
                GCMRegistrar.setRegistrationId(context, regId);
                onRegistered(context, regId);
            } else if (unregistered != null) {
                String oldId = GCMRegistrar.getRegistrationId(context);
                GCMRegistrar.setRegistrationId(context, "");
                onUnregistered(context, oldId);
            } else if (ERROR_SERVICE_NOT_AVAILABLE.equals(error)) {
                onRecoverableError(context, error);
            } else {
                onError(context, error);
            }
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            if ("deleted_messages".equals(intent.getStringExtra(EXTRA_MESSAGE_TYPE))) {
                onDeletedMessages(context, Integer.parseInt(intent.getStringExtra(EXTRA_TOTAL_DELETED)));
            } else {
                onMessage(context, intent);
            }
        }
    }
}
