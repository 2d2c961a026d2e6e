// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves (Central has only 3.x, another API): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** A fragment without a view that runs one pick on its activity, reports it and removes itself. */
public final class PickerFragment extends Fragment {
    private static final int REQUEST_CODE = 0x2b7;
    private Intent intent;
    private int max;
    private OnResultCallbackListener<LocalMedia> listener;
    private boolean started;

    static void pick(FragmentActivity activity, Intent intent, int max, OnResultCallbackListener<LocalMedia> listener) {
        PickerFragment fragment = new PickerFragment();
        fragment.intent = intent;
        fragment.max = max;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (intent == null) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!started && intent != null) {
            started = true;
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && uris.size() < max; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (listener != null) {
            if (uris.isEmpty()) {
                listener.onCancel();
            } else {
                List<LocalMedia> result = new ArrayList<>();
                for (Uri uri : uris) {
                    result.add(mediaOf(requireContext(), uri));
                }
                listener.onResult(result);
            }
        }
        finish();
    }

    private static LocalMedia mediaOf(Context context, Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setMimeType(context.getContentResolver().getType(uri));
        if ("file".equals(uri.getScheme())) {
            media.setRealPath(uri.getPath());
        } else {
            File out = new File(context.getCacheDir(), "picture_" + System.nanoTime());
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                    media.setRealPath(out.getAbsolutePath());
                }
            } catch (Exception ignored) {
                // no readable copy: realPath stays null
            }
        }
        if (media.getRealPath() != null) {
            media.setSize(new File(media.getRealPath()).length());
        }
        return media;
    }

    private void finish() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
