/*
 * Bridges Unity purchase requests to GameGPay. doBilling stores the Unity target and item index in
 * fields, maps the index to an SDK product id, and starts payment. The shared callback reads those
 * fields to notify Unity and log a TalkingDataGA event on success, or to show a failure dialog,
 * and then clears them. The pending request lives in single fields, so a second doBilling before
 * the result overwrites the first.
 */
package com.telrano.cityMoto3D.nineGame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.ralbevan.a.GamePayApi;
import com.ralbevan.c.GameGPay;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends UnityPlayerActivity {
	/**
	 * Set in onCreate; the payment callback reaches payFailed through this reference.
	 */
	private static MainActivity sContext = null;

	Context mContext = null;
	
	/**
	 * Keyed by the three-digit item index Unity passes in. The id map supplies the value handed to
	 * pay, and the name map supplies the label sent with the analytics event. An index absent from
	 * a map yields null.
	 */
	public static final Map<String, String> _itemIdMap = new HashMap<String, String>();
	public static final Map<String, String> _itemNameMap = new HashMap<String, String>();
	static {
		_itemIdMap.put("001", "39320077");
		_itemIdMap.put("002", "E35D07B4");
		_itemIdMap.put("003", "4E00CE78");
		_itemIdMap.put("004", "82C3807C");  
		_itemIdMap.put("005", "");
		_itemIdMap.put("006", "C5404449");
		_itemIdMap.put("007", "5A87D548");
		_itemIdMap.put("013", "CC137846");
		_itemIdMap.put("015", "CEBEB7AB");
		_itemIdMap.put("016", "54449B73");
		_itemIdMap.put("017", "C38C04E6");
		_itemIdMap.put("020", "201DEC0A");
		_itemIdMap.put("021", "36DDEFAF");
	    
		_itemNameMap.put("001", "5k coin");
		_itemNameMap.put("002", "10k coin"); 
		_itemNameMap.put("003", "20k coin");
		_itemNameMap.put("004", "50k coin");
		_itemNameMap.put("005", "");
		_itemNameMap.put("006", "100k coin");
		_itemNameMap.put("007", "Item Bag");
		_itemNameMap.put("013", "car3");
		_itemNameMap.put("015", "car5");
		_itemNameMap.put("016", "car6");
		_itemNameMap.put("017", "car7");
		_itemNameMap.put("020", "GP1");
		_itemNameMap.put("021", "GP2");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		sContext = this;
	}

	private String _payItemIndex = null;
	private String _gameObject = null;
	private String _runtimeScriptMethod = null;
	public void doBilling(boolean hasPointInfo, boolean checkLocationInfo, String payItemIndex, String cpparam, String gameObject, String runtimeScriptMethod) {
		_payItemIndex = payItemIndex;
		_gameObject = gameObject;
		_runtimeScriptMethod = runtimeScriptMethod;
		
		// For index "007", this looks up the id stored under "007"; an index not in the map passes
		// null to pay.
		String szId = getMiFeiProductIdByIndex(payItemIndex);
		GameGPay.getAPI().pay(this, szId, sPayCallback);
	}
	private GamePayApi.PayCallback sPayCallback = new GamePayApi.PayCallback() {

		@Override
		public void onResult(int resultCode, String msg) {
			Log.i("CityMoto3D", "米飞SDK支付 回调 : PayCallback msg = " + msg);
			Log.i("CityMoto3D", "米飞SDK支付 回调 : ItemIndex = " + _payItemIndex + "  runtimeScriptMethod = " +_runtimeScriptMethod);

			// Result code 0 means success; any other code is a failure, and its msg is shown to
			// the player.
			switch (resultCode) {
			case 0:
				// Unity receives the item index as the message argument, so the script knows which
				// item was bought.
				UnityPlayer.UnitySendMessage(_gameObject, _runtimeScriptMethod, _payItemIndex);
	            Map<String, Object> eventData = new HashMap<String, Object>();
				// 支付成功
				String szName = getMiFeiProductNameByIndex(_payItemIndex);
				String szId = getMiFeiProductIdByIndex(_payItemIndex);
				eventData.put("itemName", szName);
				eventData.put("itemId", szId);
			TalkingDataGA.onEvent("paySucess", eventData);
					
				// Both branches clear the request fields, so a later callback cannot report this
				// request again.
				_payItemIndex = null;
				_gameObject = null;
				_runtimeScriptMethod = null;
				break;
			default:
				// 支付失败
				_payItemIndex = null;
				_gameObject = null;
				_runtimeScriptMethod = null;
				MainActivity.sContext.payFailed(msg);
				break;
			}

		}
	};
	private String getMiFeiProductNameByIndex(String payItemIndex) {
		return _itemNameMap.get(payItemIndex);
	}

	private String getMiFeiProductIdByIndex(String payItemIndex) {
		return _itemIdMap.get(payItemIndex);
	}

	public void payFailed(String msg) {
		
		Log.i("CityMoto3D","--------------------------- payFieled -------- ");
		// runOnUiThread makes sure the AlertDialog is built on the UI thread, whichever thread the
		// payment callback runs on.
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setTitle("Pay Failed");
				builder.setMessage(msg);
				builder.setIcon(android.R.drawable.ic_dialog_info);
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();;
			}
		});
	}
}
