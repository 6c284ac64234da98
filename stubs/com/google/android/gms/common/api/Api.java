// Stand-in for Google Play services' Api: the client of an API.
package com.google.android.gms.common.api;

import java.util.Set;

public final class Api {
    public interface AnyClient {
    }

    public interface Client extends AnyClient {
        void getRemoteService(Object accountAccessor, Set<Object> scopes);
    }
}
