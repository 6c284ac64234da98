/*
 * Protobuf-style contract to report initialization and give the default message instance.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public interface MessageLiteOrBuilder {
    boolean isInitialized();

    MessageLite getDefaultInstanceForType();
}
