/* Stand-in for the pay SDK's native billing core, the library aqyrx, behind gamepay.sdk.bridge.pay.NativeStrings. */
#include <jni.h>
#include <stdio.h>

/* An opaque placeholder naming the slot; the core's strings are not here. */
JNIEXPORT jstring JNICALL Java_gamepay_sdk_bridge_pay_NativeStrings_xuspmi(JNIEnv *env, jclass cls, jint slot) {
    char text[32];
    snprintf(text, sizeof text, "<xuspmi:%d>", (int) slot);
    return (*env)->NewStringUTF(env, text);
}

/* Init: 0 when task[0] (the context) is set and task[1] (the game code) is a non-empty string, else -1. */
JNIEXPORT jint JNICALL Java_gamepay_sdk_bridge_pay_NativeStrings_lhpjdt(JNIEnv *env, jobject self, jobjectArray task) {
    if (task == NULL || (*env)->GetArrayLength(env, task) < 2) return -1;
    jobject context = (*env)->GetObjectArrayElement(env, task, 0);
    jobject code = (*env)->GetObjectArrayElement(env, task, 1);
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    if (context == NULL || code == NULL || !(*env)->IsInstanceOf(env, code, stringClass)) return -1;
    return (*env)->GetStringLength(env, (jstring) code) > 0 ? 0 : -1;
}

/* A call: answers with the call's first element. */
JNIEXPORT jobject JNICALL Java_gamepay_sdk_bridge_pay_NativeStrings_ufhju(JNIEnv *env, jobject self, jobjectArray task) {
    if (task == NULL || (*env)->GetArrayLength(env, task) < 1) return NULL;
    return (*env)->GetObjectArrayElement(env, task, 0);
}
