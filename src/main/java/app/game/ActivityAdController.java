package app.game;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.norvinor.core.utils.AppLogger;

/**
 * The games' shared controller: plays their background music from the assets, and stands for the
 * ad shown over activities. No ad network is served in this build, so there is never an ad.
 */
public class ActivityAdController {

    private static ActivityAdController instance;

    private final Context context;
    private MediaPlayer player;

    private ActivityAdController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ActivityAdController getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityAdController(context);
        }
        return instance;
    }

    public boolean isAdAvailable() {
        return false;
    }

    /** Nothing to hide or free: no ad is ever loaded. */
    public void hide() {
    }

    public void destroy() {
    }

    /**
     * Plays the asset from its start; a player left from an earlier call is released first.
     */
    public void playMusic(String assetName, boolean looping) {
        release();
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetName)) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.setLooping(looping);
            mediaPlayer.prepare();
            mediaPlayer.start();
            player = mediaPlayer;
        } catch (Exception e) {
            AppLogger.errorWithThrowable("ActivityAdController", "playMusic " + assetName, e);
        }
    }

    public boolean isMusicPlaying() {
        return player != null && player.isPlaying();
    }

    public void pauseMusic() {
        if (isMusicPlaying()) {
            player.pause();
        }
    }

    public void stopMusic() {
        if (player != null) {
            player.stop();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
