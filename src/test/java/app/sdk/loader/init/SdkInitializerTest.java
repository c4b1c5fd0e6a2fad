/*
 * Exercises SdkInitializer through its public calls and, by reflection, its private fields. Calls
 * made before init wait in pendingCalls, and a successful init empties that queue. A failed init
 * is retried until a limit is reached. Restart messages given to its Handler.Callback rebuild the
 * SDK. The static instance is cleared before and after each test so that no test sees another
 * test's SDK.
 */
package app.sdk.loader.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralbevan.a.InitSdkCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<String>();
    private final InitSdkCallback callback = (code, msg) -> answers.add(code + " " + msg);
    private SdkInitializer sdk;

    /** A new SDK for each test, and none left behind for the next test's app. */
    @Before
    @After
    public void freshSdk() throws Exception {
        // Passing null as the target works because instance is static; clearing it makes
        // getInstance build a new SDK.
        field("instance").set(null, null);
        sdk = SdkInitializer.getInstance();
    }

    @Test
    public void dispatchQueuesUntilReadyThenAnswersThroughTheCore() throws Exception {
        Object[] queued = {"queued"};
        // Before init, invoke returns null, and dispatchCall with true stores the call in
        // pendingCalls instead of running it.
        assertNull(sdk.invoke(new Object[]{"direct"}));
        assertNull(sdk.dispatchCall(queued, true));
        assertEquals(1, ((List<?>) field("pendingCalls").get(sdk)).size());

        sdk.init(context, "GAME", callback);
        assertTrue(sdk.isReady());
        assertTrue(((List<?>) field("pendingCalls").get(sdk)).isEmpty());
        // Once the SDK is ready, invoke answers with the first element of the array it was given.
        assertEquals("direct", sdk.invoke(new Object[]{"direct"}));

        // Calling init again on a ready SDK still answers code 0, but with a different message
        // from the first call; both answers are delivered in call order once the looper idles.
        sdk.init(context, "GAME", callback);
        idle();
        assertEquals(List.of("0 <xuspmi:14>", "0 <xuspmi:13>"), answers);
    }

    @Test
    public void failedInitRetriesUntilTheThirdAttempt() {
        // A null context gets no answer even after idling, and it does not count as an attempt:
        // the three calls that follow each still answer "failed".
        sdk.init(null, "GAME", callback);
        idle();
        assertTrue(answers.isEmpty());

        for (int attempt = 0; attempt < 4; attempt++) {
            sdk.init(context, "", callback);
        }
        idle();
        // Worked trace: attempts one to three each fail and answer -1 with the failure message,
        // and the fourth is refused with "already failed".
        assertEquals(List.of("-1 failed  ", "-1 failed  ", "-1 failed  ", "-1 already failed"), answers);
        assertFalse(sdk.isReady());
    }

    @Test
    public void restartMessagesReinitAReadySdk() throws Exception {
        // Init succeeds here even with a null callback.
        sdk.init(context, "GAME", null);
        // The installed message callback is read back so that restart messages can be handed to it
        // directly.
        Handler.Callback first = (Handler.Callback) field("messageCallback").get(sdk);

        // Message 900002 leaves the same callback installed, so it does not restart the SDK.
        first.handleMessage(Message.obtain(null, 900002));
        assertSame(first, field("messageCallback").get(sdk));

        // Message 900001 reinitialises the SDK: a new callback replaces the old one, and the SDK
        // is ready again with the same context.
        first.handleMessage(Message.obtain(null, 900001));
        Handler.Callback second = (Handler.Callback) field("messageCallback").get(sdk);
        assertNotSame(first, second);
        assertTrue(sdk.isReady());
        assertSame(context, sdk.getContext());

        // Message 900003 sent to the replaced callback changes nothing, so a stale callback no
        // longer restarts the SDK.
        first.handleMessage(Message.obtain(null, 900003));
        assertSame(second, field("messageCallback").get(sdk));

        // The same message sent through the current callback does restart the SDK, and it is still
        // ready afterwards.
        second.handleMessage(Message.obtain(null, 900003));
        assertNotSame(second, field("messageCallback").get(sdk));
        assertTrue(sdk.isReady());
    }

    /**
     * Looks up a private field of SdkInitializer and makes it accessible; get and set with a null
     * target serve static fields such as instance.
     */
    private static Field field(String name) throws Exception {
        Field field = SdkInitializer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Runs whatever is queued on the main looper so that queued callbacks have delivered before
     * the assertions run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
