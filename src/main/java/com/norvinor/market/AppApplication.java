/*
 * Sets up the process-wide application object. It disables logging and installs multidex before
 * creation. On create it publishes itself and its context through static getters, registers
 * lifecycle callbacks and starts watching connectivity. Network changes reach onNetChanged through
 * the registered callback or receiver, which publishes a state event only when the network type
 * differs from the last event's new state. It also holds a lazily created in-memory chat message
 * list and runs startup initializers on request through the Jetpack Startup AppInitializer.
 */
package com.norvinor.market;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.startup.AppInitializer;

import com.norvinor.core.base.BaseApplication;
import com.norvinor.core.common.type.NetworkType;
import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.market.data.entity.ChatMsgEntity;
import com.norvinor.market.data.entity.NetworkStateEventEntity;
import com.norvinor.market.data.entity.user.UserEntity;
import com.norvinor.market.event.EventManager;
import com.norvinor.market.manager.KtxLifeCycleCallBack;
import com.norvinor.market.receiver.NetChangeListener;
import com.norvinor.market.receiver.NetworkCallbackImpl;
import com.norvinor.market.receiver.NetworkStateReceive;
import com.norvinor.market.startup.StartupForAdvertInitializer;
import com.norvinor.market.startup.StartupForAppInitializer;
import com.norvinor.market.startup.StartupForBDMtjInitializer;
import com.norvinor.market.startup.StartupForBDTHInitializer;
import com.norvinor.market.startup.StartupForBuglyInitializer;
import com.norvinor.market.startup.StartupForDouYinInitializer;
import com.norvinor.market.startup.StartupForTbsInitializer;
import com.norvinor.market.startup.StartupForUMInitializer;
import com.norvinor.market.util.android.DeviceUtil;
import app.device.BuildInfo;
import app.log.AppLog;

import java.util.ArrayList;
import java.util.List;

public class AppApplication extends BaseApplication implements NetChangeListener {

    /**
     * instance and appContext are set in onCreate and stay null until it runs.
     */
    private static AppApplication instance;
    private static Context appContext;
    /**
     * These hold the current registration so a repeated register call can first remove the old
     * one.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    private NetworkStateReceive networkStateReceiver;

    @Nullable
    private List<ChatMsgEntity> chatMsgList;


    private void registerNetworkMonitor() {
        // On API 21 and above a NetworkCallback is used, with a request that needs internet
        // capability over Wi-Fi or cellular transport. Older versions fall back to the
        // connectivity broadcast.
        if (ExtendsionForCommonKt.isOsVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            //5.0
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build();
            ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (manager != null) {
                // Unregistering first keeps a second call from leaving two callbacks registered.
                if (networkCallback != null) {
                    unregisterNetworkMonitor();
                }
                networkCallback = new NetworkCallbackImpl(this);
                manager.registerNetworkCallback(request, networkCallback);
            }
        } else {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (networkStateReceiver != null) {
                unregisterNetworkMonitor();
            }
            // The receiver gets this object, which implements NetChangeListener, as its
            // constructor argument.
            networkStateReceiver = new NetworkStateReceive(this);
            registerReceiver(networkStateReceiver, intentFilter);
        }
    }

    private void unregisterNetworkMonitor() {
        if (networkCallback != null) {
            // Only the callback registration is removed here, and the field is nulled only when
            // the SDK check passes.
            if (BuildInfo.Companion.getInstance().getSdkInt("unRegisterNetworkStateReceiver") >= Build.VERSION_CODES.LOLLIPOP) {
                //需要5.0以上
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                networkCallback = null;
            }

        }
    }

    public static AppApplication getInstance() {
        return instance;
    }

    /**
     * Returns the application context stored in onCreate.
     */
    public static Context getmApplicationContext() {
        return appContext;
    }

