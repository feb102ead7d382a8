/*
 * Forwards each GlApi call to libGDX's GL20 context, passing arguments and return values through
 * unchanged, so every call acts on whatever GL context libGDX currently exposes. Only scissor and
 * viewport do more. They compare the logical window size with the back-buffer size and, when the
 * two differ, convert the given logical coordinates to back-buffer pixels through HdpiUtils before
 * calling GL. The class keeps no state of its own.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.elvovex.lib.boot.gl.api.GlApi;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Adapts Libgdx GL20 to the lib-Boot GlApi.
 */
public class GlAdapter implements GlApi {

	/**
	 * The texture argument is a texture unit enum such as GL_TEXTURE0 plus an index, not a texture
	 * name; later bindTexture calls apply to this unit.
	 */
	@Override
	public void activeTexture(int texture) {
		Gdx.gl20.glActiveTexture(texture);
	}
	
	@Override
	public void bindTexture(int target, int texture) {
		Gdx.gl20.glBindTexture(target, texture);
	}
	
	@Override
	public void blendFunc(int sfactor, int dfactor) {
		Gdx.gl20.glBlendFunc(sfactor, dfactor);
	}
	
	@Override
	public void clear(int mask) {
		Gdx.gl20.glClear(mask);
	}
	
	@Override
	public void clearColor(float red, float green, float blue, float alpha) {
		Gdx.gl20.glClearColor(red, green, blue, alpha);
	}
	
	@Override
	public void clearDepth(float depth) {
		// GL ES 2.0 only has the float variant glClearDepthf, so the depth value is passed as a
		// float.
		Gdx.gl20.glClearDepthf(depth);
	}
	
	@Override
	public void deleteTextures(int n, IntBuffer textures) {
		Gdx.gl20.glDeleteTextures(n, textures);
	}
	
	@Override
	public void depthFunc(int func) {
		Gdx.gl20.glDepthFunc(func);
	}
	
	@Override
	public void lineWidth(float width) {
		Gdx.gl20.glLineWidth(width);
	}
	
	@Override
	public void depthMask(boolean flag) {
		Gdx.gl20.glDepthMask(flag);
	}
	
	@Override
	public void disable(int cap) {
		Gdx.gl20.glDisable(cap);
	}
	
	@Override
	public void enable(int cap) {
		Gdx.gl20.glEnable(cap);
	}
	
	@Override
	public void finish() {
		Gdx.gl20.glFinish();
	}
	
	@Override
	public void genTextures(int n, IntBuffer textures) {
		// The n generated names are written into the textures buffer, and the caller reads them
		// back from it; deleteTextures takes names back in the same form.
		Gdx.gl20.glGenTextures(n, textures);
	}
	
	@Override
	public int getError() {
		return Gdx.gl20.glGetError();
	}
	
	@Override
	public void getIntegerv(int pname, IntBuffer params) {
		Gdx.gl20.glGetIntegerv(pname, params);
	}
	
	@Override
	public String getString(int name) {
		return Gdx.gl20.glGetString(name);
	}
	
	@Override
	public void pixelStorei(int pname, int param) {
		Gdx.gl20.glPixelStorei(pname, param);
	}
	
	/**
	 * Unlike scissor and viewport, these coordinates reach GL unconverted, so they are taken as
	 * back-buffer pixels with the origin at the bottom left.
	 */
	@Override
	public void readPixels(int left, int bottom, int width, int height, int format, int type, Buffer pixels) {
		Gdx.gl20.glReadPixels(left, bottom, width, height, format, type, pixels);
	}
	
	@Override
	public void scissor(int left, int bottom, int width, int height) {
		// The sizes match when logical and back-buffer pixels are one to one, and the rectangle is
		// passed as given; otherwise it is scaled by the back-buffer to logical ratio.
		if (Gdx.graphics.getWidth() == Gdx.graphics.getBackBufferWidth() && Gdx.graphics.getHeight() == Gdx.graphics.getBackBufferHeight()) {
			Gdx.gl.glScissor(left, bottom, width, height);
		} else {
			// Example: window 800x600 with back buffer 1600x1200, so scissor(10, 20, 100, 50)
			// becomes (20, 40, 200, 100); width and height use the X and Y converters because they
			// scale by the same ratios.
			Gdx.gl.glScissor(HdpiUtils.toBackBufferX(left), HdpiUtils.toBackBufferY(bottom), HdpiUtils.toBackBufferX(width), HdpiUtils.toBackBufferY(height));
		}
	}
	
