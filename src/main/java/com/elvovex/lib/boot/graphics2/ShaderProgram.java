/*
 * Builds a GL program from vertex and fragment shader source through the shared ImageFactory.gl
 * handle and keeps the three GL object ids. The constructor compiles both shaders and then links
 * them. On any failure it deletes every GL object it has already made before throwing, so a failed
 * build leaves none behind. Once built, use() binds the program, the location getters query it,
 * and dispose() unbinds it and deletes all three objects.
 */
package com.elvovex.lib.boot.graphics2;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.gl.api.GlApi;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * A GL shader program built from the source of a vertex and a fragment shader. Compile and link
 * errors throw with the GL info log.
 */
final class ShaderProgram {

	private final int program;
	private final int vertexShader;
	private final int fragmentShader;

	ShaderProgram(String vertexSource, String fragmentSource) {
		GlApi gl = ImageFactory.gl;
		vertexShader = compile(gl, GL20.GL_VERTEX_SHADER, vertexSource);
		try {
			fragmentShader = compile(gl, GL20.GL_FRAGMENT_SHADER, fragmentSource);
		} catch (RuntimeException e) {
			gl.deleteShader(vertexShader);
			throw e;
		}
		program = gl.createProgram();
		gl.attachShader(program, vertexShader);
		gl.attachShader(program, fragmentShader);
		gl.linkProgram(program);
		// GL writes the status into native memory, hence the direct native-order buffer from
		// newIntBuffer.
		IntBuffer status = newIntBuffer();
		gl.getProgramiv(program, GL20.GL_LINK_STATUS, status);
		if (status.get(0) == 0) {
			String log = gl.getProgramInfoLog(program);
			dispose();
			throw new RuntimeException("Shader program not linked: " + log);
		}
	}

	private static int compile(GlApi gl, int type, String source) {
		int shader = gl.createShader(type);
		gl.shaderSource(shader, source);
		gl.compileShader(shader);
		IntBuffer status = newIntBuffer();
		gl.getShaderiv(shader, GL20.GL_COMPILE_STATUS, status);
		if (status.get(0) == 0) {
			String log = gl.getShaderInfoLog(shader);
			gl.deleteShader(shader);
			throw new RuntimeException("Shader not compiled: " + log);
		}
		return shader;
	}

	private static IntBuffer newIntBuffer() {
		return ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
	}

	int getAttribLocation(String name) {
		return ImageFactory.gl.getAttribLocation(program, name);
	}

	int getUniformLocation(String name) {
		return ImageFactory.gl.getUniformLocation(program, name);
	}

	void use() {
		ImageFactory.gl.useProgram(program);
	}

	void dispose() {
		GlApi gl = ImageFactory.gl;
		gl.useProgram(0);
		gl.deleteProgram(program);
		gl.deleteShader(vertexShader);
		gl.deleteShader(fragmentShader);
	}

}
