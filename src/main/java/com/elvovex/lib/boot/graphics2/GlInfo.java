/*
 * Reads the OpenGL driver strings and integer limits once, caches them in one lazily created
 * instance, and turns them into an indented multi-line report through describe. describe builds
 * the instance on first use, and the constructor does every GL query. If that fails, describe logs
 * the error and returns a two-line fallback report instead. The extension list is printed on one
 * comma-separated line when the screen settings are in debug mode, and one extension per line
 * otherwise.
 */
package com.elvovex.lib.boot.graphics2;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.gl.api.GlApi;
import com.elvovex.lib.boot.log.Log2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Instance that holds OpenGL information.
 * 
 */
public final class GlInfo {
	
	/**
	 * Stays null until a construction succeeds; if the constructor throws, nothing is assigned, so
	 * the next describe call tries the GL queries again.
	 */
	private static GlInfo instance = null;
	private String vendor;
	private String renderer;
	private String version;
	private String shadingLanguageVersion;	
	/**
	 * Built by splitting the GL_EXTENSIONS string on single spaces.
	 */
	private String[] extensions;
	private int maxTextureSize;
	private int maxCubeMapTextureSize;
	/**
	 * Always two entries: the first and second integers returned for GL_MAX_VIEWPORT_DIMS.
	 */
	private int[] maxViewportDims;
	private int sampleBuffers;
	private int samples;
	private int numCompressedTextureFormats;
	private int maxVertexAttribs;
	private int maxCombinedTextureImageUnits;
	private int maxVertexTextureImageUnits;
	private int maxTextureImageUnits;
	
	
	// lazily created shared instance
	private static final GlInfo getInstance() {
		// All GL queries run here, on the first call only; later calls return the cached values
		// without touching GL.
		if (instance == null) {
			instance = new GlInfo();
		}
		return instance;
	}
	
	// accessible method for additional GL info
	public static final String describe(int indent) {
		// get indent string
		String blank = "";
		// Builds the prefix from indent spaces; zero or a negative indent gives no prefix.
		for (int i=0; i<indent; i++) {
			blank += " ";
		}
		
		// get shared info (init if necessary)
		GlInfo gl;
		// Any exception from the GL queries is caught here, so describe itself does not throw from
		// construction.
		try {
			gl = GlInfo.getInstance();
			
		} catch (Exception e) {
			Log2.debug("Cannot obtain OpenGL information: " + e.getMessage());
			// With indent 2 the fallback reads "  OpenGL:" and then "    TYPE = OpenGL ES 2.0" on
			// the next line.
			return blank + "OpenGL:\n" +
				   blank + "  TYPE = OpenGL ES 2.0";
		}
		
		// extensions
		StringBuilder extensions = new StringBuilder();
		// An empty array gives a single N/A entry with no trailing newline, so the next report
		// line follows directly on the same line.
		if (gl.getExtensions().length == 0) {
			extensions.append("EXTENSIONS = N/A");
		} else {
			// The debug setting is read again for every extension below, so the header and the
			// separators follow the same setting only if it does not change during the loop.
			if (Services.getScreen().getSettings().isDebug()) {
				extensions.append("EXTENSIONS = ");
			} else {
				extensions.append("EXTENSIONS:\n");
			}
			for (int i=0; i<gl.getExtensions().length; i++) {
				if (Services.getScreen().getSettings().isDebug()) {
					extensions.append(gl.getExtensions()[i]);
					// Only the last extension ends the line. For example, ["a", "b"] gives
					// "EXTENSIONS = a, b" followed by a newline.
					if (i >= gl.getExtensions().length - 1) {
						extensions.append('\n');
					} else {
						extensions.append(", ");
					}
				} else {
					// Each extension gets the prefix plus four spaces, two deeper than the "  "
					// before each key, and ends with its own newline.
					extensions.append(blank + "    ").append(gl.getExtensions()[i]);
					extensions.append("\n");
				}
			}
		}
		
		// Every line gets the indent prefix. The extensions block supplies its own line endings,
		// so no newline is added after it, and the final line has none.
		return blank + "OpenGL:\n" + 
			   blank + "  TYPE = Direct/Indirect OpenGL ES 2.0\n" + 
			   blank + "  VENDOR = " + gl.getVendor() + "\n" +
			   blank + "  RENDERER = " + gl.getRenderer() + "\n" +
			   blank + "  VERSION = " + gl.getVersion() + "\n" +
			   blank + "  SHADING_LANGUAGE_VERSION = " + gl.getShadingLanguageVersion() + "\n" +
			   blank + "  " + extensions.toString() +
			   blank + "  MAX_TEXTURE_SIZE = " + gl.getMaxTextureSize() + "\n" +
			   blank + "  MAX_CUBE_MAP_TEXTURE_SIZE = " + gl.getMaxCubeMapTextureSize() + "\n" +
			   blank + "  MAX_VIEWPORT_DIMS = " + gl.getMaxViewportDims()[0] + "x" + gl.getMaxViewportDims()[1] + "\n" +
			   blank + "  SAMPLE_BUFFERS = " + gl.getSampleBuffers() + "\n" +
			   blank + "  SAMPLES = " + gl.getSamples() + "\n" +
			   blank + "  NUM_COMPRESSED_TEXTURE_FORMATS = " + gl.getNumCompressedTextureFormats() + "\n" +
			   blank + "  MAX_VERTEX_ATTRIBS = " + gl.getMaxVertexAttribs() + "\n" +
			   blank + "  MAX_COMBINED_TEXTURE_IMAGE_UNITS = " + gl.getMaxCombinedTextureImageUnits() + "\n" +
			   blank + "  MAX_VERTEX_TEXTURE_IMAGE_UNITS = " + gl.getMaxVertexTextureImageUnits() + "\n" +
			   blank + "  MAX_TEXTURE_IMAGE_UNITS = " + gl.getMaxTextureImageUnits();
	}

