/*
 * Chooses which stored emulator to use for a platform and a title, reading and writing preferences
 * through EmulatorSharePreference.Companion. findEmulator loads every emulator entry for the
 * platform. If there are several, it matches their package names against, in order, a per-title
 * default, the platform's saved package, and then the title's last-used package. The save methods
 * write the same keys that those lookups read, so values stored with savePackageName,
 * saveDefaultPackage or saveEmulatorName change what later findEmulator calls return.
 */
package com.norvinor.market.util;

import com.norvinor.market.data.entity.EmulatorEntity;
import com.norvinor.market.main.data.EmulatorSharePreference;

import java.util.ArrayList;
import java.util.List;

public class EmulatorSelector {

    /**
     * Returns null when the platform has no entries, or when there are several and none has the
     * chosen package. With exactly one entry, that entry is returned without reading any
     * preference.
     */
    public static EmulatorEntity findEmulator(int platform, String title) {
        List<EmulatorEntity> emulators = loadEmulators(platform);
        if (emulators.size() == 0) {
            return null;
        }

        if (emulators.size() == 1) {
            return emulators.get(0);
        }

        // The title's last-used package is tried only when resolvePackageName returns empty. A
        // non-empty resolved package that matches no entry gives null without falling back to it.
        String selectedPackage = resolvePackageName(platform, title);
        if (selectedPackage.isEmpty()) {
            selectedPackage = getSelectedPackage(title);
        }

        for (EmulatorEntity emulator : emulators) {
            if (emulator.getPackageName().equals(selectedPackage)) {
                return emulator;
            }
        }
        return null;
    }

    /**
     * The per-title default wins over the platform-wide selection, and an empty string means
     * neither is set. isEmpty is called on both lookups, so they must not return null.
     */
    public static String resolvePackageName(int platform, String title) {
        String selectedPackage = EmulatorSharePreference.Companion.getDefaultPackageNameByUniqueCode(title);
        if (!selectedPackage.isEmpty()) {
            return selectedPackage;
        }

        String defaultPackage = getSavedPackage(platform);
        if (!defaultPackage.isEmpty()) {
            return defaultPackage;
        }

        return "";
    }

    /**
     * Builds one entity per stored package name, in the order getEmulatorKeys returns them. Each
     * value from getEmulatorByPackage is added as it comes.
     */
    public static List<EmulatorEntity> loadEmulators(int platform) {
        List<EmulatorEntity> emulators = new ArrayList<>();
        List<String> emulatorKeys = getEmulatorKeys(platform);
        for (String emulatorKey : emulatorKeys) {
            emulators.add(EmulatorSharePreference.Companion.getEmulatorByPackage(platform, emulatorKey));
        }
        return emulators;
    }

    public static List<String> getEmulatorKeys(int platform) {
        return new ArrayList<>(EmulatorSharePreference.Companion.getEmulatorPackageNames(platform));
    }

    public static String getSelectedPackage(String title) {
        return EmulatorSharePreference.Companion.getLastPackageNameByUniqueCode(title);
    }

    public static String getSavedPackage(int platform) {
        return EmulatorSharePreference.Companion.getSelectedPackageName(platform);
    }

    /**
     * Reads the same preference as hasResolvedPackage, so the two always agree.
     */
    public static boolean hasStoredPackage(int platform) {
        return !EmulatorSharePreference.Companion.getSelectedPackageName(platform).isEmpty();
    }

    public static boolean hasEmulatorFlag(int platform) {
        return EmulatorSharePreference.Companion.hasMultiplePackages(platform);
    }

    public static boolean hasResolvedPackage(int platform) {
        return !getSavedPackage(platform).isEmpty();
    }

    public static boolean hasPreferredPackage(String title) {
        return !EmulatorSharePreference.Companion.getDefaultPackageNameByUniqueCode(title).isEmpty();
    }

    public static void savePackageName(String title, String packageName) {
        EmulatorSharePreference.Companion.putDefaultPackageNameByUniqueCode(title, packageName);
    }

    /**
     * Writes the value that getSelectedPackage later reads back for the same key.
     */
    public static void saveEmulatorName(String key, String label) {
        EmulatorSharePreference.Companion.putLastPackageNameByUniqueCode(key, label);
    }

    public static void saveDefaultPackage(int platform, String packageName) {
        EmulatorSharePreference.Companion.putSelectedPackageName(platform, packageName);
    }

}
