/*
 * Keeps one key-value store in two copies and keeps them in step: the app's private
 * SharedPreferences named filename, and a b_2 store obtained through a d_2 in rootDir on external
 * storage. The constructor reads both copies, compares their stamps, copies the winning copy
 * wholesale over the other, and may then write a fresh "t2" stamp to both. putString and remove
 * open an editor on each copy on first use and pass the change to both. commit stamps "t", commits
 * both editors and reopens the external copy. getString reads the private copy first and falls
 * back to the external one.
 */
package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.a.a.f;

import java.io.File;
import java.util.Map;

public class c_2 {

    private String a = "";

    private String b = "";

    private boolean c = false;

    /**
     * d is set when external storage was mounted read-write or read-only at construction, and e
     * only when it was read-write. e alone decides whether b_5 opens the external editor.
     */
    private boolean d = false;

    private boolean e = false;

    private SharedPreferences a_6 = null;

    private b_2 a_7 = null;

    private SharedPreferences.Editor a_8 = null;

    private b_2.a_2 a_9 = null;

    private Context mContext = null;

    private d_2 a_10 = null;

    /**
     * Holds preferExt, which has three effects: the constructor syncs by the "t2" stamps, commit
     * reverses its first-time copy, and commit stops writing "t".
     */
    private boolean f_3 = false;

