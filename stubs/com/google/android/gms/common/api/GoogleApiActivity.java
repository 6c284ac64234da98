// Stand-in for Google Play services' GoogleApiActivity, the screen that resolves a failed
// connection: zaa makes the intent that starts it.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class GoogleApiActivity extends Activity {
    public static Intent zaa(Context context, PendingIntent resolution, int clientId, boolean notifyManager) {
        return new Intent(context, GoogleApiActivity.class).putExtra("pending_intent", resolution)
                .putExtra("failing_client_id", clientId).putExtra("notify_manager", notifyManager);
    }
}
