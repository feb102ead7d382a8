/*
 * Batches 2D triangles and quads into shared arrays and draws them with OpenGL ES 2.0 using one
 * shader that multiplies a texture sample by the vertex color. Each instance draws into its render
 * target or, when that is null, the default framebuffer. initBuffers must run before any drawing:
 * it builds the shader and eight sets of vertex, color and index buffers that every instance
 * shares, and releaseBuffers frees them again. Each fill call culls against the clip and calls
 * prepareBatch, which switches surfaces through bindFramebuffer and flushes when the texture,
 * primitive kind or capacity changes; it then appends four floats and two packed color shorts per
 * vertex. flushBuffer uploads the pending data, issues one drawElements and moves to the next
 * buffer set, and state changes such as blending or clipping flush first so queued geometry keeps
 * the old state.
 */
package com.elvovex.lib.boot.graphics2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.display.ColorBlindness;
import com.elvovex.lib.boot.graphics.AbstractPainter;
import com.elvovex.lib.boot.graphics.BlendMode;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.Shader;
import com.elvovex.lib.boot.graphics.Shading;
import com.elvovex.lib.boot.gl.api.GlApi;
import com.elvovex.lib.math.MathUtil;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Static fields hold GL objects and batch data common to all instances, while instance fields hold
 * one surface's size, clip and batch kind. Only the surface in currentSurface may have geometry
 * sitting in the shared arrays.
 */
public class GlUtil extends AbstractPainter {

	// OpenGL ES 2.0 constants
	private static final int GL_ZERO = 0;
	private static final int GL_ONE = 1;
	private static final int GL_TRIANGLES = 4;
	private static final int GL_SRC_ALPHA = 770;
	private static final int GL_DST_COLOR = 774;
	private static final int GL_BLEND = 3042;
	private static final int GL_SCISSOR_TEST = 3089;
	private static final int GL_UNSIGNED_BYTE = 5121;
	private static final int GL_UNSIGNED_SHORT = 5123;
	private static final int GL_FLOAT = 5126;
	private static final int GL_COLOR_BUFFER_BIT = 16384;
	private static final int GL_ARRAY_BUFFER = 34962;
	private static final int GL_ELEMENT_ARRAY_BUFFER = 34963;
	private static final int GL_STREAM_DRAW = 35040;
	private static final int GL_STATIC_DRAW = 35044;
	private static final int GL_FRAMEBUFFER = 36160;

	/**
	 * Location of the s_texture sampler, set to texture unit 0 each time setupShader builds a
	 * program.
	 */
	private static int textureLocation;

	/**
	 * Number of buffer sets used in turn; initBuffers sets it to 8 and releaseBuffers loops over
	 * it.
	 */
	private static int bufferCount;
	/**
	 * Set the current batch is written into; flushBuffer advances it modulo bufferCount after each
	 * draw.
	 */
	private static int currentBuffer;

	/**
	 * Floats per set, four per vertex (x, y, u, v), so always a multiple of 48 as initBuffers
	 * computes it.
	 */
	private static int vertexCapacity;
	/**
	 * Floats written so far into the current set; divide by 4 for vertices. Being static, it is
	 * shared by every surface, which is why bindFramebuffer flushes before another surface writes.
	 */
	private static int vertexCount;
	/**
	 * CPU-side vertex floats for each set; the fill methods write here and flushBuffer copies them
	 * into vertexBuffers.
	 */
	private static float[][] vertexData;
	private static GlBuffer[] vertexBuffers;

	/**
	 * Shorts per color set, two per vertex, carrying the four color bytes.
	 */
	private static int indexCapacity;
	/**
	 * Shorts written into indexData[currentBuffer]; it grows by two for every four floats added to
	 * vertexCount.
	 */
	private static int indexCount;
	/**
	 * Holds packed vertex colors rather than element indices, two shorts per vertex.
	 */
	private static short[][] indexData;
	private static GlBuffer[] indexBuffers;
	
	/**
	 * Fixed element lists built once in initBuffers: 0,1,2,0,2,3 per four vertices for quads,
	 * 0,1,2 per three for triangles, one copy per set.
	 */
	private static GlBuffer[] quadIndexBuffers;
	private static GlBuffer[] triangleIndexBuffers;

	/**
	 * Program compiled by setupShader and replaced whenever setupShader runs again.
	 */
	private static ShaderProgram shaderProgram;

	/**
	 * Attribute locations read from shaderProgram after each compile and used by flushBuffer.
	 */
	private static int positionLocation;
	private static int texCoordLocation;
	private static int colorLocation;

	/**
	 * Surface whose geometry sits in the shared arrays and whose framebuffer was last selected.
	 */
	private static GlUtil currentSurface = null;
	/**
	 * Texture last bound in GL; flushBuffer skips the bind while it matches, and reset clears it
	 * to force a rebind.
	 */
	private static GlTexture boundTexture = null;
	
	/**
	 * Together with boundTarget, lets bindFramebuffer skip the GL bind when switching between
	 * surfaces that draw to the same target.
	 */
	private static boolean framebufferBound = false;
	private static RenderTarget boundTarget = null;
	
	/**
	 * Pixel size from setSize, used for the viewport and for turning clip coordinates into scissor
	 * pixels.
	 */
	private int width;
	private int height;

	/**
	 * Scissor rectangle in pixels, kept so bindFramebuffer can restore it after another surface
	 * turned the test off.
	 */
	private int scissorX;
	private int scissorY;
	private int scissorWidth;
	private int scissorHeight;

	/**
	 * Clip rectangle in the -1..1 coordinates the vertices use; the fill methods cull against it
	 * while scissorEnabled is true, and clipMinY is never above clipMaxY.
	 */
	private float clipMinX;
	private float clipMaxX;
	private float clipMinY;
	private float clipMaxY;

	/**
	 * False until the first setSize, so that call has no earlier scale and translate to end.
	 */
	private boolean initialized = false;
	private boolean scissorEnabled = false;
	
	/**
	 * Null makes bindFramebuffer select the default framebuffer.
	 */
	private RenderTarget renderTarget;
	
	/**
	 * Kind of the pending batch: true draws every three vertices as a triangle, false every four
	 * as a quad.
	 */
	private boolean triangleMode;
	/**
	 * Texture of the pending batch; null means nothing is queued and flushBuffer does nothing.
	 */
	private GlTexture texture;
	
