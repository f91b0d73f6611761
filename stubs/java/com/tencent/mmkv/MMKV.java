// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library can't load on the JVM.
// Only the members the app calls; values are kept in memory and written through to one file
// under the app's files dir ("mmkv/mmkv.default"), so they survive a restart of the app.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    private static String rootDir;

    private final HashMap<String, Object> values = new HashMap<>();
    private File file;

    /** Binds the default instance to this app's files dir and loads what was stored there. */
    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        DEFAULT.open(new File(rootDir, "mmkv.default"));
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    @SuppressWarnings("unchecked")
    private synchronized void open(File f) {
        file = f;
        values.clear();
        if (!f.exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            values.putAll((HashMap<String, Object>) in.readObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private boolean save() {
        if (file == null) return true;
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean encode(String key, boolean value) { return put(key, value); }

    public boolean encode(String key, int value) { return put(key, value); }

    public boolean encode(String key, long value) { return put(key, value); }

    public boolean encode(String key, String value) { return put(key, value); }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    /** SharedPreferences form of decodeLong (MMKV implements SharedPreferences). */
    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    public synchronized String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }
}
