/*
 * Gives Unity a static call that reports whether music is playing, read from the AudioManager of
 * Unity's current activity.
 */
package com.calrania.ismusicactive;

import android.media.AudioManager;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class UnityPlugin extends UnityPlayerActivity  {
    public static boolean isMusicActive() {
        AudioManager audioManager = (AudioManager) UnityPlayer.currentActivity.getSystemService(AUDIO_SERVICE);
        return audioManager.isMusicActive();
    }
}
