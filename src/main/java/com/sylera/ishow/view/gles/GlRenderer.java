/*
 * Hands camera frames from the caller to the GL thread and draws each one as a full-screen grey
 * image. updateFrame stores the buffer and asks for a render. onDrawFrame uploads the first
 * width×height bytes as a luminance texture and draws one quad with a shader that copies that
 * value into red, green and blue. setCameraConfig must supply the frame size before anything is
 * drawn, and onSurfaceCreated builds the program and texture that the draw uses.
 */
package com.sylera.ishow.view.gles;

import android.app.Activity;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the camera preview frames (NV21, as pushed to the stream) on a GLSurfaceView: the
 * luminance plane as a grey picture, mirrored for the front camera.
 */
public class GlRenderer implements GLSurfaceView.Renderer {
    private static final String VERTEX = "attribute vec4 pos; attribute vec2 tex; varying vec2 v;"
            + "void main(){ gl_Position = pos; v = tex; }";
    private static final String FRAGMENT = "precision mediump float; varying vec2 v; uniform sampler2D y;"
            + "void main(){ float l = texture2D(y, v).r; gl_FragColor = vec4(l, l, l, 1.0); }";

    private final GLSurfaceView surfaceView;
    /**
     * A full-screen quad in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
     */
    private final FloatBuffer quad = floats(-1, -1, 1, -1, -1, 1, 1, 1);
    /**
     * Texture coordinates for those corners with t flipped, since the first uploaded row sits at t
     * 0 and must appear at the top of the screen.
     */
    private FloatBuffer texCoords = floats(0, 1, 1, 1, 0, 0, 1, 0);
    private ByteBuffer frame;
    private int width, height;
    private int program, texture;
    private int posLocation, texLocation, yLocation;

    public GlRenderer(Activity activity, GLSurfaceView view) {
        surfaceView = view;
        view.setEGLContextClientVersion(2);
        view.setRenderer(this);
        // Draws only when requestRender is called, so each new frame causes one draw.
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    private static FloatBuffer floats(float... values) {
        // Four bytes per float, in a direct native-order buffer as the GL attribute calls need.
        // The position is reset so GL reads from the first value.
        FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(values).position(0);
        return fb;
    }

    /**
     * facing 1 is the front camera; width and height are the frame size in pixels.
     */
    public void setCameraConfig(int facing, int width, int height) {
        this.width = width;
        this.height = height;
        // For the front camera, s is swapped left to right, which mirrors the picture.
        texCoords = facing == 1 ? floats(1, 1, 0, 1, 1, 0, 0, 0) : floats(0, 1, 1, 1, 0, 0, 1, 0);
    }

    public void updateFrame(ByteBuffer frameBuffer) {
        frame = frameBuffer;
        surfaceView.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
        GLES20.glLinkProgram(program);
        posLocation = GLES20.glGetAttribLocation(program, "pos");
        texLocation = GLES20.glGetAttribLocation(program, "tex");
        yLocation = GLES20.glGetUniformLocation(program, "y");
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        texture = tex[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping on both axes is required by OpenGL ES 2.0 for textures whose sides are not
        // powers of two, as camera frames usually are.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    private static int shader(int type, String source) {
        int s = GLES20.glCreateShader(type);
        GLES20.glShaderSource(s, source);
        GLES20.glCompileShader(s);
        return s;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        GLES20.glViewport(0, 0, w, h);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Read once into a local, so the null check and the upload use the same buffer even if
        // updateFrame replaces it meanwhile.
        ByteBuffer f = frame;
        // Until a frame and its size are known, only the clear runs, and the screen stays at the
        // clear colour.
        if (f == null || width == 0 || height == 0) return;
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        f.position(0);
        // In NV21 the luminance plane is the first width×height bytes, so only those are read. For
        // example, a 640×480 frame supplies 307200 of its 460800 bytes, and the chroma after them
        // is ignored.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, f);
        GLES20.glEnableVertexAttribArray(posLocation);
        GLES20.glVertexAttribPointer(posLocation, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glEnableVertexAttribArray(texLocation);
        GLES20.glVertexAttribPointer(texLocation, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glUniform1i(yLocation, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
