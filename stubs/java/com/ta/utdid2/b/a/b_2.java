/*
 * Keeps typed key-value pairs in one java.util.Properties file, storing each value as a type
 * letter (i, l, f, b, or s for anything else), a colon and its text, which load splits apart
 * again. The editor's commit locks this object, applies a pending clear, then removals and puts,
 * rewrites the whole file and records its modification time for a_6 to compare against.
 */
package com.ta.utdid2.b.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stands in for the UT device-id SDK's file preferences (called under the name b_2): typed
 * key-value pairs kept in one file, read when opened, written by the editor's commit.
 */
public class b_2 {

    private final File file;
    private final Map<String, Object> values = new HashMap<>();
    private long loadedStamp;

    b_2(File file) {
        this.file = file;
        load();
    }

    public long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    /** A new editor. */
    public a_2 a() {
        return new a_2();
    }

    /** True while the file is as it was when read or last written here. */
    public boolean a_6() {
        return file.lastModified() == loadedStamp;
    }

    private void load() {
        values.clear();
        loadedStamp = file.lastModified();
        if (!file.exists()) {
            return;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            return;
        }
        for (String key : properties.stringPropertyNames()) {
            String stored = properties.getProperty(key);
            String text = stored.substring(2);
            switch (stored.charAt(0)) {
                case 'i': values.put(key, Integer.valueOf(text)); break;
                case 'l': values.put(key, Long.valueOf(text)); break;
                case 'f': values.put(key, Float.valueOf(text)); break;
                case 'b': values.put(key, Boolean.valueOf(text)); break;
                default: values.put(key, text);
            }
        }
    }

    private boolean store() {
        Properties properties = new Properties();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            char type = value instanceof Integer ? 'i' : value instanceof Long ? 'l'
                    : value instanceof Float ? 'f' : value instanceof Boolean ? 'b' : 's';
            properties.setProperty(entry.getKey(), type + ":" + value);
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            return false;
        }
        loadedStamp = file.lastModified();
        return true;
    }

    /** Editor: collects puts, removals and a clear, and applies them on commit. */
    public class a_2 {

        private final Map<String, Object> changes = new HashMap<>();
        private boolean clear;

        public a_2 a(String key, String value) {
            changes.put(key, value);
            return this;
        }

        public a_2 a(String key, int value) {
            changes.put(key, value);
            return this;
        }

        public a_2 a(String key, long value) {
            changes.put(key, value);
            return this;
        }

        public a_2 a(String key, float value) {
            changes.put(key, value);
            return this;
        }

        public a_2 a(String key, boolean value) {
            changes.put(key, value);
            return this;
        }

        /** Removes the key. */
        public a_2 a(String key) {
            changes.put(key, this);
            return this;
        }

        /** Clears every key before the other changes are applied. */
        public a_2 b() {
            clear = true;
            return this;
        }

        public boolean commit() {
            synchronized (b_2.this) {
                if (clear) {
                    values.clear();
                    clear = false;
                }
                for (Map.Entry<String, Object> change : changes.entrySet()) {
                    if (change.getValue() == this) {
                        values.remove(change.getKey());
                    } else {
                        values.put(change.getKey(), change.getValue());
                    }
                }
                changes.clear();
                return store();
            }
        }
    }
}
