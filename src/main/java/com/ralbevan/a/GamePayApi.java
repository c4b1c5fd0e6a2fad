/*
 * Declares the game's billing contract. An SDK is initialised with a game code, after which items
 * can be looked up by index or listed, and a purchase can be started by item id. Every result
 * comes back through a callback that carries an integer result code.
 */
package com.ralbevan.a;

import android.app.Activity;
import android.app.Application;

import java.util.List;

/**
 * 游戏计费接口
 */
public interface GamePayApi {

    void initSdk(Application app, String gamecode, InitSdkCallback callback);

    void getPayItem(String itemIndex, GetPayItemCallback callback);

    void listPayItems(ListPayItemsCallback callback);

    void pay(Activity context, String id, PayCallback payCallback);

    interface PayCallback {
        void onResult(int resultCode, String msg);
    }

    interface GetPayItemCallback {
        void onResult(int resultCode, GamePayItem item);
    }

    interface ListPayItemsCallback {
        void onResult(int resultCode, List<GamePayItem> items);
    }
}
