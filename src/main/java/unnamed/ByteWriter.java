package unnamed;

import java.io.IOException;

public abstract class ByteWriter
{
    /**
     * Subclasses decide how a byte array range is written and may throw IOException.
     */
    public abstract void write(final byte[] p0, final int p1, final int p2) throws IOException;
}
