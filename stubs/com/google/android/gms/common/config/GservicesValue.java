// Stand-in for Google Play services' GservicesValue: a named setting with a default (zzbq) that
// zzd reads by name.
package com.google.android.gms.common.config;

public abstract class GservicesValue {
    public final String zzbp;
    public final Object zzbq;

    public GservicesValue(String name, Object defaultValue) {
        this.zzbp = name;
        this.zzbq = defaultValue;
    }

    public abstract Object zzd(String name);
}
