// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever delivered.
package com.google.android.gms.ads;

public class VideoController {
    public static final int PLAYBACK_STATE_PLAYING = 1;

    public boolean hasVideoContent() {
        return false;
    }

    public int getPlaybackState() {
        return 0;
    }

    public void pause() {
    }
}
