/*
 * Checks app start-up. Under Robolectric the application is NewApplication, and once the main
 * looper idles the pay SDK is ready. By then success has been logged, along with the analytics
 * channel and an anonymous account. The main activity then shows a single solid-colour view.
 */
package com.telrano.cityMoto3D.nineGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import app.sdk.loader.init.SdkInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appInitsAnalyticsAndPaySdkThenShowsTheGameScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewApplication);
        // Idling first lets any start-up work queued on the main looper finish before readiness
        // and the logs are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SdkInitializer.getInstance().isReady());
        assertTrue(logged("CityMoto3D", "初始化成功"));
        assertTrue(logged("TalkingDataGA", "channel=9Apps"));
        assertTrue(logged("TalkingDataGA", "ANONYMOUS"));

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0).getBackground() instanceof ColorDrawable);
    }

    /**
     * Returns true if any message logged under the tag contains the text; MainActivityBillingTest
     * reuses it through a static import.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
