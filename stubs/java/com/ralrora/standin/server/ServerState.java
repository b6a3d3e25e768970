// Stand-in for the app's backend (not app code): the server's data, in memory, seeded from
// seed.json beside this package on the class path. Records keep the JSON keys of the app's beans;
// the render methods turn a record into the bean's JSON as one caller sees it.
package com.ralrora.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.ImSandbox;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ServerState {
    static final long DAY = 24 * 3600;

    final String baseUrl;
    final JsonObject seed;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** api_token (and Yay token) to vip_id. */
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> yaySessions = new HashMap<>();
    /** mobile to {code, time}. */
    final Map<String, long[]> smsCodes = new HashMap<>();
    /** "follower>followee". */
    final Set<String> follows = new HashSet<>();
    final List<JsonObject> circles = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> topics = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();
    final List<JsonObject> skills = new ArrayList<>();
    final List<JsonObject> skillComments = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> systemMessages = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    /** vip_id to the gifts a test gave (StandInServer.giveGift). */
    final Map<String, JsonArray> gifts = new HashMap<>();
    /** The newest version a test published (StandInServer.publishVersion), or empty; its download address, forced or not. */
    String latestVersion = "";
    String downloadUrl = "";
    boolean forceUpdate;
    final Map<String, JsonObject> payments = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> uploadKeys = new HashSet<>();
    /** Search word to how often it was searched; the hot words are the most searched. */
    final Map<String, Integer> searches = new LinkedHashMap<>();
    private long nextId = 1000;

    ServerState(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = ServerState.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json of the stand-in server cannot be read", e);
        }
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject u = newUser(s.get("vip_id").getAsString(), s.get("nickname").getAsString(), s.get("sex").getAsString(),
                    file("avatar_" + s.get("vip_id").getAsString() + ".png"), s.get("mobile").getAsString());
            for (String key : new String[]{"city_name", "self_desc", "game_nick", "is_yay"}) {
                u.add(key, s.get(key));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            follows.add(e.getAsJsonArray().get(0).getAsString() + ">" + e.getAsJsonArray().get(1).getAsString());
        }
        List<JsonObject> seeded = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("circles")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject c = newCircle(s.get("member_id").getAsString(), s.get("publish_status").getAsInt(), str(s, "circle_content"),
                    now - s.get("hours_ago").getAsLong() * 3600);
            c.addProperty("circle_video_game", str(s, "circle_video_game"));
            for (JsonElement p : array(s, "pictures")) {
                c.getAsJsonArray("circle_picture").add(file(p.getAsString() + ".png"));
            }
            if (s.has("video")) {
                c.add("circle_video", video(file(s.get("video").getAsString() + ".mp4"), file(s.get("video").getAsString() + ".png")));
            }
            for (JsonElement l : array(s, "labels")) {
                c.getAsJsonArray("circle_video_label").add(tag("labels", l.getAsString()));
            }
            if (s.has("forward_of")) {
                forward(c, seeded.get(s.get("forward_of").getAsInt() - 1));
            }
            for (String key : new String[]{"information_title", "information_content", "information_source",
                    "information_game_type", "information_classify"}) {
                if (s.has(key)) {
                    c.add(key, s.get(key));
                }
            }
            for (JsonElement p : array(s, "praises")) {
                c.getAsJsonObject("praises").addProperty(p.getAsString(), c.get("itime").getAsLong() + 60);
            }
            seeded.add(c);
        }
        List<JsonObject> seededComments = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject parent = s.has("reply_to") ? seededComments.get(s.get("reply_to").getAsInt() - 1) : null;
            JsonObject c = newComment(seeded.get(s.get("circle").getAsInt() - 1).get("_id").getAsString(),
                    s.get("member_id").getAsString(), s.get("comment_content").getAsString(), parent,
                    parent == null ? "" : parent.get("member_id").getAsString(), now - s.get("hours_ago").getAsLong() * 3600);
            for (JsonElement p : array(s, "praises")) {
                c.getAsJsonObject("praises").addProperty(p.getAsString(), c.get("itime").getAsLong() + 60);
            }
            seededComments.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("topics")) {
            topic(e.getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject n = new JsonObject();
            n.addProperty("_id", id());
            n.add("title", s.get("title"));
            n.add("body", s.get("body"));
            n.addProperty("img_url", "");
            n.addProperty("itime", String.valueOf(now - s.get("hours_ago").getAsLong() * 3600));
            notices.add(0, n);
        }
        int heat = seed.getAsJsonArray("hot_words").size();
        for (JsonElement e : seed.getAsJsonArray("hot_words")) {
            searches.put(e.getAsString(), heat--);
        }
        for (JsonElement e : seed.getAsJsonArray("skills")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("_id", id());
            s.addProperty("itime", now - s.get("hours_ago").getAsLong() * 3600);
            s.remove("hours_ago");
            skills.add(s);
        }
        for (JsonElement e : seed.getAsJsonArray("skill_comments")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("_id", id());
            c.add("skill_id", skills.get(s.get("skill").getAsInt() - 1).get("_id"));
            c.add("member_id", s.get("member_id"));
            c.add("score", s.get("score"));
            c.addProperty("anonymous", 0);
            c.add("content", s.get("content"));
            c.add("tags", s.get("tags"));
            c.addProperty("itime", String.valueOf(now - s.get("hours_ago").getAsLong() * 3600));
            skillComments.add(c);
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized String id() {
        return String.valueOf(++nextId);
    }

    String file(String name) {
        return baseUrl + "files/seed/" + name;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject video(String video, String picture) {
        JsonObject v = new JsonObject();
        v.addProperty("video", video);
        v.addProperty("picture", picture);
        return v;
    }

    /** The TagBean of a key in the seed list "labels" or "games"; a key the list lacks names itself. */
    JsonObject tag(String list, String key) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("key", key);
        t.addProperty("value", key);
        return t;
    }

    // ---- users ----

    JsonObject newUser(String vipId, String nickname, String sex, String avatar, String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("vip_id", vipId);
        u.addProperty("nickname", nickname);
        u.addProperty("sex", sex);
        u.addProperty("avatar", avatar);
        u.addProperty("mobile", mobile);
        u.addProperty("city_name", "");
        u.addProperty("self_desc", "");
        u.addProperty("game_nick", "");
        u.addProperty("is_yay", 0);
        u.addProperty("password", "");
        u.addProperty("v_amount", 0L);
        u.addProperty("expire_time", 0L);
        u.addProperty("inviter", "");
        u.add("open", new JsonObject());
        JsonArray coupons = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("coupon_no", "CP" + id());
            c.addProperty("start_datetime", String.valueOf(now()));
            c.addProperty("end_datetime", String.valueOf(now() + c.get("days").getAsLong() * DAY));
            c.addProperty("coupon_img", "");
            c.addProperty("used", false);
            coupons.add(c);
        }
        u.add("coupons", coupons);
        users.put(vipId, u);
        ImSandbox.putProfile(vipId, nickname, avatar);
        return u;
    }

    JsonObject newUser(String nickname, String sex, String avatar, String mobile) {
        String vipId = id();
        return newUser(vipId, nickname, sex, avatar == null || avatar.isEmpty() ? file("avatar_" + vipId + ".png") : avatar, mobile);
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByOpenId(String type, String openId) {
        for (JsonObject u : users.values()) {
            JsonObject open = u.getAsJsonObject("open").getAsJsonObject(type);
            if (open != null && openId.equals(str(open, "open_id"))) {
                return u;
            }
        }
        return null;
    }

    String login(JsonObject u) {
        String token = "t" + Long.toHexString(Double.doubleToLongBits(Math.random())) + id();
        sessions.put(token, str(u, "vip_id"));
        return token;
    }

    boolean isFollowing(String follower, String followee) {
        return follower != null && follows.contains(follower + ">" + followee);
    }

    List<String> followersOf(String vipId) {
        List<String> r = new ArrayList<>();
        for (String f : follows) {
            if (f.endsWith(">" + vipId)) {
                r.add(f.substring(0, f.indexOf('>')));
            }
        }
        return r;
    }

    List<String> followeesOf(String vipId) {
        List<String> r = new ArrayList<>();
        for (String f : follows) {
            if (f.startsWith(vipId + ">")) {
                r.add(f.substring(f.indexOf('>') + 1));
            }
        }
        return r;
    }

    boolean isVip(JsonObject u) {
        return u.get("expire_time").getAsLong() > now();
    }

    List<String> invitedBy(String vipId) {
        List<String> r = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (vipId.equals(str(u, "inviter"))) {
                r.add(str(u, "vip_id"));
            }
        }
        return r;
    }

    /** The user's VIP level record in seed "vip_levels": paid VIP, else invited enough friends, else the first. */
    JsonObject levelOf(JsonObject u) {
        JsonArray levels = seed.getAsJsonArray("vip_levels");
        if (isVip(u)) {
            return levels.get(2).getAsJsonObject();
        }
        JsonObject invite = levels.get(1).getAsJsonObject();
        return invitedBy(str(u, "vip_id")).size() >= invite.get("totalCount").getAsInt() ? invite : levels.get(0).getAsJsonObject();
    }

    /** UserBean JSON as the viewer sees it. */
    JsonObject userBean(JsonObject u, String viewer) {
        String id = str(u, "vip_id");
        JsonObject b = new JsonObject();
        b.addProperty("_id", id);
        b.addProperty("vip_id", id);
        for (String key : new String[]{"nickname", "avatar", "sex", "self_desc", "game_nick", "city_name", "expire_time", "is_yay"}) {
            b.add(key, u.get(key));
        }
        b.addProperty("telephone", id.equals(viewer) ? str(u, "mobile") : "");
        b.addProperty("v_amount", id.equals(viewer) ? u.get("v_amount").getAsLong() : 0);
        b.addProperty("steam_id", "");
        b.addProperty("follow_number", String.valueOf(followeesOf(id).size()));
        b.addProperty("fans_number", String.valueOf(followersOf(id).size()));
        int collects = 0;
        int own = 0;
        for (JsonObject c : circles) {
            collects += c.getAsJsonObject("collects").has(id) ? 1 : 0;
            own += id.equals(str(c, "member_id")) ? 1 : 0;
        }
        b.addProperty("collect_number", String.valueOf(collects));
        b.addProperty("circle_number", String.valueOf(own));
        b.addProperty("is_follow", isFollowing(viewer, id));
        b.addProperty("bp_amount", "0");
        b.addProperty("gold_amount", 0);
        JsonObject level = levelOf(u);
        b.add("level", level.get("level"));
        b.add("level_name", level.get("levelName"));
        b.add("level_type", level.get("levelType"));
        b.add("level_type_id", level.get("levelType"));
        b.addProperty("level_icon", "");
        b.addProperty("expire_status", isVip(u) ? 1 : 0);
        return b;
    }

    // ---- circles, comments, topics ----

    JsonObject newCircle(String memberId, int publishStatus, String content, long itime) {
        JsonObject c = new JsonObject();
        c.addProperty("_id", id());
        c.addProperty("member_id", memberId);
        c.addProperty("publish_status", publishStatus);
        c.addProperty("circle_content", content);
        c.addProperty("itime", itime);
        c.add("circle_picture", new JsonArray());
        c.add("circle_video_label", new JsonArray());
        c.addProperty("circle_video_game", "");
        c.addProperty("video_status", 0);
        c.addProperty("glance", 0);
        c.addProperty("shares", 0);
        c.add("praises", new JsonObject());
        c.add("collects", new JsonObject());
        circles.add(c);
        return c;
    }

    void forward(JsonObject circle, JsonObject original) {
        JsonObject author = users.get(str(original, "member_id"));
        circle.add("retransmission_user_id", original.get("member_id"));
        circle.add("retransmission_circle_id", original.get("_id"));
        String title = str(original, "publish_status").equals("5") ? str(original, "information_title") : str(original, "circle_content");
        circle.addProperty("retransmission_title", title);
        circle.addProperty("retransmission_user_nickname", author == null ? "" : str(author, "nickname"));
        circle.add("circle_picture", original.getAsJsonArray("circle_picture").deepCopy());
        if (original.has("circle_video")) {
            circle.add("circle_video", original.get("circle_video").deepCopy());
        }
    }

    JsonObject circle(String id) {
        for (JsonObject c : circles) {
            if (str(c, "_id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    List<JsonObject> commentsOf(String circleId, String parentId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : comments) {
            if (str(c, "circle_id").equals(circleId) && str(c, "reply_theme").equals(parentId)) {
                r.add(c);
            }
        }
        return r;
    }

    /** FeedInfoBean JSON as the viewer sees it. */
    JsonObject feed(JsonObject c, String viewer) {
        JsonObject b = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (!e.getKey().equals("praises") && !e.getKey().equals("collects") && !e.getKey().equals("glance") && !e.getKey().equals("shares")) {
                b.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        b.addProperty("itime", str(c, "itime"));
        JsonObject author = users.get(str(c, "member_id"));
        b.addProperty("nickname", str(author, "nickname"));
        b.addProperty("user_url", str(author, "avatar"));
        b.add("is_yay", author.get("is_yay"));
        b.addProperty("expire_status", isVip(author) ? 1 : 0);
        JsonObject level = levelOf(author);
        b.addProperty("level", level.get("level").getAsString());
        b.add("level_name", level.get("levelName"));
        b.add("level_type", level.get("levelType"));
        b.addProperty("glance_vver", String.valueOf(c.get("glance").getAsInt()));
        b.addProperty("praise_number", c.getAsJsonObject("praises").size());
        b.addProperty("circle_praise_type", viewer != null && c.getAsJsonObject("praises").has(viewer) ? 1 : 2);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : comments) {
            if (str(m, "circle_id").equals(str(c, "_id"))) {
                all.add(m);
            }
        }
        b.addProperty("comment_number", all.size());
        all.sort(Comparator.comparingInt((JsonObject m) -> -m.getAsJsonObject("praises").size()));
        b.addProperty("max_comment_user_name", all.isEmpty() ? "" : str(users.get(str(all.get(0), "member_id")), "nickname"));
        b.addProperty("max_comment_content", all.isEmpty() ? "" : str(all.get(0), "comment_content"));
        b.addProperty("circle_status", "1");
        b.addProperty("desc", "");
        boolean following = isFollowing(viewer, str(c, "member_id"));
        b.addProperty("follow_type", following ? 1 : 2);
        b.addProperty("follel_type", following ? (isFollowing(str(c, "member_id"), viewer) ? 1 : 2) : 0);
        b.addProperty("authentication", 0);
        if (c.get("publish_status").getAsInt() == 5) {
            b.add("information_cover", c.getAsJsonArray("circle_picture").deepCopy());
            b.addProperty("content_url", baseUrl + "share/information/" + str(c, "_id"));
        }
        return b;
    }

    /** InformationBean JSON (a status 5 circle) as the viewer sees it. */
    JsonObject information(JsonObject c, String viewer) {
        JsonObject f = feed(c, viewer);
        JsonObject b = new JsonObject();
        for (String key : new String[]{"_id", "nickname", "member_id", "user_url", "glance_vver", "praise_number", "comment_number",
                "publish_status", "itime", "information_title", "information_content", "information_cover", "content_url",
                "information_game_type", "information_source", "follow_type", "circle_praise_type"}) {
            b.add(key, f.get(key));
        }
        b.addProperty("information_exhibition_type", c.getAsJsonArray("circle_picture").size() > 1 ? 2 : 1);
        b.addProperty("circle_video_label", str(c, "information_classify"));
        b.addProperty("retransmission_number", String.valueOf(c.get("shares").getAsInt()));
        b.addProperty("collect_type", viewer != null && c.getAsJsonObject("collects").has(viewer) ? 1 : 2);
        b.addProperty("information_retransmission_name", str(c, "information_source"));
        return b;
    }

    JsonObject newComment(String circleId, String memberId, String content, JsonObject parent, String replyUser, long itime) {
        JsonObject c = new JsonObject();
        c.addProperty("_id", id());
        c.addProperty("circle_id", circleId);
        c.addProperty("member_id", memberId);
        c.addProperty("comment_content", content);
        c.addProperty("reply_theme", parent == null ? "" : str(parent, "_id"));
        c.addProperty("reply_user", replyUser);
        c.addProperty("itime", itime);
        c.add("praises", new JsonObject());
        comments.add(c);
        return c;
    }

    /** CommentBean JSON as the viewer sees it, with the first two replies of a top-level comment. */
    JsonObject comment(JsonObject c, String viewer) {
        JsonObject b = new JsonObject();
        for (String key : new String[]{"_id", "circle_id", "member_id", "comment_content", "reply_theme", "reply_user"}) {
            b.add(key, c.get(key));
        }
        JsonObject author = users.get(str(c, "member_id"));
        b.addProperty("nickname", str(author, "nickname"));
        b.addProperty("user_url", str(author, "avatar"));
        JsonObject replyTo = users.get(str(c, "reply_user"));
        b.addProperty("reply_nickname", replyTo == null ? "" : str(replyTo, "nickname"));
        b.addProperty("itime", str(c, "itime"));
        b.addProperty("utime", str(c, "itime"));
        b.addProperty("praise_number", c.getAsJsonObject("praises").size());
        b.addProperty("comment_praise_type", viewer != null && c.getAsJsonObject("praises").has(viewer) ? 1 : 2);
        b.addProperty("hot", c.getAsJsonObject("praises").size() >= 3 ? 1 : 0);
        if (str(c, "reply_theme").isEmpty()) {
            List<JsonObject> replies = commentsOf(str(c, "circle_id"), str(c, "_id"));
            b.addProperty("reply_number", replies.size());
            JsonArray two = new JsonArray();
            for (int i = 0; i < replies.size() && i < 2; i++) {
                two.add(comment(replies.get(i), viewer));
            }
            b.add("two_stage_circle", two);
        } else {
            b.addProperty("reply_number", 0);
            b.add("two_stage_circle", new JsonArray());
        }
        JsonObject circle = circle(str(c, "circle_id"));
        if (circle != null) {
            b.addProperty("circle_content", str(circle, "circle_content").isEmpty() ? str(circle, "information_title") : str(circle, "circle_content"));
            b.add("circle_picture", circle.getAsJsonArray("circle_picture").deepCopy());
            if (circle.has("circle_video")) {
                b.add("circle_video", circle.get("circle_video").deepCopy());
            }
        }
        return b;
    }

    JsonObject comment(String id) {
        for (JsonObject c : comments) {
            if (str(c, "_id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    JsonObject topic(String name) {
        for (JsonObject t : topics) {
            if (str(t, "topic_nickname").equals(name)) {
                return t;
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("_id", id());
        t.addProperty("topic_nickname", name);
        t.addProperty("reads", 0);
        t.add("followers", new JsonArray());
        topics.add(t);
        return t;
    }

    List<JsonObject> circlesOfTopic(String name) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : circles) {
            if (str(c, "circle_content").contains("#" + name + "#")) {
                r.add(c);
            }
        }
        return r;
    }

    /** TopicBean JSON as the viewer sees it. */
    JsonObject topicBean(JsonObject t, String viewer) {
        JsonObject b = new JsonObject();
        b.add("_id", t.get("_id"));
        b.add("topic_nickname", t.get("topic_nickname"));
        List<JsonObject> list = circlesOfTopic(str(t, "topic_nickname"));
        int reads = t.get("reads").getAsInt();
        for (JsonObject c : list) {
            reads += c.get("glance").getAsInt();
        }
        b.addProperty("read_number", String.valueOf(reads));
        b.addProperty("discuss_number", String.valueOf(list.size()));
        b.addProperty("fans_number", String.valueOf(t.getAsJsonArray("followers").size()));
        b.addProperty("follow_type", viewer != null && t.getAsJsonArray("followers").contains(new com.google.gson.JsonPrimitive(viewer)) ? 1 : 2);
        return b;
    }

    // ---- Yay: skills, members, orders ----

    JsonObject skill(String id) {
        for (JsonObject s : skills) {
            if (str(s, "_id").equals(id)) {
                return s;
            }
        }
        return null;
    }

    String productName(String productId) {
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "_id").equals(productId)) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    int serveNum(String skillId) {
        int n = 0;
        for (JsonObject o : orders) {
            n += str(o, "skill_id").equals(skillId) && o.get("status").getAsInt() >= 2 ? 1 : 0;
        }
        return n;
    }

    List<JsonObject> commentsOfSkill(String skillId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : skillComments) {
            if (str(c, "skill_id").equals(skillId)) {
                r.add(0, c);
            }
        }
        return r;
    }

    /** YAYSkillDetailBean JSON. */
    JsonObject skillDetail(JsonObject s) {
        JsonObject b = new JsonObject();
        for (String key : new String[]{"_id", "member_id", "game_level", "desc", "unit", "level", "price", "tags", "game_server",
                "rec_start_time", "rec_end_time"}) {
            b.add(key, s.get(key));
        }
        String id = str(s, "_id");
        b.addProperty("cover", file("skill_" + id + ".png"));
        b.addProperty("product_name", productName(str(s, "product_id")));
        b.add("product_type", s.get("product_id"));
        b.addProperty("video", "");
        b.addProperty("voice", "");
        b.addProperty("status", 1);
        b.addProperty("apply_id", id);
        b.addProperty("price_times", 1.0);
        b.addProperty("receive_order", 1);
        b.addProperty("max_order_num", 10);
        b.addProperty("is_share", 0);
        // "book N, one free" (0: no such offer; the orders are charged price x num)
        b.addProperty("fee_basal_num", 0);
        b.addProperty("serve_num", serveNum(id));
        List<JsonObject> cs = commentsOfSkill(id);
        float total = 0;
        for (JsonObject c : cs) {
            total += c.get("score").getAsInt();
        }
        b.addProperty("total_score", total);
        b.addProperty("comment_num", cs.size());
        b.addProperty("score", cs.isEmpty() ? "5.0" : String.format(java.util.Locale.US, "%.1f", total / cs.size()));
        b.add("product_unit", s.get("product_unit"));
        b.add("original_price", s.get("price"));
        b.addProperty("is_show_ori_price", 0);
        b.addProperty("online", "1");
        b.addProperty("voice_mins", 0);
        b.addProperty("qr", file("qr_" + id + ".png"));
        b.addProperty("h5_url", baseUrl + "share/skill/" + id);
        JsonObject record = new JsonObject();
        record.addProperty("played_total", "-");
        b.add("record", record);
        return b;
    }

    /** YAYCreamBean JSON (a skill in the list). */
    JsonObject cream(JsonObject s) {
        JsonObject u = users.get(str(s, "member_id"));
        JsonObject b = new JsonObject();
        b.add("_id", s.get("_id"));
        b.addProperty("member_name", str(u, "nickname"));
        b.addProperty("member_avatar", str(u, "avatar"));
        b.addProperty("sex", Integer.parseInt(str(u, "sex")));
        b.addProperty("age", "20");
        b.addProperty("product_name", productName(str(s, "product_id")));
        b.add("price", s.get("price"));
        b.add("unit", s.get("unit"));
        b.add("level", s.get("level"));
        b.addProperty("price_times", "1");
        b.add("original_price", s.get("price"));
        b.addProperty("serve_num", serveNum(str(s, "_id")));
        b.addProperty("is_show_ori_price", 0);
        return b;
    }

    /** YAYMemberBean JSON as the viewer sees it. */
    JsonObject member(JsonObject u, String viewer) {
        String id = str(u, "vip_id");
        JsonObject b = new JsonObject();
        b.addProperty("_id", id);
        b.addProperty("im_id", id);
        b.addProperty("v6_id", id);
        b.add("user_name", u.get("nickname"));
        b.add("avatar", u.get("avatar"));
        b.add("original_avatar", u.get("avatar"));
        b.addProperty("sex", Integer.parseInt(str(u, "sex")));
        b.add("city_name", u.get("city_name"));
        b.addProperty("age", 20);
        b.addProperty("vip_level", levelOf(u).get("level").getAsString());
        b.addProperty("online", "1");
        b.addProperty("is_att", isFollowing(viewer, id) ? 1 : 0);
        b.addProperty("is_be_black", 0);
        b.addProperty("is_black", 0);
        b.addProperty("be_server", u.get("is_yay").getAsInt());
        return b;
    }

    /** YAYServiceProviderSkillBean JSON of a member. */
    JsonObject serverSkills(String vipId) {
        JsonObject b = new JsonObject();
        b.addProperty("_id", vipId);
        JsonArray list = new JsonArray();
        int served = 0;
        for (JsonObject s : skills) {
            if (str(s, "member_id").equals(vipId)) {
                list.add(skillDetail(s));
                served += serveNum(str(s, "_id"));
            }
        }
        b.addProperty("serve_num", served);
        b.addProperty("skill_num", list.size());
        b.add("skill_list", list);
        return b;
    }

    JsonObject order(String id) {
        for (JsonObject o : orders) {
            if (str(o, "_id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Adds the system message of an order event for the ordering member. */
    void orderMessage(JsonObject o, String subType, String title, String msg) {
        JsonObject m = new JsonObject();
        m.addProperty("itime", dateTime(String.valueOf(now())));
        m.add("member_id", o.get("member_id"));
        m.addProperty("member_name", str(users.get(str(o, "member_id")), "nickname"));
        m.addProperty("msg", msg);
        m.addProperty("title", title);
        m.addProperty("type", "system");
        m.addProperty("sub_type", subType);
        JsonObject d = new JsonObject();
        for (String key : new String[]{"_id", "out_trade_no", "member_id", "product_name", "price_unit", "status", "total_fee",
                "pay_fee", "server_id", "server_avatar", "server_name"}) {
            d.add(key, o.get(key));
        }
        d.add("member_v6_id", o.get("member_id"));
        d.add("member_name", m.get("member_name"));
        d.addProperty("from", "order");
        d.addProperty("cancel_desc", str(o, "reason"));
        d.addProperty("cancel_time", o.has("cancel_time") ? o.get("cancel_time").getAsLong() : 0);
        m.add("data", d);
        systemMessages.add(0, m);
    }

    /** Takes an order's pay_fee (cents) from the member's balance when it covers it: status 2. */
    boolean payFromBalance(JsonObject o) {
        JsonObject u = users.get(str(o, "member_id"));
        long fee = o.get("fee").getAsLong();
        if (u.get("v_amount").getAsLong() < fee) {
            return false;
        }
        u.addProperty("v_amount", u.get("v_amount").getAsLong() - fee);
        o.addProperty("status", 2);
        o.addProperty("utime", now());
        orderMessage(o, "wait_receive", "订单已支付", "你的订单已支付，等待大神接单");
        return true;
    }

    /** A refund asked more than a minute ago is done: the fee goes back to the balance. */
    void settleRefunds() {
        for (JsonObject o : orders) {
            if (o.get("status").getAsInt() == -2 && now() - o.get("utime").getAsLong() >= 60) {
                JsonObject u = users.get(str(o, "member_id"));
                u.addProperty("v_amount", u.get("v_amount").getAsLong() + o.get("fee").getAsLong());
                o.addProperty("status", -3);
                o.addProperty("utime", now());
                orderMessage(o, "refund", "退款完成", "退款已退回你的V币余额");
            }
        }
    }

    /** Epoch seconds as the order screens show them ("yyyy-MM-dd HH:mm"); other text stays as it is. */
    static String dateTime(String seconds) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /** YAYOrderBean JSON. */
    JsonObject orderBean(JsonObject o) {
        JsonObject b = o.deepCopy();
        b.addProperty("itime", dateTime(str(o, "itime")));
        b.addProperty("begin_time", dateTime(str(o, "begin_time")));
        b.remove("fee");
        b.remove("reason");
        b.remove("complaint");
        b.remove("coupon_no");
        return b;
    }
}
