// Stand-in for Google Play services' FastParser: readers of one value each (a); zab reads the
// next value, one a line.
package com.google.android.gms.common.server.response;

import java.io.BufferedReader;
import java.io.IOException;

public class FastParser {
    public static class ParseException extends Exception {
    }

    public interface a {
        Object a(FastParser parser, BufferedReader in) throws ParseException, IOException;
    }

    public static Object zab(FastParser parser, BufferedReader in) throws ParseException, IOException {
        return in.readLine();
    }
}
