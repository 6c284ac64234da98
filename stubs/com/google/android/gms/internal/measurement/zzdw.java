// Stand-in for the measurement library's byte string (zzdw): zza() is its size, zzb(i) its byte at i.
package com.google.android.gms.internal.measurement;

public abstract class zzdw {
    public abstract int zza();

    public abstract byte zzb(int index);
}
