// Stand-in for the measurement library's byte iterator (zzeb): zza() is the next byte, unboxed.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;

public interface zzeb extends Iterator<Byte> {
    byte zza();
}
