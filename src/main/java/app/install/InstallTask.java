/*
 * Extracts a zip archive on a background thread while driving a progress button, then hands the
 * extracted package to an installer. onPreExecute runs on the UI thread and wires a listener whose
 * values go through publishProgress to onProgressUpdate; doInBackground runs the Unzipper and,
 * only when installAfterExtract is set, installs silently and stores a result code. onPostExecute
 * reports success or failure and either shows that code's message or opens the normal installer.
 * The button can be swapped while running, so UI updates first compare its tag with zipPath.
 * Cancelling must stop both the Unzipper and the task.
 */
package app.install;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.android.ApkInstaller;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.io.ProgressListener;
import com.norvinor.market.util.io.Unzipper;

/**
 * The Integer arguments to execute are ignored; the Boolean result is the Unzipper's success flag.
 */
public class InstallTask extends AsyncTask<Integer, Long, Boolean> {

    private final String zipPath;
    private final String destDir;
    /**
     * Divisor for the percentage in onProgressUpdate; it must be nonzero, because long division by
     * zero throws ArithmeticException on the UI thread.
     */
    private final long totalSize;
    private final Context context;
    /**
     * Not final because setProgressBar may replace it while the task runs; its tag decides whether
     * progress and completion still apply to it.
     */
    private ProgressBar progressBar;
    private ProgressListener progressListener;
    /**
     * When true, doInBackground installs silently and onPostExecute shows the code-based message;
     * when false, onPostExecute opens ApkInstaller.install instead.
     */
    private boolean installAfterExtract = false;
    /**
     * Result code of ApkInstaller.installSilently; it stays 0 when no silent install runs, and 0
     * has no case in showInstallResult, so nothing is shown for it.
     */
    private int installResult = 0;
    /**
     * One Unzipper per task: getOutputPath is read after unzip returns, and cancel is called
     * together with the task's own cancel.
     */
    private final Unzipper unzipper = new Unzipper();
    // Hide the progress button once extraction has finished
    private boolean hideInstallButton = false;


    private String password = "";

