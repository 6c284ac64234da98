// Stand-in for Facebook's app-events analytics (a service, not rebuilt): it records nothing.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
