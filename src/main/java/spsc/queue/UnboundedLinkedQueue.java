/*
 * Unbounded linked queue where offer appends a node at the producer end and poll moves the
 * consumer end forward. Both ends start on one shared empty node, so the queue is empty when the
 * two references are the same. The node the consumer reference points at is always a spent
 * placeholder, and the next item to return sits in the node after it. Each node's own reference is
 * its link to the next node.
 */
package spsc.queue;

import io.reactivex.internal.fuseable.SimplePlainQueue;

import java.util.concurrent.atomic.AtomicReference;

public final class UnboundedLinkedQueue<T> implements SimplePlainQueue<T> {
    public final AtomicReference<Node<T>> producerNode;
    public final AtomicReference<Node<T>> consumerNode;

    public UnboundedLinkedQueue() {
        this.producerNode = new AtomicReference<>();
        this.consumerNode = new AtomicReference<>();
        // The shared starting node has no value and serves as the first placeholder.
        Node<T> tmp = new Node<>();
        this.consumerNode.lazySet(tmp);
        this.producerNode.getAndSet(tmp);
    }

    @Override
    public final void clear() {
        while (poll() != null && !isEmpty());
    }

    @Override
    public final boolean isEmpty() {
        return consumerNode.get() == producerNode.get();
    }

    @Override
    public final boolean offer(T v1, T v2) {
        offer(v1);
        offer(v2);
        return true;
    }

    @Override
    public final boolean offer(T e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        Node<T> nextNode = new Node<>(e);
        // getAndSet swaps in the new tail and returns the old one in a single atomic step, so each
        // offer gets its own predecessor to link from.
        Node<T> prevProducerNode = producerNode.getAndSet(nextNode);
        // Until this link is written, the new node is the tail but cannot be reached from the
        // consumer side; poll spins through that gap.
        prevProducerNode.lazySet(nextNode);
        return true;
    }

    @Override
    public final T poll() {
        AtomicReference<Node<T>> _consumerNode = this.consumerNode;
        AtomicReference<Node<T>> nextNode = _consumerNode.get();
        Node<T> next = nextNode.get();
        if (next != null) {
            T val = next.value;
            // The consumed node becomes the new placeholder, so its value is cleared to avoid
            // holding on to the item.
            next.value = null;
            _consumerNode.lazySet(next);
            return val;
        }
        // An empty next link while the tail has moved on means a producer is between its swap and
        // its link, so an item is on its way and must be waited for.
        if (nextNode != producerNode.get()) {
            // A producer has swapped in a new node but not linked it yet; wait until the link is visible.
            do {
                next = nextNode.get();
            } while (next == null);
            T val = next.value;
            next.value = null;
            _consumerNode.lazySet(next);
            return val;
        }
        // Both ends point at the same node, so the queue is empty.
        return null;
    }

    /**
     * A queue node whose AtomicReference value is the link to the next node and whose value field
     * holds the item; the placeholder node's value is always null.
     */
    public static final class Node<E> extends AtomicReference<Node<E>> {
        public E value;

        public Node() { }

        public Node(E val) {
            this.value = val;
        }
    }
}
