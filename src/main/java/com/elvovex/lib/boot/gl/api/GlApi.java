package com.elvovex.lib.boot.gl.api;

/**
 * A thin GL abstraction so that different backends can be plugged in; its methods use raw GL enum
 * ints.
 */
public interface GlApi {

    public void activeTexture (int arg1);
    public void bindBuffer (int arg1, int arg2);
    public void bindRenderbuffer (int arg1, int arg2);
    public void bindTexture (int arg1, int arg2);
    public void blendEquation (int arg1, int arg2);
    public void blendFunc (int arg1, int arg2);
    public void bufferData (int arg1, int arg2, java.nio.Buffer arg3, int arg4);
    public void colorMaskBits (int arg1, int arg2, int arg3, int arg4);
    public void compileShader (int arg1);
    public int createProgram ();
    public int createShader (int arg1);
    public int checkFramebufferStatus (int arg1);
    public void cullFace (int arg1);
    public void deleteBuffers (int arg1, java.nio.IntBuffer arg2);
    public void deleteBuffersArray (int arg1, java.nio.IntBuffer arg2);
    public void deleteShader (int arg1);
    public void deleteTextures (int arg1, java.nio.IntBuffer arg2);
    public void depthFunc (int arg1);
    public void disable (int arg1);
    public void disableVertexAttribArray (int arg1);
    public void drawRange (int arg1, int arg2, int arg3, int arg4, int arg5);
    public void enable (int arg1);
    public void enableVertexAttribArray (int arg1);
    public void finish ();
    public void genBuffers (int arg1, java.nio.IntBuffer arg2);
    public void genBuffersInto (int arg1, java.nio.IntBuffer arg2);
    public void genTextures (int arg1, java.nio.IntBuffer arg2);
    public int getAttribLocation (int arg1, String arg2);
    public int getError ();
    public void getIntegerv (int arg1, java.nio.IntBuffer arg2);
    public void getProgramiv (int arg1, int arg2, java.nio.IntBuffer arg3);
    /**
     * The name suggests this returns the string for the given GL query.
     */
    public String getRendererString (int arg1);
    public String getShaderInfoLog (int arg1);
    public void getShaderiv (int arg1, int arg2, java.nio.IntBuffer arg3);
    public int getUniformLocation (int arg1, String arg2);
    public String getVendorString (int arg1);
    public void linkProgram (int arg1);
    public void pixelStore (int arg1, int arg2);
    public void scissor (int arg1, int arg2, int arg3, int arg4);
    public void setClearColor (float arg1, float arg2, float arg3, float arg4);
    public void setDepthMask (boolean arg1);
    public void setLineWidth (float arg1);
    public void shaderSource (int arg1, String arg2);
    public void texImage2D (int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, java.nio.Buffer arg9);
    public void texImage2DPixels (int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, java.nio.Buffer arg7);
    public void texParameteri (int arg1, int arg2, int arg3);
    public void texSubImage2D (int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, java.nio.Buffer arg9);
    /**
     * Used by GlBuffer.updateSubData with target, offset, size and data in that order.
     */
    public void uploadBuffer (int arg1, int arg2, int arg3, java.nio.Buffer arg4);
    public void useProgram (int arg1);
    public void validateProgram (int arg1);
    public void vertexAttribPointer (int arg1, int arg2, int arg3, boolean arg4, int arg5, int arg6);
    public void viewport (int arg1, int arg2, int arg3, int arg4);

    /**
     * The arguments are the program handle and then the shader handle to attach to it.
     */
    public void attachShader(int programHandle, int vertexShaderHandle);

}
