/* Stand-in for libpl_droidsonroids_gif, the GIF decoder behind pl.droidsonroids.gif.GifInfoHandle (the AAR
 * carries it only for Android ABIs). Opening a source (fd at an offset, file, byte array, direct buffer,
 * InputStream) walks the GIF's blocks for real: screen size, image descriptors (frames), each frame's delay
 * (100 ms when unset) and the NETSCAPE loop count. Rendering advances frames and loops with those delays but
 * decodes no pixels: the bitmap is left as it is. Natives the app never reaches (surface, GL, comment, byte
 * counts) are not provided. */
#include <jni.h>
#include <fcntl.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

typedef struct {
    int width, height, frames, loop_count, cur, loop, rendered, done;
    long source_length, remainder;
    float speed;
    int *delays;
} gif_t;

/* One source read a byte at a time: memory, an fd read from an offset, or a Java InputStream. */
typedef struct {
    JNIEnv *env;
    const unsigned char *mem;
    long len, pos, off;
    int fd, n, i;
    jobject stream;
    jbyteArray jbuf;
    jmethodID read;
    unsigned char buf[4096];
} src_t;

#define FN(name) Java_pl_droidsonroids_gif_GifInfoHandle_##name
#define GIF(ptr) ((gif_t *)(intptr_t)(ptr))
#define ARGS JNIEnv *env, jclass clazz, jlong ptr

static int next(src_t *s) {
    if (s->mem) return s->pos < s->len ? (s->pos++, s->mem[s->pos - 1]) : -1;
    if (s->i >= s->n) {
        s->i = s->n = 0;
        if (s->fd >= 0) {
            ssize_t r = pread(s->fd, s->buf, sizeof(s->buf), s->off + s->pos);
            s->n = r > 0 ? (int)r : 0;
        } else {
            jint r = (*s->env)->CallIntMethod(s->env, s->stream, s->read, s->jbuf, 0, (jint)sizeof(s->buf));
            if ((*s->env)->ExceptionCheck(s->env) || r <= 0) return -1;
            (*s->env)->GetByteArrayRegion(s->env, s->jbuf, 0, r, (jbyte *)s->buf);
            s->n = r;
        }
        if (!s->n) return -1;
    }
    s->pos++;
    return s->buf[s->i++];
}

static int skip(src_t *s, long n) {
    while (n-- > 0) if (next(s) < 0) return -1;
    return 0;
}

/* Skips data sub-blocks up to the zero-length terminator; -1 at the end of input. */
static int skip_blocks(src_t *s) {
    int len;
    while ((len = next(s)) > 0) if (skip(s, len)) return -1;
    return len;
}

static void fail(JNIEnv *env, int code) {
    if ((*env)->ExceptionCheck(env)) return;  /* the stream's own exception goes first */
    jclass c = (*env)->FindClass(env, "pl/droidsonroids/gif/GifIOException");
    jmethodID m = c ? (*env)->GetMethodID(env, c, "<init>", "(ILjava/lang/String;)V") : NULL;
    jobject e = m ? (*env)->NewObject(env, c, m, code, NULL) : NULL;
    if (e) (*env)->Throw(env, (jthrowable)e);
}

/* Walks the GIF; returns the handle, or 0 with GifIOException thrown (GifError codes). */
static jlong parse(JNIEnv *env, src_t *s) {
    unsigned char h[13], b[256];
    int code = 0, delay = 0, k = 0;
    for (int c; k < 13 && (c = next(s)) >= 0; k++) h[k] = (unsigned char)c;
    if (k < 6 || memcmp(h, "GIF", 3)) { fail(env, 103); return 0; }
    if (k < 13) { fail(env, 104); return 0; }
    gif_t *g = calloc(1, sizeof(gif_t));
    if (!g) { fail(env, 109); return 0; }
    g->width = h[6] | h[7] << 8;
    g->height = h[8] | h[9] << 8;
    g->speed = 1.0f;
    if ((h[10] & 0x80) && skip(s, 3L << ((h[10] & 7) + 1))) code = 113;
    for (int c; !code && (c = next(s)) != 0x3B;) {
        if (c == 0x21) {  /* extension: graphic control (delay), NETSCAPE2.0 (loop count) */
            int label = next(s), len, idx = 0, netscape = 0;
            while ((len = next(s)) > 0) {
                for (int k = 0; k < len; k++) if ((c = next(s)) < 0) break; else b[k] = (unsigned char)c;
                if (c < 0) { len = -1; break; }
                if (label == 0xF9 && !idx && len >= 4) delay = (b[1] | b[2] << 8) * 10;
                if (label == 0xFF && !idx) netscape = len == 11 && !memcmp(b, "NETSCAPE2.0", 11);
                if (label == 0xFF && idx == 1 && netscape && len >= 3 && b[0] == 1) g->loop_count = b[1] | b[2] << 8;
                idx++;
            }
            if (len < 0) code = 113;
        } else if (c == 0x2C) {  /* image descriptor, local colour table, LZW data: one frame */
            for (int k = 0; k < 9; k++) b[k] = (unsigned char)next(s);
            if (((b[8] & 0x80) && skip(s, 3L << ((b[8] & 7) + 1))) || next(s) < 0 || skip_blocks(s) < 0) {
                code = 113;
                break;
            }
            int *nd = realloc(g->delays, sizeof(int) * (g->frames + 1));
            if (!nd) { code = 109; break; }
            g->delays = nd;
            g->delays[g->frames++] = delay > 0 ? delay : 100;
            delay = 0;
        } else {
            if (c >= 0) code = 107;
            break;
        }
    }
    if (code == 113 && g->frames) code = 0;  /* a file cut short keeps its whole frames */
    g->source_length = s->pos;
    if (!code && !g->frames) code = 1000;
    if (!code && (g->width <= 0 || g->height <= 0)) code = 1001;
    if (code) { free(g->delays); free(g); fail(env, code); return 0; }
    return (jlong)(intptr_t)g;
}

