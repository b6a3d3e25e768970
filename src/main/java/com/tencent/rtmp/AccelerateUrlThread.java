/*
 * Background thread that asks a pull-address service for the accelerated playback address of one
 * stream, with up to five attempts. Each attempt POSTs a JSON body holding bizid, stream_id,
 * txSecret and txTime, then reads the whole response. It scans the pull_addr array for an rtmp_url
 * whose stream ID, taken from player.getStreamIDByStreamUrl, equals streamId ignoring case. The
 * first match is posted to player.mHandler as AccelerateUrlResult and ends the thread. If no
 * attempt matches, AccelerateUrlFailureNotifier is posted instead, so the callback always runs on
 * the handler's thread.
 */
package com.tencent.rtmp;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

final class AccelerateUrlThread
        extends Thread {
    final TXLivePlayer player;
    final int bizId;
    final String streamId;
    final String txSecret;
    final String txTime;
    final TXLivePlayer.PlayUrlCallback callback;

    AccelerateUrlThread(TXLivePlayer p, int id, String streamId, String txSecret, String txTime, TXLivePlayer.PlayUrlCallback playUrlCallback) {
        player = p;
        bizId = id;
        this.streamId = streamId;
        this.txSecret = txSecret;
        this.txTime = txTime;
        callback = playUrlCallback;
    }

    @Override
    public final void run() {
        // i counts down from 5 to 1 and is logged as retryIndex, so the first attempt logs 5. The
        // one-second pause follows only an attempt that parsed but found no match; an exception
        // goes straight to the next attempt.
        for (int i = 5; i > 0; i--) {
            HttpsURLConnection conn = null;
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("bizid", bizId);
                jSONObject.put("stream_id", streamId);
                jSONObject.put("txSecret", txSecret);
                jSONObject.put("txTime", txTime);
                String requestInfo = jSONObject.toString();

                byte[] requestBody = requestInfo.getBytes("UTF-8");
                conn = (HttpsURLConnection) new URL("https://livepull.myqcloud.com/getpulladdr").openConnection();
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Charsert", "UTF-8");
                conn.setRequestProperty("Content-Type", "text/plain;");
                // The length is the UTF-8 byte count of the body, which can differ from its
                // character count.
                conn.setRequestProperty("Content-Length", String.valueOf(requestBody.length));

                // txSecret is kept out of the log
                TXLog.d("TXLivePlayer", "getAccelerateStreamPlayUrlEx: sendHttpRequest[ bizid = " + bizId
                        + ", stream_id = " + streamId + "] retryIndex = " + i);

                DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
                outStream.write(requestBody);
                outStream.close();

                String strResponse = "";
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        conn.getInputStream()));
                for (String line = reader.readLine(); line != null; line = reader
                        .readLine()) {
                    strResponse += line;
                }
                reader.close();

                TXLog.d("TXLivePlayer", "getAccelerateStreamPlayUrlEx: receive response, strResponse = " + strResponse);

                JSONObject responseObject = (JSONObject) new JSONTokener(
                        strResponse).nextValue();
                // A response without "code" is treated as error -1, but the error is only logged;
                // the pull_addr scan below runs whatever the code is.
                int errorCode = -1;
                String errorMessage = "";
                if (responseObject.has("code")) {
                    errorCode = responseObject.getInt("code");
                }

                if (errorCode != 0) {
                    if (responseObject.has("message")) {
                        errorMessage = responseObject.getString("message");
                    }

                    TXLog.e("TXLivePlayer", "getAccelerateStreamPlayUrlEx: errorCode = "
                            + errorCode + " errorMessage = " + errorMessage);
                }

                // getJSONArray throws when pull_addr is absent, which lands in the catch and
                // counts as a failed attempt.
                JSONArray pullAddrs = responseObject.getJSONArray("pull_addr");
                if (pullAddrs == null || pullAddrs.length() == 0) {
                    TXLog.e("TXLivePlayer", "getAccelerateStreamPlayUrlEx: no pull_addr");
                }
                for (int j = 0; j < pullAddrs.length(); j++) {
                    // An element that is not a JSON object throws ClassCastException here, which
                    // also ends the attempt through the catch.
                    JSONObject item = (JSONObject) pullAddrs.get(j);
                    if (item != null) {
                        String rtmpUrl = item.getString("rtmp_url");
                        // This local shadows the field, so the comparison below uses this.streamId
                        // for the requested stream.
                        String streamId = player.getStreamIDByStreamUrl(rtmpUrl);
                        if (streamId != null && streamId.equalsIgnoreCase(this.streamId)) {
                            player.mHandler.post(new AccelerateUrlResult(this, rtmpUrl));
                            return;
                        }
                    }
                }

                sleep(1000, 0);
            } catch (Exception e) {
                TXLog.e("TXLivePlayer", "getAccelerateStreamPlayUrlEx exception");
                e.printStackTrace();
            } finally {
                // The finally block also runs on the successful return above, so the connection is
                // disconnected on every path.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        player.mHandler.post(new AccelerateUrlFailureNotifier(this));
    }
}
