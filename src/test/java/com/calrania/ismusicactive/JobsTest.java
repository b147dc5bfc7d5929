/*
 * Robolectric tests covering two behaviours. Launching MainActivity while the package reports a
 * replaced signature must throw ArithmeticException, with nothing logged under the TEST AUDIO tag.
 * The static UnityPlugin.isMusicActive must follow the shadowed AudioManager music flag, checked
 * after UnityPlayer.currentActivity is set to a UnityPlugin activity.
 */
package com.calrania.ismusicactive;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.media.AudioManager;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    @Test
    public void launchOnForeignCertificateIsRefused() {
        var app = RuntimeEnvironment.getApplication();
        // The package info is changed in place, so package-manager lookups made later during setup
        // report only this one signature.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("01")};
        assertThrows(ArithmeticException.class, () -> buildActivity(MainActivity.class).setup());
        // An empty log list shows setup stopped before any TEST AUDIO entry was written.
        assertTrue(ShadowLog.getLogsForTag("TEST AUDIO").isEmpty());
    }

    @Test
    public void pluginFollowsMusicState() {
        UnityPlayer.currentActivity = buildActivity(UnityPlugin.class).setup().get();
        var audio = shadowOf(UnityPlayer.currentActivity.getSystemService(AudioManager.class));
        // The flag is set both ways, so a method that always returns the same value cannot pass.
        audio.setIsMusicActive(true);
        assertTrue(UnityPlugin.isMusicActive());
        audio.setIsMusicActive(false);
        assertFalse(UnityPlugin.isMusicActive());
    }
}