    public void addNewMessage(ChatMsgEntity msgEntity) {
        // The list is created on first add. Messages equal under ChatMsgEntity.equals are skipped,
        // so re-adding an equal message leaves the list unchanged.
        if (chatMsgList == null)
            chatMsgList = new ArrayList<>();
        if (!chatMsgList.contains(msgEntity))
            chatMsgList.add(msgEntity);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Logging is disabled before the base context is attached.
        AppLog.setEnabled(false);
        super.attachBaseContext(base);
        // Installs the secondary dex files from the base context, so classes they contain can load
        // before onCreate.
        MultiDex.install(base);
    }

    public void clearChatMsgList() {
        // Drops the list instead of emptying it, so getChatMsgList returns null until the next
        // addNewMessage.
        chatMsgList = null;
    }

    @Override
    public int getBuildSdkInit() {
        return BuildInfo.Companion.getInstance().getSdkInt("");
    }

    @Nullable
    public List<ChatMsgEntity> getChatMsgList() {
        return chatMsgList;
    }

    @Nullable
    public UserEntity getUserEntity() {
        // Returns the user LiveData's current value, which is null when nothing has been set.
        return EventManager.Companion.getInstance().getUserViewModel().getUserLiveData().getValue();
    }

    public void initAppSettings() {
        AppInitializer appInitializer = AppInitializer.getInstance(getApplicationContext());
        // AppInitializer runs a component and its dependencies once and caches the result, so
        // calling this again, or after initPlatforms, does not rerun it.
        appInitializer.initializeComponent(StartupForAppInitializer.class);
    }

    @SuppressLint("Log_Issue")
    public void initPlatforms() {
        AppInitializer appInitializer = AppInitializer.getInstance(getApplicationContext());
        // Each component runs only if it has not been initialized already.
        // StartupForAppInitializer is also run by initAppSettings and is skipped here if that ran
        // first.
        appInitializer.initializeComponent(StartupForAdvertInitializer.class);
        appInitializer.initializeComponent(StartupForBDMtjInitializer.class);
        appInitializer.initializeComponent(StartupForBDTHInitializer.class);
        appInitializer.initializeComponent(StartupForAppInitializer.class);
        appInitializer.initializeComponent(StartupForTbsInitializer.class);
        appInitializer.initializeComponent(StartupForUMInitializer.class);
        appInitializer.initializeComponent(StartupForBuglyInitializer.class);
        appInitializer.initializeComponent(StartupForDouYinInitializer.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set before the monitor is registered, so code reached from the callbacks
        // registered next can rely on getInstance.
        appContext = getApplicationContext();
        instance = this;

        registerActivityLifecycleCallbacks(new KtxLifeCycleCallBack());

        registerNetworkMonitor();
    }

    @Override
    public void onNetChanged() {
        int netWorkType = DeviceUtil.getNetworkType();
        EventManager.Companion companion = EventManager.Companion;
        NetworkStateEventEntity networkStateEvent = companion.getInstance().getNetworkStateEvent();
        int networkState;
        // With no earlier event, the first one carries TYPE_INIT as the old state and the current
        // type as the new state.
        if (networkStateEvent == null) {
            networkState = NetworkType.TYPE_INIT.getCode();
            companion.getInstance().sendNetworkEvent(new NetworkStateEventEntity(networkState, netWorkType));

        } else {
            networkState = networkStateEvent.getNewNetworkState();
            // Otherwise an event goes out only when the type changed. A stored new state A with
            // current type B sends (A, B), while current type A sends nothing.
            if (netWorkType != networkState) {
                companion.getInstance().sendNetworkEvent(new NetworkStateEventEntity(networkState, netWorkType));
            }
        }

    }

    public void setListRead(long userId) {
        if (chatMsgList == null || chatMsgList.isEmpty())
            return;
        for (ChatMsgEntity entity : chatMsgList) {
            // Only entries of that user with status 1 move to status 2. Other entries are
            // untouched, and a null or empty list returns at once.
            if (entity.getUserId() == userId && entity.getStatus() == 1) {
                entity.setStatus(2);
            }
        }
    }


}
