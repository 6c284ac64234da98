// Stand-in for Firebase Messaging's executor factory (zzb).
package com.google.android.gms.internal.firebase_messaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface zzb {
    ExecutorService zza(ThreadFactory threadFactory, int maxThreads);

    ScheduledExecutorService zza(int corePoolSize, ThreadFactory threadFactory, int priority);
}