    // Clicking the operation button cancels the extraction
    private final View.OnClickListener operationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Other views sharing this listener are ignored.
            if (view.getId() == R.id.tv_operation) {
                // The Unzipper is cancelled first so the blocking unzip call can return;
                // AsyncTask.cancel(true) alone only flags the task and interrupts its thread.
                unzipper.cancel(true);
                InstallTask.this.cancel(true);
                // A cancelled AsyncTask skips onPostExecute, so the button label is reset here
                // instead.
                progressBar.setText("安装");
            }
        }
    };


    public InstallTask(Context context, ProgressBar btnUpdate, String zipPath, String destDir, long totalSize, boolean hideInstallButton, String password) {
        this.context=context;
        this.zipPath = zipPath;
        this.destDir = destDir;
        this.totalSize = totalSize;
        this.progressBar = btnUpdate;
        this.hideInstallButton = hideInstallButton;
        this.password = password;
    }

    /**
     * Codes 1, -1 to -24 and -100 to -110 each map to their own string resource shown with
     * duration 5000; any other code, including the initial 0, shows nothing.
     */
    private void showInstallResult() {
        switch (installResult) {
            case 1:
                NormalUtil.showToastWithDuration(context, R.string.install_success, 5000);
                break;
            case -1:
                NormalUtil.showToastWithDuration(context, R.string.install_err1, 5000);
                break;
            case -2:
                NormalUtil.showToastWithDuration(context,  R.string.install_err2, 5000);
                break;
            case -3:
                NormalUtil.showToastWithDuration(context,  R.string.install_err3, 5000);
                break;
            case -4:
                NormalUtil.showToastWithDuration(context, R.string.install_err4, 5000);
                break;
            case -5:
                NormalUtil.showToastWithDuration(context,  R.string.install_err5, 5000);
                break;
            case -6:
                NormalUtil.showToastWithDuration(context,  R.string.install_err6, 5000);
                break;
            case -7:
                NormalUtil.showToastWithDuration(context,  R.string.install_err7, 5000);
                break;
            case -8:
                NormalUtil.showToastWithDuration(context, R.string.install_err8, 5000);
                break;
            case -9:
                NormalUtil.showToastWithDuration(context,  R.string.install_err9, 5000);
                break;
            case -10:
                NormalUtil.showToastWithDuration(context,  R.string.install_err10, 5000);
                break;

            case -11:
                NormalUtil.showToastWithDuration(context, R.string.install_err11, 5000);
                break;
            case -12:
                NormalUtil.showToastWithDuration(context,  R.string.install_err12, 5000);
                break;
            case -13:
                NormalUtil.showToastWithDuration(context,  R.string.install_err13, 5000);
                break;
            case -14:
                NormalUtil.showToastWithDuration(context, R.string.install_err14, 5000);
                break;
            case -15:
                NormalUtil.showToastWithDuration(context,  R.string.install_err15, 5000);
                break;
            case -16:
                NormalUtil.showToastWithDuration(context,  R.string.install_err16, 5000);
                break;
            case -17:
                NormalUtil.showToastWithDuration(context,  R.string.install_err17, 5000);
                break;
            case -18:
                NormalUtil.showToastWithDuration(context, R.string.install_err18, 5000);
                break;
            case -19:
                NormalUtil.showToastWithDuration(context,  R.string.install_err19, 5000);
                break;
            case -20:
                NormalUtil.showToastWithDuration(context,  R.string.install_err20, 5000);
                break;
            case -21:
                NormalUtil.showToastWithDuration(context,  R.string.install_err21, 5000);
                break;
            case -22:
                NormalUtil.showToastWithDuration(context,  R.string.install_err22, 5000);
                break;
            case -23:
                NormalUtil.showToastWithDuration(context,  R.string.install_err23, 5000);
                break;
            case -24:
                NormalUtil.showToastWithDuration(context, R.string.install_err24, 5000);
                break;
            case -100:
                NormalUtil.showToastWithDuration(context, R.string.install_err100, 5000);
                break;
            case -101:
                NormalUtil.showToastWithDuration(context,  R.string.install_err101, 5000);
                break;
            case -102:
                NormalUtil.showToastWithDuration(context,  R.string.install_err102, 5000);
                break;
            case -103:
                NormalUtil.showToastWithDuration(context, R.string.install_err103, 5000);
                break;
            case -104:
                NormalUtil.showToastWithDuration(context,  R.string.install_err104, 5000);
                break;
            case -105:
                NormalUtil.showToastWithDuration(context,  R.string.install_err105, 5000);
                break;
            case -106:
                NormalUtil.showToastWithDuration(context,  R.string.install_err106, 5000);
                break;
            case -107:
                NormalUtil.showToastWithDuration(context, R.string.install_err107, 5000);
                break;
            case -108:
                NormalUtil.showToastWithDuration(context,  R.string.install_err108, 5000);
                break;
            case -109:
                NormalUtil.showToastWithDuration(context,  R.string.install_err109, 5000);
                break;
            case -110:
                NormalUtil.showToastWithDuration(context,  R.string.install_err110, 5000);
                break;
        }
    }

    /**
     * Moves the progress display to the bar of the row that now shows this archive. A bar whose
     * tag is no longer this task's zip path belongs to another archive and is left alone.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Cancel executing task
     */
    public void cancelInstall() {
        // Same two-step cancel as the operation button, but the button label is left unchanged.
        this.unzipper.cancel(true);

        this.cancel(true);
    }

    // Called on the UI thread, so we can interact with our views
    @Override
    protected void onPreExecute() {
        // Switches the button to its cancel label before background work starts.
        progressBar.setText("取消");

        // Created on the UI thread but called from the unzip thread; publishProgress posts each
        // value back to onProgressUpdate on the UI thread.
        progressListener = new ProgressListener() {
            @Override
            public void onProgress(long progress) {
                publishProgress(progress);
            }
        };
    }

    @Override
    protected Boolean doInBackground(Integer... dummy) {
        // Blocks until extraction returns; the flag becomes onPostExecute's success argument.
        boolean unzipSuccess = unzipper.unzip(zipPath, destDir, totalSize, progressListener);

        if (unzipSuccess && installAfterExtract) {
            // Set to 100% since unzipping is done now
            publishProgress(100L, 100L);

            // Install the extracted APK and keep the result code
            installResult = ApkInstaller.installSilently(context, unzipper.getOutputPath());
        }

        return unzipSuccess;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // doInBackground always returns a non-null Boolean, so unboxing here cannot throw.
        if (success) {
            NormalUtil.showToast(context, "解压成功！");
            if (installAfterExtract) {
                showInstallResult();

            } else {
                // Without silent install, the path from getOutputPath goes to the regular install
                // flow.
                ApkInstaller.install(context, unzipper.getOutputPath());
            }
            // Same tag check as onProgressUpdate; when hideInstallButton is set, GONE also removes
            // the button from the layout.
            if (zipPath.equals(progressBar.getTag())) {
                progressBar.setText("安装");

                if (hideInstallButton)
                    progressBar.setVisibility(View.GONE);
            }

        } else {
            NormalUtil.showToast(context, "解压失败,如果多次解压失败请重启手机再试！");
        }
    }

    @Override
    protected void onProgressUpdate(Long... progress) {
        if (!zipPath.equals(progressBar.getTag())) {
            return;
        }
        // Convert extracted bytes to a percentage of the total size
        float progressPercent = (progress[0] * 100) / totalSize;
        // For 512 of 2048 bytes: 512 * 100 = 51200, divided by 2048 gives 25 in long arithmetic,
        // so any fraction is truncated before the float conversion and the bar animates to 25.
        progressBar.animateProgress((int) progressPercent, "");
    }
}
