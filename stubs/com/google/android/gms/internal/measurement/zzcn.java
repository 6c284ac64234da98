// Stand-in for the measurement library's Phenotype flag (zzcn): a named flag with a default, whose
// raw values zza converts.
package com.google.android.gms.internal.measurement;

public abstract class zzcn {
    public final zzct source;
    public final String name;
    public final Object defaultValue;

    public zzcn(zzct source, String name, Object defaultValue, Object unused) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * The flag's full name.
     */
    public String zzb() {
        return source.prefix + name;
    }

    public abstract Object zza(Object value);
}