	@Override
	public void texImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, Buffer pixels) {
		Gdx.gl20.glTexImage2D(target, level, internalFormat, width, height, border, format, type, pixels);
	}
	
	@Override
	public void texSubImage2D(int target, int level, int xOffset, int yOffset, int width, int height, int format, int type, Buffer pixels) {
		Gdx.gl20.glTexSubImage2D(target, level, xOffset, yOffset, width, height, format, type, pixels);
	}
	 
	@Override
	public void viewport(int left, int bottom, int width, int height) {
		// Same conversion as scissor, so a viewport set in logical window units covers the same
		// screen area on high-density back buffers.
		if (Gdx.graphics.getWidth() == Gdx.graphics.getBackBufferWidth() && Gdx.graphics.getHeight() == Gdx.graphics.getBackBufferHeight()) {
			Gdx.gl.glViewport(left, bottom, width, height);
		} else {
			Gdx.gl.glViewport(HdpiUtils.toBackBufferX(left), HdpiUtils.toBackBufferY(bottom), HdpiUtils.toBackBufferX(width), HdpiUtils.toBackBufferY(height));
		}
	}
	
	@Override
	public void attachShader(int program, int shader) {
		Gdx.gl20.glAttachShader(program, shader);
	}
	
	@Override
	public void bindBuffer(int target, int buffer) {
		Gdx.gl20.glBindBuffer(target, buffer);
	}
 	
	@Override
	public void bindFramebuffer(int target, int framebuffer) {
		Gdx.gl20.glBindFramebuffer(target, framebuffer);
	}
	
	@Override
	public void bufferData(int target, int size, Buffer data, int usage) {
		// The size is in bytes, and the data goes to the buffer object currently bound to the
		// target by bindBuffer.
		Gdx.gl20.glBufferData(target, size, data, usage);
	}
	
	@Override
	public void bufferSubData(int target, int offset, int size, Buffer data) {
		Gdx.gl20.glBufferSubData(target, offset, size, data);
	}
	
	@Override
	public int checkFramebufferStatus(int target) {
		// The result is a status enum; only GL_FRAMEBUFFER_COMPLETE means the bound framebuffer
		// can be rendered to.
		return Gdx.gl20.glCheckFramebufferStatus(target);
	}
	
	@Override
	public void compileShader(int shader) {
		Gdx.gl20.glCompileShader(shader);
	}
	
	@Override
	public int createProgram() {
		return Gdx.gl20.glCreateProgram();
	}
	
	@Override
	public int createShader(int type) {
		return Gdx.gl20.glCreateShader(type);
	}
	
	@Override
	public void deleteBuffers(int n, IntBuffer buffers) {
		Gdx.gl20.glDeleteBuffers(n, buffers);
	}
	
	@Override
	public void deleteFramebuffers(int n, IntBuffer framebuffers) {
		Gdx.gl20.glDeleteFramebuffers(n, framebuffers);
	}
	
	@Override
	public void deleteProgram(int program) {
		Gdx.gl20.glDeleteProgram(program);
	}
	
	@Override
	public void deleteShader(int shader) {
		Gdx.gl20.glDeleteShader(shader);
	}
	
	@Override
	public void disableVertexAttribArray(int index) {
		Gdx.gl20.glDisableVertexAttribArray(index);
	}
	
	/**
	 * The indices argument is a byte offset into the bound element array buffer, not client
	 * memory, so an element buffer must be bound first.
	 */
	@Override
	public void drawElements(int mode, int count, int type, int indices) {
		Gdx.gl20.glDrawElements(mode, count, type, indices);
	}
	
	@Override
	public void enableVertexAttribArray(int index) {
		Gdx.gl20.glEnableVertexAttribArray(index);
	}
	
	@Override
	public void framebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {
		Gdx.gl20.glFramebufferTexture2D(target, attachment, textarget, texture, level);
	}
	
	@Override
	public void genBuffers(int n, IntBuffer buffers) {
		Gdx.gl20.glGenBuffers(n, buffers);
	}
	
	@Override
	public void genFramebuffers(int n, IntBuffer framebuffers) {
		Gdx.gl20.glGenFramebuffers(n, framebuffers);
	}
	
	@Override
	public int getAttribLocation(int program, String name) {
		// GL returns -1 when the linked program has no active attribute of that name.
		return Gdx.gl20.glGetAttribLocation(program, name);
	}
	
	@Override
	public void getProgramiv(int program, int pname, IntBuffer params) {
		Gdx.gl20.glGetProgramiv(program, pname, params);
	}
	
	/**
	 * After linkProgram, this log gives the reason when the link status read through getProgramiv
	 * reports failure.
	 */
	@Override
	public String getProgramInfoLog(int program) {
		return Gdx.gl20.glGetProgramInfoLog(program);
	}
	
	@Override
	public void getShaderiv(int shader, int pname, IntBuffer params) {
		Gdx.gl20.glGetShaderiv(shader, pname, params);
	}
	
	@Override
	public String getShaderInfoLog(int shader) {
		return Gdx.gl20.glGetShaderInfoLog(shader);
	}
	
	@Override
	public int getUniformLocation(int program, String name) {
		return Gdx.gl20.glGetUniformLocation(program, name);
	}
	
	@Override
	public void linkProgram(int program) {
		Gdx.gl20.glLinkProgram(program);
	}
	
	@Override
	public void shaderSource(int shader, String string) {
		Gdx.gl20.glShaderSource(shader, string);
	}
	
	@Override
	public void texParameteri(int target, int pname, int param) {
		Gdx.gl20.glTexParameteri(target, pname, param);
	}
	
	@Override
	public void uniform1i(int location, int value) {
		// Applies to the program last made current with useProgram; for a sampler uniform the
		// value is a texture unit index.
		Gdx.gl20.glUniform1i(location, value);
	}
	
	@Override
	public void useProgram(int program) {
		Gdx.gl20.glUseProgram(program);
	}
	
	/**
	 * The offset is a byte offset into the buffer bound to GL_ARRAY_BUFFER, and stride is the byte
	 * distance between vertices, where 0 means tightly packed.
	 */
	@Override
	public void vertexAttribPointer(int index, int size, int type, boolean normalized, int stride, int offset) {
		Gdx.gl20.glVertexAttribPointer(index, size, type, normalized, stride, offset);
	}

}
