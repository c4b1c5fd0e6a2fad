/*
 * Checks that init, when the native library cannot be loaded, reports -1 "failed" through the
 * callback instead of throwing. The SDK is left not ready, so a second init call runs again rather
 * than being refused.
 */
package app.sdk.loader.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralbevan.a.InitSdkCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs in its own surefire execution, where the native library aqyrx is not on the library path. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitializerNoLibraryTest {
    @Test
    public void initWithoutTheLibraryFailsAndCanBeTriedAgain() {
        List<String> answers = new ArrayList<String>();
        InitSdkCallback callback = (code, msg) -> answers.add(code + " " + msg);
        SdkInitializer sdk = SdkInitializer.getInstance();

        sdk.init(RuntimeEnvironment.getApplication(), "GAME", callback);
        sdk.init(RuntimeEnvironment.getApplication(), "GAME", callback);
        // Idling the main looper runs any callbacks queued there before answers is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sdk.isReady());
        // Both calls answer "failed" and neither answers "already failed", so two failed attempts
        // stay under the retry limit seen in SdkInitializerTest.
        assertEquals(List.of("-1 failed", "-1 failed"), answers);
    }
}
