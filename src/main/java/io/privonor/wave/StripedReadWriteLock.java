/*
 * lockFor always returns the same lock for equal strings, so callers guarding a key with it are
 * serialised against every other key that lands on the same stripe.
 */
package io.privonor.wave;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A fixed set of fair read/write locks; keys are spread over them by their hash code.
 */
public final class StripedReadWriteLock {

    public final int stripeCount;
    public final ReentrantReadWriteLock[] locks;

	public StripedReadWriteLock() {
        this(32);
	}

    public StripedReadWriteLock(int stripeCount) {
        this.stripeCount = stripeCount;
        ReentrantReadWriteLock[] locks = new ReentrantReadWriteLock[stripeCount];
        for (int i = 0; i < stripeCount; i++) {
	        locks[i] = new ReentrantReadWriteLock(true);
        }
        this.locks = locks;
        if (this.stripeCount <= 0) {
            throw new IllegalArgumentException("Stripe count must be positive");
        }
    }

    public final ReentrantReadWriteLock lockFor(String key) {
	    // Clearing the sign bit keeps the index non-negative: a hash of -7 becomes 2147483641,
	    // which is stripe 25 of 32.
	    return locks[(key.hashCode() & Integer.MAX_VALUE) % stripeCount];
    }

}
