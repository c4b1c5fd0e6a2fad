package com.ralbevan.a;

/**
 * 标记对游戏开放的接口
 */
public @interface Api {
}
