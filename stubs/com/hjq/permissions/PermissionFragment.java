// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: only the members this app calls.
package com.hjq.permissions;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** A fragment without a view that runs one request on its activity and then removes itself. */
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x3f1;
    private ArrayList<String> permissions;
    private OnPermissionCallback callback;
    private boolean asked;

    static void request(FragmentActivity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (asked || permissions == null) {
            return;
        }
        asked = true;
        if (permissions.contains(Permission.REQUEST_INSTALL_PACKAGES) && !XXPermissions.isGranted(requireContext(), Permission.REQUEST_INSTALL_PACKAGES)) {
            List<String> special = new ArrayList<>();
            special.add(Permission.REQUEST_INSTALL_PACKAGES);
            startActivityForResult(XXPermissions.settingsIntent(requireContext(), special), REQUEST_CODE);
            return;
        }
        requestRuntime();
    }

    private void requestRuntime() {
        List<String> runtime = new ArrayList<>(permissions);
        runtime.remove(Permission.REQUEST_INSTALL_PACKAGES);
        if (runtime.isEmpty()) {
            deliver();
            return;
        }
        requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            requestRuntime();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, names, results);
        if (requestCode == REQUEST_CODE) {
            deliver();
        }
    }

    private void deliver() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (XXPermissions.isGranted(requireContext(), permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!Permission.REQUEST_INSTALL_PACKAGES.equals(permission) && !shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
        }
        if (callback != null) {
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
        finish();
    }

    private void finish() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
