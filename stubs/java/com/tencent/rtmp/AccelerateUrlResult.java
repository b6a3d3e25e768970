package com.tencent.rtmp;

/**
 * Stands in for the Tencent LiteAV live-streaming SDK's hand-over of a found play address: gives
 * the lookup thread's address to its callback on the player's handler.
 */
final class AccelerateUrlResult implements Runnable {

    private final AccelerateUrlThread owner;
    private final String playUrl;

    AccelerateUrlResult(AccelerateUrlThread owner, String playUrl) {
        this.owner = owner;
        this.playUrl = playUrl;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onResult(playUrl);
        }
    }
}
