package unnamed;

import com.google.protobuf.Internal;

import java.util.AbstractList;

/**
 * A message list that can be frozen. protobuf-lite keeps its own base of this name
 * package-private, so the app's lists (ProtobufArrayList) extend this one.
 */
public abstract class AbstractProtobufList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
    public boolean isMutable = true;

    /**
     * Every mutating method must call this first; once makeImmutable has run, it throws
     * UnsupportedOperationException.
     */
    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void makeImmutable() {
        // This is one-way, because nothing in this class sets the flag back to true.
        isMutable = false;
    }

    @Override
    public boolean isModifiable() {
        return isMutable;
    }
}