    /**
     * Color last packed by the non-styled draw methods, so a repeated color skips repacking. Its
     * start value 0 agrees with packed shorts 0 and 0, the transparent packing.
     */
    private int lastColor;
    private short packedColorA;
    private short packedColorB;
	
	
	/**
	 * Because bindFramebuffer only acts when the surface changes, the first surface issues no
	 * framebuffer bind or viewport call of its own until another surface has been current.
	 */
	GlUtil(RenderTarget renderTarget) {
		this.renderTarget = renderTarget;

		this.triangleMode = false;
		this.texture = null;
		
		this.lastColor = 0; // no color
		this.packedColorA = 0;
		this.packedColorB = 0;

		// the first surface created becomes the current one
		if (currentSurface == null) {
			currentSurface = this;
		}
	}

	/**
	 * Must run once before drawing. vertices is rounded down to a multiple of 12 so every set
	 * holds whole triangles and whole quads; 100 gives countQ4 = 96, so 384 floats, 192 color
	 * shorts, 96 triangle indices and 144 quad indices per set.
	 */
	static void initBuffers(int vertices) {
		// construct shader program for colored vertices
		setupShader(null, null);

		// sizes data structures
		int countQ4 = vertices - (vertices % 12);

		// Sets are filled in turn, so a set is written again only after seven later flushes.
		bufferCount = 8;
		currentBuffer = 0;

		vertexCapacity = countQ4 * 4;
		vertexCount = 0;
		vertexData = new float[bufferCount][];
		vertexBuffers = new GlBuffer[bufferCount];

		indexCapacity = countQ4 * 2;
		indexCount = 0;
		indexData = new short[bufferCount][];
		indexBuffers = new GlBuffer[bufferCount];

		triangleIndexBuffers = new GlBuffer[bufferCount];
		quadIndexBuffers = new GlBuffer[bufferCount];
		
		for (int i = 0; i < bufferCount; i++) {
			float[] localVertexData = new float[vertexCapacity];
			short[] localIndexData = new short[indexCapacity];
			
			// Triangle batches store each triangle's three vertices separately, so this list is
			// just 0, 1, 2 up to countQ4 - 1.
			short[] localTriangleIndices = new short[countQ4];
			for (int n = 0; n < (localTriangleIndices.length/3); n++) {
				localTriangleIndices[n * 3 + 0] = (short)(n * 3 + 0);
				localTriangleIndices[n * 3 + 1] = (short)(n * 3 + 1);
				localTriangleIndices[n * 3 + 2] = (short)(n * 3 + 2);
			}
			
			// Each group of vertices n*4..n*4+3 becomes two triangles sharing the diagonal from
			// its first to its third vertex; for n = 1 that gives 4,5,6 and 4,6,7.
			short[] localQuadIndices = new short[(countQ4 / 4) * 6];
			for (int n = 0; n < (localQuadIndices.length/6); n++) {
				localQuadIndices[n * 6 + 0] = (short)(n * 4 + 0);
				localQuadIndices[n * 6 + 1] = (short)(n * 4 + 1);
				localQuadIndices[n * 6 + 2] = (short)(n * 4 + 2);
				localQuadIndices[n * 6 + 3] = (short)(n * 4 + 0);
				localQuadIndices[n * 6 + 4] = (short)(n * 4 + 2);
				localQuadIndices[n * 6 + 5] = (short)(n * 4 + 3);
			}
			
			vertexData[i] = localVertexData;
			// Vertex and color data are refilled every batch and use GL_STREAM_DRAW; the index
			// lists never change and use GL_STATIC_DRAW.
			vertexBuffers[i] = new GlBuffer(GL_ARRAY_BUFFER, localVertexData, GL_STREAM_DRAW);
			
			indexData[i] = localIndexData;
			// Created for GL_ARRAY_BUFFER rather than GL_ELEMENT_ARRAY_BUFFER because flushBuffer
			// feeds it to the a_color attribute.
			indexBuffers[i] = new GlBuffer(GL_ARRAY_BUFFER, localIndexData, GL_STREAM_DRAW);
			
			triangleIndexBuffers[i] = new GlBuffer(GL_ELEMENT_ARRAY_BUFFER, localTriangleIndices, GL_STATIC_DRAW);
			quadIndexBuffers[i] = new GlBuffer(GL_ELEMENT_ARRAY_BUFFER, localQuadIndices, GL_STATIC_DRAW);
			
		}
		
		Log2.debug("ImplSurfaceGLES20.ini(...)");
	}
	
