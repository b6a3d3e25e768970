// Stand-in for the Tencent IM SDK: offline push settings (stored; no push service is used).
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
