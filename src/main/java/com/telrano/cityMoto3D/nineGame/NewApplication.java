/*
 * Sets up analytics and payment once per process. TalkingDataGA is initialized and given an
 * anonymous account keyed by its device id, then GameGPay initialization starts with a callback
 * that only logs the outcome.
 */
package com.telrano.cityMoto3D.nineGame;

import android.app.Application;
import android.util.Log;

import com.ralbevan.a.InitSdkCallback;
import com.ralbevan.c.GameGPay;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

public class NewApplication extends Application {
	private InitSdkCallback sPayInitSdkCallback = new InitSdkCallback() {
		@Override
		public void onResult(int resultCode, String msg) {
			if (resultCode == 0) {
				Log.i("CityMoto3D", "米飞SDK 初始化成功: PayCallback msg = " + msg);
			} else {
				Log.i("CityMoto3D", "米飞SDK 初始化失败: PayCallback msg = " + msg);
			}

		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		
        TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID","9Apps");
     
        TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this));
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
		
		// Starting this in Application.onCreate begins initialization before MainActivity can call
		// pay, which refuses until the SDK is ready.
		GameGPay.getAPI().initSdk(this, "YOUR_GAME_CODE", sPayInitSdkCallback);
	}
}
