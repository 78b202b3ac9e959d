/*
 * Stand-in for the app's native library "keys" (libkeys.so), which is not part of this project.
 * It answers the four natives of com.valletia.kpinspection.Keys from settings, so that the app
 * talks to the server stand-in (stubs/server) on this machine:
 *   Keys.getUrl()      system property keys.url,       else env KEYS_URL,       else http://localhost:8089/api/
 *   Keys.getImageUrl() system property keys.image.url, else env KEYS_IMAGE_URL, else http://localhost:8089/
 *   Keys.getApiKey()   system property keys.api.key,   else env KEYS_API_KEY,   else local-api-key
 *   Keys.getHeader()   system property keys.header,    else env KEYS_HEADER,    else bG9jYWw6bG9jYWw= (Base64 of local:local)
 * No value of the original library is known or decoded here.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
                                                             (*env)->NewStringUTF(env, property));
    if (value != NULL) {
        return value;
    }
    const char *fromEnv = getenv(variable);
    return (*env)->NewStringUTF(env, fromEnv != NULL && *fromEnv ? fromEnv : fallback);
}

JNIEXPORT jstring JNICALL Java_com_valletia_kpinspection_Keys_getUrl(JNIEnv *env, jclass cls) {
    return setting(env, "keys.url", "KEYS_URL", "http://localhost:8089/api/");
}

JNIEXPORT jstring JNICALL Java_com_valletia_kpinspection_Keys_getImageUrl(JNIEnv *env, jclass cls) {
    return setting(env, "keys.image.url", "KEYS_IMAGE_URL", "http://localhost:8089/");
}

JNIEXPORT jstring JNICALL Java_com_valletia_kpinspection_Keys_getApiKey(JNIEnv *env, jclass cls) {
    return setting(env, "keys.api.key", "KEYS_API_KEY", "local-api-key");
}

JNIEXPORT jstring JNICALL Java_com_valletia_kpinspection_Keys_getHeader(JNIEnv *env, jclass cls) {
    return setting(env, "keys.header", "KEYS_HEADER", "bG9jYWw6bG9jYWw=");
}
