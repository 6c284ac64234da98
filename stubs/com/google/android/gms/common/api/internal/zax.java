// Stand-in for Google Play services' connectionless API client (zax): what it collects, under its
// lock, while its APIs report whether they are available.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class zax {
    public final Lock lock = new ReentrantLock();
    public final Condition connected = lock.newCondition();
    public final Map<Object, zaw<?>> apis = new HashMap<>();
    public final Map<zai<?>, ConnectionResult> collected = new HashMap<>();
    public final Map<zai<?>, ConnectionResult> results = new HashMap<>();
    public boolean connecting;
    public boolean signInOptional;
    public Map<?, ?> availability;
    public ConnectionResult failure;

    public static Lock zaa(zax client) {
        return client.lock;
    }

    public static Condition zal(zax client) {
        return client.connected;
    }

    public static boolean zab(zax client) {
        return client.connecting;
    }

    public static void zab(zax client, Map<?, ?> availability) {
        client.availability = availability;
    }

    public static boolean zae(zax client) {
        return client.signInOptional;
    }

    public static Map<Object, zaw<?>> zam(zax client) {
        return client.apis;
    }

    public static Map<zai<?>, ConnectionResult> zag(zax client) {
        return client.collected;
    }

    public static Map<zai<?>, ConnectionResult> zad(zax client) {
        return client.results;
    }

    public static ConnectionResult zaf(zax client) {
        return client.failure;
    }

    /**
     * A failure that nothing can resolve counts as the API being unavailable.
     */
    public static boolean zaa(zax client, zaw<?> api, ConnectionResult result) {
        return result.getErrorCode() != 0 && !result.hasResolution();
    }

    public static void zai(zax client) {
        client.connecting = false;
    }

    public static void zaj(zax client) {
        client.collected.clear();
    }

    public boolean isConnected() {
        lock.lock();
        try {
            return availability != null && failure == null;
        } finally {
            lock.unlock();
        }
    }
}
