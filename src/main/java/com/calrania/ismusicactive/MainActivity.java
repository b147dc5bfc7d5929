/*
 * Logs whether music is playing when the activity starts, but first checks that the installed
 * package carries the expected signing certificate; a mismatch kills the process, and any error
 * during the check is rethrown unchecked.
 */
package com.calrania.ismusicactive;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

public class MainActivity extends Activity {

	private void verifySignature() {
        try {
            Signature[] sigs = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature's hashCode is compared, so an empty array fails with an
            // index error and is rethrown.
            if (1961694519 != sigs[0].hashCode()) { // expected signing certificate hash
                Process.killProcess(Process.myPid());
                // Fails hard if the process is still alive
                int i = 0 / 0;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the audio query, so a wrongly signed build never logs.
        verifySignature();
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        Log.d("TEST AUDIO", "active: " + audioManager.isMusicActive());
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
