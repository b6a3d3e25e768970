/*
 * Posted to the player's handler once all lookup attempts have failed; it passes a null address to
 * the owning thread's callback, which treats null as failure.
 */
package com.tencent.rtmp;

final class AccelerateUrlFailureNotifier
        implements Runnable {
    final AccelerateUrlThread owner;

    AccelerateUrlFailureNotifier(AccelerateUrlThread ownerThread) {
        owner = ownerThread;
    }

    @Override
    public final void run() {
        if (owner.callback != null) {
            owner.callback.onResult(null);
        }
    }
}
