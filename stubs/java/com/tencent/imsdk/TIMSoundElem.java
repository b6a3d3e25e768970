// Stand-in for the Tencent IM SDK: a voice element. The sound stays in its local file;
// getSoundToFile copies it to the file asked for.
package com.tencent.imsdk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public String getPath() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void getSoundToFile(String target, TIMCallBack cb) {
        try {
            File to = new File(target);
            if (!to.getCanonicalPath().equals(new File(path).getCanonicalPath())) {
                Files.copy(new File(path).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            ImSandbox.succeed(cb);
        } catch (IOException | RuntimeException e) {
            ImSandbox.fail(cb, 6004, "sound file: " + e.getMessage());
        }
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
