/*
 * Opens the system uninstall prompt for a package. It starts it on the UI thread of the activity
 * behind the context when one is found, or else from a new thread using the context itself.
 */
package com.norvinor.market.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norvinor.core.utils.ActivityUtils;

public class PackageUninstaller {

    public static void uninstallPackage(final Context context, final String packageName) {

        Activity activity = ActivityUtils.findActivity(context);

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // A package: URI with ACTION_DELETE asks the system to uninstall that package,
                    // and NEW_TASK lets it start outside the caller's task.
                    Uri packageURI = Uri.parse("package:" + packageName);
                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                    uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(uninstallIntent);
                }
            });
        } else {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    Uri packageURI = Uri.parse("package:" + packageName);
                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                    uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // With no activity found, NEW_TASK is what allows starting from a plain
                    // context.
                    context.startActivity(uninstallIntent);
                }
            }).start();
        }

    }
}
