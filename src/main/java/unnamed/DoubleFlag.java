/*
 * Turns a stored flag value into a Double and accepts a Double, a Float or a numeric string. Any
 * other value is logged with the flag name and yields null.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzcn;
import com.google.android.gms.internal.measurement.zzct;

public final class DoubleFlag extends zzcn {
    @Override
    public final Object zza(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Float) {
            return ((Float) obj).doubleValue();
        }
        // A string that fails to parse falls through to the log: "1.5" returns 1.5, but "1.5x"
        // returns null.
        if (obj instanceof String) {
            try {
                return Double.parseDouble((String) obj);
            } catch (NumberFormatException e) {
            }
        }
        Log.e("PhenotypeFlag", "Invalid double value for " + super.zzb() + ": " + obj);
        return null;
    }

    public DoubleFlag(zzct zzct, String str, Double d) {
        super(zzct, str, d, null);
    }

}
