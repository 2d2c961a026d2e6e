package app.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.utils.CryptoUtils;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.utils.XorCipher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class HostManager {
    private List<String> primaryHosts = new ArrayList<>();
    private List<String> backupHosts = new ArrayList<>();
    private final Set<String> allowedPrefixes = new HashSet<>();
    /**
     * Starts at the primary URL, which is built once when the singleton is created.
     */
    private final AtomicReference<String> currentHost = new AtomicReference<>(
            PrimaryUrls.buildPrimaryUrl()
    );

    private String cachedFallbackHost = "";
    private HostCallback listener;
    private final AtomicBoolean switching = new AtomicBoolean(false);

    // 单例
    private HostManager() {}

    private static class InstanceHolder {
        private static final HostManager INSTANCE = new HostManager();
    }

    public static HostManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
    /**
     * Removes the current host from both lists so it is not picked again, then prefers primary
     * over backup. Null means both lists are used up. The lists are the ones passed to setHosts,
     * so the caller's lists shrink too.
     */
    private List<String> pickNextHost() {
        String curr = currentHost.get();
        this.primaryHosts.remove(curr);
        this.backupHosts.remove(curr);
        if (primaryHosts.size() > 0) {
            return primaryHosts;
        } else if (backupHosts.size() > 0) {
            return backupHosts;
        } else {
            return null;
        }
    }

    /**
     * 获取当前服务器
     */
    public String getCurrentHost() {
        return currentHost.get();
    }

    /**
     * 获取缓存的默认服务器地址 （保底地址）
     */
    public String getFallbackHost() {
        // An empty cache counts as unset, so the value is built on the first call and reused after
        // that.
        if (!TextUtils.isEmpty(cachedFallbackHost)) {
            return cachedFallbackHost;
        }
        String partA = XorCipher.reverse2("`oafusassrewpgagaafysbusscwtaagba");
        String encryptB = CryptoUtils.encryptWithSuffix(partA, "S");
        String partC = XorCipher.reverse2(encryptB);
        String[] split1 = partC.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String s : split1) {
            char c = (char) Integer.parseInt(s);
            sb.append(c);
        }
        cachedFallbackHost = CryptoUtils.encryptWithSuffix(sb.toString(), "F");
        return cachedFallbackHost;
    }

    /**
     * 是否属于已知的服务器地址
     */
    public boolean isAllowedUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Lowercased with Locale.ROOT before the prefix checks, so a built URL or stored
            // prefix containing upper case never matches. Null or empty input returns false.
            url = url.toLowerCase(Locale.ROOT);
            // All three URLs are rebuilt on every call.
            String primaryUrl = PrimaryUrls.buildPrimaryUrl();
            if (url.startsWith(primaryUrl)) {
                return true;
            }
            String secondaryUrl = SecondaryUrls.buildSecondaryUrl();
            if (url.startsWith(secondaryUrl)) {
                return true;
            }
            String tertiaryUrl = TertiaryUrls.buildTertiaryUrl();
            if (url.startsWith(tertiaryUrl)) {
                return true;
            }
            for (String prefix : allowedPrefixes) {
                if (url.startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置主要服务器 、备用服务器列表，是否立即从列表中选择一个地址作为当前服务器
     */
    public void setHosts(@NonNull List<String> list, @NonNull List<String> list2, boolean changeImmediately) {
        AppLogger.info("list size" + list.size() + "   list=" + JsonUtils.toJson(list));
        this.primaryHosts = list;
        this.backupHosts = list2;
        // Prefixes only accumulate, so hosts from earlier calls stay allowed.
        allowedPrefixes.addAll(list);
        allowedPrefixes.addAll(list2);
        if (changeImmediately) {
            switchHost();
        }
    }

    /**
     * 地址属于已知服务器时通知监听器
     */
    public void notifyBlocked(String url, int errorCode, String message) {
        boolean isAllowed = false;
        // Only prefixes from setHosts count here, not the three built URLs. url must be non-null.
        for (String prefix : allowedPrefixes) {
            if (url.toLowerCase().startsWith(prefix)) {
                isAllowed = true;
                break;
            }
        }

        if (isAllowed) {
            if (listener != null) {
                listener.onHostBlocked(url, errorCode, message);
            }
        }
    }

    public void setListener(HostCallback listener) {
        this.listener = listener;
    }

    // 随机切换到列表中的下一个服务器；列表用尽时回到默认地址并通知监听器
    public void switchHost() {
        // A call that arrives while a switch is in progress returns without switching.
        if (!switching.compareAndSet(false, true)) {
            return;
        }


        List<String> list = pickNextHost();
        if (list == null) {
            // With no hosts left, it resets to the primary URL. The lists stay empty until
            // setHosts is called again.
            String entryHost =PrimaryUrls.buildPrimaryUrl();
            currentHost.set(entryHost);
            AppLogger.info("服务器已经没了，重新请求");
            if (listener != null) {
                listener.onNoHostLeft();
            }
        } else {
            int index = 0;
            // A single host always gets index 0.
            if (list.size() > 1) {
                index = new Random().nextInt(list.size());
            }
            String doMainUrl = list.get(index);
            currentHost.set(doMainUrl);
            AppLogger.info("切换到新服务器:" + currentHost);
        }
        switching.set(false);
    }

    public interface HostCallback {
        void onNoHostLeft();
        void onHostBlocked(String failedHost, int errorCode, String message);
    }

    public static String stripApiPrefix(String url) {
        int index = url.indexOf("/v2/");
        return url.substring(index + 4);
    }
}