	/**
	 * Needs a current GL context behind ImageFactory.gl; each query's result is copied into a
	 * field, so later reads need no context.
	 */
	private GlInfo() {
		GlApi g = ImageFactory.gl;
				
		// values
		vendor = g.getString(GL20.GL_VENDOR);
		renderer = g.getString(GL20.GL_RENDERER);
		version = g.getString(GL20.GL_VERSION);
		shadingLanguageVersion = g.getString(GL20.GL_SHADING_LANGUAGE_VERSION);
		extensions = g.getString(GL20.GL_EXTENSIONS).split(" ");
		
	    // Sixteen native-order ints, enough for multi-value queries such as the two viewport
	    // dimensions. clear() before each query resets the position, so each result starts at
	    // index 0.
	    IntBuffer iresult = ByteBuffer.allocateDirect(16*4).order(ByteOrder.nativeOrder()).asIntBuffer();
		
	    // max texture size
	    iresult.clear();
	    g.getIntegerv(GL20.GL_MAX_TEXTURE_SIZE, iresult);
	    maxTextureSize = iresult.get(0);
		
	    // max cube map texture size
	    iresult.clear();
	    g.getIntegerv(GL20.GL_MAX_CUBE_MAP_TEXTURE_SIZE, iresult);
	    maxCubeMapTextureSize = iresult.get(0);
		
	    // max viewport
	    iresult.clear();
	    // This query writes two values, width then height, read below from indices 0 and 1.
	    g.getIntegerv(GL20.GL_MAX_VIEWPORT_DIMS, iresult);
	    maxViewportDims = new int[2];
	    maxViewportDims[0] = iresult.get(0);
	    maxViewportDims[1] = iresult.get(1);
		
	    // sample buffers
	    iresult.clear();
	    g.getIntegerv(GL20.GL_SAMPLE_BUFFERS, iresult);
	    sampleBuffers = iresult.get(0);
		
	    // samples
	    iresult.clear();
	    g.getIntegerv(GL20.GL_SAMPLES, iresult);
	    samples = iresult.get(0);
		
	    // compressed texture formats
	    iresult.clear();
	    g.getIntegerv(GL20.GL_NUM_COMPRESSED_TEXTURE_FORMATS, iresult);
	    numCompressedTextureFormats = iresult.get(0);
		
	    // max vertex attribs
	    iresult.clear();
	    g.getIntegerv(GL20.GL_MAX_VERTEX_ATTRIBS, iresult);
	    maxVertexAttribs = iresult.get(0);
		
	    // max combined texture image units
	    iresult.clear();
	    g.getIntegerv(GL20.GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS, iresult);
	    maxCombinedTextureImageUnits = iresult.get(0);
		
	    // max vertex texture image units
	    iresult.clear();
	    g.getIntegerv(GL20.GL_MAX_VERTEX_TEXTURE_IMAGE_UNITS, iresult);
	    maxVertexTextureImageUnits = iresult.get(0);
		
	    // max texture image units
	    iresult.clear();
	    g.getIntegerv(GL20.GL_MAX_TEXTURE_IMAGE_UNITS, iresult);
	    maxTextureImageUnits = iresult.get(0);
	}
	
	public String getVendor() {
		return vendor;
	}

	public String getRenderer() {
		return renderer;
	}

	public String getVersion() {
		return version;
	}

	public String getShadingLanguageVersion() {
		return shadingLanguageVersion;
	}

	public String[] getExtensions() {
		return extensions;
	}

	public int getMaxTextureSize() {
		return maxTextureSize;
	}

	public int getMaxCubeMapTextureSize() {
		return maxCubeMapTextureSize;
	}

	public int[] getMaxViewportDims() {
		return maxViewportDims;
	}

	public int getSampleBuffers() {
		return sampleBuffers;
	}

	public int getSamples() {
		return samples;
	}

	public int getNumCompressedTextureFormats() {
		return numCompressedTextureFormats;
	}

	public int getMaxVertexAttribs() {
		return maxVertexAttribs;
	}

	public int getMaxCombinedTextureImageUnits() {
		return maxCombinedTextureImageUnits;
	}

	public int getMaxVertexTextureImageUnits() {
		return maxVertexTextureImageUnits;
	}

	public int getMaxTextureImageUnits() {
		return maxTextureImageUnits;
	}

}
