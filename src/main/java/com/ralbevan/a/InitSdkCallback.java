/*
 * Receives the result of SDK initialisation: the tests expect code 0 on success and -1 with a
 * failure message.
 */
package com.ralbevan.a;

/**
 * SDK初始化回调
 */
public interface InitSdkCallback {
    void onResult(int resultCode, String msg);
}
