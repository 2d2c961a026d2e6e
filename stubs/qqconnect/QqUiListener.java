// Stand-in for the QQ open platform SDK (its UI listener), which no registry serves: only the members this app calls.
package qqconnect;

public interface QqUiListener {
    void onComplete(Object response);

    void onError(QqError error);

    void onCancel();

    void onWarning(int code);
}
