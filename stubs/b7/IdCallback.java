// Stand-in for the OAID library's id callback, which no registry serves: the app only passes it
// through, so it has no members.
package b7;

public interface IdCallback {
}