    public c_2(Context applicationContext,
               String rootDir,
               String filename,
               boolean crossProcess,
               boolean preferExt) {
        c = crossProcess;
        f_3 = preferExt;
        a = filename;
        b = rootDir;
        mContext = applicationContext;
        long t1 = 0;
        // Without a context, a_6 stays null and the local stamp t1 stays 0.
        if (null != applicationContext) {
            /**
             * 1. 读取内置
             */
            a_6 = applicationContext.getSharedPreferences(a, Context.MODE_PRIVATE);
            t1 = a_6.getLong("t", 0);
        }
        /**
         * 2.读取sd卡中的配置
         */
        String extState = null;
        try {
            extState = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!f.isEmpty(extState)) {
            if (extState.equals(Environment.MEDIA_MOUNTED)) {
                e = true;
                d = true;
            } else if (extState.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
                d = true;
                e = false;
            } else {
                e = false;
                d = false;
            }
        } else {
            e = false;
            d = false;
        }
        long t2 = 0;
        // The external copy is opened only when storage is mounted, a context exists, and
        // f.isEmpty is false for rootDir.
        if ((d || e) && null != applicationContext && !f.isEmpty(b)) {
            a_10 = a(rootDir);
            if (null != a_10) {
                try {
                    a_7 = a_10.a(a, 0);
                    t2 = a_7.getLong("t", 0);
                    long tLocal = t1;
                    long tExternal = t2;
                    // Without preferExt, the "t" stamps written by commit decide. An equal or
                    // newer local stamp copies the preferences over the external store, and a
                    // newer external stamp copies the other way; for example, t1=500 and t2=300
                    // pushes local data out. After each copy the target is fetched again so the
                    // field holds the new contents.
                    if (!f_3) {
                        if (tLocal > tExternal) {
                            a(a_6, a_7);
                            a_7 = a_10.a(a, 0);
                        } else if (tLocal < tExternal) {
                            a(a_7, a_6);
                            a_6 = applicationContext.getSharedPreferences(a, Context.MODE_PRIVATE);
                        } else if (tLocal == tExternal) {
                            a(a_6, a_7);
                            a_7 = a_10.a(a, 0);
                        }
                    } else {
                        // here the "t2" stamps decide, and they are the ones compared below
                        long tLocal2 = a_6.getLong("t2", 0);
                        t1 = tLocal2;
                        long tExternal2 = a_7.getLong("t2", 0);
                        t2 = tExternal2;
                        // The lower non-zero stamp wins. Local 100 against external 200 copies
                        // local to external, and local 0 against external 200 copies external to
                        // local. Equal stamps, including both 0, copy local to external.
                        if (tLocal2 < tExternal2 && tLocal2 > 0) {
                            a(a_6, a_7);
                            a_7 = a_10.a(a, 0);
                        } else if (tLocal2 > tExternal2 && tExternal2 > 0) {
                            a(a_7, a_6);
                            a_6 = applicationContext.getSharedPreferences(a, Context.MODE_PRIVATE);
                        } else if (tLocal2 == 0 && tExternal2 > 0) {
                            a(a_7, a_6);
                            a_6 = applicationContext.getSharedPreferences(a, Context.MODE_PRIVATE);
                        } else if (tExternal2 == 0 && tLocal2 > 0) {
                            a(a_6, a_7);
                            a_7 = a_10.a(a, 0);
                        } else if (tLocal2 == tExternal2) {
                            a(a_6, a_7);
                            a_7 = a_10.a(a, 0);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // Reads as (t1 != t2) || (t1 == 0 && t2 == 0). t2 stays 0 when no external copy was read,
        // so a stamped local-only store also passes. In preferExt mode t1 and t2 hold the "t2"
        // stamps, and a new stamp is written only when both are 0; for example, 100 and 200 write
        // nothing.
        if (t1 != t2 || t1 == 0 && t2 == 0) {
            long now2 = System.currentTimeMillis();
            if (!f_3 || (f_3 && t1 == 0 && t2 == 0)) {
                if (null != a_6) {
                    SharedPreferences.Editor localPrefsEditor = a_6.edit();
                    localPrefsEditor.putLong("t2", now2);
                    localPrefsEditor.commit();
                }
                try {
                    if (null != a_7) {
                        b_2.a_2 filePrefsEditor = a_7.a();
                        filePrefsEditor.a("t2", now2);
                        filePrefsEditor.commit();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Also stores the new d_2 in a_10, which commit later uses to reopen a_7. It returns null and
     * leaves a_10 untouched when there is no directory.
     */
    private d_2 a(String rootDir) {
        d_2 fm = null;
        File dir = a_6(rootDir);
        if (dir != null) {
            a_10 = new d_2(dir.getAbsolutePath());
            fm = a_10;
        }
        return fm;
    }

    /**
     * Places rootDir under the external storage root. mkdirs is attempted when the directory is
     * missing, and the File is returned whether or not that succeeds; null comes only when the
     * storage directory itself is null.
     */
    private File a_6(String rootDir) {
        File storageDir = null;
        File sdcardDir = Environment.getExternalStorageDirectory();
        if (sdcardDir != null) {
            File rootDirFile = new File(String.format("%s%s%s", sdcardDir.getAbsolutePath(), File.separator, rootDir));
            if (!rootDirFile.exists()) {
                rootDirFile.mkdirs();
            }
            storageDir = rootDirFile;
        }
        return storageDir;
    }

    /**
     * Copies every preference entry into the external store through one editor and a single
     * commit, after calling b() on that editor. Only String, Integer, Long, Float and Boolean
     * values are copied, so values such as string sets are skipped. Null on either side does
     * nothing.
     */
    @SuppressWarnings("unchecked")
    private void a(SharedPreferences sp, b_2 fp) {
        if (null != sp && null != fp) {
            b_2.a_2 etr = fp.a();
            if (null != etr) {
                etr.b();
                Map<String, Object> data = (Map<String, Object>) sp.getAll();
                for (Map.Entry<String, ?> entry : data.entrySet()) {
                    String key = entry.getKey();
                    Object val = entry.getValue();
                    if (val instanceof String) {
                        etr.a(key, (String) val);
                    } else if (val instanceof Integer) {
                        etr.a(key, ((Integer) val).intValue());
                    } else if (val instanceof Long) {
                        etr.a(key, ((Long) val).longValue());
                    } else if (val instanceof Float) {
                        etr.a(key, ((Float) val).floatValue());
                    } else if (val instanceof Boolean) {
                        etr.a(key, ((Boolean) val).booleanValue());
                    }
                }
                etr.commit();
            }
        }
    }

    /**
     * Clears the private editor before copying, so keys missing from the external store are
     * dropped in the same single commit. It copies the same five value types.
     */
    @SuppressWarnings("unchecked")
    private void a(b_2 fp, SharedPreferences sp) {
        if (null != fp && null != sp) {
            SharedPreferences.Editor etr = sp.edit();
            if (null != etr) {
                etr.clear();
                Map<String, Object> data = (Map<String, Object>) fp.getAll();
                for (Map.Entry<String, ?> entry : data.entrySet()) {
                    String key = entry.getKey();
                    Object val = entry.getValue();
                    if (val instanceof String) {
                        etr.putString(key, (String) val);
                    } else if (val instanceof Integer) {
                        etr.putInt(key, (Integer) val);
                    } else if (val instanceof Long) {
                        etr.putLong(key, (Long) val);
                    } else if (val instanceof Float) {
                        etr.putFloat(key, (Float) val);
                    } else if (val instanceof Boolean) {
                        etr.putBoolean(key, (Boolean) val);
                    }
                }
                etr.commit();
            }
        }
    }


    /**
     * Refuses "t" because commit writes that key as its timestamp, and skips keys that f.isEmpty
     * flags. b_5 opens the editors before the value reaches both. The private preferences keep the
     * value only once commit runs.
     */
    public void putString(String key, String value) {
        if (!f.isEmpty(key) && !key.equals("t")) {
            b_5();
            if (null != a_8) {
                a_8.putString(key, value);
            }
            if (null != a_9) {
                a_9.a(key, value);
            }
        }
    }

    public void remove(String key) {
        if (!f.isEmpty(key) && !key.equals("t")) {
            b_5();
            if (null != a_8) {
                a_8.remove(key);
            }
            if (null != a_9) {
                a_9.a(key);
            }
        }
    }

    /**
     * Returns false when there is no external copy. Otherwise it returns a_7.a_6() and runs a full
     * commit when that is false, so reads and writes can trigger a commit as a side effect.
     */
    private boolean b() {
        boolean b = false;
        if (null != a_7) {
            b = a_7.a_6();
            if (!b) {
                commit();
            }
        }
        return b;
    }

    /**
     * Each editor is created once and then reused. The external editor is opened only if e was set
     * at construction.
     */
    private void b_5() {
        if (null == a_8 && null != a_6) {
            a_8 = a_6.edit();
        }
        if (e && null == a_9 && null != a_7) {
            a_9 = a_7.a();
        }
        b();
    }

    /**
     * The result starts true and becomes false if either editor's commit fails. Unless preferExt
     * is set, the private editor first gets "t" set to the current time, and the preferences are
     * fetched again afterwards.
     */
    public boolean commit() {
        boolean b = true;
        long t = System.currentTimeMillis();
        if (null != a_8) {
            if (!f_3 && null != a_6) {
                a_8.putLong("t", t);
            }
            if (!a_8.commit()) {
                b = false;
            }
        }
        if (null != a_6) {
            if (null != mContext) {
                a_6 = mContext.getSharedPreferences(a, 0);
            }
        }
        String state = null;
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If storage is mounted but no external copy exists yet, one is opened and seeded now:
        // preferences to file without preferExt, file to preferences with it. A fresh external
        // editor is then kept. Pending external writes are committed only when a_7 already
        // existed.
        if (!f.isEmpty(state)) {
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                if (null == a_7) {
                    d_2 fm = a(this.b);
                    if (null != fm) {
                        a_7 = fm.a(a, 0);
                        if (!f_3) {
                            a(a_6, a_7);
                        } else {
                            a(a_7, a_6);
                        }
                        a_9 = a_7.a();
                    }
                } else {
                    if (null != a_9) {
                        if (!a_9.commit()) {
                            b = false;
                        }
                    }
                }
            }
            // Reopens a_7 from a_10 when storage is mounted, or when it is read-only and a copy is
            // open. Errors here are ignored and do not change the result.
            if (state.equals(Environment.MEDIA_MOUNTED) || (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && null != a_7)) {
                try {
                    if (null != a_10) {
                        a_7 = a_10.a(a, 0);
                    }
                } catch (Exception e) {
                }
            }
        }
        return b;
    }

    /**
     * b() may run commit first. A private value is returned unless f.isEmpty flags it; otherwise
     * the external copy is tried, and "" is returned when neither copy is open.
     */
    public String getString(String key) {
        b();
        if (null != a_6) {
            String ret = a_6.getString(key, "");
            if (!f.isEmpty(ret)) {
                return ret;
            }
        }
        if (null != a_7) {
            return a_7.getString(key, "");
        }
        return "";
    }
}
