/*
 * Stand-in for the app's native "keys" library, whose content is not rebuilt. It holds no client
 * id or secret: each getter hands back a setting, the environment variable named below, or "" when
 * it is unset. The API server stand-in reads the same variables.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value ? value : "");
}

JNIEXPORT jstring JNICALL Java_com_elritra_pollide_model_APIToken_getTrustClientId(JNIEnv *env, jobject self) {
    return setting(env, "POLLIDE_TRUST_CLIENT_ID");
}

JNIEXPORT jstring JNICALL Java_com_elritra_pollide_model_APIToken_getTrustSecret(JNIEnv *env, jobject self) {
    return setting(env, "POLLIDE_TRUST_SECRET");
}

JNIEXPORT jstring JNICALL Java_com_elritra_pollide_model_APIToken_getClientId(JNIEnv *env, jobject self) {
    return setting(env, "POLLIDE_CLIENT_ID");
}

JNIEXPORT jstring JNICALL Java_com_elritra_pollide_model_APIToken_getSecret(JNIEnv *env, jobject self) {
    return setting(env, "POLLIDE_CLIENT_SECRET");
}
