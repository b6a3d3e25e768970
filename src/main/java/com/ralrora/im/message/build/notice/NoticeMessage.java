package com.ralrora.im.message.build.notice;

import android.text.TextUtils;

/**
 * A system or order notice carried by a custom IM message. {@link #content} is the text the lists
 * show: the message, or the title when the message is empty.
 */
public class NoticeMessage {
    public String type;
    public String subType;
    public String title;
    public String msg;
    public NoticeData data;
    public String receiver;
    public String sendTime;
    public String content;

    public NoticeMessage(String type, String subType, String title, String msg, NoticeData data, String receiver, String sendTime) {
        this.type = type;
        this.subType = subType;
        this.title = title;
        this.msg = msg;
        this.data = data;
        this.receiver = receiver;
        this.sendTime = sendTime;
        this.content = TextUtils.isEmpty(msg) ? title : msg;
    }

    /**
     * The notice's data block: an order's service fields, or a system notice's member and
     * cancellation fields.
     */
    public static class NoticeData {
        public String id;
        public String beginTime;
        public String serverId;
        public String serverName;
        public String serverImId;
        public String memberId;
        public String memberName;
        public String productName;
        public String outTradeNo;
        public String cancelTime;
        public String cancelDesc;

        public NoticeData(String id, String beginTime, String serverId, String serverName, String serverImId, String productName) {
            this.id = id;
            this.beginTime = beginTime;
            this.serverId = serverId;
            this.serverName = serverName;
            this.serverImId = serverImId;
            this.productName = productName;
        }

        public NoticeData(String id, String memberId, String memberName, String productName, String outTradeNo, String cancelTime, String cancelDesc) {
            this.id = id;
            this.memberId = memberId;
            this.memberName = memberName;
            this.productName = productName;
            this.outTradeNo = outTradeNo;
            this.cancelTime = cancelTime;
            this.cancelDesc = cancelDesc;
        }
    }
}
