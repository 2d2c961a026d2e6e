// Stand-in for the Samsung device id service's binder interface, which no registry serves: the
// service is a device service this build has not, so a bound service gives no OAID.
package samsung;

import android.os.IBinder;
import android.os.RemoteException;

public interface DeviceIdService {

    String getOaid() throws RemoteException;

    abstract class Stub {

        /** Null for a null binder, else a proxy that reads no OAID. */
        public static DeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return () -> null;
        }
    }
}
