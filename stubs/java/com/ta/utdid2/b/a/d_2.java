package com.ta.utdid2.b.a;

import java.io.File;

/**
 * Stands in for the UT device-id SDK's file-preferences manager (called under the name d_2):
 * opens the key-value files (b_2) kept in one directory.
 */
public class d_2 {

    private final File dir;

    public d_2(String dirPath) {
        dir = new File(dirPath);
    }

    /** Opens (reading it if present) the file of the given name in this directory; mode is unused. */
    public b_2 a(String name, int mode) {
        return new b_2(new File(dir, name + ".xml"));
    }
}
