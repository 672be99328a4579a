/*
 * A protobuf-lite message with two optional sub-message fields: firstChild as field 1 and
 * secondChild as field 2. writeTo and getSerializedSize both skip null fields, and the size is
 * cached in memoizedSerializedSize. dynamicMethod is the single dispatch point the lite runtime
 * calls to create instances and builders, merge, parse from a stream, and fetch the default
 * instance or parser.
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
public final class MessagePair
        extends LiteMessage<MessagePair, MessagePair.MessageBuilder>
        implements MessageOrBuilder {

  /**
   * Created lazily in GET_PARSER. It is volatile so the double-checked locking there publishes a
   * fully built parser.
   */
  public static volatile LiteMessage.DefaultParser PARSER;
  public static final MessagePair DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE =
            new MessagePair();
    // The shared default is frozen, and every MessageBuilder starts from it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public MessagePair() {
  }

  @Override
  public void writeTo(CodedOutput output) throws IOException {
    SecondIconSemantics first = firstChild;
    if (first != null) {
      // Field 1 is written as a length-delimited sub-message. A null field writes no bytes, so the
      // ternary fallback is never taken.
      output.writeMessage(1, first == null ? SecondIconSemantics.DEFAULT_INSTANCE : first);
    }
    ClearCallbackLambda second = secondChild;
    if (second != null) {
      output.writeMessage(2, second == null ? ClearCallbackLambda.DEFAULT_INSTANCE : second);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed. Once set, the cached value is returned without recomputing from
    // the current fields.
    if (size != -1) return size;
    size = 0;
    SecondIconSemantics first = firstChild;
    if (first != null) {
      // Adds the tag, the length prefix and the child's own serialized size.
      size +=
              CodedOutput.computeMessageSize(
                      1, first == null ? SecondIconSemantics.DEFAULT_INSTANCE : first);
    }
    ClearCallbackLambda second = secondChild;
    if (second != null) {
      size +=
              CodedOutput.computeMessageSize(
                      2, second == null ? ClearCallbackLambda.DEFAULT_INSTANCE : second);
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
        return new MessagePair();
      case NEW_BUILDER:
        return new MessageBuilder();
      case IS_INITIALIZED:
        // Returns the default instance as the non-null answer, since no field is required.
        return DEFAULT_INSTANCE;
      case VISIT:
        LiteMessage.Visitor visitor = (LiteMessage.Visitor) arg0;
        MessagePair other = (MessagePair) arg1;
        // The visitor decides how each pair combines; when merging, for example, it merges two set
        // sub-messages and otherwise keeps whichever one is present.
        firstChild = (SecondIconSemantics) visitor.visitMessage(
                this.firstChild,
                other.firstChild);
        secondChild = (ClearCallbackLambda) visitor.visitMessage(
                this.secondChild,
                other.secondChild);
        return this;
      case MERGE_FROM_STREAM:
        CodedInput input = (CodedInput) arg0;
        ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at end of input. A tag is (field number << 3) | wire type, so 10
            // is field 1 and 18 is field 2, both length-delimited: 1<<3|2 and 2<<3|2.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                {
                  SecondIconSemantics.MessageBuilder builder =
                          (firstChild != null) ? (SecondIconSemantics.MessageBuilder) firstChild.toBuilder() : null;
                  firstChild =
                          input.readMessage(
                                  SecondIconSemantics.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  // If field 1 was already set, the newly read message is merged into a copy of
                  // the old one. Repeated occurrences in the stream therefore combine rather than
                  // replace.
                  if (builder != null) {
                    builder.mergeFrom(firstChild);
                    firstChild = (SecondIconSemantics) builder.buildPartial();
                  }

                  break;
                }
              case 18:
                {
                  ClearCallbackLambda.MessageBuilder builder =
                          (secondChild != null) ? (ClearCallbackLambda.MessageBuilder) secondChild.toBuilder() : null;
                  secondChild =
                          input.readMessage(
                                  ClearCallbackLambda.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  if (builder != null) {
                    builder.mergeFrom(secondChild);
                    secondChild = (ClearCallbackLambda) builder.buildPartial();
                  }

                  break;
                }
              default:
                {
                  // Unknown fields are skipped. skipField returns false for an end-group tag,
                  // which ends parsing of this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                }
            }
          } catch (InvalidMessageException e) {
            // Parse errors escape as unchecked exceptions, and I/O failures are wrapped in
            // InvalidMessageException first.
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
        // Double-checked locking on the class ensures concurrent first calls share one parser.
        if (PARSER == null) {
          synchronized (MessagePair.class) {
            if (PARSER == null) {
              PARSER = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
    }
    // Reached only for a Method value that none of the cases above handles.
    throw new UnsupportedOperationException();
  }

  public static final class MessageBuilder
          extends LiteMessage.Builder<
          MessagePair, MessagePair.MessageBuilder> implements MessageOrBuilder {

    public MessageBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  /**
   * Null means field 1 is absent; it is then neither written nor counted in the size.
   */
  public SecondIconSemantics firstChild;

  public ClearCallbackLambda secondChild;

}
