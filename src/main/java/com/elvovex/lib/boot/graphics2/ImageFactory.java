package com.elvovex.lib.boot.graphics2;

import com.elvovex.lib.boot.log.Log2;
import static com.badlogic.gdx.graphics.GL20.GL_BLEND;
import static com.badlogic.gdx.graphics.GL20.GL_CLAMP_TO_EDGE;
import static com.badlogic.gdx.graphics.GL20.GL_CULL_FACE;
import static com.badlogic.gdx.graphics.GL20.GL_DEPTH_TEST;
import static com.badlogic.gdx.graphics.GL20.GL_DITHER;
import static com.badlogic.gdx.graphics.GL20.GL_LEQUAL;
import static com.badlogic.gdx.graphics.GL20.GL_LINEAR;
import static com.badlogic.gdx.graphics.GL20.GL_NEAREST;
import static com.badlogic.gdx.graphics.GL20.GL_ONE;
import static com.badlogic.gdx.graphics.GL20.GL_ONE_MINUS_SRC_ALPHA;
import static com.badlogic.gdx.graphics.GL20.GL_REPEAT;
import static com.badlogic.gdx.graphics.GL20.GL_RGBA;
import static com.badlogic.gdx.graphics.GL20.GL_SRC_ALPHA;
import static com.badlogic.gdx.graphics.GL20.GL_STENCIL_TEST;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.gl.api.BufferFactory;
import com.elvovex.lib.boot.gl.api.GlApi;
import com.elvovex.lib.boot.gl.api.NativeBufferFactory;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Creates images or textures that can be drawn on.
 */
public final class ImageFactory {
  
  /** Initializes the library by defining an OpenGL object to work with and whether the premultiplication of alpha should be used or not (not used is equivalent to straight alpha). */
  public static void init(final GlApi gl, final boolean premultiplied) {
    // The budget depends on Services.getScreen(), so the screen service must already exist.
    init(gl, premultiplied, defaultBudget());
  }

  /** Initializes the library by defining an OpenGL object to work with and whether the premultiplication of alpha should be used or not (not used is equivalent to straight alpha). */
  private static void init(final GlApi gl, final boolean premultiplied, int budget) {
    // set default
    ImageFactory.gl = gl;
    ImageFactory.premultiplied = premultiplied;
    ImageFactory.bufferFactory = new NativeBufferFactory();
    // setupState reads ImageFactory.gl, so the fields must be assigned before it is called.
    setupState(budget);

    // create white texture for color drawing
    byte[] colors = new byte[16 * 16 * 4]; // 1024 bytes
    // This is opaque white; with alpha 255, premultiplied and straight alpha are the same.
    for (int i = 0; i < colors.length; i++) colors[i] = (byte)255; // default to white
    ByteBuffer colorBuffer = bufferFactory.toByteBuffer(colors);

    // Both overloads create the white texture.
    whiteTexture = new GlTexture(GL_RGBA, 16, 16, colorBuffer, GL_CLAMP_TO_EDGE, GL_CLAMP_TO_EDGE, GL_LINEAR, GL_LINEAR);
  }
  
  /** Initializes the library by defining an OpenGL object to work with and whether the premultiplication of alpha should be used or not (not used is equivalent to straight alpha). */
  public static void init(final GlApi gl, final boolean premultiplied, BufferFactory bufferFactory) {
    init(gl, premultiplied, bufferFactory, defaultBudget());
  }

  /** Initializes the library by defining an OpenGL object to work with and whether the premultiplication of alpha should be used or not (not used is equivalent to straight alpha). */
  private static void init(final GlApi gl, final boolean premultiplied, BufferFactory bufferFactory, int budget) {
    // set default
    ImageFactory.gl = gl;
    ImageFactory.premultiplied = premultiplied;
    ImageFactory.bufferFactory = bufferFactory;
    setupState(budget);

    // create white texture for color drawing
    byte[] colors = new byte[16 * 16 * 4]; // 1024 bytes
    for (int i = 0; i < colors.length; i++) colors[i] = (byte)255; // default to white
    ByteBuffer colorBuffer = bufferFactory.toByteBuffer(colors);
    whiteTexture = new GlTexture(GL_RGBA, 16, 16, colorBuffer, GL_CLAMP_TO_EDGE, GL_CLAMP_TO_EDGE, GL_LINEAR, GL_LINEAR);
  }

