// Stand-in for the measurement library's flag source (zzct): the prefix of its flags' names.
package com.google.android.gms.internal.measurement;

public class zzct {
    public final String prefix;

    public zzct(String prefix) {
        this.prefix = prefix;
    }
}
