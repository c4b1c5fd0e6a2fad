/*
 * Forwards GamePayApi calls to SdkInitializer and PayManager through one shared instance. initSdk
 * passes the application context and game code, and item queries go to PayManager with the
 * caller's callback. pay starts a purchase only after SdkInitializer reports ready.
 */
package com.ralbevan.c;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.ralbevan.a.GamePayApi;
import com.ralbevan.a.InitSdkCallback;

import java.io.Serializable;

import gamepay.sdk.bridge.pay.PayManager;
import app.sdk.loader.init.SdkInitializer;

public class GameGPay implements GamePayApi, Serializable {

    /**
     * Created eagerly, so getAPI's null check only creates a new instance if this field is null;
     * synchronized stops two threads from each creating one.
     */
    private static GameGPay s_instance = new GameGPay();

	private GameGPay() {
	}

    public static synchronized GamePayApi getAPI() {
		if (s_instance == null) {
			s_instance = new GameGPay();
		}
        return s_instance;
    }

    @Override
    public void initSdk(Application app, String gamecode, InitSdkCallback callback) {
        Context applicationContext = app.getApplicationContext();
        SdkInitializer.getInstance().init(applicationContext, gamecode, callback);
    }

    @Override
    public void getPayItem(String itemIndex, GetPayItemCallback callback) {
        PayManager.getInstance().queryPayItem(itemIndex, callback);

    }

    @Override
    public void listPayItems(ListPayItemsCallback callback) {
        PayManager.getInstance().queryPayItems(callback);
    }

    @Override
    public void pay(Activity context, String id, PayCallback payCallback) {

        SdkInitializer ins = SdkInitializer.getInstance();
        // When the SDK is not ready, a toast is shown and payCallback is never invoked, so the
        // caller receives no result for this request.
        if (!ins.isReady()) {
            Toast.makeText(context, "Not initialized", Toast.LENGTH_LONG).show();
            return;
        }

        PayManager.getInstance().startPay(context, id, payCallback);
    }

    private Object invokeImpl(Object[] args, boolean local) {
        return SdkInitializer.getInstance().dispatchCall(args, local);
    }

}
