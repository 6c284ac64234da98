/*
 * Abstract sink for writing a byte-array slice, which may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteWriter
{
    public abstract void write(final byte[] buffer, final int offset, final int length) throws IOException;
}