  /** The texture budget: smaller on Android than on the other platforms. */
  private static int defaultBudget() {
    // The budget is passed to GlUtil.setBudget; its unit is not defined here.
    return Services.getScreen().getPlatform() == Platform.MOBILE_ANDROID ? 384 : 12288;
  }
  
  /** Private method to setup the OpenGL state, etc. for the framework. */
  private static void setupState(int budget) {
    final GlApi gl = ImageFactory.gl;
    // setup transparency (for transparency colors to work right)
    setBlend();
    gl.clearColor(0.0f, 0.0f, 0.0f, 0.0f);
    gl.lineWidth(1.0f);
    // set defaults GL states
    gl.depthFunc(GL_LEQUAL);
    // The depth test is disabled and depth writes are off, so drawing order alone decides overlap.
    gl.depthMask(false);
    gl.disable(GL_DEPTH_TEST);
    gl.disable(GL_STENCIL_TEST);
    gl.disable(GL_DITHER);
    gl.disable(GL_CULL_FACE);
    Log2.debug("DirectGLES20.ini(...)");
    GlUtil.initBuffers(budget);
    resources = new GlScaledContext();
  }

  static void setBlend() {
    final GlApi gl = ImageFactory.gl;
    gl.enable(GL_BLEND);
    if (ImageFactory.premultiplied) {
      // Premultiplied colors already hold the alpha factor, so the source factor is ONE.
      gl.blendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
    } else {
      gl.blendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
    }
  }

  /**
   * Releases the resources held by the library.
   */
  public static void dispose2() {
    // The calls must follow this order: the resources and textures are freed while gl is still
    // set, and gl is cleared last.
    resources.dispose();
    resources = null;
    GlUtil.releaseBuffers();
    whiteTexture.dispose();
    whiteTexture = null;
    gl = null;
  }

  public static String textureStats() {
    if (Services.getScreen() != null && !Services.getScreen().isRenderThread()) {
      // GL state may only be touched on the render thread; the check is skipped when no screen
      // exists.
      throw new RuntimeException("OpenGL called from outside the render thread.");
    }
    int totalSize = 0;
    for (int i = 0; i < GlTexture.allTextures.size(); i++) {
      GlTexture texture = (GlTexture) GlTexture.allTextures.get(i);
      int width = texture.getTextureWidth();
      int height = texture.getTextureHeight();
      // This counts texels, not bytes; an int overflows past about 2^31 texels.
      totalSize += width * height;
    }
    // The total is scaled by ten so that integer division gives one decimal place; for example,
    // 6291456 texels gives 15, shown as "1.5".
    long slots2048 = totalSize * 10L / (2048 * 2048);
    return "Store: " + GlTexture.allTextures.size() + " textures, " + (slots2048 / 10) + "." + (slots2048 % 10) + " * 2048 * 2048 pixels";
  }

  //-----------------------

  // internal state: GL, drawable resources
  static GlApi gl;
  static boolean premultiplied;
  private static boolean initialized = false;
  public static GlScaledContext resources;
  public static BufferFactory bufferFactory;

  // shared resource used to draw colors
  public static GlTexture whiteTexture;

  //-----------------------

  /** Logs a message to the debug console. */
  public static void log(String msg) {
    Log2.debug(msg);
  }
  
  /** Creates a Texture to receive later pixel data. */
  public static GlTextureManager newTextureSource(String name, final int w, final int h, boolean log, boolean mipmap) {
    return new GlTextureManager(name, w, h, log, mipmap);
  }

