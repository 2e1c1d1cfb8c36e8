package com.cymevio.mohammedalaazaki.myschool.alarm;

import android.media.MediaPlayer;

/**
 * Holds a single MediaPlayer shared by the whole process, created when this class first loads.
 */
public class media {
    public static MediaPlayer mediaPlayer = new MediaPlayer() ;
}
