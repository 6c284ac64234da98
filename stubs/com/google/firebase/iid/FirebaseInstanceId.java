// Stand-in for Firebase Instance ID (a Firebase service, not rebuilt): it makes no id and sends
// nothing.
package com.google.firebase.iid;

import java.util.concurrent.Executor;

import unnamed.CoreApp;
import unnamed.DeviceMetadata;
import unnamed.HeartbeatInfoProvider;
import unnamed.InstallationsProvider;
import unnamed.UserAgentProvider;

public class FirebaseInstanceId {
    /**
     * The instance made last.
     */
    public static FirebaseInstanceId a;

    public FirebaseInstanceId(CoreApp app, DeviceMetadata metadata, Executor executor, Executor callbackExecutor,
                              UserAgentProvider userAgent, HeartbeatInfoProvider heartbeat,
                              InstallationsProvider installations) {
        a = this;
    }
}
