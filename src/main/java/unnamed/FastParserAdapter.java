package unnamed;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * A {@link FastParser.a} implementation that delegates to {@code FastParser.zab}.
 */
public final class FastParserAdapter implements FastParser.a {

    @Override
    public final Object a(final FastParser fastParser, final BufferedReader in) throws FastParser.ParseException, IOException {
        return FastParser.zab(fastParser, in);
    }
}