	/**
	 * Builds, compiles and selects the program. With both arguments null the fragment shader only
	 * multiplies the texture sample by the vertex color; otherwise the same vertex shader is used
	 * and the fragment stage applies the filter first and then the vision matrix, each only when
	 * its argument is non-null. Any other enum value throws RuntimeException before anything is
	 * compiled.
	 */
	protected static void setupShader(ColorBlindness vision, ColorBlindness filter) {
		if ((vision == null) && (filter == null)) {
			// vertex shader
			final String vertexShader =
					"attribute vec4 a_position;                            \n"
							+ "attribute vec2 a_texCoord;                            \n"
							+ "attribute vec4 a_color;                               \n"
							+ "varying vec2 v_texCoord;                              \n"
							+ "varying vec4 v_color;                                 \n"
							+ "void main()                                           \n"
							+ "{                                                     \n"
							+ "   gl_Position = a_position;                          \n"
							+ "   v_texCoord = a_texCoord;                           \n"
							+ "   v_color = a_color;                                 \n"
							+ "}                                                     \n";

			// fragment shader
			final String fragmentShader =
					"#ifdef GL_ES                                          \n"
							+ "precision mediump float;                              \n"
							+ "#endif                                                \n"
							+ "varying vec2 v_texCoord;                              \n"
							+ "varying vec4 v_color;                                 \n"
							+ "uniform sampler2D s_texture;                          \n"
							+ "void main()                                           \n"
							+ "{                                                     \n"
							+ "  gl_FragColor = texture2D(s_texture, v_texCoord);    \n"
							+ "  gl_FragColor *= v_color;                            \n"
							+ "}                                                     \n";

			// create shader program
			shaderProgram = new ShaderProgram(vertexShader, fragmentShader);
		} else {
			// prepare filter
			String filterConst = "";
			// Both strings stay empty when filter is null, so the fragment shader then gains no
			// filter lines.
			String filterCode = "";
			if (filter != null) {
				// These constants are placed at global scope before main, so filterCode can use
				// them.
				filterConst =
						// matrices to convert to and from opponent color space
						"const mat3 RGBtoOpponentMat = mat3(0.2814, -0.0971, -0.0930, 0.6938, 0.1458,-0.2529, 0.0638, -0.0250, 0.4665);\n"
						+ "const mat3 OpponentToRGBMat = mat3(1.1677, 0.9014, 0.7214, -6.4315, 2.5970, 0.1257, -0.5044, 0.0159, 2.0517);\n";
				switch (filter) {
					// Each filter converts to opponent space, shifts the first component by an
					// amount taken from the other components, converts back and keeps the original
					// alpha.
					case PROTANOPIA:
						filterCode =
								"vec3 opponentColor = RGBtoOpponentMat * vec3(fragColor.r, fragColor.g, fragColor.b);\n"
								+ "opponentColor.x -= opponentColor.y * 1.5;                                           \n"
								+ "vec3 rgbColor = OpponentToRGBMat * opponentColor;                                   \n"
								+ "fragColor = vec4(rgbColor.r, rgbColor.g, rgbColor.b, fragColor.a);                  \n";
						break;
					case DEUTERANOPIA:
						filterCode =
								"vec3 opponentColor = RGBtoOpponentMat * vec3(fragColor.r, fragColor.g, fragColor.b);\n"
								+ "opponentColor.x -= opponentColor.y * 1.5;                                           \n"
								+ "vec3 rgbColor = OpponentToRGBMat * opponentColor;                                   \n"
								+ "fragColor = vec4(rgbColor.r, rgbColor.g, rgbColor.b, fragColor.a);                  \n";
						break;
					case TRITANOPIA:
						filterCode =
								"vec3 opponentColor = RGBtoOpponentMat * vec3(fragColor.r, fragColor.g, fragColor.b);\n"
								+ "opponentColor.x -= ((3 * opponentColor.z) - opponentColor.y) * 0.25;                \n"
								+ "vec3 rgbColor = OpponentToRGBMat * opponentColor;                                   \n"
								+ "fragColor = vec4(rgbColor.r, rgbColor.g, rgbColor.b, fragColor.a);                  \n";
						break;
					default:
						throw new RuntimeException("Color filter not implemented for " + filter);
				}
			}
			// prepare vision
			String visionConst = "";
			String visionCode = "";
			// Each case defines three row vectors whose fourth entry is 0.0, so alpha does not
			// enter the new red, green or blue.
			if (vision != null) {
				switch (vision) {
					case PROTANOPIA:
						visionConst =
								"const vec4 blindVisionR = vec4( 0.20,  0.99, -0.19, 0.0);\n"
								+ "const vec4 blindVisionG = vec4( 0.16,  0.79,  0.04, 0.0);\n"
								+ "const vec4 blindVisionB = vec4( 0.01, -0.01,  1.00, 0.0);\n";
						break;
					case DEUTERANOPIA:
						visionConst =
								"const vec4 blindVisionR = vec4( 0.43,  0.72, -0.15, 0.0 );\n"
								+ "const vec4 blindVisionG = vec4( 0.34,  0.57,  0.09, 0.0 );\n"
								+ "const vec4 blindVisionB = vec4(-0.02,  0.03,  1.00, 0.0 );\n";
						break;
					case TRITANOPIA:
						visionConst =
								"const vec4 blindVisionR = vec4( 0.97,  0.11, -0.08, 0.0 );\n"
										+ "const vec4 blindVisionG = vec4( 0.02,  0.82,  0.16, 0.0 );\n"
										+ "const vec4 blindVisionB = vec4(-0.06,  0.88,  0.18, 0.0 );\n";
						break;
					default:
						throw new RuntimeException("Color vision not implemented for " + vision);
				}
				// Dots the color with each row in turn and carries fragColor.a over unchanged.
				visionCode =
						"fragColor = vec4(dot(fragColor, blindVisionR), dot(fragColor, blindVisionG), dot(fragColor, blindVisionB), fragColor.a);\n";
			}
			// vertex shader
			final String vertexShader =
					"attribute vec4 a_position;                            \n"
							+ "attribute vec2 a_texCoord;                            \n"
							+ "attribute vec4 a_color;                               \n"
							+ "varying vec2 v_texCoord;                              \n"
							+ "varying vec4 v_color;                                 \n"
							+ "void main()                                           \n"
							+ "{                                                     \n"
							+ "   gl_Position = a_position;                          \n"
							+ "   v_texCoord = a_texCoord;                           \n"
							+ "   v_color = a_color;                                 \n"
							+ "}                                                     \n";

			// fragment shader
			final String fragmentShader =
					"#ifdef GL_ES                                          \n"
							+ "precision mediump float;                              \n"
							+ "#endif                                                \n"
							+ "varying vec2 v_texCoord;                              \n"
							+ "varying vec4 v_color;                                 \n"
							+ "uniform sampler2D s_texture;                          \n"
							+ filterConst
							+ visionConst
							+ "void main()                                           \n"
							+ "{                                                     \n"
							+ "  vec4 fragColor = texture2D(s_texture, v_texCoord);  \n"
							+ "  fragColor *= v_color;                               \n"
							+ filterCode
							+ visionCode
							+ "  gl_FragColor = fragColor;                           \n"
							+ "}                                                     \n";

			// create shader program
			shaderProgram = new ShaderProgram(vertexShader, fragmentShader);
		}

		// get attribute locations of the compiled program
		positionLocation = shaderProgram.getAttribLocation("a_position");
		// Locations are read again after every compile, since a new program may place attributes
		// elsewhere; flushBuffer relies on them.
		texCoordLocation = shaderProgram.getAttribLocation("a_texCoord");
		colorLocation = shaderProgram.getAttribLocation("a_color");
		textureLocation = shaderProgram.getUniformLocation("s_texture");
		// bind the sampler to texture unit 0
		GlApi gl = ImageFactory.gl;
		// The program must be in use before uniform1i, which sets a uniform of the current
		// program.
		shaderProgram.use();
		gl.uniform1i(textureLocation, 0);
	}
	
	/**
	 * Deletes the GL buffers of every set and disposes the program; initBuffers must run again
	 * before any draw or flush, since those paths index these arrays.
	 */
	static void releaseBuffers() {
		// dispose data
		for (int i = 0; i < bufferCount; i++) {
			triangleIndexBuffers[i].delete();
			quadIndexBuffers[i].delete();
			indexBuffers[i].delete();
			vertexBuffers[i].delete();
		}
		triangleIndexBuffers = null;
		quadIndexBuffers = null;
		
		indexBuffers = null;
		vertexBuffers = null;

		shaderProgram.dispose();
		shaderProgram = null;

		// The CPU-side arrays and counts are left as they are.
		Log2.debug("ImplSurfaceGLES20.del(...)");
	}

