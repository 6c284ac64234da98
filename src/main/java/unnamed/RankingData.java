/*
 * Protocol Buffers lite message with repeated Item messages in field 1, an optional fixed64
 * timestamp in field 2 whose presence is tracked in bitField0_, and repeated bytes in field 3.
 * dynamicMethod serves the library's lifecycle requests by MethodToInvoke ordinal: new instance,
 * builder, freezing, visiting or merging, parsing from a stream, default instance and parser.
 * getSerializedSize and writeTo go over the fields in the same order, so the computed size matches
 * the bytes written. DEFAULT_INSTANCE is built and frozen in the static block, and parsing copies
 * a frozen list before its first add.
 */
package unnamed;

import com.google.protobuf.*;

import java.io.IOException;

public final class RankingData extends
    GeneratedMessageLite<RankingData, RankingData.Builder> implements RankingDataOrBuilder {
  /**
   * Bit 0x1 records that timestamp_ was set, so a timestamp of 0 can be told apart from an absent
   * one. Parsing tag 17 sets it, and a merge ORs in the other message's bits.
   */
  public int bitField0_;

  // field 1, repeated message
  public Internal.ProtobufList<Item> items_ =
      ProtobufArrayList.emptyList();

  // field 2, 64-bit value with fixed-width encoding
  public long timestamp_;

  // field 3, repeated bytes
  public Internal.ProtobufList<ByteString> details_ =
      ProtobufArrayList.emptyList();

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RankingData, Builder> implements
      RankingDataOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The case numbers are ordinals of the library's MethodToInvoke enum, so they depend on that
    // enum's declaration order.
    switch (method.ordinal()) {
      case 4: { // new mutable instance
        return new RankingData();
      }
      case 0: { // is initialized
        return DEFAULT_INSTANCE;
      }
      case 3: { // make immutable
        ((AbstractProtobufList) items_).isMutable = false;
        ((AbstractProtobufList) details_).isMutable = false;
        return null;
      }
      case 5: { // new builder
        return new Builder();
      }
      case 1: { // visit
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        RankingData other = (RankingData) arg1;
        // Repeated fields go through visitList. The timestamp is visited along with both messages'
        // presence bits, so the visitor can tell whether each side has a value.
        items_= visitor.visitList(
            items_, other.items_);
        timestamp_ = visitor.visitLong(
            ((bitField0_ & 0x00000001) == 0x00000001),
            timestamp_,
            ((other.bitField0_ & 0x00000001) == 0x00000001),
            other.timestamp_);
        details_= visitor.visitList(
            details_, other.details_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      // Tags are (field number << 3) | wire type: 10 is field 1 length-delimited, 17 is field 2
      // fixed64 and 26 is field 3 length-delimited. Tag 0 marks the end of input, and other tags
      // are kept as unknown fields; a false return from parseUnknownField also ends the loop.
      case 2: { // merge from stream
        CodedInputStream input =
            (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Lists start as the shared empty list or a frozen one, so they are copied to a
                // mutable list before the first element is added.
                if (!((AbstractProtobufList) items_).isMutable) {
                  items_ =
                      GeneratedMessageLite.mutableCopy(items_);
                }
                items_.add(
                    input.readMessage(Item.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                break;
              }
              case 17: {
                bitField0_ |= 0x00000001;
                timestamp_ = input.readFixed64();
                break;
              }
              case 26: {
                if (!((AbstractProtobufList) details_).isMutable) {
                  details_ =
                      GeneratedMessageLite.mutableCopy(details_);
                }
                details_.add(
                    input.readBytes());
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors are rethrown unchecked. An IOException is first wrapped in an
          // InvalidProtocolBufferException carrying its message.
          throw new RuntimeException(e);
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()));
        }
      }
      // Case 2 has no return or break after its try block, so a finished stream merge falls
      // through to this case and also returns DEFAULT_INSTANCE.
      case 6: { // get default instance
        return DEFAULT_INSTANCE;
      }
      case 7: { // get parser
        // Double-checked creation on the volatile PARSER, so concurrent callers share one parser
        // built from DEFAULT_INSTANCE.
        if (PARSER == null) {    synchronized (RankingData.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  RankingData>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; after the first call the cached value is returned without
    // recomputing.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each item counts its tag, its length prefix and its own serialized size.
    for (int i = 0; i < items_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, items_.get(i));
    }
    // The timestamp is counted only when its presence bit is set: one tag byte plus 8 fixed bytes,
    // 9 in total.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeFixed64Size(2, timestamp_);
    }
    {
      // Each element counts its length varint plus its bytes. For example, two 3-byte entries give
      // (1 + 3) * 2 = 8, and with the two tag bytes added below, 10.
      int dataSize = 0;
      for (int i = 0; i < details_.size(); i++) {
        dataSize += CodedOutputStream
          .computeBytesSizeNoTag(details_.get(i));
      }
      size += dataSize;
      // one tag byte per element
      size += 1 * details_.size();
    }
    // Unknown fields kept from parsing are counted and written back out, so they survive a round
    // trip.
    size += unknownFields.getSerializedSize();
    return memoizedSerializedSize = size;
  }

  public static volatile Parser<RankingData> PARSER;

  /**
   * Goes through getParserForType, which reaches the lazily created PARSER of case 7.
   */
  public static Parser<RankingData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {

    // Fields are written in number order followed by unknown fields, matching getSerializedSize so
    // the memoized size stays correct.
    for (int i = 0; i < items_.size(); i++) {
      output.writeMessage(1, items_.get(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeFixed64(2, timestamp_);
    }
    for (int i = 0; i < details_.size(); i++) {
      output.writeBytes(3, details_.get(i));
    }

    unknownFields.writeTo(output);
  }


  public static final RankingData DEFAULT_INSTANCE;
  static {
    // The default instance is frozen through makeImmutable, which freezes both lists, so the
    // shared instance cannot be changed by adding to them.
    RankingData defaultInstance = new RankingData();
    DEFAULT_INSTANCE = defaultInstance;
    defaultInstance.makeImmutable();
  }

}
