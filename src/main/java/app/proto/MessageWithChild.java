/*
 * A protobuf-lite message holding one optional ComponentDescriptor sub-message as field 1.
 * dynamicMethod answers the lite runtime's requests: creation, merging through a visitor, parsing
 * from a stream and lookup of the default instance or parser. writeTo and the memoized
 * getSerializedSize emit the child only when it is non-null.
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
public final class MessageWithChild
        extends LiteMessage<MessageWithChild, MessageWithChild.MessageBuilder>
        implements MessageOrBuilder {

  /**
   * Built on the first GET_PARSER request. Being volatile lets the unsynchronized null check see a
   * complete parser.
   */
  public static volatile LiteMessage.DefaultParser PARSER;
  public static final MessageWithChild DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE =
            new MessageWithChild();
    // Frozen as the shared default that each MessageBuilder starts from.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public MessageWithChild() {
  }

  // Dispatches the lite-runtime operations for this message
  @java.lang.Override
  public final Object dynamicMethod(LiteMessage.Method method, Object arg0, Object arg1) {
    switch (method) {
      case MAKE_IMMUTABLE:
        return null;
      case NEW_MUTABLE_INSTANCE:
        return new MessageWithChild();
      case NEW_BUILDER:
        return new MessageBuilder();
      case IS_INITIALIZED:
        // Returns the default instance as the non-null answer, since no field is required.
        return DEFAULT_INSTANCE;
      case VISIT:
        LiteMessage.Visitor visitor = (LiteMessage.Visitor) arg0;
        MessageWithChild other = (MessageWithChild) arg1;
        // The visitor picks how the two children combine, for example merging them when both are
        // present.
        childMessage =
            (ComponentDescriptor)
                    visitor.visitMessage(this.childMessage, other.childMessage);
        return this;
      case MERGE_FROM_STREAM:
        CodedInput input = (CodedInput) arg0;
        ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag 10 is (1 << 3) | 2, meaning field 1 length-delimited. A tag of 0 means the input
            // is exhausted.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                {
                  ComponentDescriptor.MessageBuilder builder =
                      (childMessage != null) ? (ComponentDescriptor.MessageBuilder) childMessage.toBuilder() : null;
                  childMessage =
                          input.readMessage(ComponentDescriptor.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                  // An already-set child absorbs the newly read one through its builder, so
                  // duplicate field-1 entries merge instead of the last one winning.
                  if (builder != null) {
                    builder.mergeFrom(childMessage);
                    childMessage = (ComponentDescriptor) builder.buildPartial();
                  }

                  break;
                }
              default:
                {
                  // Unrecognized fields are skipped. A false result, seen for an end-group tag,
                  // stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                }
            }
          } catch (InvalidMessageException e) {
            // Both failure kinds leave as RuntimeException, with I/O errors first wrapped in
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
        // Synchronizing on the class means only one parser is ever stored, even under concurrent
        // first calls.
        if (PARSER == null) {
          synchronized (MessageWithChild.class) {
            if (PARSER == null) {
              PARSER = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
    }
    // Only a Method value without a case above ends here.
    throw new UnsupportedOperationException();
  }

  public static final class MessageBuilder
          extends LiteMessage.Builder<
          MessageWithChild, MessageBuilder> implements MessageOrBuilder {

    public MessageBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  public void writeTo(CodedOutput output) throws IOException {
    ComponentDescriptor child = childMessage;
    if (child != null) {
      // A null child emits nothing, so the DEFAULT_INSTANCE fallback in the ternary is never used.
      output.writeMessage(1, child == null ? ComponentDescriptor.DEFAULT_INSTANCE : child);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // The cached size is reused once computed, and nothing here resets it to -1.
    if (size != -1) return size;
    size = 0;
    ComponentDescriptor child = childMessage;
    if (child != null) {
      size +=
              CodedOutput.computeMessageSize(
                      1, child == null ? ComponentDescriptor.DEFAULT_INSTANCE : child);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Null marks field 1 as unset; setting it makes writeTo and getSerializedSize include it.
   */
  public ComponentDescriptor childMessage;
}
