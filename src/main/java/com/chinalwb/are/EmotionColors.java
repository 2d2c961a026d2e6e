package com.chinalwb.are;

import android.graphics.Color;

/** Colours of the emoji panel. */
public final class EmotionColors {

    /** Emoji draw in their own colours; an opaque text colour keeps them fully visible. */
    public static int emojiColor = Color.BLACK;

    private EmotionColors() {
    }
}