  /** Disposes the given Source, a Texture to receive later pixel data. */
  public static void disposeSource(GlTextureManager texture) {
    texture.close();
  }

  public static String describeError(int error) {
    return GlInfo.describe(error);
  }
  
  //-----------------------


  
  // a scratch pad to hold pixel data (max) 64k bytes
  private static final byte[] scratch = new byte[65536];

  /** Premultiplies the alpha of the pixels if requested. */
  private static Object convertPixels(final int w, final int h, Object pixels0, boolean premultiplied) {
    if (Services.getScreen() != null && !Services.getScreen().isRenderThread()) {
      throw new RuntimeException("OpenGL called from outside the render thread.");
    }

    // doing premultiplied alpha conversion first
    if (pixels0 != null && premultiplied) {
      // On WebGL the pixels are a Pixmap in RGBA8888, which getPixel returns as 0xRRGGBBAA with
      // alpha in the low byte.
      if (Gdx.app.getType() == ApplicationType.WebGL) {
        Pixmap pixmap = new Pixmap(w, h, Format.RGBA8888);
        Pixmap org = (Pixmap) pixels0;
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            int pixel = org.getPixel(x, y);
            float alphaFactor = ((pixel & 0xff) / 255f);
            pixmap.setColor(
                    ((pixel >>> 24) & 0xff) / 255f * alphaFactor,
                    ((pixel >>> 16) & 0xff) / 255f * alphaFactor,
                    ((pixel >>> 8) & 0xff) / 255f * alphaFactor,
                    alphaFactor);
            pixmap.drawPixel(x, y);
          }
        }
        // A new Pixmap replaces the input; createTexture must dispose it after the upload.
        pixels0 = pixmap;
      } else {
        // premultiply the buffer chunk by chunk via the scratch pad
        final int N = w * h * 4;
        final ByteBuffer pixels = (ByteBuffer) pixels0;
        pixels0 = pixels; // is what we'll return at the end
        // Each pass handles up to 65536 bytes, a multiple of 4, so pixels never straddle passes.
        for (int i = 0; i < N; i += scratch.length) {
          int read = scratch.length;
          if (i + read > N) read = N - i;
          pixels.position(i);
          pixels.get(scratch, 0, read);
          for (int n = 0; n < read; n += 4) {
            // For example, alpha 128 gives f≈0.502, so a red of 200 becomes 100, truncated.
            float f = (float) (0xff & scratch[n + 3]) / 255;
            scratch[n + 0] = (byte) (0xff & (int) ((0xff & scratch[n + 0]) * f));
            scratch[n + 1] = (byte) (0xff & (int) ((0xff & scratch[n + 1]) * f));
            scratch[n + 2] = (byte) (0xff & (int) ((0xff & scratch[n + 2]) * f));
          }
          pixels.position(i);
          pixels.put(scratch, 0, read);
        }
        // The buffer is modified in place and rewound so that GL reads from the start.
        pixels.position(0);
      }
    }
    return pixels0;
  }

  private static GlTexture createTexture(final int w, final int h, Object pixels0, final ScaleMode scale, final int wrap, boolean premultiplied) {
    pixels0 = convertPixels(w, h, pixels0, premultiplied);
    // On WebGL the Pixmap's own byte buffer is uploaded.
    Buffer pixels = Gdx.app.getType() == ApplicationType.WebGL ? ((Pixmap)pixels0).getPixels() : (Buffer)pixels0;

    // create texture
    int scaleGL = (scale == ScaleMode.SMOOTH? GL_LINEAR : GL_NEAREST);
    GlTexture texture = new GlTexture(GL_RGBA, w, h, pixels, wrap, wrap, scaleGL, scaleGL);

    // Only the converted Pixmap is owned here; a caller's Pixmap is left undisposed when no
    // conversion was done.
    if (premultiplied && Gdx.app.getType() == ApplicationType.WebGL) {
      ((Pixmap)pixels0).dispose();
    }
    return texture;
  }

  /** Creates a Drawable from a buffer of a given size. The buffer may be be null to create a region
   *  that can be drawn on anytime later by the application. */
  public static Drawable createRegion(final int w, final int h, final Object pixels, final ScaleMode scale, GlTextureManager source) {
    return createRegion(w, h, pixels, scale, source, premultiplied);
  }
  
  /** Creates a Drawable from a buffer of a given size. The buffer may be be null to create a region
   *  that can be drawn on anytime later by the application. */
  public static Drawable createRegion(final int w, final int h, final Object pixels, final ScaleMode scale, GlTextureManager source, boolean premultiplied) {
    // Opens the resource context before any texture is created.
    resources.begin();
    if (source != null) {
      // automatically make it sharable via manager
      boolean preferBitmap = Gdx.app.getType() == ApplicationType.WebGL;
      // On WebGL a finished texture is cached; elsewhere the premultiplied pixel buffer is cached,
      // and the manager builds the texture from it.
      return source.createCachedTexture(!preferBitmap ? convertPixels(w, h, pixels, premultiplied) : new Drawable(createTexture(w, h, pixels, scale, GL_CLAMP_TO_EDGE, premultiplied), 0, 0, w, h), w, h, scale);
    } else {
      return new Drawable(createTexture(w, h, pixels, scale, GL_CLAMP_TO_EDGE, premultiplied), 0, 0, w, h);
    }
  }

  /** Creates a BufferedDrawable of a given size. The buffer may be be null to create a region
   *  that can be drawn on anytime later by the application. This image won't be sharable */
  public static BufferedDrawable createEmptyTexture(final int w, final int h, final ScaleMode scale) {
    if (Gdx.app.getType() == ApplicationType.WebGL) {
      final Pixmap pixmap = new Pixmap(w, h, Format.RGBA8888);
      final BufferedDrawable texture = createTexture(w, h, pixmap, scale);
      // The texture was already uploaded from the Pixmap, so it can be freed at once.
      pixmap.dispose();
      return texture;
    } else {
      return createTexture(w, h, null, scale);
    }
  }

  /** Creates a BufferedDrawable from a buffer of a given size. The buffer may be be null to create a region
   *  that can be drawn on anytime later by the application. This image won't be sharable */
  public static BufferedDrawable createTexture(final int w, final int h, final Object pixels, final ScaleMode scale) {
    resources.begin();
    final BufferedDrawable drawable = new BufferedDrawable(createTexture(w, h, pixels, scale, GL_CLAMP_TO_EDGE, premultiplied), 0, 0, w, h);
    // A texture without initial pixels has undefined contents until it is cleared.
    if (pixels == null) {
      // clear the texture when no pixel data was given
      drawable.begin();
    }
    return drawable;
  }

  /** Creates a SimpleDrawable from a buffer of a given size. The buffer may be be null to create a region
   *  that can be drawn on anytime later by the application */
  public static SimpleDrawable createRepeatingRegion(final int w, final int h, final Object pixels, final ScaleMode scale) {
    resources.begin();
    return new SimpleDrawable(createTexture(w, h, pixels, scale, GL_REPEAT, premultiplied), 0, 0, w, h);
  }

  /** Creates a SimpleBufferedDrawable from a buffer of a given size. The buffer may be be null to create a region
   *  that can be drawn on anytime later by the application */
  public static SimpleBufferedDrawable createRepeatingTexture(final int w, final int h, final Object pixels, final ScaleMode scale) {
    resources.begin();
    final SimpleBufferedDrawable drawable = new SimpleBufferedDrawable(createTexture(w, h, pixels, scale, GL_REPEAT, premultiplied), 0, 0, w, h);
    if (pixels == null) {
      // clear the texture when no pixel data was given
      drawable.begin();
    }
    return drawable;
  }

}
