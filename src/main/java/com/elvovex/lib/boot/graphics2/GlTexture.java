/*
 * Creates and deletes OpenGL 2D textures and keeps each live one in a static list. The constructor
 * records the content size and the allocated texture size. It rounds both up with
 * MathUtil.ceilPowerOfTwo when wrapping is not clamp-to-edge or either filter is not plain linear
 * or nearest. It then binds the texture on unit 0, sets its parameters and uploads the pixels.
 * dispose deletes the GL texture and removes it from the list; getId lets the package use the
 * texture as a render target.
 */
package com.elvovex.lib.boot.graphics2;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.gl.api.GlApi;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.math.MathUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * OpenGL texture.
 *
 */
public final class GlTexture {
	/**
	 * Holds every texture constructed and not yet disposed; entries are added at the end of the
	 * constructor and removed in dispose.
	 */
	static List allTextures = new ArrayList(256);
	private int contentWidth, contentHeight;
	private int format;
	/**
	 * Allocated GPU size. It can exceed the content size when rounded up to a power of two, and is
	 * package-visible.
	 */
	int textureWidth, textureHeight;
	private int wrapS, wrapT;
	private int minFilter, magFilter;
	private int id;

	public GlTexture(int format, int width, int height, Buffer pixels, int wrapS, int wrapT, int minFilter, int magFilter) {
		boolean rescale = false;
		GlApi g = ImageFactory.gl;
		
		// if not set to clamped and non-mipmapped, we need a texture size of power-of-two
		if ((wrapS != GL20.GL_CLAMP_TO_EDGE) || (wrapT != GL20.GL_CLAMP_TO_EDGE) || ((minFilter != GL20.GL_LINEAR) && (minFilter != GL20.GL_NEAREST)) || ((magFilter != GL20.GL_LINEAR) && (magFilter != GL20.GL_NEAREST))) {
			// For example, GL_REPEAT wrapping, or a min filter other than GL_LINEAR or GL_NEAREST,
			// forces power-of-two dimensions.
			rescale = true;  // rescale to power-of-two
		}
		
		this.contentWidth = width;
		this.contentHeight = height;		
		this.format = format;
		this.textureWidth = rescale ? MathUtil.ceilPowerOfTwo(width) : width;
		this.textureHeight = rescale ? MathUtil.ceilPowerOfTwo(height) : height;		
		this.wrapS = wrapS;
		this.wrapT = wrapT;
		this.minFilter = minFilter;
		this.magFilter = magFilter;
		
		// get a free texture id
	    IntBuffer result = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
	    // Asks GL for one unused texture name, written at index 0 of the buffer.
	    g.genTextures(1, result);
	    this.id = result.get(0);
	    
	    // prepare texture
	    if (Gdx.app.getType() == ApplicationType.Desktop) {
	    	// enable texturing on desktop only
	    	g.enable(GL20.GL_TEXTURE_2D);
	    }
	    // Binding on unit 0 makes the parameter, alignment and upload calls below act on this
	    // texture.
	    g.activeTexture(GL20.GL_TEXTURE0);
	    g.bindTexture(GL20.GL_TEXTURE_2D, id);
	    g.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_S, wrapS);
	    g.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_WRAP_T, wrapT);
	    g.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MIN_FILTER, minFilter);
	    g.texParameteri(GL20.GL_TEXTURE_2D, GL20.GL_TEXTURE_MAG_FILTER, magFilter);
	    // Byte alignment lets rows of any width pass without padding; this changes global
	    // pixel-store state for all later transfers too.
	    g.pixelStorei(GL20.GL_PACK_ALIGNMENT, 1);
	    g.pixelStorei(GL20.GL_UNPACK_ALIGNMENT, 1);
	    
	    // upload
	    if ((width == textureWidth) && (height == textureHeight)) {
	    	// copy texture as is
	    	g.texImage2D(GL20.GL_TEXTURE_2D, 0, format, textureWidth, textureHeight, 0, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels);
	    	
	    } else if (Gdx.app.getType() == ApplicationType.WebGL) {
	    	// WebGL: upload at content size without rescaling
	    	this.textureWidth = width;
	    	// WebGL ignores the rounding: the texture is allocated at content size, so
	    	// textureWidth and textureHeight equal the content size here.
	    	this.textureHeight = height;
	    	g.texImage2D(GL20.GL_TEXTURE_2D, 0, format, textureWidth, textureHeight, 0, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels);
	    	
	    } else {
	    	// allocate full texture, then copy the pixels into it
	    	g.texImage2D(GL20.GL_TEXTURE_2D, 0, format, textureWidth, textureHeight, 0, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, null);
	    	// The full rounded size is allocated with no data first; the pixels then fill only the
	    	// top-left width x height corner. A null buffer leaves the whole texture with
	    	// unspecified contents.
	    	if (pixels != null) {
	    		g.texSubImage2D(GL20.GL_TEXTURE_2D, 0, 0, 0, width, height, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels);
	    	}  // else: leave empty
	    }
	    // Waits until GL has finished the upload before the texture is unbound and logged.
	    g.finish();
	    g.bindTexture(GL20.GL_TEXTURE_2D, 0);  // unbind
	    
	    // track in list of live textures
	    allTextures.add(this);
	    Log2.debug("Texture/NEW: id=" + this.id + ", content=" + contentWidth + "x" + contentHeight + ", texture=" + textureWidth + "x" + textureHeight);    
	    Log2.debug("GLES20Texture(...)");
	}
	
    /**
     * Package-private so that code in this package can wrap the texture in a RenderTarget.
     */
    final int getId() {
    	return id;
    }
    
	public int getTextureWidth() {
		return textureWidth;
	}
	
	public int getTextureHeight() {
		return textureHeight;
	}
	    
	public void bind() {
		ImageFactory.gl.bindTexture(GL20.GL_TEXTURE_2D, id);
	}
	
	/**
	 * Deletes the GL texture and drops it from allTextures; the id field keeps its value and is
	 * still used in the log line.
	 */
	public void dispose() {
		GlApi g = ImageFactory.gl;

	    // unbind and delete texture
		IntBuffer result = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
		result.clear();
		result.put(id);
		// Flipping sets the limit to one int at position 0, so deleteTextures reads exactly this
		// id.
		result.flip();
		// The 2D binding on the active unit is set to 0 before deletion.
		g.bindTexture(GL20.GL_TEXTURE_2D, 0);
		g.deleteTextures(1, result);
		
		// remove from list of live textures
		allTextures.remove(this);
		Log2.debug("Texture/DEL: id=" + this.id + ", content=" + contentWidth + "x" + contentHeight + ", texture=" + textureWidth + "x" + textureHeight);
		Log2.debug("GLES20Texture.dispose(...)");
	}

}
