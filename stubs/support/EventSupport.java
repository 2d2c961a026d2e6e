// Stand-in for the HiAnalytics SDK's event helper (package support), which no registry serves: the
// event reporter only creates one.
package support;

public final class EventSupport {
}
