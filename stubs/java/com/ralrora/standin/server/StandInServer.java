// Stand-in for the app's backend (not app code): an in-process HTTP server on a free loopback port
// (okhttp3 MockWebServer with a Dispatcher) that answers the app's endpoint interfaces from state
// kept in memory and seeded from seed.json. The launcher and tests start it; the app never does.
// Payments stay unpaid: only a test's own call (markPaid, credit) pays or credits.
package com.ralrora.standin.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

public final class StandInServer {
    /** The system property the app's ApiInitializer reads its base URL from (ApiInitializer.BASE_URL_PROPERTY). */
    public static final String BASE_URL_PROPERTY = "v6.baseUrl";

    /** Held so the quieter level stays set: the server logs every request at INFO otherwise. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private ServerState state;

    /** Starts on a free loopback port with fresh seeded state; returns the base URL, ending in "/". */
    public String start() throws IOException {
        LOG.setLevel(Level.WARNING);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String baseUrl = baseUrl();
        state = new ServerState(baseUrl);
        server.setDispatcher(new ServerDispatcher(state));
        return baseUrl;
    }

    /** Starts it and points the app's base-URL setting at it; call before ApiInitializer.init. */
    public String startForApp() throws IOException {
        String baseUrl = start();
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    // ---- test hooks (not reachable over HTTP) ----

    /** Marks a pending payment (its prepay_id) paid: a top-up credits the balance, a VIP package extends VIP, an order is paid. */
    public boolean markPaid(String prepayId) {
        synchronized (state) {
            JsonObject pay = state.payments.get(prepayId);
            if (pay == null || pay.get("paid").getAsBoolean()) {
                return false;
            }
            pay.addProperty("paid", true);
            JsonObject user = state.users.get(ServerState.str(pay, "vip_id"));
            String kind = ServerState.str(pay, "kind");
            if (kind.equals("vip")) {
                long days = 0;
                for (com.google.gson.JsonElement e : state.seed.getAsJsonArray("vip_packages")) {
                    if (ServerState.str(e.getAsJsonObject(), "_id").equals(ServerState.str(pay, "product_id"))) {
                        days = e.getAsJsonObject().get("days").getAsLong();
                    }
                }
                long from = Math.max(ServerState.now(), user.get("expire_time").getAsLong());
                user.addProperty("expire_time", from + days * ServerState.DAY);
            } else {
                user.addProperty("v_amount", user.get("v_amount").getAsLong() + pay.get("amount").getAsLong());
                JsonObject order = state.order(ServerState.str(pay, "product_id"));
                if (kind.equals("order") && order != null && order.get("status").getAsInt() == 1) {
                    state.payFromBalance(order);
                }
            }
            return true;
        }
    }

    /** The companion takes a paid order and starts serving it (what the companion's own app does): status 2 or 3 becomes 4. */
    public boolean serveOrder(String orderId) {
        synchronized (state) {
            JsonObject order = state.order(orderId);
            if (order == null || order.get("status").getAsInt() < 2 || order.get("status").getAsInt() > 3) {
                return false;
            }
            order.addProperty("status", 4);
            order.addProperty("utime", ServerState.now());
            return true;
        }
    }

    /** Adds cents to a user's V-coin balance. */
    public void credit(String vipId, long cents) {
        synchronized (state) {
            JsonObject user = state.users.get(vipId);
            user.addProperty("v_amount", user.get("v_amount").getAsLong() + cents);
        }
    }

    public long balance(String vipId) {
        synchronized (state) {
            return state.users.get(vipId).get("v_amount").getAsLong();
        }
    }

    /** The SMS code last issued to the mobile and not used yet, or null. */
    public String smsCode(String mobile) {
        synchronized (state) {
            long[] sent = state.smsCodes.get(mobile);
            return sent == null ? null : String.valueOf(sent[0]);
        }
    }

    /** Publishes a newer app version: the version check then answers it with its download address. */
    public void publishVersion(String version, String downloadUrl, boolean force) {
        synchronized (state) {
            state.latestVersion = version;
            state.downloadUrl = downloadUrl;
            state.forceUpdate = force;
        }
    }

    /** Gives a user {@code num} gifts of one kind, priced in V coins each; the user's profile then lists them. */
    public void giveGift(String vipId, String title, int num, int price) {
        synchronized (state) {
            JsonObject gift = new JsonObject();
            gift.addProperty("title", title);
            gift.addProperty("img", state.file("gift_" + Math.abs(title.hashCode()) + ".png"));
            gift.addProperty("num", num);
            gift.addProperty("price", price);
            gift.addProperty("unit", "V币");
            state.gifts.computeIfAbsent(vipId, id -> new com.google.gson.JsonArray()).add(gift);
        }
    }

    /** Removes every post and its comments: the feed lists then answer empty pages. */
    public void removeAllCircles() {
        synchronized (state) {
            state.circles.clear();
            state.comments.clear();
        }
    }

    /** The prepay_id of the newest pending payment, or null. */
    public String lastPaymentId() {
        synchronized (state) {
            String last = null;
            for (String id : state.payments.keySet()) {
                last = id;
            }
            return last;
        }
    }
}