	protected RenderTarget getRenderTarget() {
		return renderTarget;
	}
	
	protected void setRenderTarget(RenderTarget renderTarget) {
		this.renderTarget = renderTarget;
	}
	
	protected int getWidth() {
		return width;
	}
	
	protected int getHeight() {
		return height;
	}
	
	/**
	 * Uses original = true, the negative vertical factor.
	 */
	protected void setSize(int width, int height) {
		setSize(width, height, true);
	}
	
	/**
	 * The vertex shader passes a_position through unchanged, so coordinates must arrive in the
	 * -1..1 clip range. A factor of 2/width spans the surface over that range, e.g. 0.0025 per
	 * pixel at width 800. Passing original as true picks the negative vertical factor, flipping y
	 * compared with false. endScale and endTranslate run first only when the surface was sized
	 * before.
	 */
	protected final void setSize(int width, int height, boolean original) {
		this.width = width;
		this.height = height;
	
		if (initialized) {
			endScale();
			endTranslate();
		}
		
		// set up 0,0 - w,h area
		scale(2f / width, original ? -2f / height : +2f / height);
		translate(-width/2f, -height/2f);
		
		initialized = true;
	}

	/**
	 * Selects this surface, which flushes any other surface's batch first, then draws this
	 * surface's own pending batch.
	 */
	protected void bindAndFlush() {
		bindFramebuffer();
		flushBuffer();
	}
	
	/**
	 * Clearing the caches makes the next flush bind the texture and the next surface switch bind
	 * the framebuffer, whatever GL currently has bound.
	 */
	protected void reset() {
		this.bindAndFlush();
		boundTexture = null; // force rebind of texture
		framebufferBound = false; // force bind framebuffer
	}

	/**
	 * Draws only when a texture is set and at least one vertex is queued. vertexCount counts
	 * floats, so two quads leave 32 floats, 8 vertices, and quad mode draws (8 >> 2) * 6 = 12
	 * indices, while triangle mode draws one index per vertex.
	 */
	private final void flushBuffer() {
		if (texture != null) {
			// get count of vertices to draw
			int verticesToDraw = vertexCount / 4;
			if (verticesToDraw > 0) {
				GlApi gl = ImageFactory.gl;

				// bind the texture
				if (boundTexture != texture) {
					// The bind happens only when the batch texture differs from the one GL last
					// received.
					boundTexture = texture;
					boundTexture.bind();
				}
	
				// recreate the vertex buffer
				GlBuffer vb = vertexBuffers[currentBuffer];
				// The Buffer casts call position, limit and flip through the base class; the
				// floats are copied from index 0 to vertexCount and flipped so the buffer exposes
				// exactly the queued data.
				FloatBuffer fvb = (FloatBuffer)vb.getData();
				((Buffer)fvb).position(0);
				((Buffer)fvb).limit(this.vertexCount);
				fvb.put(vertexData[currentBuffer], 0, this.vertexCount);
				((Buffer)fvb).flip();
				// Must be bound before vertexAttribPointer, since each pointer refers to the
				// buffer bound to GL_ARRAY_BUFFER at that moment.
				vb.bind();
				// Bytes are vertices times four floats times four bytes; 8 vertices upload 128
				// bytes.
				vb.updateSubData(0, verticesToDraw * 4 * 4); // assumes vertexData and vertexBuffer are the same size
				
				// construct the vertex attributes
				gl.vertexAttribPointer(positionLocation, 2, GL_FLOAT, false, 4 * 4, 0);
				// Each vertex is 16 bytes, x and y at byte 0 and u and v at byte 8, the order the
				// draw methods write them in.
				gl.enableVertexAttribArray(positionLocation);
				gl.vertexAttribPointer(texCoordLocation, 2, GL_FLOAT, false, 4 * 4, 2 * 4);
				gl.enableVertexAttribArray(texCoordLocation);
				
				// recreate the index buffer
				GlBuffer ib = indexBuffers[currentBuffer];
				// Same copy as for the vertex floats, limited to indexCount shorts.
				ShortBuffer sib = (ShortBuffer)ib.getData();
				((Buffer)sib).position(0);
				((Buffer)sib).limit(this.indexCount);
				sib.put(indexData[currentBuffer], 0, this.indexCount);
				((Buffer)sib).flip();
				// Binding the color buffer replaces the vertex buffer as GL_ARRAY_BUFFER, so the
				// position and texture pointers must already be set, and the color pointer that
				// follows reads from this buffer.
				ib.bind();
				// Four bytes per vertex, the two shorts written for each one.
				ib.updateSubData(0, verticesToDraw * 4); // assumes indexData and indexBuffer are the same size
				
				// construct the vertex attributes
				gl.vertexAttribPointer(colorLocation, 4, GL_UNSIGNED_BYTE, true, 4, 0);
				// Colors are four unsigned bytes per vertex, normalized to 0..1, with a 4-byte
				// stride.
				gl.enableVertexAttribArray(colorLocation);
				
				// draw the sprites
				if (this.triangleMode) {
					// Each set has its own copy of the fixed element list bound to
					// GL_ELEMENT_ARRAY_BUFFER.
					triangleIndexBuffers[currentBuffer].bind();
					gl.drawElements(GL_TRIANGLES, verticesToDraw, GL_UNSIGNED_SHORT, 0);
				} else {
					quadIndexBuffers[currentBuffer].bind();
					gl.drawElements(GL_TRIANGLES, (verticesToDraw >> 2) * 6, GL_UNSIGNED_SHORT, 0);
				}

				// disable the vertex attributes
				gl.disableVertexAttribArray(positionLocation);
				gl.disableVertexAttribArray(texCoordLocation);
				gl.disableVertexAttribArray(colorLocation);

				// reset
				this.texture = null;
				
				// Counts return to zero so the next batch starts at the front of the next set.
				currentBuffer = (currentBuffer + 1) % bufferCount;
				vertexCount = 0;
				indexCount = 0;
			}
		}
	}
	
	/**
	 * Flushes before the target is released so queued geometry is drawn into it; the shared
	 * buffers stay allocated.
	 */
	public void dispose() {
		bindAndFlush();
		
		if (renderTarget != null) {
			// Nulling the field makes a later bindFramebuffer for this surface select the default
			// framebuffer.
			renderTarget.release();
			renderTarget = null;
		}
	}
	
