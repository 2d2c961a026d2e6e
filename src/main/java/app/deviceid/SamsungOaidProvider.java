/*
 * Reads the OAID from the device ID service by binding to it through an explicit package and class
 * name. The binding callback drops the binder into a queue, and getOaid waits up to five seconds
 * for it. It then wraps the binder in the service interface, asks for the ID and unbinds. Null
 * comes back when binding, waiting or the call fails.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import oaid.OaidProvider;
import samsung.DeviceIdService;

/**
 * 通过三星设备ID服务获取OAID
 */
public class SamsungOaidProvider implements OaidProvider {

    public static final class OaidServiceConnection implements ServiceConnection {
        public final LinkedBlockingQueue<IBinder> binderQueue;
        public boolean connected;

        public OaidServiceConnection() {
            this.connected = false;
            this.binderQueue = new LinkedBlockingQueue<>();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The queue is unbounded, so put does not wait. An interrupt is simply ignored.
                this.binderQueue.put(service);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        /**
         * 只能调用一次,最多等待5秒
         */
        public IBinder takeBinder() throws InterruptedException {
            if (connected) {
                throw new IllegalStateException();
            }
            connected = true;
            // Returns null after a 5 second timeout. Connection callbacks arrive on the main
            // thread, so waiting on that thread would always time out.
            return binderQueue.poll(5, TimeUnit.SECONDS);
        }
    }

    @Override
    public String getOaid(Context context) {
        OaidServiceConnection serviceConnection = new OaidServiceConnection();
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        if (context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            try {
                DeviceIdService oaidService = DeviceIdService.Stub.asInterface(serviceConnection.takeBinder());
                return oaidService.getOaid();
            } catch (Exception ignored) {
            } finally {
                // Runs on every path once bindService returned true, including after a swallowed
                // exception.
                context.unbindService(serviceConnection);
            }
        }
        return null;
    }
}
