// Stand-in for the Baidu push plugin's event tracking (com.baidu.techain), which no registry
// serves: the push analytics service is not part of this build, so nothing is recorded.
package tracking;

public final class PushEventTracker {

    private PushEventTracker() {
    }

    public static void track() {
    }
}