	/**
	 * Acts only on a change of surface. The previous surface's batch is drawn through that
	 * surface, because the shared arrays hold geometry queued with its texture and kind, and its
	 * scissor test is turned off. This surface's framebuffer, viewport and scissor are then set
	 * unless the same target is already bound.
	 */
	private final void bindFramebuffer() {
		if (currentSurface != this) {
			// flush current buffer
			currentSurface.flushBuffer();
			if (currentSurface.scissorEnabled) {
				ImageFactory.gl.disable(GL_SCISSOR_TEST);
			}
			
			// switch to new surface
			currentSurface = this;

			// bind new framebuffer (if needed)
			if (!framebufferBound || (boundTarget != renderTarget)) {
				// bind
				GlApi gl = ImageFactory.gl;
				if (renderTarget == null) {
					// A null target draws into the default framebuffer.
					gl.bindFramebuffer(GL_FRAMEBUFFER, RenderTarget.getDefaultId());
				} else {
					gl.bindFramebuffer(GL_FRAMEBUFFER, renderTarget.getId());
				}

				// set full current view size
				gl.viewport(0, 0, width, height);
				
				// set to current scissor
				if (scissorEnabled) {
					// Restores the pixel rectangle saved by applyClip.
					gl.enable(GL_SCISSOR_TEST);
					gl.scissor(scissorX, scissorY, scissorWidth, scissorHeight);
				}
	
				// remember frambuffer
				boundTarget = renderTarget;
				framebufferBound = true;
			}
		}
	}
	
	/**
	 * Flushes when the primitive kind changes, when a different texture is asked for while one is
	 * pending, or when the set is full, then records the new kind and texture. A batch holds one
	 * kind and grows by 12 floats per triangle or 16 per quad, so with capacity a multiple of 48
	 * it reaches vertexCapacity exactly.
	 */
	private final void prepareBatch(boolean triangles, GlTexture texture) {
		// bind framebuffer/surface if it isn't already
		bindFramebuffer();
		
		// check whether a flush is needed
		if ((this.triangleMode != triangles) || ((this.texture != null) && (this.texture != texture)) || (this.vertexCount >= vertexCapacity)) {
			// draw the current batch
			flushBuffer();
		}

		// remember triangle mode
		this.triangleMode = triangles;
		this.texture = texture;
	}
	
	/**
	 * Unlike bindAndFlush, also clears the color buffer; GL limits the clear to the scissor
	 * rectangle while the scissor test is on.
	 */
	@Override
	public final void flush() {
		bindAndFlush();
		ImageFactory.gl.clear(GL_COLOR_BUFFER_BIT);
	}
	
	/**
	 * Queued geometry is drawn first so it keeps the previous blending. null falls back to
	 * ImageFactory.setBlend; each mode enables blending with its own factors, e.g. ADD sums source
	 * and destination at full weight.
	 */
	@Override
	public final void applyPaint(BlendMode mode) {
		// move on
		bindAndFlush();

		// apply blending
		GlApi gl = ImageFactory.gl;
		if (mode == null) {
			ImageFactory.setBlend();
		} else {
			switch (mode) {
				case NEW:
					gl.enable(GL_BLEND);
					gl.blendFunc(GL_ONE, GL_ZERO);
					break;
				case ADD:
					gl.enable(GL_BLEND);
					gl.blendFunc(GL_ONE, GL_ONE);
					break;
				case ADD_ALPHA:
					gl.enable(GL_BLEND);
					gl.blendFunc(GL_SRC_ALPHA, GL_ONE);
					break;
				case COL:
					gl.enable(GL_BLEND);
					gl.blendFunc(GL_DST_COLOR, GL_SRC_ALPHA);
					break;
				case COL_EXTRA:
					gl.enable(GL_BLEND);
					gl.blendFunc(GL_ONE, GL_SRC_ALPHA);
					break;
				default: throw new RuntimeException("Blending not supported: " + mode);
			}
		}
	}

	/**
	 * Edges are in the -1..1 range the vertices use, and only left, top, right and bottom are
	 * read. Pixel x is width * (left + 1) / 2, rounded before the integer halving: at width 800,
	 * left -0.5 gives 200, and right 0.5 gives a width of 400.
	 */
	@Override
	public final void applyClip(float left, float top, float x2, float y2, float right, float bottom, float x4, float y4) {
		// move on
		bindAndFlush();
		
		GlApi gl = ImageFactory.gl;

		// cut off
		gl.enable(GL_SCISSOR_TEST);
		int x = (MathUtil.roundHalfUp(width + (width * left)) / 2);
		int y = (MathUtil.roundHalfUp(height + (height * bottom)) / 2);
		int w = (MathUtil.roundHalfUp((right - left) * width) / 2);
		int h = (MathUtil.roundHalfUp((top - bottom) * height) / 2);
		// A top below bottom gives a negative height; at height 600, bottom 0.5 and top -0.5 give
		// y 450 and h -300, which become y 150 and h 300.
		if (h < 0) {
			y += h;
			h = -h;
		}
		gl.scissor(x, y, w, h);
		// remember scissor
		scissorEnabled = true;
		scissorX = x;
		scissorY = y;
		scissorWidth = w;
		scissorHeight = h;

		// remember clip settings
		clipMinX = left;
		clipMaxX = right;
		// Y bounds are ordered so the culling tests can treat clipMinY as the lower edge either
		// way.
		if (top <= bottom) {
			clipMinY = top;
			clipMaxY = bottom;
		} else {
			clipMinY = bottom;
			clipMaxY = top;
		}
	}

	/**
	 * Flushes first so queued geometry is still clipped; the clip fields stay, but culling ignores
	 * them once scissorEnabled is false.
	 */
	@Override
	public final void resetClip() {
		// move on
		bindAndFlush();
		
		GlApi gl = ImageFactory.gl;

		// cut off
		gl.disable(GL_SCISSOR_TEST);

		// clear scissor
		scissorEnabled = false;
	}

	/**
	 * Samples ImageFactory.whiteTexture at texels (4,4), (8,4) and (8,8), which drawTexturedQuad
	 * divides by the texture size, and the shader multiplies that sample by color.
	 */
	@Override
	public final void fillTriangle(float x1, float y1, float x2, float y2, float x3, float y3, int color) {
		drawTexturedQuad(ImageFactory.whiteTexture, x1, y1, x2, y2, x3, y3, 4, 4, 8, 4, 8, 8, color);
	}
	
