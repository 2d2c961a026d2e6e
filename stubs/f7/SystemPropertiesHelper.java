// Stand-in for the OAID library's system property reader, which no registry serves: only the
// member app.oaid.OaidProvider calls.
package f7;

public final class SystemPropertiesHelper {

    private SystemPropertiesHelper() {
    }

    /** android.os.SystemProperties.get (hidden API, reached by reflection); def when unreadable. */
    public static String get(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class, String.class).invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
