// Stand-in for the measurement service's bundle receiver (zzk).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface zzk {
    void zza(Bundle bundle);
}