	/**
	 * Gets one color per vertex from the Shader at the matching source point, passes it through
	 * blendColor and packs it inline, leaving lastColor untouched. The texture coordinates 4 and 8
	 * are written as they stand, without division by the texture size.
	 */
	@Override
	public final void fillTriangleStyled(float x1, float y1, float x2, float y2, float x3, float y3, float sx1, float sy1, float sx2, float sy2, float sx3, float sy3, Shading style) {

		// check bounds (cannot be fully visible)
		if (scissorEnabled && ((y1 < clipMinY) && (y2 < clipMinY) && (y3 < clipMinY) || (y1 > clipMaxY) && (y2 > clipMaxY) && (y3 > clipMaxY) || (x1 < clipMinX) && (x2 < clipMinX) && (x3 < clipMinX) || (x1 > clipMaxX) && (x2 > clipMaxX) && (x3 > clipMaxX))) {
			// The cull reads as scissorEnabled && (all above || all below || all left || all
			// right), since && binds tighter than ||; a shape straddling the clip is kept and left
			// to the scissor.
			return;
		}
		
		GlTexture tex = ImageFactory.whiteTexture;
		// A Shading that is not a Shader makes this cast throw ClassCastException.
		Shader shader = (Shader)style;

		// Triangle mode; flushes a pending quad batch or one with another texture.
		this.prepareBatch(true, tex);

		float[] localVertexData = this.vertexData[this.currentBuffer];
		short[] localIndexData = this.indexData[this.currentBuffer];

		localVertexData[this.vertexCount++] = x1;
		localVertexData[this.vertexCount++] = y1;
		localVertexData[this.vertexCount++] = 4;
		localVertexData[this.vertexCount++] = 4;
		int color = blendColor(shader.getColor(sx1, sy1));
		if (ImageFactory.premultiplied) {
			// we can never get to alpha = 0, but we need to
			// keep blending in mind: if alpha is 0, nothing gets drawn in any mode
			float alpha = ((color >>> 24) & 0xFF) / 255f;
			// Premultiplied packing scales red, green and blue by alpha and keeps alpha: with
			// alpha 0x80, about 0.502, a red of 0x33 (51) becomes 25 after truncation, and green
			// is masked back into the high byte.
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF00) * alpha) & 0xFF00) | ((short)(((color >>> 16) & 0xFF) * alpha)));
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF) * alpha)) | ((short)((color >> 16) & 0xFF00)));
		} else {
			// Straight packing puts green over red in the first short and alpha over blue in the
			// second; 0xFF336699 gives 0x6633 and 0xFF99, which a little-endian buffer lays out as
			// red, green, blue, alpha bytes.
			localIndexData[this.indexCount++] = (short)((color & 0xFF00) | ((color >>> 16) & 0xFF));
			localIndexData[this.indexCount++] = (short)((color & 0xFF) | ((color >> 16) & 0xFF00));
		}

		localVertexData[this.vertexCount++] = x2;
		localVertexData[this.vertexCount++] = y2;
		localVertexData[this.vertexCount++] = 8;
		localVertexData[this.vertexCount++] = 4;
		color = blendColor(shader.getColor(sx2, sy2));
		if (ImageFactory.premultiplied) {
			// we can never get to alpha = 0, but we need to
			// keep blending in mind: if alpha is 0, nothing gets drawn in any mode
			float alpha = ((color >>> 24) & 0xFF) / 255f;
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF00) * alpha) & 0xFF00) | ((short)(((color >>> 16) & 0xFF) * alpha)));
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF) * alpha)) | ((short)((color >> 16) & 0xFF00)));
		} else {
			localIndexData[this.indexCount++] = (short)((color & 0xFF00) | ((color >>> 16) & 0xFF));
			localIndexData[this.indexCount++] = (short)((color & 0xFF) | ((color >> 16) & 0xFF00));
		}

		localVertexData[this.vertexCount++] = x3;
		localVertexData[this.vertexCount++] = y3;
		localVertexData[this.vertexCount++] = 8;
		localVertexData[this.vertexCount++] = 8;
		color = blendColor(shader.getColor(sx3, sy3));
		if (ImageFactory.premultiplied) {
			// we can never get to alpha = 0, but we need to
			// keep blending in mind: if alpha is 0, nothing gets drawn in any mode
			float alpha = ((color >>> 24) & 0xFF) / 255f;
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF00) * alpha) & 0xFF00) | ((short)(((color >>> 16) & 0xFF) * alpha)));
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF) * alpha)) | ((short)((color >> 16) & 0xFF00)));
		} else {
			localIndexData[this.indexCount++] = (short)((color & 0xFF00) | ((color >>> 16) & 0xFF));
			localIndexData[this.indexCount++] = (short)((color & 0xFF) | ((color >> 16) & 0xFF00));
		}
	}

	/**
	 * Adds the Drawable's origin to each source point, so sx and sy are relative to the sprite's
	 * area in d.surface; an origin of (64, 32) turns (0, 0) into texel (64, 32).
	 */
	@Override
	public final void fillTexturedTriangle(Scalable sprite, float x1, float y1, float x2, float y2, float x3, float y3, float sx1, float sy1, float sx2, float sy2, float sx3, float sy3, int color) {
		final Drawable d = (Drawable)sprite;
		int minX = d.originX;
		int minY = d.originY;

		// draw polygon
		drawTexturedQuad(d.surface, x1, y1, x2, y2, x3, y3, sx1 + minX, sy1 + minY, sx2 + minX, sy2 + minY, sx3 + minX, sy3 + minY, color);
	}

	/**
	 * Queues one triangle in triangle mode. Source points are texels divided by the texture size:
	 * with textureWidth 256, sx1 = 64 becomes u = 0.25.
	 */
	private final void drawTexturedQuad(GlTexture tex, float x1, float y1, float x2, float y2, float x3, float y3, float sx1, float sy1, float sx2, float sy2, float sx3, float sy3, int color) {
		// check bounds (cannot be fully visible)
		if (scissorEnabled && ((y1 < clipMinY) && (y2 < clipMinY) && (y3 < clipMinY) || (y1 > clipMaxY) && (y2 > clipMaxY) && (y3 > clipMaxY) || (x1 < clipMinX) && (x2 < clipMinX) && (x3 < clipMinX) || (x1 > clipMaxX) && (x2 > clipMaxX) && (x3 > clipMaxX))) {
			// Same three-vertex cull as fillTriangleStyled.
			return;
		}
		
		// set up batch
		this.prepareBatch(true, tex);
		
		float[] localVertexData = this.vertexData[this.currentBuffer];
		short[] localIndexData = this.indexData[this.currentBuffer];
		
		// Packing runs only for a new color; black, white and transparent use fixed shorts equal
		// to what either packing would produce for them.
		if (color != lastColor) {
			switch (color) {
				case 0xFF000000:
					// set black
					packedColorA = 0;
					packedColorB = (short)0xFF00;
					break;
				case 0xFFFFFFFF:
					// set white
					packedColorA = -1;
					packedColorB = -1;
					break;
				case 0x00000000:
					// set transparent
					packedColorA = 0;
					packedColorB = 0;
					break;
				default:
					// pack it
					if (ImageFactory.premultiplied) {
						// we can never get to alpha = 0, but we need to
						// keep blending in mind: if alpha is 0, nothing gets drawn in any mode
						float alpha = ((color >>> 24) & 0xFF) / 255f;
						packedColorA = (short)(((short)((color & 0xFF00) * alpha)) & 0xFF00 | ((short)(((color >>> 16) & 0xFF) * alpha)));
						packedColorB = (short)(((short)((color & 0xFF) * alpha)) | ((short)((color >> 16) & 0xFF00)));
					} else {
						packedColorA = (short)((color & 0xFF00) | ((color >>> 16) & 0xFF));
						packedColorB = (short)((color >> 16) & 0xFF00 | (color & 0xFF));
					}
			}
			lastColor = color;
		}
		
		float tw = tex.textureWidth;
		float th = tex.textureHeight;
		
		localVertexData[this.vertexCount++] = x1;
		localVertexData[this.vertexCount++] = y1;
		localVertexData[this.vertexCount++] = sx1 / tw;
		localVertexData[this.vertexCount++] = sy1 / th;
		localIndexData[this.indexCount++] = packedColorA;
		localIndexData[this.indexCount++] = packedColorB;

		localVertexData[this.vertexCount++] = x2;
		localVertexData[this.vertexCount++] = y2;
		localVertexData[this.vertexCount++] = sx2 / tw;
		localVertexData[this.vertexCount++] = sy2 / th;
		localIndexData[this.indexCount++] = packedColorA;
		localIndexData[this.indexCount++] = packedColorB;

		localVertexData[this.vertexCount++] = x3;
		localVertexData[this.vertexCount++] = y3;
		localVertexData[this.vertexCount++] = sx3 / tw;
		localVertexData[this.vertexCount++] = sy3 / th;
		localIndexData[this.indexCount++] = packedColorA;
		localIndexData[this.indexCount++] = packedColorB;

	}
	
	@Override
	public final void fillQuadColored(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, int color) {
		// A quad spanning texels 4 to 12 on both axes of ImageFactory.whiteTexture, tinted by
		// color.
		drawTexturedQuadUV(ImageFactory.whiteTexture, x1, y1, x2, y2, x3, y3, x4, y4, 4, 4, 8, 8, color);
	}

	/**
	 * Samples the Shader at the corners of the (sx, sy, sw, sh) area in vertex order: (sx, sy),
	 * (sx2, sy), (sx2, sy2), (sx, sy2), each packed inline as in fillTriangleStyled.
	 */
	@Override
	public final void fillQuadStyled(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, float sx, float sy, float sw, float sh, Shading style) {
		// check bounds (cannot be fully visible)
		if (scissorEnabled && ((y1 < clipMinY) && (y2 < clipMinY) && (y3 < clipMinY) && (y4 < clipMinY) || (y1 > clipMaxY) && (y2 > clipMaxY) && (y3 > clipMaxY) && (y4 > clipMaxY) || (x1 < clipMinX) && (x2 < clipMinX) && (x3 < clipMinX) && (x4 < clipMinX) || (x1 > clipMaxX) && (x2 > clipMaxX) && (x3 > clipMaxX) && (x4 > clipMaxX))) {
			// Four-vertex form of the cull: all four corners must lie past the same clip edge.
			return;
		}
		
		GlTexture tex = ImageFactory.whiteTexture;
		Shader shader = (Shader)style;

		// Quad mode; flushes a pending triangle batch or one with another texture.
		this.prepareBatch(false, tex);
		
		float[] localVertexData = this.vertexData[this.currentBuffer];
		short[] localIndexData = this.indexData[this.currentBuffer];
		
		// far corner of the shading area
		float sx2 = sx + sw;
		float sy2 = sy + sh;
		
		localVertexData[this.vertexCount++] = x1;
		localVertexData[this.vertexCount++] = y1;
		localVertexData[this.vertexCount++] = 4;
		localVertexData[this.vertexCount++] = 4;
		int color = blendColor(shader.getColor(sx, sy));
		if (ImageFactory.premultiplied) {
			// we can never get to alpha = 0, but we need to
			// keep blending in mind: if alpha is 0, nothing gets drawn in any mode
			float alpha = ((color >>> 24) & 0xFF) / 255f;
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF00) * alpha) & 0xFF00) | ((short)(((color >>> 16) & 0xFF) * alpha)));
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF) * alpha)) | ((short)((color >> 16) & 0xFF00)));
		} else {
			localIndexData[this.indexCount++] = (short)((color & 0xFF00) | ((color >>> 16) & 0xFF));
			localIndexData[this.indexCount++] = (short)((color & 0xFF) | ((color >> 16) & 0xFF00));
		}

		localVertexData[this.vertexCount++] = x2;
		localVertexData[this.vertexCount++] = y2;
		localVertexData[this.vertexCount++] = 8;
		localVertexData[this.vertexCount++] = 4;
		color = blendColor(shader.getColor(sx2, sy));
		if (ImageFactory.premultiplied) {
			// we can never get to alpha = 0, but we need to
			// keep blending in mind: if alpha is 0, nothing gets drawn in any mode
			float alpha = ((color >>> 24) & 0xFF) / 255f;
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF00) * alpha) & 0xFF00) | ((short)(((color >>> 16) & 0xFF) * alpha)));
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF) * alpha)) | ((short)((color >> 16) & 0xFF00)));
		} else {
			localIndexData[this.indexCount++] = (short)((color & 0xFF00) | ((color >>> 16) & 0xFF));
			localIndexData[this.indexCount++] = (short)((color & 0xFF) | ((color >> 16) & 0xFF00));
		}

		localVertexData[this.vertexCount++] = x3;
		localVertexData[this.vertexCount++] = y3;
		localVertexData[this.vertexCount++] = 8;
		localVertexData[this.vertexCount++] = 8;
		color = blendColor(shader.getColor(sx2, sy2));
		if (ImageFactory.premultiplied) {
			// we can never get to alpha = 0, but we need to
			// keep blending in mind: if alpha is 0, nothing gets drawn in any mode
			float alpha = ((color >>> 24) & 0xFF) / 255f;
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF00) * alpha) & 0xFF00) | ((short)(((color >>> 16) & 0xFF) * alpha)));
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF) * alpha)) | ((short)((color >> 16) & 0xFF00)));
		} else {
			localIndexData[this.indexCount++] = (short)((color & 0xFF00) | ((color >>> 16) & 0xFF));
			localIndexData[this.indexCount++] = (short)((color & 0xFF) | ((color >> 16) & 0xFF00));
		}
		
		localVertexData[this.vertexCount++] = x4;
		localVertexData[this.vertexCount++] = y4;
		localVertexData[this.vertexCount++] = 4;
		localVertexData[this.vertexCount++] = 8;
		color = blendColor(shader.getColor(sx, sy2));
		if (ImageFactory.premultiplied) {
			// we can never get to alpha = 0, but we need to
			// keep blending in mind: if alpha is 0, nothing gets drawn in any mode
			float alpha = ((color >>> 24) & 0xFF) / 255f;
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF00) * alpha) & 0xFF00) | ((short)(((color >>> 16) & 0xFF) * alpha)));
			localIndexData[this.indexCount++] = (short)(((short)((color & 0xFF) * alpha)) | ((short)((color >> 16) & 0xFF00)));
		} else {
			localIndexData[this.indexCount++] = (short)((color & 0xFF00) | ((color >>> 16) & 0xFF));
			localIndexData[this.indexCount++] = (short)((color & 0xFF) | ((color >> 16) & 0xFF00));
		}
	}
	
	@Override
	public final void fillTexturedQuad(Scalable sprite, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, float u, float v, float du, float dv, int color) {
		// Offsets u and v by the Drawable's origin in its texture; du and dv stay as sizes.
		final Drawable d = (Drawable)sprite;

		// draw quad
		drawTexturedQuadUV(d.surface, x1, y1, x2, y2, x3, y3, x4, y4, u + d.originX, v + d.originY, du, dv, color);
	}
	
	/**
	 * Texture corners follow the vertices: 1 gets (u, v), 2 (u + du, v), 3 (u + du, v + dv), 4 (u,
	 * v + dv), each divided by the texture size. With a 64 by 64 texture, u 32, v 0 and du, dv 16
	 * give 0.5 to 0.75 in u and 0 to 0.25 in v.
	 */
	protected final void drawTexturedQuadUV(GlTexture tex, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, float u, float v, float du, float dv, int color) {
		// check bounds (cannot be fully visible)
		if (scissorEnabled && ((y1 < clipMinY) && (y2 < clipMinY) && (y3 < clipMinY) && (y4 < clipMinY) || (y1 > clipMaxY) && (y2 > clipMaxY) && (y3 > clipMaxY) && (y4 > clipMaxY) || (x1 < clipMinX) && (x2 < clipMinX) && (x3 < clipMinX) && (x4 < clipMinX) || (x1 > clipMaxX) && (x2 > clipMaxX) && (x3 > clipMaxX) && (x4 > clipMaxX))) {
			// Same four-vertex cull as fillQuadStyled.
			return;
		}
		
		// set up batch
		this.prepareBatch(false, tex);
		
		float[] localVertexData = this.vertexData[this.currentBuffer];
		short[] localIndexData = this.indexData[this.currentBuffer];
		
		// Same color cache as drawTexturedQuad; lastColor belongs to the surface while the packed
		// shorts go into the shared arrays.
		if (color != lastColor) {
			switch (color) {
				case 0xFF000000:
					// set black
					packedColorA = 0;
					packedColorB = (short)0xFF00;
					break;
				case 0xFFFFFFFF:
					// set white
					packedColorA = -1;
					packedColorB = -1;
					break;
				case 0x00000000:
					// set transparent
					packedColorA = 0;
					packedColorB = 0;
					break;
				default:
					// pack it
					if (ImageFactory.premultiplied) {
						// we can never get to alpha = 0, but we need to
						// keep blending in mind: if alpha is 0, nothing gets drawn in any mode
						float alpha = ((color >>> 24) & 0xFF) / 255f;
						packedColorA = (short)(((short)((color & 0xFF00) * alpha)) & 0xFF00 | ((short)(((color >>> 16) & 0xFF) * alpha)));
						packedColorB = (short)(((short)((color & 0xFF) * alpha)) | ((short)((color >> 16) & 0xFF00)));
					} else {
						packedColorA = (short)((color & 0xFF00) | ((color >>> 16) & 0xFF));
						packedColorB = (short)((color >> 16) & 0xFF00 | (color & 0xFF));
					}
			}
			lastColor = color;
		}
		
		float tw = tex.textureWidth;
		float th = tex.textureHeight;
		float tu = u / tw;
		float tv = v / th;
		float tdu = (u + du) / tw;
		float tdv = (v + dv) / th;
		
		localVertexData[this.vertexCount++] = x1;
		localVertexData[this.vertexCount++] = y1;
		localVertexData[this.vertexCount++] = tu;
		localVertexData[this.vertexCount++] = tv;
		localIndexData[this.indexCount++] = packedColorA;
		localIndexData[this.indexCount++] = packedColorB;

		localVertexData[this.vertexCount++] = x2;
		localVertexData[this.vertexCount++] = y2;
		localVertexData[this.vertexCount++] = tdu;
		localVertexData[this.vertexCount++] = tv;
		localIndexData[this.indexCount++] = packedColorA;
		localIndexData[this.indexCount++] = packedColorB;

		localVertexData[this.vertexCount++] = x3;
		localVertexData[this.vertexCount++] = y3;
		localVertexData[this.vertexCount++] = tdu;
		localVertexData[this.vertexCount++] = tdv;
		localIndexData[this.indexCount++] = packedColorA;
		localIndexData[this.indexCount++] = packedColorB;

		localVertexData[this.vertexCount++] = x4;
		localVertexData[this.vertexCount++] = y4;
		localVertexData[this.vertexCount++] = tu;
		localVertexData[this.vertexCount++] = tdv;
		localIndexData[this.indexCount++] = packedColorA;
		localIndexData[this.indexCount++] = packedColorB;
	}
	
}
