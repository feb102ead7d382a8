/*
 * Provides libGDX-based platforms with platform detection, an elapsed-time clock, a worker queue,
 * render-thread tracking and image decoding. initPlatform must run before addHandler can submit
 * work or the thread-count getters can be read, and flushState tears the queue down again. Every
 * image loader decodes the bytes into a temporary Pixmap and turns its pixels into RGBA bytes or a
 * buffer. It then hands them to Bitmap or ImageFactory and disposes the Pixmap.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.elvovex.lib.boot.app.Lifecycle;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.GraphicsTarget;
import com.elvovex.lib.boot.graphics.ImageSource;
import com.elvovex.lib.boot.graphics.ScalableBitmap;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.SpriteSheet;
import com.elvovex.lib.boot.graphics2.BufferedDrawable;
import com.elvovex.lib.boot.graphics2.Drawable;
import com.elvovex.lib.boot.graphics2.ImageFactory;
import com.elvovex.lib.boot.graphics2.SimpleBufferedDrawable;
import com.elvovex.lib.boot.graphics2.SimpleDrawable;
import com.elvovex.lib.boot.graphics2.GlTextureManager;
import com.elvovex.lib.boot.graphics.Pixels;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Priority;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.boot.schedule.WorkerPool;
import com.elvovex.lib.boot.plaf.impl.crashreport.SystemInfo;

import java.nio.ByteBuffer;

/**
 * Platform base that records the thread of each libGDX callback so isRenderThread() can tell whether the
 * caller is on that thread.
 */
public abstract class GdxPlatform extends PlatformLibGdx {

	/**
	 * Created in initPlatform and set back to null in flushState; it is null outside that window.
	 */
	private WorkerPool taskQueue;
	private Thread gameThread;
	/**
	 * The nanoTime origin used by getScale and getUptimeMillis.
	 */
	private long startTime;

	public GdxPlatform(Lifecycle lifecycle, GdxDefaultPlatform settings) {
		super(settings, lifecycle);
	}

	@Override
	protected final Platform getPlatform() {
		// Gdx.app must already be set. Both desktop types derive the platform from the os.name
		// property, and any other type, such as WebGL, throws.
		switch(Gdx.app.getType()){
			case Android:
				return Platform.MOBILE_ANDROID;
			case Desktop:
				return Platform.detect(System.getProperty("os.name"));
			case HeadlessDesktop:
				return Platform.detect(System.getProperty("os.name"));
			case iOS:
				return Platform.MOBILE_IOS;
			default:
				throw new RuntimeException("Application type not implemented: " + Gdx.app.getType());
		}
	}
	
	@Override
	protected String getAppName() {
		return System.getProperty("os.name");
	}

	@Override
	protected String getAppTitle() {
		return System.getProperty("os.arch");
	}

	@Override
	protected String getAppCode() {
		return System.getProperty("os.version");
	}
	
	@Override
	protected long getMemoryLimit() {
		return Runtime.getRuntime().maxMemory();
	}
	
	@Override
	protected void initPlatform() {
		// The 30-day offset is 2,592,000 seconds, so right after init getScale reads about
		// 2,592,000.0 and getUptimeMillis about 2,592,000,000.
		taskQueue = new WorkerPool(16);
		// start clock (offset by 30 days)
		startTime = System.nanoTime() - 2592000000000000L;
	}

	@Override
	protected void flushState() {
		// After this, addHandler drops handlers without error, and both thread-count getters throw
		// NullPointerException until initPlatform runs again.
		taskQueue.dispose();
		taskQueue = null;
	}

	@Override
	protected String getSystemPropertiesMessage() {
		return SystemInfo.describe();
	}

	@Override
	public final double getScale() {
		long now = System.nanoTime();
		// Returns seconds since startTime as a double; for example, 2,500,000,000 ns elapsed gives
		// 2.5.
		return (double) (now - startTime) / 1000000000;
	}

	@Override
	public final long getUptimeMillis() {
		long now = System.nanoTime();
		return (now - startTime) / 1000000;
	}

	@Override
	protected int getWorkerThreadCount() {
		return taskQueue.getBusyCount();
	}

	@Override
	protected int getActiveThreadCount() {
		return taskQueue.getWorkerCount();
	}

	@Override
	public void addHandler(Timed handler, Priority priority) {
		// The field is read once into a local, so a flushState on another thread between the null
		// check and submit cannot cause a NullPointerException; with no queue, the handler is
		// dropped.
		WorkerPool temp = taskQueue;
		if (temp != null) {
			temp.submit(handler, priority);
		}
	}

	@Override
	public void sleep(long delay) {
		try {
			// An interrupt is logged at debug level and ends the sleep early, and no exception
			// reaches the caller.
			Thread.sleep(delay);
		} catch (InterruptedException e) {
			Log2.debug("Error during sleep.", e);
		}
	}

	// LIBGDX APPLICATION METHODS =====================================================================================

	@Override
	public final void create() {
		gameThread = Thread.currentThread();
		super.create();
	}

	@Override
	public final void resize(int width, int height) {
		gameThread = Thread.currentThread();
		super.resize(width, height);
	}

	@Override
	public final void resume() {
		gameThread = Thread.currentThread();
		super.resume();
	}