static jlong open_src(JNIEnv *env, const void *mem, long len, int fd, long off) {
    src_t s = {.env = env, .mem = mem, .len = len, .fd = fd, .off = off};
    return parse(env, &s);
}

JNIEXPORT jlong JNICALL FN(openFd)(JNIEnv *env, jclass clazz, jobject fdo, jlong offset) {
    jclass c = (*env)->GetObjectClass(env, fdo);
    int fd = (*env)->GetIntField(env, fdo, (*env)->GetFieldID(env, c, "fd", "I"));
    if (fd < 0) { fail(env, 101); return 0; }
    return open_src(env, NULL, 0, fd, offset);
}

JNIEXPORT jlong JNICALL FN(openFile)(JNIEnv *env, jclass clazz, jstring path) {
    const char *p = path ? (*env)->GetStringUTFChars(env, path, NULL) : NULL;
    int fd = p ? open(p, O_RDONLY) : -1;
    if (p) (*env)->ReleaseStringUTFChars(env, path, p);
    if (fd < 0) { fail(env, 101); return 0; }
    jlong r = open_src(env, NULL, 0, fd, 0);
    close(fd);
    return r;
}

JNIEXPORT jlong JNICALL FN(openByteArray)(JNIEnv *env, jclass clazz, jbyteArray bytes) {
    if (!bytes) { fail(env, 101); return 0; }
    jbyte *b = (*env)->GetByteArrayElements(env, bytes, NULL);
    jlong r = open_src(env, b, (*env)->GetArrayLength(env, bytes), -1, 0);
    (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
    return r;
}

JNIEXPORT jlong JNICALL FN(openDirectByteBuffer)(JNIEnv *env, jclass clazz, jobject buf) {
    void *p = buf ? (*env)->GetDirectBufferAddress(env, buf) : NULL;
    if (!p) { fail(env, 101); return 0; }
    return open_src(env, p, (long)(*env)->GetDirectBufferCapacity(env, buf), -1, 0);
}

JNIEXPORT jlong JNICALL FN(openStream)(JNIEnv *env, jclass clazz, jobject stream) {
    src_t *s = calloc(1, sizeof(src_t));
    if (!s) { fail(env, 109); return 0; }
    s->env = env;
    s->fd = -1;
    s->stream = stream;
    s->read = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, stream), "read", "([BII)I");
    s->jbuf = (*env)->NewByteArray(env, sizeof(s->buf));
    jlong r = s->jbuf ? parse(env, s) : 0;
    if (s->jbuf) (*env)->DeleteLocalRef(env, s->jbuf);
    free(s);
    return r;
}

static int duration(gif_t *g, int i) { return (int)(g->delays[i] / g->speed); }

/* Shows the next frame (the first on the first call); returns ms until the one after, -1 once done. */
JNIEXPORT jlong JNICALL FN(renderFrame)(ARGS, jobject bitmap) {
    gif_t *g = GIF(ptr);
    if (!g || g->done) return -1;
    if (g->rendered && ++g->cur >= g->frames) g->cur = 0;
    g->rendered = 1;
    g->remainder = -1;
    if (g->cur == g->frames - 1) g->loop++;  /* a loop counts once its last frame shows */
    if (g->frames == 1 || (g->loop_count && g->loop >= g->loop_count)) {
        g->done = 1;
        return -1;
    }
    return duration(g, g->cur);
}

JNIEXPORT void JNICALL FN(free)(ARGS) {
    if (GIF(ptr)) free(GIF(ptr)->delays), free(GIF(ptr));
}

JNIEXPORT jboolean JNICALL FN(reset)(ARGS) {
    gif_t *g = GIF(ptr);
    if (!g) return JNI_FALSE;
    g->cur = g->loop = g->rendered = g->done = 0;
    g->remainder = -1;
    return JNI_TRUE;
}

