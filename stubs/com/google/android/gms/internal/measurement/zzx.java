// Stand-in for the measurement client of Google Analytics for Firebase (an analytics service):
// it holds the remote service its tasks call; no service is ever bound here.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.dynamic.ObjectWrapper;

public class zzx {
    public Service service;

    public static Service zzc(zzx client) {
        return client.service;
    }

    /**
     * The remote measurement service.
     */
    public interface Service {
        void getAppInstanceId(zzk callback) throws RemoteException;

        void onActivityResumed(ObjectWrapper<?> activity, long elapsedRealtime) throws RemoteException;

        void setConditionalUserProperty(Bundle properties, long time) throws RemoteException;

        void setMeasurementEnabled(boolean enabled, long time) throws RemoteException;

        void setUserId(String userId, long time) throws RemoteException;
    }

    /**
     * A call to the service, stamped when it is made: a() makes it, b() is told it failed.
     */
    public abstract class a {
        public final long a = System.currentTimeMillis();
        public final long b = SystemClock.elapsedRealtime();
        public final boolean c;

        public a(boolean c) {
            this.c = c;
        }

        public abstract void a() throws RemoteException;

        public void b() {
        }
    }

    /**
     * The client's activity lifecycle callbacks.
     */
    public static class d {
        public final zzx this$0;

        public d(zzx client) {
            this$0 = client;
        }
    }
}
