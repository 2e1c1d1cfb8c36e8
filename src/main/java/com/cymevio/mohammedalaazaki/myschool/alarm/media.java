package com.cymevio.mohammedalaazaki.myschool.alarm;

import android.media.MediaPlayer;

/**
 * Holds a single MediaPlayer shared by the whole process, created when this class first loads.
 */
public class media {
    public static MediaPlayer mediaPlayer = new MediaPlayer() ;

    /** Stops and releases the shared player, if there is one, before it is replaced. */
    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
