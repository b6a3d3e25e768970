/*
 * Takes the result of an accelerated-stream address lookup for a link-mic player and, on success,
 * starts playback with it. A null address reports event -2302 to the player's listener. A player
 * whose mPlayUrl is null or empty was stopped while the lookup ran, so the result is dropped.
 * Otherwise the player gets link-mic audio and cache settings and hardware decoding, and the
 * address's query string is replaced with the signing values before normalStartPlay runs.
 */
package com.tencent.rtmp;

import android.os.Bundle;

final class AccelerateUrlCallback implements TXLivePlayer.PlayUrlCallback {
    final TXLivePlayer player;
    final String txSecret;
    final String txTime;
    final String bizId;

    AccelerateUrlCallback(TXLivePlayer p, String txSecret, String txTime, String bizId) {
        player = p;
        this.txSecret = txSecret;
        this.txTime = txTime;
        this.bizId = bizId;
    }

    @Override
    public final void onResult(String playUrl) {
        if (playUrl == null) {
            TXLog.e("TXLivePlayer", "linkmicStartPlayEx, getAccelerateStreamPlayUrl failed");
            if (player.mListener != null) {
                Bundle bundle = new Bundle();
                player.mListener.onPlayEvent(-2302, bundle);
            }
            return;
        }
        // The lookup runs asynchronously, so playback may have been stopped before this result
        // arrives; starting it here would revive a stopped player.
        if (player.mPlayUrl == null || player.mPlayUrl.length() == 0) {
            TXLog.e("TXLivePlayer", "linkmicStartPlayEx, livePlayer have been stopped");
            return;
        }
        if (player.mConfig != null) {
            // 连麦场景下， 默认开启 AEC, autoAdjustCacheTime, MaxAutoAdjustCacheTime, minAutoAdjustCacheTime
            player.mConfig.enableAEC(true);
            player.mConfig.setAutoAdjustCacheTime(true);
            player.mConfig.setMinAutoAdjustCacheTime(0.2f);
            player.mConfig.setMaxAutoAdjustCacheTime(0.2f);
        }
        // linkmic 场景将 enableHardwareDecode 修改为 true
        player.enableHardwareDecode(true);

        int pos;
        if ((pos = playUrl.indexOf("?")) != -1) {
            playUrl = playUrl.substring(0, pos);
        }
        playUrl = playUrl + "?txSecret=" + txSecret + "&txTime=" + txTime + "&bizid=" + bizId;
        // The play type is derived from the final rebuilt address, not the one the server
        // returned.
        int playType = player.getPlayType(playUrl);
        player.normalStartPlay(playUrl, playType);
    }
}
