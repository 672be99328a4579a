/*
 * Bounded single-producer, single-consumer queue over a power-of-two ring of atomic slots. The
 * producer and consumer each advance their own counter and write with lazySet. A null slot means
 * free and a non-null slot means filled, so poll needs only the slot and offer needs only a
 * look-ahead check. The look-ahead lets offer skip the slot test until it reaches a position it
 * has not yet proven free.
 */
package spsc.queue;

import io.reactivex.internal.fuseable.SimplePlainQueue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements SimplePlainQueue<E> {
    /**
     * Upper bound on the look-ahead distance, read from a system property with a default of 4096.
     */
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong consumerIndex;
    public final int lookAheadStep;
    /**
     * Producer-only state: every index below this value is known to be free, so offer can write
     * there without checking the slot.
     */
    public long producerLookAhead;
    public final AtomicLong producerIndex = new AtomicLong();
    /**
     * A field initializer runs after the super constructor, so length() is already the rounded
     * capacity; for 16 slots the mask is 15 and index 18 maps to slot 2.
     */
    public final int mask = length() - 1;

    public SpscArrayQueue(int capacity) {
        // Rounds the capacity up to a power of two so a mask can replace modulo; capacity 10 gives
        // 9, numberOfLeadingZeros(9) is 28, and 1 << 4 is 16 slots.
        super(1 << 32 - Integer.numberOfLeadingZeros(capacity - 1));
        this.consumerIndex = new AtomicLong();
        // Derived from the requested capacity, not the rounded one; a capacity of 10 gives min(2,
        // 4096), a step of 2.
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    @Override
    public final void clear() {
        while (poll() != null || !isEmpty());
    }

    @Override
    public final boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public final boolean offer(E v1, E v2) {
        return offer(v1) && offer(v2);
    }

    @Override
    public final boolean offer(E e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicLong producer = this.producerIndex;
        long currProducerIndex = producer.get();
        int mask = this.mask;
        int offset = (int) currProducerIndex & mask;
        // Look ahead so the slot check is not needed on every offer.
        if (currProducerIndex >= this.producerLookAhead) {
            long lookAheadElementOffset = currProducerIndex + this.lookAheadStep;
            int lookAheadOffset = ((int) lookAheadElementOffset) & mask;
            // If the slot lookAheadStep positions ahead is empty, every slot up to it is also
            // free, because the single consumer empties slots in order; with 16 slots, step 4 and
            // index 0, one check at slot 4 clears indexes 0 to 3.
            if (get(lookAheadOffset) == null) {
                this.producerLookAhead = lookAheadElementOffset;
            } else if (get(offset) != null) {
                return false;
            }
        }
        // The element is stored before the index moves, so a consumer that finds the slot non-null
        // always reads a complete element.
        lazySet(offset, e);
        producer.lazySet(currProducerIndex + 1);
        return true;
    }

    @Override
    public final E poll() {
        AtomicLong consumer = this.consumerIndex;
        long currConsumerIndex = consumer.get();
        int offset = ((int) currConsumerIndex) & this.mask;
        E e = get(offset);
        // An empty slot means nothing has been published here yet, so the queue reads as empty
        // without checking the producer index.
        if (e == null) {
            return null;
        }
        consumer.lazySet(1 + currConsumerIndex);
        // Nulling the slot is what hands it back to the producer, whose offer treats any null slot
        // as free.
        lazySet(offset, null);
        return e;
    }
}