JNIEXPORT void JNICALL FN(setSpeedFactor)(ARGS, jfloat f) { if (GIF(ptr)) GIF(ptr)->speed = f; }
JNIEXPORT jint JNICALL FN(getLoopCount)(ARGS) { return GIF(ptr) ? GIF(ptr)->loop_count : 0; }
JNIEXPORT void JNICALL FN(setLoopCount)(ARGS, jchar n) { if (GIF(ptr)) GIF(ptr)->loop_count = n; }
JNIEXPORT jlong JNICALL FN(getSourceLength)(ARGS) { return GIF(ptr) ? GIF(ptr)->source_length : -1; }
JNIEXPORT jint JNICALL FN(getNativeErrorCode)(ARGS) { return 0; }
JNIEXPORT jint JNICALL FN(getCurrentFrameIndex)(ARGS) { return GIF(ptr) ? GIF(ptr)->cur : -1; }
JNIEXPORT jint JNICALL FN(getCurrentLoop)(ARGS) { return GIF(ptr) ? GIF(ptr)->loop : 0; }
JNIEXPORT jboolean JNICALL FN(isAnimationCompleted)(ARGS) { return GIF(ptr) && GIF(ptr)->done; }
JNIEXPORT jint JNICALL FN(getWidth)(ARGS) { return GIF(ptr) ? GIF(ptr)->width : 0; }
JNIEXPORT jint JNICALL FN(getHeight)(ARGS) { return GIF(ptr) ? GIF(ptr)->height : 0; }
JNIEXPORT jint JNICALL FN(getNumberOfFrames)(ARGS) { return GIF(ptr) ? GIF(ptr)->frames : 0; }
JNIEXPORT jboolean JNICALL FN(isOpaque)(ARGS) { return JNI_FALSE; }
JNIEXPORT void JNICALL FN(setOptions)(ARGS, jchar sample, jboolean opaque) {}
JNIEXPORT jint JNICALL FN(getFrameDuration)(ARGS, jint i) {
    return GIF(ptr) && i >= 0 && i < GIF(ptr)->frames ? GIF(ptr)->delays[i] : -1;
}

static int time_before(gif_t *g, int n) {
    int t = 0;
    for (int i = 0; g && i < n; i++) t += duration(g, i);
    return t;
}
JNIEXPORT jint JNICALL FN(getDuration)(ARGS) { return time_before(GIF(ptr), GIF(ptr) ? GIF(ptr)->frames : 0); }
JNIEXPORT jint JNICALL FN(getCurrentPosition)(ARGS) { return time_before(GIF(ptr), GIF(ptr) ? GIF(ptr)->cur : 0); }

JNIEXPORT void JNICALL FN(seekToFrame)(ARGS, jint i, jobject bitmap) {
    gif_t *g = GIF(ptr);
    if (!g || i < 0) return;
    g->cur = i < g->frames ? i : g->frames - 1;
    g->rendered = 1;
    g->done = 0;
}

JNIEXPORT void JNICALL FN(seekToTime)(ARGS, jint ms, jobject bitmap) {
    gif_t *g = GIF(ptr);
    int i = 0;
    for (int t = 0; g && i < g->frames - 1 && (t += duration(g, i)) <= ms; i++) ;
    FN(seekToFrame)(env, clazz, ptr, i, bitmap);
}

/* stop() keeps the time left of the shown frame; start() resumes with it (-1: none kept). */
JNIEXPORT void JNICALL FN(saveRemainder)(ARGS) {
    if (GIF(ptr) && !GIF(ptr)->done) GIF(ptr)->remainder = duration(GIF(ptr), GIF(ptr)->cur);
}
JNIEXPORT jlong JNICALL FN(restoreRemainder)(ARGS) {
    gif_t *g = GIF(ptr);
    return g && !g->done && g->rendered ? g->remainder : -1;
}

JNIEXPORT jlongArray JNICALL FN(getSavedState)(ARGS) {
    jlong st[3] = {GIF(ptr) ? GIF(ptr)->cur : 0, GIF(ptr) ? GIF(ptr)->loop : 0, GIF(ptr) ? GIF(ptr)->remainder : -1};
    jlongArray a = (*env)->NewLongArray(env, 3);
    if (a) (*env)->SetLongArrayRegion(env, a, 0, 3, st);
    return a;
}

JNIEXPORT jint JNICALL FN(restoreSavedState)(ARGS, jlongArray state, jobject bitmap) {
    gif_t *g = GIF(ptr);
    jlong st[3];
    if (!g || !state || (*env)->GetArrayLength(env, state) != 3) return -1;
    (*env)->GetLongArrayRegion(env, state, 0, 3, st);
    FN(seekToFrame)(env, clazz, ptr, (jint)st[0], bitmap);
    g->loop = (int)st[1];
    g->remainder = st[2];
    return g->cur >= 0 ? duration(g, g->cur) : -1;
}