	@Override
	public final void render() {
		gameThread = Thread.currentThread();
		super.render();
	}

	@Override
	public final void pause() {
		gameThread = Thread.currentThread();
		super.pause();
	}

	@Override
	public final void dispose() {
		gameThread = Thread.currentThread();
		super.dispose();
	}

	@Override
	public boolean isRenderThread() {
		// Before the first callback gameThread is null, so the result is false on every thread;
		// afterwards only the thread of the latest callback matches.
		return Thread.currentThread() == gameThread;
	}

	private byte[] pixmapToBytes(Pixmap pixmap, boolean flipChannles) {
		Pixmap.Format format = pixmap.getFormat();
		int width = pixmap.getWidth();
		int height = pixmap.getHeight();
		// Four bytes per pixel whatever the source format; a 3x2 pixmap gives 24 bytes.
		byte[] result = new byte[width * 4 * height]; 

		if (format == Pixmap.Format.RGBA8888) {
			// RGBA8888 data already has four bytes per pixel in R, G, B, A order, so it is
			// bulk-copied from the pixmap's buffer.
			pixmap.getPixels().get(result);
			if (flipChannles) {
				Pixels.swapChannels(result);
			}
		} else if (flipChannles) {
			int index = 0;
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// getPixel returns the colour packed as RGBA8888 in an int; for 0x11223344,
					// this branch writes 44 11 22 33, alpha first.
					int pixel = pixmap.getPixel(x, y);
					// store as ARGB
					result[index+0] = (byte) ((pixel >>> 0) & 0xFF);
					result[index+1] = (byte) ((pixel >>> 24) & 0xFF);
					result[index+2] = (byte) ((pixel >>> 16) & 0xFF);
					result[index+3] = (byte) ((pixel >>> 8) & 0xFF);
					index += 4;
				}
			}
		} else {
			int index = 0;
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// For the same 0x11223344, this branch writes 11 22 33 44, the byte order of
					// RGBA8888 data.
					int pixel = pixmap.getPixel(x, y);
					// read as RGBA
					result[index+0] = (byte) ((pixel >>> 24) & 0xFF);
					result[index+1] = (byte) ((pixel >>> 16) & 0xFF);
					result[index+2] = (byte) ((pixel >>> 8) & 0xFF);
					result[index+3] = (byte) ((pixel >>> 0) & 0xFF);
					index += 4;
				}
			}
		}

		return result;
	}

	private ByteBuffer pixmapToBuffer(Pixmap pixmap) {
		Pixmap.Format format = pixmap.getFormat();
		// RGBA8888 pixels are passed on without copying; other formats are converted to RGBA bytes
		// and copied into a new buffer through ImageFactory.bufferFactory.
		if(format == Pixmap.Format.RGBA8888){
			return pixmap.getPixels();
		} else {
			byte[] array = pixmapToBytes(pixmap, false);
			return ImageFactory.bufferFactory.toByteBuffer(array);
		}
	}

	@Override
	public Bitmap loadImage(byte[] bytes) {
		Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
		// Only this loader asks for flipped channels; the ImageFactory loaders below use unflipped
		// data.
		byte[] buffer = pixmapToBytes(pixmap, true);
		Bitmap bitmap = Bitmap.wrap(pixmap.getWidth(), pixmap.getHeight(), buffer);
		pixmap.dispose();

		return bitmap;
	}

	@Override
	protected Scalable decodeImageWith(byte[] bytes, ScaleMode scaleMode, SpriteSheet sheet) {
		Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
		// sheet must be a GlTextureManager, or the cast throws ClassCastException.
		Drawable drawable = ImageFactory.createRegion(pixmap.getWidth(), pixmap.getHeight(), pixmapToBuffer(pixmap), scaleMode, (GlTextureManager) sheet);
		// Disposal comes after the factory call because, for RGBA8888, the buffer handed over is
		// the pixmap's own pixel memory.
		pixmap.dispose();

		return drawable;
	}

	@Override
	public ImageSource loadSurface(byte[] data, ScaleMode scaleMode) {
		// loadSurface, decodeImage and decodeSprite differ only in the ImageFactory method:
		// texture, repeating region or repeating texture.
		Pixmap pixmap = new Pixmap(data, 0, data.length);
		BufferedDrawable drawable = ImageFactory.createTexture(pixmap.getWidth(), pixmap.getHeight(), pixmapToBuffer(pixmap), scaleMode);
		pixmap.dispose();

		return drawable;
	}

	@Override
	public ScalableBitmap decodeImage(byte[] data, ScaleMode scaleMode) {
		Pixmap pixmap = new Pixmap(data, 0, data.length);
		SimpleDrawable drawable = ImageFactory.createRepeatingRegion(pixmap.getWidth(), pixmap.getHeight(), pixmapToBuffer(pixmap), scaleMode);
		pixmap.dispose();

		return drawable;
	}

	@Override
	public GraphicsTarget decodeSprite(byte[] data, ScaleMode scaleMode) {
		Pixmap pixmap = new Pixmap(data, 0, data.length);
		SimpleBufferedDrawable drawable = ImageFactory.createRepeatingTexture(pixmap.getWidth(), pixmap.getHeight(), pixmapToBuffer(pixmap), scaleMode);
		pixmap.dispose();

		return drawable;
	}

}
