/* Stand-in for liblive, the RTMP push engine behind com.solnotor.live.interfaces.IjkLiveInterface: each
 * instance keeps its settings and state; start/pause/resume/stop succeed and written frames are counted,
 * nothing is encoded or sent. The simulator mode is a flag. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    jobject weak_this;
    char uri[1024];
    float volume;
    int video, audio, running, paused, width, height;
    long frames_audio, frames_video;
} live_t;

static int simulator;

#define FN(name) Java_com_solnotor_live_interfaces_IjkLiveInterface_##name
#define LIVE(ptr) ((live_t *)(intptr_t)(ptr))

JNIEXPORT jlong JNICALL FN(_1setup)(JNIEnv *env, jclass clazz, jobject weak_this) {
    live_t *l = calloc(1, sizeof(live_t));
    if (!l) return 0;
    l->weak_this = (*env)->NewGlobalRef(env, weak_this);
    l->volume = 1.0f;
    l->video = l->audio = 1;
    return (jlong)(intptr_t)l;
}

JNIEXPORT void JNICALL FN(_1finalize)(JNIEnv *env, jclass clazz, jlong ptr) {
    live_t *l = LIVE(ptr);
    if (!l) return;
    if (l->weak_this) (*env)->DeleteGlobalRef(env, l->weak_this);
    free(l);
}

JNIEXPORT void JNICALL FN(_1set_1uri)(JNIEnv *env, jclass clazz, jlong ptr, jstring url) {
    live_t *l = LIVE(ptr);
    if (!l || !url) return;
    const char *s = (*env)->GetStringUTFChars(env, url, NULL);
    if (!s) return;
    strncpy(l->uri, s, sizeof(l->uri) - 1);
    (*env)->ReleaseStringUTFChars(env, url, s);
}

JNIEXPORT void JNICALL FN(_1set_1volume)(JNIEnv *env, jclass clazz, jlong ptr, jfloat volume) {
    if (LIVE(ptr)) LIVE(ptr)->volume = volume;
}

JNIEXPORT void JNICALL FN(_1enable_1video)(JNIEnv *env, jclass clazz, jlong ptr, jboolean enable) {
    if (LIVE(ptr)) LIVE(ptr)->video = enable;
}

JNIEXPORT void JNICALL FN(_1enable_1audio)(JNIEnv *env, jclass clazz, jlong ptr, jboolean enable) {
    if (LIVE(ptr)) LIVE(ptr)->audio = enable;
}

JNIEXPORT jint JNICALL FN(_1start)(JNIEnv *env, jclass clazz, jlong ptr) {
    live_t *l = LIVE(ptr);
    if (!l) return -1;
    l->running = 1;
    l->paused = 0;
    return 0;
}

JNIEXPORT void JNICALL FN(_1stop)(JNIEnv *env, jclass clazz, jlong ptr) {
    if (LIVE(ptr)) LIVE(ptr)->running = 0;
}

JNIEXPORT void JNICALL FN(_1pause)(JNIEnv *env, jclass clazz, jlong ptr) {
    if (LIVE(ptr)) LIVE(ptr)->paused = 1;
}

JNIEXPORT void JNICALL FN(_1resume)(JNIEnv *env, jclass clazz, jlong ptr) {
    if (LIVE(ptr)) LIVE(ptr)->paused = 0;
}

JNIEXPORT void JNICALL FN(_1write_1audio)(JNIEnv *env, jclass clazz, jlong ptr, jobject buf) {
    live_t *l = LIVE(ptr);
    if (l && l->running && !l->paused && l->audio) l->frames_audio++;
}

JNIEXPORT void JNICALL FN(_1write_1video)(JNIEnv *env, jclass clazz, jlong ptr, jobject buf) {
    live_t *l = LIVE(ptr);
    if (l && l->running && !l->paused && l->video) l->frames_video++;
}

JNIEXPORT void JNICALL FN(_1set_1video_1size)(JNIEnv *env, jclass clazz, jlong ptr, jint width, jint height) {
    live_t *l = LIVE(ptr);
    if (!l) return;
    l->width = width;
    l->height = height;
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
