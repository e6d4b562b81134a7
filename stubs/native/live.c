/* Stand-in for liblive, the RTMP push engine behind com.solnotor.live.interfaces.IjkLiveInterface: setup
 * hands out a non-zero handle that finalize frees; start succeeds for a handle; the other calls do nothing,
 * nothing is encoded or sent. The simulator mode is a flag. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

static int simulator;

#define FN(name) Java_com_solnotor_live_interfaces_IjkLiveInterface_##name

JNIEXPORT jlong JNICALL FN(_1setup)(JNIEnv *env, jclass clazz, jobject weak_this) {
    return (jlong)(intptr_t)calloc(1, 1);
}

JNIEXPORT void JNICALL FN(_1finalize)(JNIEnv *env, jclass clazz, jlong ptr) {
    free((void *)(intptr_t)ptr);
}

JNIEXPORT void JNICALL FN(_1set_1uri)(JNIEnv *env, jclass clazz, jlong ptr, jstring url) {
}

JNIEXPORT void JNICALL FN(_1set_1volume)(JNIEnv *env, jclass clazz, jlong ptr, jfloat volume) {
}

JNIEXPORT void JNICALL FN(_1enable_1video)(JNIEnv *env, jclass clazz, jlong ptr, jboolean enable) {
}

JNIEXPORT void JNICALL FN(_1enable_1audio)(JNIEnv *env, jclass clazz, jlong ptr, jboolean enable) {
}

JNIEXPORT jint JNICALL FN(_1start)(JNIEnv *env, jclass clazz, jlong ptr) {
    return ptr ? 0 : -1;
}

JNIEXPORT void JNICALL FN(_1stop)(JNIEnv *env, jclass clazz, jlong ptr) {
}

JNIEXPORT void JNICALL FN(_1pause)(JNIEnv *env, jclass clazz, jlong ptr) {
}

JNIEXPORT void JNICALL FN(_1resume)(JNIEnv *env, jclass clazz, jlong ptr) {
}

JNIEXPORT void JNICALL FN(_1write_1audio)(JNIEnv *env, jclass clazz, jlong ptr, jobject buf) {
}

JNIEXPORT void JNICALL FN(_1write_1video)(JNIEnv *env, jclass clazz, jlong ptr, jobject buf) {
}

JNIEXPORT void JNICALL FN(_1set_1video_1size)(JNIEnv *env, jclass clazz, jlong ptr, jint width, jint height) {
}

JNIEXPORT void JNICALL FN(_1set_1config)(JNIEnv *env, jclass clazz, jlong ptr, jstring key, jstring value) {
}

JNIEXPORT jint JNICALL FN(_1start_1simulator)(JNIEnv *env, jclass clazz, jstring url, jboolean loop) {
    simulator = 1;
    return 0;
}

JNIEXPORT void JNICALL FN(_1stop_1simulator)(JNIEnv *env, jclass clazz) {
    simulator = 0;
}

JNIEXPORT jboolean JNICALL FN(_1had_1simulator)(JNIEnv *env, jclass clazz) {
    return simulator ? JNI_TRUE : JNI_FALSE;
}
