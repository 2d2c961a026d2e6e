// Stand-in for the QQ open platform SDK (its error), which no registry serves: only the members this app calls.
package qqconnect;

public class QqError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public QqError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
