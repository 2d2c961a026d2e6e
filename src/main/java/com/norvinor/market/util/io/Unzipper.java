package com.norvinor.market.util.io;

import app.storage.AppFileUtils;
import com.norvinor.market.data.entity.ZipModel;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

/**
 * Extracts a game archive (an APK and its data files, laid out as under the storage root) into a
 * folder, reporting the bytes written. cancel may be called from another thread; the running
 * unzip then stops and returns false.
 */
public class Unzipper {

    private volatile boolean cancelled = false;
    private String outputPath;

    /**
     * Reads an archive's unpacked size. The export path is the external storage root. Returns
     * null when the file is not a readable zip.
     */
    public static ZipModel readModel(String zipPath) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipPath);
            long size = 0;
            for (Enumeration<ZipEntry> e = zip.getEntries(); e.hasMoreElements(); ) {
                size += Math.max(0, e.nextElement().getSize());
            }
            ZipModel model = new ZipModel();
            model.setImportFilePath(zipPath);
            model.setExportPath(AppFileUtils.getExternalStoragePath());
            model.setUnSize(size);
            return model;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            ZipFile.closeQuietly(zip);
        }
    }

    public void cancel(boolean mayInterrupt) {
        cancelled = true;
    }

    /** The extracted APK (the first .apk entry), or null when the archive had none. */
    public String getOutputPath() {
        return outputPath;
    }

    /**
     * Extracts every entry of zipPath under destDir. listener gets the total bytes written so far.
     * An entry that would land outside destDir fails the whole unzip.
     */
    public boolean unzip(String zipPath, String destDir, long totalSize, ProgressListener listener) {
        cancelled = false;
        outputPath = null;
        ZipFile zip = null;
        long written = 0;
        byte[] buffer = new byte[8192];
        try {
            zip = new ZipFile(zipPath);
            String base = new File(destDir).getCanonicalPath() + File.separator;
            for (Enumeration<ZipEntry> e = zip.getEntries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                File target = new File(destDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(base)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) parent.mkdirs();
                try (InputStream in = new BufferedInputStream(zip.getInputStream(entry));
                     OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (cancelled) return false;
                        out.write(buffer, 0, n);
                        written += n;
                        listener.onProgress(written);
                    }
                }
                if (outputPath == null && entry.getName().toLowerCase().endsWith(".apk")) {
                    outputPath = target.getPath();
                }
            }
            return !cancelled;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            ZipFile.closeQuietly(zip);
        }
    }
}
