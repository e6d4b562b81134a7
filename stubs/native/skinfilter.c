/* Stand-in for libskinfilter, the beauty filter behind com.solnotor.live.interfaces.ISkinFilter: the levels
 * it is given change nothing, and each YUV frame is handed through unchanged (copied into the output buffer). */
#include <jni.h>
#include <string.h>

#define FN(name) Java_com_solnotor_live_interfaces_ISkinFilter_##name

JNIEXPORT jint JNICALL FN(_1initialize)(JNIEnv *env, jclass clazz, jint src_format, jint dst_format,
                                        jint width, jint height, jint stride, jint api_level) {
    return width > 0 && height > 0 ? 0 : -1;
}

JNIEXPORT jint JNICALL FN(_1setWhiteLevel)(JNIEnv *env, jclass clazz, jint level) {
    return 0;
}

JNIEXPORT jint JNICALL FN(_1setSmoothLevel)(JNIEnv *env, jclass clazz, jint level) {
    return 0;
}

JNIEXPORT jint JNICALL FN(_1filter)(JNIEnv *env, jclass clazz, jbyteArray src, jint len, jobject dst, jboolean mirror) {
    void *out = dst ? (*env)->GetDirectBufferAddress(env, dst) : NULL;
    if (!src || !out) return -1;
    jlong cap = (*env)->GetDirectBufferCapacity(env, dst);
    jsize n = (*env)->GetArrayLength(env, src);
    if (len < n) n = len;
    if (cap < n) n = (jsize)cap;
    (*env)->GetByteArrayRegion(env, src, 0, n, (jbyte *)out);
    return 0;
}
