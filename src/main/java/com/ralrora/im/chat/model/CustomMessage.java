/*
 * Wraps a custom-element message whose first element carries JSON. The constructor decodes that
 * JSON once into a NoticeMessage, choosing the order or system field layout by its "type" value. A
 * CustomState records whether one of those two kinds was recognised, and buildText shows the
 * notice content.
 */
package com.ralrora.im.chat.model;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.ralrora.im.message.build.notice.NoticeMessage;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessage extends ChatMessage {
    /**
     * Simple class name, used as the log tag for parse failures.
     */
    private String logTag = getClass().getSimpleName();
    private CustomState state;
    private final int typeCode = 14;


    public static enum CustomState {
        TYPING, INVALID// 正在输入，或则无效
    }

    /**
     * Parsing runs in the constructor, so state and notice are fixed once the object is built.
     */
    public CustomMessage(final TIMMessage message) {
        this.message = message;
        // The first element must be a TIMCustomElem, or this cast fails.
        TIMCustomElem customElem = (TIMCustomElem) message.getElement(0);
        final byte[] data = customElem.getData();
        parseJson(data);
    }


    public CustomState getState() {
        return state;
    }

    private NoticeMessage notice;

    private void parseJson(byte[] data) {
        // Set to INVALID first, so an unknown type or a parse failure leaves INVALID and a null
        // notice.
        state = CustomState.INVALID;

        String json = null;
        try {
            // The String constructor that takes a charset name declares
            // UnsupportedEncodingException, which is an IOException. That is why IOException is
            // caught below.
            json = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(json);
            String msgType = jsonObject.optString("type");
            // Both recognised types set the state to TYPING. The type is matched
            // case-insensitively, so "ORDER" also counts.
            if ("order".equalsIgnoreCase(msgType)){
                notice = parseOrder(jsonObject);
                state = CustomState.TYPING;
            }
            if ("system".equalsIgnoreCase(msgType)){
                notice = parseSystem(jsonObject);
                state = CustomState.TYPING;
            }
        } catch (IOException e) {
            Log.e(logTag, "parse json error");
        } catch (JSONException e) {
            Log.e(logTag, "parse json error");
        }
    }

    /**
     * optString returns "" for a missing key, so absent fields become empty strings rather than
     * nulls or exceptions.
     */
    private NoticeMessage parseOrder(JSONObject jsonObject) {
        String type = jsonObject.optString("type");
        String subType = jsonObject.optString("sub_type");
        String title = jsonObject.optString("title");
        String msg = jsonObject.optString("msg");
        String receiver = jsonObject.optString("receiver");
        String sendTime = jsonObject.optString("send_time");
        // optJSONObject returns null when "data" is missing or is not an object. The notice then
        // carries null data while keeping the top-level fields.
        JSONObject jsonData = jsonObject.optJSONObject("data");
        NoticeMessage.NoticeData data;
        if (jsonData != null){
            String id = jsonData.optString("_id");
            String beginTime = jsonData.optString("begin_time");
            String orderServerId = jsonData.optString("server_id");
            String orderServerName = jsonData.optString("server_name");
            String serverImId = jsonData.optString("server_im_id");
            String productName = jsonData.optString("product_name");
            data = new NoticeMessage.NoticeData(id,beginTime,orderServerId,
                    orderServerName,serverImId,productName);
        }else {
            data = null;
        }
        return new NoticeMessage(type,subType,title,msg,data,receiver,sendTime);
    }

    /**
     * Reads the same top-level fields as parseOrder. Only the nested data fields differ, and they
     * use the seven-argument NoticeData constructor.
     */
    private NoticeMessage parseSystem(JSONObject jsonObject) {
        String type = jsonObject.optString("type");
        String subType = jsonObject.optString("sub_type");
        String title = jsonObject.optString("title");
        String msg = jsonObject.optString("msg");
        String receiver = jsonObject.optString("receiver");
        String sendTime = jsonObject.optString("send_time");
        JSONObject jsonData = jsonObject.optJSONObject("data");
        NoticeMessage.NoticeData data;
        if (jsonData != null){
            String id = jsonData.optString("_id");
            String memberId = jsonData.optString("member_id");
            String memberName = jsonData.optString("member_name");
            String productName = jsonData.optString("product_name");
            String tradeNo = jsonData.optString("out_trade_no");
            String cancelTime = jsonData.optString("cancel_time");
            String cancelDesc = jsonData.optString("cancel_desc");
            data = new NoticeMessage.NoticeData(id,memberId,memberName,
                    productName,tradeNo,cancelTime,cancelDesc);
        }else {
            data = null;
        }
        return new NoticeMessage(type,subType,title,msg,data,receiver,sendTime);
    }


    @Override
    public SpannableStringBuilder buildText(Context context) {
        // An unparsed message yields an empty builder, never null.
        return notice != null ? new SpannableStringBuilder(notice.content)
                : new SpannableStringBuilder();
    }
}
