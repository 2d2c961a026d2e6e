/*
 * Stands in for MMKV's native calls on the JVM by giving each MMKV ID one in-memory map; the
 * handle returned for an ID is that map's position in a list plus one. The static encode and
 * decode methods take the handle as an argument, while the instance methods read it from the real
 * MMKV object's nativeHandle field. Both lists are shared by every MMKV instance in the test
 * process and grow only through getMMKVWithID, until reset() empties them. A test that wants empty
 * storage calls reset() before it opens any MMKV.
 */
package com.norvinor.market;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MMKV's native half (libmmkv, built for Android devices) cannot load on the test JVM. This shadow
 * keeps each MMKV file as a map in memory, behind MMKV's own Java code, for the length of a test.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * The two lists are kept in step: the ID at index i owns the map at index i, and both are
     * touched only under the class lock.
     */
    private static final List<String> ids = new ArrayList<>();
    private static final List<Map<String, Object>> files = new ArrayList<>();

    /**
     * Handle 1 maps to index 0. A handle past the list's end throws IndexOutOfBoundsException.
     */
    private static synchronized Map<String, Object> file(long handle) {
        return files.get((int) handle - 1);
    }

    /**
     * Sets MMKV's static rootDir to the given directory and returns it without loading any
     * library; the cache directory, loader and log level are ignored.
     */
    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel logLevel) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    /**
     * The same ID always gets the same map. For example, "a" then "b" give handles 1 and 2, and
     * "a" again gives 1. Mode, crypt key and root path are dropped, so every file is unencrypted
     * and shares one namespace.
     */
    @Implementation
    protected static synchronized long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        int index = ids.indexOf(mmapID);
        if (index < 0) {
            ids.add(mmapID);
            files.add(new ConcurrentHashMap<>());
            index = ids.size() - 1;
        }
        return index + 1;
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    /**
     * A null value deletes the key instead of storing null, so a later decode returns its default;
     * every write returns true.
     */
    private static boolean put(long handle, String key, Object value) {
        if (value == null) file(handle).remove(key);
        else file(handle).put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        Object value = file(handle).get(key);
        try {
            return value == null ? defaultValue : (T) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    /**
     * Only a stored Boolean is read. encodeInt(1) followed by decodeBool(false) gives false.
     */
    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object value = file(handle).get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /**
     * Ints are stored widened to Long, so every numeric decode can read them: encodeInt(5) then
     * decodeLong gives 5 and decodeFloat gives 5.0.
     */
    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, (long) value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        // intValue() keeps only the low 32 bits of a wider value: encodeLong(1L << 32) then
        // decodeInt gives 0.
        Object value = file(handle).get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        Object value = file(handle).get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    /**
     * A float is stored widened to Double and narrowed back on decode, which returns the same
     * float.
     */
    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, (double) value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        Object value = file(handle).get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        Object value = file(handle).get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, defaultValue);
    }

    /**
     * The array is copied on the way in and on the way out, so changes to a caller's array never
     * reach the stored value.
     */
    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        return put(handle, key, value == null ? null : value.clone());
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        String[] value = get(handle, key, null);
        return value == null ? null : value.clone();
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        return put(handle, key, value == null ? null : value.clone());
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        byte[] value = get(handle, key, null);
        return value == null ? null : value.clone();
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return file(handle).containsKey(key);
    }

    @Implementation
    protected long count(long handle) {
        return file(handle).size();
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        file(handle).remove(key);
    }

    /**
     * Instance methods get no handle argument, so they read the one MMKV keeps in nativeHandle.
     */
    private long handleOf(Object mmkv) {
        return ReflectionHelpers.getField(mmkv, "nativeHandle");
    }

    /**
     * Returns a copy of the keys; ConcurrentHashMap gives them in no particular order.
     */
    @Implementation
    protected String[] allKeys() {
        return new LinkedHashSet<>(file(handleOf(realMMKV)).keySet()).toArray(new String[0]);
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        Map<String, Object> file = file(handleOf(realMMKV));
        for (String key : keys) file.remove(key);
    }

    @Implementation
    protected void clearAll() {
        file(handleOf(realMMKV)).clear();
    }

    @Implementation
    protected String mmapID() {
        synchronized (ShadowMMKV.class) {
            return ids.get((int) handleOf(realMMKV) - 1);
        }
    }

    /**
     * Robolectric injects the MMKV instance this shadow belongs to.
     */
    @RealObject
    private MMKV realMMKV;

    /** Empties every file, for a start from a fresh install. */
    public static synchronized void reset() {
        // The next ID opened after a reset gets handle 1 again.
        ids.clear();
        files.clear();
    }
}
