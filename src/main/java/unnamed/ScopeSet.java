/*
 * Joins a set of scopes into one space-separated string of name/version pairs and keeps it with a
 * TokenStore.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class ScopeSet implements ScopeSource {

    public final String scopes;

    public final TokenStore tokenStore;

    /**
     * Each scope is cast to SimpleScope, so any other Scope type throws ClassCastException. Scopes
     * {a v1, b v2} give "a/v1 b/v2", in the set's iteration order; an empty set gives "".
     */
    public static String joinScopes(Set<Scope> scopes) {
        StringBuilder sb = new StringBuilder();
        final Iterator<Scope> it = scopes.iterator();
        while (it.hasNext()) {
            Scope scope = it.next();
            sb.append(((SimpleScope) scope).name);
            sb.append('/');
            sb.append(((SimpleScope) scope).version);
            // The space is added only between items, so the string has no trailing space.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public ScopeSet(Set<Scope> scopes, TokenStore tokenStore) {
        this.scopes = joinScopes(scopes);
        this.tokenStore = tokenStore;
    }
}
