/*
 * A lite protobuf message that keeps every field it reads as unknown fields. dynamicMethod answers
 * the runtime's requests for instances, builders and parsers. getSerializedSize and writeTo
 * measure and write only those unknown fields, so a parsed entry is written back as it came.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * One entry of RankingData (its field 1). Its own fields are not known here: whatever it carries
 * is kept as unknown fields and written back unchanged.
 */
public final class Item extends GeneratedMessageLite<Item, Item.Builder> {
    /**
     * Shared frozen instance: builders start from it, and the parser is built from it.
     */
    public static final Item DEFAULT_INSTANCE = new Item();
    public static volatile Parser<Item> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Item, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Item();
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                return this;
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    int tag;
                    // Stops at tag 0, which marks the end of input, or when parseUnknownField
                    // returns false, as it does at an end-group tag.
                    while ((tag = input.readTag()) != 0 && parseUnknownField(tag, input)) {
                    }
                } catch (IOException e) {
                    // dynamicMethod cannot throw IOException, so read failures surface unchecked.
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The class lock stops two threads from each creating a parser, and because PARSER
                // is volatile every reader sees the one that was created.
                synchronized (Item.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
            default: // is initialized (no required fields), get default instance
                return DEFAULT_INSTANCE;
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed, so it is counted once and then reused.
        if (memoizedSerializedSize == -1) {
            memoizedSerializedSize = unknownFields.getSerializedSize();
        }
        return memoizedSerializedSize;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        unknownFields.writeTo(output);
    }
}
