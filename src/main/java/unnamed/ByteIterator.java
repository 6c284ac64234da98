/*
 * Walks the bytes of a zzdw from index 0 up to its size, returning one byte per call and failing
 * once the end is reached.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdw;
import com.google.android.gms.internal.measurement.zzeb;

import java.util.NoSuchElementException;

/**
 * An iterator over uint8 ({@code byte}) values.
 *
 */
public final class ByteIterator implements zzeb {

    public final zzdw bytes;
    public int position;
    public final int size;

    public ByteIterator(com.google.android.gms.internal.measurement.zzdw bytes) {
       this.bytes = bytes;
        this.position = 0;
        // The size is read once here, so later calls use this value.
        this.size = bytes.zza();
    }

    @Override
    public Byte next() {
        // Boxes the byte that zza returns, so next has the same bounds check.
        return zza();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte zza() {
        int i = this.position;
        // With size 2, calls return the bytes at index 0 and 1, and the third call throws;
        // position then stays at 2.
        if (i >= this.size) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.bytes.zzb(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
