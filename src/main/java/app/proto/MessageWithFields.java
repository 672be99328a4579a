/*
 * A protobuf-lite message with an int32 number as field 1 and two optional sub-messages as fields
 * 2 and 3. A zero number and null messages count as absent, so writeTo and getSerializedSize skip
 * them. The size is cached after its first computation. dynamicMethod dispatches the lite
 * runtime's operations: creation, visitor merge, stream parsing, default instance and parser
 * lookup.
 */
package app.proto;

import java.io.IOException;

import protolite.CodedInput;
import protolite.CodedOutput;
import protolite.ExtensionRegistry;
import protolite.InvalidMessageException;
import protolite.LiteMessage;
import protolite.MessageOrBuilder;

@SuppressWarnings("unused")
public final class MessageWithFields
        extends LiteMessage<MessageWithFields, MessageWithFields.MessageBuilder>
        implements MessageOrBuilder {

  /**
   * Filled in lazily under double-checked locking in GET_PARSER. It is volatile so readers outside
   * the lock see a finished object.
   */
  public static volatile LiteMessage.DefaultParser PARSER;
  public static final MessageWithFields DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE
            = new MessageWithFields();
    // The frozen default is what every MessageBuilder starts from.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public MessageWithFields() {
  }

  @Override
  public void writeTo(CodedOutput output) throws IOException {
    int value = number;
    if (value != 0) {
      // Zero is the proto3 default and is not written, so reading an absent field 1 gives back 0
      // as well.
      output.writeInt32(1, value);
    }
    ZenleRixPresenter first = firstMessage;
    if (first != null) {
      output.writeMessage(2, first == null ? ZenleRixPresenter.DEFAULT_INSTANCE : first);
    }
    ClearClickHandler second = secondMessage;
    if (second != null) {
      output.writeMessage(3, second == null ? ClearClickHandler.DEFAULT_INSTANCE : second);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed. A cached value is returned as is on later calls.
    if (size != -1) return size;
    size = 0;
    int value = number;
    if (value != 0) {
      // One tag byte plus the varint, so number 5 adds 2 bytes. A negative int32 is sign-extended
      // to a 10-byte varint and adds 11.
      size += CodedOutput.computeInt32Size(1, value);
    }
    ZenleRixPresenter first = firstMessage;
    if (first != null) {
      size +=
              CodedOutput.computeMessageSize(
                      2, first == null ? ZenleRixPresenter.DEFAULT_INSTANCE : first);
    }
    ClearClickHandler second = secondMessage;
    if (second != null) {
      size +=
              CodedOutput.computeMessageSize(
                      3, second == null ? ClearClickHandler.DEFAULT_INSTANCE : second);
    }
    memoizedSerializedSize = size;
    return size;
  }

  // Dispatches the lite-runtime operations for this message
  @java.lang.Override
  public final Object dynamicMethod(LiteMessage.Method method, Object arg0, Object arg1) {
    switch (method) {
      case MAKE_IMMUTABLE:
        return null;
      case NEW_MUTABLE_INSTANCE:
        return new MessageWithFields();
      case NEW_BUILDER:
        return new MessageBuilder();
      case IS_INITIALIZED:
        // Returns the default instance as the non-null answer, since no field is required.
        return DEFAULT_INSTANCE;
      case VISIT:
        LiteMessage.Visitor visitor = (LiteMessage.Visitor) arg0;
        MessageWithFields other = (MessageWithFields) arg1;
        // The two booleans tell the visitor whether each side has number set, where 0 counts as
        // unset, so a merge keeps the other side's nonzero value.
        number = visitor.visitInt(
            number,
            other.number,
            number != 0,
            other.number != 0);
        firstMessage = (ZenleRixPresenter) visitor.visitMessage(
            this.firstMessage,
            other.firstMessage);
        secondMessage = (ClearClickHandler) visitor.visitMessage(
            this.secondMessage,
            other.secondMessage);
        return this;
      case MERGE_FROM_STREAM:
        CodedInput input = (CodedInput) arg0;
        ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is (field << 3) | wire type: 8 is field 1 as a varint (1<<3|0), 18 is field 2
            // and 26 is field 3 (3<<3|2), both length-delimited. A tag of 0 is end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                {
                  // A repeated field 1 simply overwrites, so the last value in the stream wins.
                  number = input.readInt32();
                  break;
                }
              case 18:
                {
                  ZenleRixPresenter.MessageBuilder builder =
                      (firstMessage != null) ? (ZenleRixPresenter.MessageBuilder) firstMessage.toBuilder() : null;
                  firstMessage =
                          input.readMessage(
                              ZenleRixPresenter.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  // An already-set firstMessage is merged with the newly parsed one instead of
                  // being replaced.
                  if (builder != null) {
                    builder.mergeFrom(firstMessage);
                    firstMessage = (ZenleRixPresenter) builder.buildPartial();
                  }

                  break;
                }
              case 26:
                {
                  ClearClickHandler.MessageBuilder builder =
                      (secondMessage != null) ? (ClearClickHandler.MessageBuilder) secondMessage.toBuilder() : null;
                  secondMessage =
                          input.readMessage(
                                  ClearClickHandler.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  // The same merge-on-repeat rule holds for field 3.
                  if (builder != null) {
                    builder.mergeFrom(secondMessage);
                    secondMessage = (ClearClickHandler) builder.buildPartial();
                  }

                  break;
                }
              default:
                {
                  // Unknown fields are skipped. skipField returns false on an end-group tag,
                  // ending the parse.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                }
            }
          } catch (InvalidMessageException e) {
            // Errors leave as unchecked exceptions, with I/O failures wrapped in
            // InvalidMessageException.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidMessageException(e.getMessage()));
          }
        }
        // falls through: parsing returns the default instance
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        if (PARSER == null) {
          synchronized (MessageWithFields.class) {
            if (PARSER == null) {
              PARSER = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
    }
    // Reached only for a Method value with no matching case.
    throw new UnsupportedOperationException();
  }

  public static final class MessageBuilder
          extends LiteMessage.Builder<
          MessageWithFields, MessageBuilder> implements MessageOrBuilder {

    public MessageBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * 0 doubles as "absent", so an explicit zero cannot be told apart from an unset field on the
   * wire.
   */
  public int number;

  public ZenleRixPresenter firstMessage;

  public ClearClickHandler secondMessage;
}
