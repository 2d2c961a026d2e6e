package com.norvinor.market.ui.widget.player;

import app.activities.AppSettings;

/**
 * The mute state the video players share while the app runs. It starts from the "default no
 * volume" setting and then follows the user's taps on the volume button.
 */
public class PlayerVolumeManager {

    private static final PlayerVolumeManager INSTANCE = new PlayerVolumeManager();

    private Boolean noVolume;

    public static PlayerVolumeManager getInstance() {
        return INSTANCE;
    }

    public boolean getNoVolume() {
        if (noVolume == null) {
            noVolume = AppSettings.getDefaultNoVolume();
        }
        return noVolume;
    }

    public void setNoVolume(boolean noVolume) {
        this.noVolume = noVolume;
    }
}
