/*
 * A Gservices setting whose values are Long, built from a name and a default.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;

public final class LongGservicesValue extends GservicesValue {

	public LongGservicesValue(String name, Long defaultValue) {
		super(name, defaultValue);
	}

	@Override
	public final Object zzd(String name) {
		Long value = (Long)this.zzbq;
		throw null;
}}
