/*
 * Wraps a Uri so that keys compare and hash by the uri value rather than by the identity of the
 * wrapper.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.internal.Objects;

public final class UriKey
{
    public final Uri uri;
    
    public UriKey(final Uri uri) {
        this.uri = uri;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // The identity check short-circuits before the uris are compared.
        return o instanceof UriKey && (this == o || Objects.equal(((UriKey)o).uri, this.uri));
    }
    
    @Override
    public final int hashCode() {
        return Objects.hashCode(this.uri);
    }
}
