/*
 * Declares typed reads and writes of preference values, each addressed by a store name and a key.
 * The Defaults helpers fill in omitted default arguments. Each helper checks bit 4 of the mask
 * and, when it is set, substitutes a fixed default before delegating to the store.
 */
package app.prefs;

public interface PreferenceStore {
    boolean contains(String prefsName, String key);
    boolean getBoolean(String prefsName, String key, boolean defaultValue);
    int getInt(String prefsName, String key, int defaultValue);
    long getLong(String prefsName, String key, long defaultValue);
    String getString(String prefsName, String key, String defaultValue);
    String getStringOrNull(String prefsName, String key, String defaultValue);
    void remove(String prefsName, int hash);
    void setBoolean(String prefsName, String key, boolean value);
    void setLong(String prefsName, String key, long value);
    void setString(String prefsName, String key, String value);

    public static abstract class Defaults {
        /**
         * Throws if superCallMarker is non-null. Otherwise mask 4 turns the call into
         * getBoolean(prefsName, key, false), while mask 0 passes the given defaultValue through.
         */
        public static boolean getBoolean$default(PreferenceStore store, String prefsName, String key, boolean defaultValue, int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBoolean");
            }
            return store.getBoolean(prefsName, key, (mask & 4) != 0 ? false : defaultValue);
        }

        public static int getInt$default(PreferenceStore store, String prefsName, String key, int defaultValue, int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInt");
            }
            // Example: mask 5 has bit 4 set, so -1 is used whatever defaultValue holds.
            return store.getInt(prefsName, key, (mask & 4) != 0 ? -1 : defaultValue);
        }

        public static String getString$default(PreferenceStore store, String prefsName, String key, String defaultValue, int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getString");
            }
            // An omitted default becomes the empty string, not null.
            return store.getString(prefsName, key, (mask & 4) != 0 ? "" : defaultValue);
        }
    }
}
