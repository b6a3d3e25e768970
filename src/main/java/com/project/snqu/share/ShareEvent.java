/*
 * Event payload for a share outcome; ShareDialogFragment posts it with true.
 */
package com.project.snqu.share;

public class ShareEvent {
    public boolean success;

    public ShareEvent(boolean status) {
        this.success = status;
    }
}
