// Stand-in for Luban (top.zibin.luban), which no registry serves: only the members this app calls.
package top.zibin.luban;

/** Decides whether a file is compressed at all. */
public interface CompressionPredicate {
    boolean apply(String path);
}
