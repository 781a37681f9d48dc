package io.privonor.wave;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Fixed ring of sample slots, made once by the factory and overwritten in place. position is the
 * next slot to write (the oldest once the ring is full); mapper copies a slot out of the ring.
 * Callers lock on the buffer.
 */
public final class RingBuffer {
    public final int capacity;
    public final Object[] slots;
    public final Function1 mapper;
    public int position;
    public int count;

    public RingBuffer(int capacity, Function0 factory, Function1 mapper) {
        this.capacity = capacity;
        this.mapper = mapper;
        this.slots = new Object[capacity];
        for (int i = 0; i < capacity; i++) {
            this.slots[i] = factory.invoke();
        }
    }
}
