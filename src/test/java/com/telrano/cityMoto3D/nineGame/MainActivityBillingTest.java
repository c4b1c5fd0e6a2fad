/*
 * Drives MainActivity.doBilling against PayManager and checks each outcome through logs, dialogs
 * and toasts. A paid item reaches the game object and is recorded in analytics. An unpaid payment
 * or an empty id shows a failure dialog. An uninitialised SDK shows only a toast. PayManager is a
 * singleton whose paid flag outlives a test, so it is reset after each one.
 */
package com.telrano.cityMoto3D.nineGame;

import static com.telrano.cityMoto3D.nineGame.AppStartTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import app.sdk.loader.init.SdkInitializer;
import gamepay.sdk.bridge.pay.PayManager;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityBillingTest {
    /**
     * JUnit creates a new test object for each test, so every test gets its own freshly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @After
    public void unpaid() {
        PayManager.getInstance().setPaid(false);
    }

    @Test
    public void paidItemReachesTheGameAndIsRecorded() throws Exception {
        PayManager.getInstance().setPaid(true);
        // The last two arguments name the Unity object and method, and the item index is sent as
        // the argument, giving "Shop.OnPaid(002)".
        activity.doBilling(false, false, "002", "", "Shop", "OnPaid");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logged("Unity", "Shop.OnPaid(002)"));
        assertTrue(logged("TalkingDataGA", "paySucess"));
        // Analytics records the item's name and its id; the catalogue maps index 002 to E35D07B4.
        assertTrue(logged("TalkingDataGA", "itemName=10k coin"));
        assertTrue(logged("TalkingDataGA", "itemId=E35D07B4"));
        // After a successful payment the activity clears the stored item index, game object and
        // method, so no stale target is kept for the next call.
        for (String name : new String[]{"_payItemIndex", "_gameObject", "_runtimeScriptMethod"}) {
            Field field = MainActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            assertNull(field.get(activity));
        }
    }

    @Test
    public void unpaidOrEmptyIdShowsPayFailed() {
        // Index 001 is in the catalogue but unpaid, which gives "payment not completed". Index 005
        // has no entry, so the id reaching startPay is null or empty, which gives "invalid item
        // id".
        for (String index : new String[]{"001", "005"}) {
            activity.doBilling(false, false, index, "", "Shop", "OnPaid");
            shadowOf(Looper.getMainLooper()).idle();

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            assertEquals(index.equals("005") ? "invalid item id" : "payment not completed", message);
            dialog.dismiss();
        }
        assertFalse(logged("Unity", "OnPaid"));
        assertFalse(logged("TalkingDataGA", "paySucess"));
    }

    @Test
    public void notReadyShowsToastAndNeverCallsBack() throws Exception {
        Field instance = SdkInitializer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static instance leaves SdkInitializer not ready, so doBilling has to refuse
        // before any payment starts.
        instance.set(null, null);

        activity.doBilling(false, false, "001", "", "Shop", "OnPaid");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Not initialized", ShadowToast.getTextOfLatestToast());
        // Neither a pay callback log nor a dialog appears: the toast is the only answer.
        assertFalse(logged("CityMoto3D", "支付 回调"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
