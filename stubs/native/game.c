/*
 * Stand-in for the game's native (C++) code: each entry point that Java calls reports what it
 * received through android.util.Log.d, under the tag "GameNative". Nothing is printed to stdout.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void report(JNIEnv *env, const char *message) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "GameNative"),
                                (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_velbedor_Utils_nativeCallback(JNIEnv *env, jclass cls, jint event, jstring param) {
    const char *text = param ? (*env)->GetStringUTFChars(env, param, NULL) : "null";
    size_t size = strlen(text) + 40;
    char *message = malloc(size);
    snprintf(message, size, "nativeCallback %d %s", (int) event, text);
    if (param) {
        (*env)->ReleaseStringUTFChars(env, param, text);
    }
    report(env, message);
    free(message);
}

JNIEXPORT void JNICALL Java_com_velbedor_Utils_nativeNotifyObserver(JNIEnv *env, jclass cls, jint event, jint param) {
    char message[64];
    snprintf(message, sizeof message, "nativeNotifyObserver %d %d", (int) event, (int) param);
    report(env, message);
}

JNIEXPORT void JNICALL Java_com_velbedor_Utils_nativeAutoLoginedNotifyObserver(JNIEnv *env, jclass cls) {
    report(env, "nativeAutoLoginedNotifyObserver");
}

JNIEXPORT void JNICALL Java_com_yiyigame_nativeactivity_AppActivity_nativeHeyzapAdsCallback(JNIEnv *env, jclass cls) {
    report(env, "nativeHeyzapAdsCallback");
}
