/*
 * Exposes the OpenGL ES 2.0 calls the graphics code needs as one interface, each method named
 * after the GL function without its gl prefix and taking the same arguments. ImageFactory.init
 * stores one implementation in a static field, and GlBuffer and ImageFactory route their GL calls
 * through it. GL objects are plain int handles, and the generate and delete calls pass them in an
 * IntBuffer. An object is bound before it is acted on: GlBuffer binds, uploads with bufferData,
 * then binds zero again.
 */
package com.elvovex.lib.boot.gl.api;

public interface GlApi {

    public void activeTexture(int texture);
    public void bindTexture(int target, int texture);
    public void blendFunc(int sfactor, int dfactor);
    public void clear(int mask);
    public void clearColor(float red, float green, float blue, float alpha);
    public void clearDepth(float depth);
    public void deleteTextures(int n, java.nio.IntBuffer textures);
    public void depthFunc(int func);
    public void depthMask(boolean flag);
    public void disable(int cap);
    public void enable(int cap);
    public void finish();
    public void genTextures(int n, java.nio.IntBuffer textures);
    public int getError();
    public void getIntegerv(int pname, java.nio.IntBuffer params);
    public String getString(int name);
    public void pixelStorei(int pname, int param);
    public void readPixels(int left, int bottom, int width, int height, int format, int type, java.nio.Buffer pixels);
    public void scissor(int left, int bottom, int width, int height);
    public void texImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, java.nio.Buffer pixels);
    public void texSubImage2D(int target, int level, int xOffset, int yOffset, int width, int height, int format, int type, java.nio.Buffer pixels);
    public void viewport(int left, int bottom, int width, int height);
    public void attachShader(int program, int shader);
    public void bindBuffer(int target, int buffer);
    public void bindFramebuffer(int target, int framebuffer);
    /**
     * size counts bytes, not elements: GlBuffer passes 6 floats as 6 * 32 / 8 = 24.
     */
    public void bufferData(int target, int size, java.nio.Buffer data, int usage);
    public void bufferSubData(int target, int offset, int size, java.nio.Buffer data);
    public int checkFramebufferStatus(int target);
    public void compileShader(int shader);
    public int createProgram();
    public int createShader(int type);
    public void deleteBuffers(int n, java.nio.IntBuffer buffers);
    public void deleteFramebuffers(int n, java.nio.IntBuffer framebuffers);
    public void deleteProgram(int program);
    public void deleteShader(int shader);
    public void disableVertexAttribArray(int index);
    /**
     * indices is a byte offset into the bound element array buffer, not a client-side array, so an
     * index buffer must be bound before drawing.
     */
    public void drawElements(int mode, int count, int type, int indices);
    public void enableVertexAttribArray(int index);
    public void framebufferTexture2D(int target, int attachment, int textarget, int texture, int level);
    /**
     * GlBuffer reads the single new name back with get(0) from a direct, native-order IntBuffer of
     * four bytes.
     */
    public void genBuffers(int n, java.nio.IntBuffer buffers);
    public void genFramebuffers(int n, java.nio.IntBuffer framebuffers);
    public int getAttribLocation(int program, String name);
    public void getProgramiv(int program, int pname, java.nio.IntBuffer params);
    public String getProgramInfoLog(int program);
    public void getShaderiv(int shader, int pname, java.nio.IntBuffer params);
    public String getShaderInfoLog(int shader);
    public int getUniformLocation(int program, String name);
    public void linkProgram(int program);
    public void shaderSource(int shader, String string);
    public void texParameteri(int target, int pname, int param);
    public void uniform1i(int location, int value);
    public void useProgram(int program);
    /**
     * offset is a byte offset into the array buffer bound at the time of the call.
     */
    public void vertexAttribPointer(int index, int size, int type, boolean normalized, int stride, int offset);
    public void lineWidth(float width);

}
