/*
 * Adapts the library's platform layer to libGDX. The class is the libGDX ApplicationListener, so
 * libGDX drives create, resize, render, pause, resume and dispose, and each of these forwards to
 * the Lifecycle given at construction. create builds the environment, logger, clipboard, image
 * factory, display stage and input sensors. Each render call then runs one frame: it ticks timed
 * workers, starts at most one queued resource load, updates the lifecycle and draws the stage.
 * Workers and load requests can be added from other threads, so the worker table and the parallel
 * load queues each have their own lock. A Throwable thrown by a worker or by update puts the class
 * into a crash state, in which it shows a stack-trace panel instead of the normal frame.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Pixmap;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.codec.stream.AsyncByteReader;
import com.elvovex.lib.codec.stream.ConditionalReader;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.geom.IntDimension;
import com.elvovex.lib.math.random.RandomSource;
import com.elvovex.lib.format.quantity.ByteUnit;
import com.elvovex.lib.format.quantity.UnitFormatter;
import com.elvovex.lib.boot.app.Lifecycle;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.GraphicsTarget;
import com.elvovex.lib.boot.graphics.ImageSource;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.SpriteSheet;
import com.elvovex.lib.boot.graphics.ScalableBitmap;
import com.elvovex.lib.boot.graphics2.Drawable;
import com.elvovex.lib.boot.graphics2.GlInfo;
import com.elvovex.lib.boot.graphics2.ImageFactory;
import com.elvovex.lib.boot.graphics2.GlTextureManager;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.input.AbstractKeyboard;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Keyboard;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.boot.config.DefaultProperty;
import com.elvovex.lib.boot.config.Environment;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.boot.config.Property;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.log.LoggerHolder;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.boot.plaf.impl.PlafBase;
import com.elvovex.lib.boot.log.StackTraces;
import com.elvovex.lib.boot.plaf.impl.crashreport.SecureRandomGenerator;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.ClipboardProvider;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.GlAdapter;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.HttpRequestBuilder;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.GdxLogger;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.GdxSystemInfo;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.LibgdxDisplay;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.LibgdxFile;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.VibrationProvider;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * create must run before the other callbacks, because it sets stage, workers, ui, cache and
 * clipboard, and the rest of the class reads them. Subclasses supply uptime, thread counts,
 * storage, platform identity and image decoding through the abstract methods.
 */
public abstract class PlatformLibGdx extends PlafBase implements ApplicationListener {

	// the resource settings
	private ResourceSettings settings;

	// the UI environment
	protected Environment ui;

	// logging
	protected Logger cache;
	
	// the global clipboard
	protected Property clipboard;
	
	// display
	protected double elapsedTime;
	/**
	 * Null before create and after dispose, which is why resize checks it before forwarding.
	 */
	protected LibgdxDisplay stage;
	
	// workers per time
	private java.util.List workers;
	/**
	 * Entries of workers below index activeWorkers are the ones ticked by the current render.
	 * pendingWorkers counts every queued entry, including those that schedule added since the
	 * frame began. Entries at pendingWorkers and beyond are spare CacheEntry objects that schedule
	 * reuses.
	 */
	private int activeWorkers;
	private int pendingWorkers;
	/**
	 * Uptime in milliseconds at which render next logs worker and memory statistics. create sets
	 * it 30,000 ms ahead, and after each log render moves it 60,000 ms past the current uptime.
	 */
	private long nextStatsTime;
	
	// state
	private boolean rendered = false;
	/**
	 * render logs the ImageFactory state whenever this is a multiple of 60, so frame 0 is logged
	 * as well.
	 */
	private int frameCount = 0;
	/**
	 * Set only by handleCrash and never reset in this class. While it is true, render skips
	 * workers and loads and shows crashInfo.
	 */
	private boolean crashed = false;
	private Panel crashInfo = null;
	
	// lifecycle listener
	private Lifecycle lifecycle;
	
	/**
	 * The same ResourceSettings object goes to the base class and is also kept here for
	 * getSettings.
	 */
	protected PlatformLibGdx(ResourceSettings resourceSettings, Lifecycle lifecycle) {
		super(resourceSettings);
		settings = resourceSettings;
		this.lifecycle = lifecycle;
	}
	
	/**
	 * flushState runs whether the flag is on or off; only enabling the flag also changes what
	 * LoggerHolder holds.
	 */
	@Override
	public void setDebugMode(boolean enabled) {
		flushState();
		if (enabled) {
			LoggerHolder.set(null);
		}
	}
	
	protected final ResourceSettings getSettings() {
		return settings;
	}

	/**
	 * Defaults to null. initUi passes the value into the environment, as it does for getAppKey.
	 */
	protected String getAppId() {
		return null;
	}
	
	protected String getAppKey() {
		return null;
	}
	
	protected IntDimension getFontLoader() {
		return null;
	}
	
	/**
	 * Only builds a LibgdxFile handle through createFile; nothing is opened or checked here.
	 */
	@Override
	public Handle getValue(HandleType source, String path) {
		return createFile(source, path);
	}

	/**
	 * create calls this after initPlatform and after registering with Services. Until it has run,
	 * getEnvironment returns null, and render and setTitle read that environment.
	 */
	protected final void initUi() {
		// setup environment
		ui = new GdxSystemInfo(getSettings().path,
								   getStorage(),
								   getPlatform(),
								   getAppName(),
								   getAppTitle(),
								   getAppCode(),
								   getAppId(),
								   getAppKey(),
								   getSettings().styleSheet,
								   getSettings().windowHandler,
								   getMemoryLimit());
	}
	
	/**
	 * The order of steps matters: platform init, Services registration and the environment come
	 * first, and the workers list is built before anything can call schedule, because schedule
	 * drops workers while the list is null. The input sensors are built before the input processor
	 * that receives them. Temp files older than 604,800,000 ms (7 × 24 × 60 × 60 × 1000, one week)
	 * are cleaned up before the lifecycle starts.
	 */
	@Override
	public void create() {
		// make sure initialized ...
		initPlatform();
		
		// register self as platform
		Services.setPlatform(this);
		
		// then setup environment ...
		initUi();
	
		// init features
		workers = new ArrayList(32);
		activeWorkers = 0;
		pendingWorkers = 0;
		// The first statistics log comes 30,000 ms after create.
		nextStatsTime = getUptimeMillis() + (30 * 1000);
		elapsedTime = 0;
		
		// Logging is switched off only for WebGL builds without debug; every other case logs at
		// debug level.
		if (Gdx.app.getType() == ApplicationType.WebGL && !settings.debug) {
			Gdx.app.setLogLevel(Application.LOG_NONE);
		}
		else {
			Gdx.app.setLogLevel(Application.LOG_DEBUG);
		}
		
		// setup logger
		cache = new GdxLogger();
		// The same GdxLogger instance is what getLogger returns.
		LoggerHolder.set(cache);

		// setup clipboard
		if (Gdx.app.getClipboard() == null) {
			// Both branches assign a value, so getClipboard returns a non-null property from
			// create until dispose.
			clipboard = new DefaultProperty();
		}
		else {
			clipboard = new ClipboardProvider();
		}
		
		// setup image factory (WebGL uses its own buffer factory)
		if (Gdx.app.getType() == ApplicationType.WebGL) {
			// Only WebGL passes a third argument, GdxBufferFactory, to ImageFactory.init; the
			// other platforms use the two-argument form.
			ImageFactory.init(createLoader(), settings.cacheable, new GdxBufferFactory());
			// create "blank" surface
			byte[] blank = new byte[1024];
			// 1024 bytes is 16 × 16 pixels × 4 bytes. Every byte is set to 0xFF, so every channel
			// of every pixel is at its maximum.
			for (int i = 0; i < blank.length; i++) { blank[i] = (byte)0xFF; }
			// The buffer is cast to Drawable, and its surface becomes the shared
			// ImageFactory.whiteTexture.
			ImageFactory.whiteTexture = ((Drawable) createBuffer(16, 16, blank, ScaleMode.SMOOTH)).getSurface();
		}
		else {
			ImageFactory.init(createLoader(), settings.cacheable);
		}
		
		// setup main stage
		stage = new LibgdxDisplay(this, settings.cacheKey);
		// dispose removes this same display again with removeDisplay.
		addDisplay(stage);
		
		// setup keyboard
		boolean isPhone = (Gdx.app.getType() == ApplicationType.Android || Gdx.app.getType() == ApplicationType.iOS);
		// isPhone is true only for Android and iOS. isMobile is true for every type except
		// Desktop, WebGL and Applet, so the two checks can disagree for other application types.
		KeyboardController keyboard = new KeyboardController(this, isPhone);
		addSensor(keyboard);
		
		// additional sensor on mobile devices
		OwnerAdapter iOSRating = null;
		if (isMobile()) {
			// On non-mobile types iOSRating stays null, and GdxInputProcessor receives it as null.
			iOSRating = new OwnerAdapter(this);
			addSensor(iOSRating);
		}
			
		// desktop installed mouse pointer
		PlatformListener listener = null;
		// Only desktop and web types get a PlatformListener pointer. On other types the listener
		// stays null when passed to the input processor.
		switch (Gdx.app.getType()) {
			case Desktop:  // desktop installed
			case WebGL:  // web prototyped
			case Applet:  // web prototyped
        		listener = new PlatformListener(this);
        		addSensor(listener);
        		break;
        	default:
        		break;
		}
		
		// setup vibration provider
		addDevice(new VibrationProvider());
		
		// initial touch input processor
		Gdx.input.setInputProcessor(new GdxInputProcessor(this, iOSRating, listener, keyboard));

		// initial sensor input
		addSensor(new LibgdxSensor());

		// clean up temp files older than one week
		cleanupStorage(7L * 24L * 60L * 60L * 1000L);
		
		// on start callback: stop first
		lifecycle.stop();
		// apply current size and resume
		resize(Gdx.app.getGraphics().getWidth(), Gdx.app.getGraphics().getHeight());
		// The lifecycle is stopped first, then the stage gets the current window size, and only
		// then is the lifecycle resumed, so it starts with a known size.
		lifecycle.resume();
		
		// add hotkey listener
		Keyboard k = Services.getInput().getKeyboard();
		// Services may report no keyboard; in that case no hotkey listener is registered.
		if (k != null)	k.addKeyListener(new HotkeyListener(this));
		
		// let specialized handlers run
		onCreated();
	}
	
	/**
	 * Before create and after dispose, stage is null and the new size is dropped.
	 */
	@Override
	public void resize(int width, int height) {
		if (stage != null) {
			stage.onResize(width, height);
		}
	}
	
	/**
	 * rendered stays false until the first render, so a resume that arrives earlier is ignored;
	 * create has already resumed the lifecycle itself.
	 */
	@Override
	public void resume() {
		if (rendered) {
			
			// check for dev reload
			boolean reload = false;
			Keyboard k = Services.getInput().getKeyboard();
			// The reload check runs only in debug mode and only when a keyboard exists.
			if (k != null && settings.debug) {
				// In debug mode, holding ALT+F12 during resume disposes everything and runs create()
				// again, which reloads all assets.
				if (k.getState().isAlter() && k.getState().isPressed(Key.F12)) reload = true;
			}
			
			// reload or resume
			if (reload) {
				// clear and dispose; then re-create (and re-load assets)
				dispose();
				// dispose nulls the stage, workers, clipboard and environment, and create builds
				// them again. rendered stays true through the reload.
				create();
			}
			else {
				lifecycle.resume();
			}
		}
	}
	
	/**
	 * Each frame runs in this order: accumulate time, tick workers, log statistics, maybe start
	 * one load, then either draw the crash panel or update and draw, then log the image factory
	 * and count the frame.
	 */
	@Override
	public void render()  {
		// keep state for first run
		rendered = true;
		
		// debug clock
		elapsedTime += Gdx.graphics.getRawDeltaTime();
		
		// tick asynchronous background workers
		// TODO: fix for multi-thread...
		long currentTime = getUptimeMillis();
		if (!crashed) {
			// The loop is bounded by activeWorkers, not by the list size. Workers that schedule
			// adds during the loop only raise pendingWorkers and are not ticked until the next
			// frame.
			for (int i = 0; i < activeWorkers && !crashed; i++) {
				CacheEntry entry;
				synchronized(workerLock) {
					// The read is locked because schedule may add entries to the list from another
					// thread.
					entry = (CacheEntry)workers.get(i);
				}
				// Long.MIN_VALUE marks an entry that was scheduled off the render thread. The
				// first tick stamps it with the current time, so elapsed is 0; because its size is
				// also 0, the worker runs on this same tick.
				if (entry.timestamp == Long.MIN_VALUE) entry.timestamp = currentTime; 
				// This local shadows the field of the same name. It holds milliseconds since the
				// entry's timestamp, while the field holds the accumulated frame time.
				long elapsedTime = currentTime - entry.timestamp;
				// A worker waits until size milliseconds have passed since its timestamp. For
				// example, with timestamp 1000 and size 250, nothing happens at 1200, and at 1250
				// remaining(250) is called.
				if (elapsedTime >= entry.size) {
					long remaining;
					try {
						remaining = entry.source.remaining(elapsedTime);
					}
					catch (Throwable t) {
						Log2.error("Application has crashed (worker).", t);
						handleCrash(t);
						// Setting -1 removes a worker that threw in the same way as one that
						// finished.
						remaining = -1;  // dont go again
					}
					if (remaining == -1) {
						// remove and re-queue (and depend on it being constantly submitted)
						synchronized(workerLock) {
							entry.source = null;  // clean handle
							entry.timestamp = Long.MIN_VALUE;
							entry.size = 0;
							// The finished entry moves to the end so that the active entries stay
							// together at the front. Both counts drop by one, and i-- makes the
							// loop check index i again, which now holds the next entry.
							workers.remove(i);
							workers.add(entry);
							activeWorkers--;
							pendingWorkers--;
							i--;  // re-check same position
						}
					}
					else {
						// remap and rerun for same job type (same place)
						entry.size = remaining;
					}
				}
			}
			// Entries that schedule appended at pendingWorkers during the loop become active for
			// the next frame.
			activeWorkers = pendingWorkers;  // included the ones that were added last minute during this run!
		}
		
		// debug stats message
		if (currentTime >= nextStatsTime) {
			// The next log is set 60,000 ms after the current uptime.
			nextStatsTime = getUptimeMillis() + (60 * 1000);
			Log2.debug("Workers (Render): " + activeWorkers);
			Log2.debug("Workers (Thread): " + getWorkerThreadCount() + "/" + getActiveThreadCount());
			// Formats getStartTime against getEndTime of the environment in MB with 0 decimals.
			String memory = UnitFormatter.UNSIGNED.formatRatio(getEnvironment().getStartTime(), ByteUnit.MB, 0, getEnvironment().getEndTime());
			Log2.debug("Memory Usage: " + memory);
		}
		
		// tick pending loads (one at a time/multi if Desktop)
		// TODO: fixme for multi-load!
		boolean pending = false;
		synchronized(queueLock) {
			// The DESKTOP category allows up to 5 loads at once and every other category 1. Even
			// so, each frame starts at most one load. For example, on desktop with 5 loads still
			// running, the queue waits until onLoadDone lowers the count.
			int maxLoad = (getEnvironment().getPlatform().getCategory() == PlatformCategory.DESKTOP) ? 5 : 1;
			if (loadingCount < maxLoad && callbacks.size() > 0) {
				pending = true;
			}
		}
		if (pending && !crashed) {
			// While crashed, no new load starts, and queued requests stay in the lists.
			processLoadQueue();
		}
		
		// render crash screen or update and render
		if (crashed) {
			// In the crash state lifecycle.update is not called; the stage shows the crash panel
			// instead.
			stage.setListener(crashInfo);
			stage.finishFrame();
			stage.render(elapsedTime);
		}
		else {
			try {
				// Any Throwable from update or from drawing the stage sets the crash state. From
				// the next frame on, the crash panel is drawn.
				lifecycle.update();
				stage.render(elapsedTime);
			}
			catch (Throwable t) {
				Log2.error("Application has crashed (update).", t);
				handleCrash(t);
			}
		}
		
		// log image factory state (always in debug, else every 60 frames)
		if (settings.debug || frameCount % 60 == 0) {
			// In debug mode this logs every frame; otherwise it logs on frames 0, 60, 120 and so
			// on.
			ImageFactory.log("PlatformLibGDX.render()");
		}
		
		// count frames
		frameCount++;
		
		// callback for specialized code
		onRendered();
	}
	
	/**
	 * Package-private, so other classes in this package can also put the application into the
	 * crash state. The screen from Ui becomes the panel, and its text is the formatted stack
	 * trace.
	 */
	void handleCrash(Throwable t) {
		crashed = true;
		
		// show error
		Ui.start();
		crashInfo = Ui.getScreen();
		crashInfo.setText(StackTraces.format(t));
	}
	
	/**
	 * Only suspends the lifecycle. The matching resume reaches the lifecycle only after at least
	 * one frame has rendered.
	 */
	@Override
	public void pause() {
		lifecycle.suspend();
	}
	
	/**
	 * The input processor is cleared first, so no events arrive while the application is torn
	 * down. The lifecycle is disposed before sensors and resources are cleared.
	 */
	@Override
	public void dispose() {
		// tell all to get free
		Gdx.input.setInputProcessor(null);
		
		// lifecycle last listeners
		lifecycle.dispose();
		
		// clear up sensors
		clearSensors();

		// wait briefly before shutting down
		try {
			// Blocks the calling thread for 250 ms; an interrupt is only logged, and teardown
			// continues.
			Thread.sleep(250);
		}
		catch (InterruptedException e) {
			Log2.error("Error during end.", e);
		}
		
		// flush state (final state change)
		flushState();
		
		// clear up state
		synchronized(workerLock) {
			// With workers null, later schedule calls drop their workers until create builds a new
			// list.
			workers = null;
			activeWorkers = 0;
			pendingWorkers = 0;
		}
		clearPlayers();
		clearRecorders();
		clearDevices();
		clearAddresses();
		clearShapes();
		clearTextures();
		clearModels();

		removeDisplay(stage);
		// With stage null, resize does nothing until create runs again.
		stage = null;
		
		// clean up
		ImageFactory.dispose2();
		// After this, getClipboard and getEnvironment return null.
		clipboard = null;
		ui = null;
		
		onDisposed();
	}
	
	/**
	 * Returns true only when the libGDX code maps to a Key, which is then passed to
	 * keyboard.onKeyChanged. Codes that break without a key, such as the soft keys, SYM and the
	 * gamepad buttons, return false, as do codes that are not listed. Left and right ALT, SHIFT
	 * and CONTROL each map to one shared Key, so a release of either side reports the shared key
	 * as up.
	 */
	boolean dispatchKeyEvent(AbstractKeyboard keyboard, int keyCode, boolean down) {
		boolean consumed = false;
		Key key = null;
		
		// map libGDX key codes to platform keys
		switch (keyCode) {
			case Keys.UNKNOWN: key = Key.UNKNOWN; break;
			case Keys.ANY_KEY: key = Key.ANY_KEY; break;
			
			case Keys.SOFT_LEFT: break;
			case Keys.SOFT_RIGHT: break;
			case Keys.HOME: key = Key.HOME; break;
			case Keys.BACK: key = Key.BACK; break;
			case Keys.CALL: key = Key.CALL; break;
			case Keys.ENDCALL: key = Key.CALL_END; break;
			case Keys.NUM_0: key = Key.N0; break;
			case Keys.NUM_1: key = Key.N1; break;
			case Keys.NUM_2: key = Key.N2; break;
			case Keys.NUM_3: key = Key.N3; break;
			case Keys.NUM_4: key = Key.N4; break;
			case Keys.NUM_5: key = Key.N5; break;
			case Keys.NUM_6: key = Key.N6; break;
			case Keys.NUM_7: key = Key.N7; break;
			case Keys.NUM_8: key = Key.N8; break;
			case Keys.NUM_9: key = Key.N9; break;
			case Keys.STAR: key = Key.STAR; break;
			case Keys.POUND: key = Key.POUND; break;
			case Keys.DPAD_UP: key = Key.ARROW_UP; break;
			case Keys.DPAD_DOWN: key = Key.ARROW_DOWN; break;
			case Keys.DPAD_LEFT: key = Key.ARROW_LEFT; break;
			case Keys.DPAD_RIGHT: key = Key.ARROW_RIGHT; break;
			case Keys.DPAD_CENTER: key = Key.ARROW_CENTER; break;
			
			case Keys.VOLUME_UP: key = Key.VOLUME_UP; break;
			case Keys.VOLUME_DOWN: key = Key.VOLUME_DOWN; break;
			case Keys.POWER: key = Key.POWER; break;
			case Keys.CAMERA: key = Key.CAMERA; break;
			case Keys.CLEAR: key = Key.CLEAR; break;
			
			// A-Z
			case Keys.A: key = Key.A; break;
			case Keys.B: key = Key.B; break;
			case Keys.C: key = Key.C; break;
			case Keys.D: key = Key.D; break;
			case Keys.E: key = Key.E; break;
			case Keys.F: key = Key.F; break;
			case Keys.G: key = Key.G; break;
			case Keys.H: key = Key.H; break;
			case Keys.I: key = Key.I; break;
			case Keys.J: key = Key.J; break;
			case Keys.K: key = Key.K; break;
			case Keys.L: key = Key.L; break;
			case Keys.M: key = Key.M; break;
			case Keys.N: key = Key.N; break;
			case Keys.O: key = Key.O; break;
			case Keys.P: key = Key.P; break;
			case Keys.Q: key = Key.Q; break;
			case Keys.R: key = Key.R; break;
			case Keys.S: key = Key.S; break;
			case Keys.T: key = Key.T; break;
			case Keys.U: key = Key.U; break;
			case Keys.V: key = Key.V; break;
			case Keys.W: key = Key.W; break;
			case Keys.X: key = Key.X; break;
			case Keys.Y: key = Key.Y; break;
			case Keys.Z: key = Key.Z; break;
			
			case Keys.COMMA: key = Key.COMMA; break;
			case Keys.PERIOD: key = Key.PERIOD; break;
			case Keys.ALT_LEFT: key = Key.ALTER; break;
			case Keys.ALT_RIGHT: key = Key.ALTER; break;
			case Keys.SHIFT_LEFT: key = Key.SHIFT; break;
			case Keys.SHIFT_RIGHT: key = Key.SHIFT; break;
			case Keys.TAB: key = Key.TAB; break;
			case Keys.SPACE: key = Key.SPACE; break;
			case Keys.SYM: break;
			case Keys.EXPLORER: key = Key.EXPLORER; break;
			case Keys.ENVELOPE: key = Key.ENVELOPE; break;
			case Keys.ENTER: key = Key.ENTER; break;
			// In libGDX, DEL is the backspace key; the forward-delete key is FORWARD_DEL, which
			// maps to DELETE further down.
			case Keys.DEL: key = Key.BACKSPACE; break;
			case Keys.GRAVE: key = Key.GRAVE; break;
			case Keys.MINUS: key = Key.MINUS; break;
			case Keys.EQUALS: key = Key.EQUALS; break;
			case Keys.LEFT_BRACKET: key = Key.LEFT_BRACKET; break;
			case Keys.RIGHT_BRACKET: key = Key.RIGHT_BRACKET; break;
			case Keys.BACKSLASH: key = Key.BACKSLASH; break;
			case Keys.SEMICOLON: key = Key.SEMICOLON; break;
			case Keys.APOSTROPHE: key = Key.APOSTROPHE; break;
			case Keys.SLASH: key = Key.SLASH; break;
			case Keys.AT: key = Key.AT_MARK; break;
			case Keys.NUM: break;
			case Keys.HEADSETHOOK: break;
			case Keys.FOCUS: break;
			case Keys.PLUS: key = Key.PLUS; break;
			case Keys.MENU: key = Key.MENU; break;
			case Keys.NOTIFICATION: break;
			case Keys.SEARCH: key = Key.SEARCH; break;
			case Keys.MEDIA_PLAY_PAUSE: key = Key.MEDIA_PLAY_PAUSE; break;
			case Keys.MEDIA_STOP: key = Key.MEDIA_STOP; break;
			case Keys.MEDIA_NEXT: key = Key.MEDIA_NEXT; break;
			case Keys.MEDIA_PREVIOUS: key = Key.MEDIA_PREV; break;
			case Keys.MEDIA_REWIND: key = Key.MEDIA_REWIND; break;
			case Keys.MEDIA_FAST_FORWARD: key = Key.MEDIA_FORWARD; break;
			case Keys.MUTE: key = Key.MUTE; break;
			case Keys.PAGE_UP: key = Key.PAGE_UP; break;
			case Keys.PAGE_DOWN: key = Key.PAGE_DOWN; break;
			case Keys.PICTSYMBOLS: key = Key.PICTURE; break;
			case Keys.SWITCH_CHARSET: break;
			
			// defunc or not interpretable as unicode
			case Keys.BUTTON_A: break;
			case Keys.BUTTON_B: break;
			case Keys.BUTTON_C: break;
			case Keys.BUTTON_X: break;
			case Keys.BUTTON_Y: break;
			case Keys.BUTTON_Z: break;
			case Keys.BUTTON_L1: break;
			case Keys.BUTTON_R1: break;
			case Keys.BUTTON_L2: break;
			case Keys.BUTTON_R2: break;
			case Keys.BUTTON_THUMBL: break;
			case Keys.BUTTON_THUMBR: break;
			case Keys.BUTTON_START: break;
			case Keys.BUTTON_SELECT: break;
			case Keys.BUTTON_MODE: break;
			
			// PC equivalents (as used by Gdx in Desktop)
			
			case Keys.CONTROL_LEFT: key = Key.CONTROL; break;
			case Keys.CONTROL_RIGHT: key = Key.CONTROL; break;
			case Keys.ESCAPE: key = Key.ESCAPE; break;
			case Keys.END: key = Key.END; break;
			case Keys.INSERT: key = Key.INSERT; break;
			case Keys.FORWARD_DEL: key = Key.DELETE; break;
			case Keys.COLON: key = Key.COLON; break;
			case Keys.F1: key = Key.F1; break;
			case Keys.F2: key = Key.F2; break;
			case Keys.F3: key = Key.F3; break;
			case Keys.F4: key = Key.F4; break;
			case Keys.F5: key = Key.F5; break;
			case Keys.F6: key = Key.F6; break;
			case Keys.F7: key = Key.F7; break;
			case Keys.F8: key = Key.F8; break;
			case Keys.F9: key = Key.F9; break;  
			case Keys.F10: key = Key.F10; break;
			case Keys.F11: key = Key.F11; break;
			case Keys.F12: key = Key.F12; break;
			default:
				// A code that is not listed logs this message and then the "not implemented"
				// message below as well, because key stays null.
				Log2.debug("Key code not evaluated: " + keyCode);
		}
	
		if (key != null) {
			keyboard.onKeyChanged(key, down);
			consumed = true;
		}
		else {
			Log2.debug("Key code not implemented: " + keyCode);
		}
		
		return consumed;
	}


	// --------------------------------------------------------------------------------------
	// ASYNCHRONOUS LOAD QUEUE WITH CALLBACK HANDLING
	// --------------------------------------------------------------------------------------
	
	private final Object queueLock = new Object();
	/**
	 * The six lists run in parallel: index n of each list describes the same request. They are
	 * only added to and removed from together, under queueLock.
	 */
	private final List callbacks = new ArrayList(64);
	private final List callbackTypes = new ArrayList(64);
	private final List requests = new ArrayList(64);
	private final List qualities = new ArrayList(64);
	private final List handles = new ArrayList(64);
	private final List soundListeners = new ArrayList(64);
	/**
	 * Counts loads that have started but not yet finished: processLoadQueue raises it and
	 * onLoadDone lowers it.
	 */
	private int loadingCount = 0;

	/**
	 * Captures the atlas that is current at queue time, so the load uses that atlas even if the
	 * current atlas changes before the load starts. The cast throws ClassCastException if the
	 * atlas is not a GlTextureManager.
	 */
	protected void queueLoad(Callback callback, ResourceType type, Data request, ScaleMode quality, Releasable soundListener) {
		synchronized(queueLock) {
			callbacks.add(callback);
			callbackTypes.add(type);
			requests.add(request);
			qualities.add(quality);
			handles.add((GlTextureManager)getCurrentAtlas());
			soundListeners.add(soundListener);
		}
	}
	
	/**
	 * Takes the oldest request, first in first out. render calls this only after seeing a
	 * non-empty queue; on an empty list, remove(0) would throw IndexOutOfBoundsException.
	 */
	private void processLoadQueue() {
		// get next entry 
		Callback callback;
		ResourceType type;
		Data request;
		ScaleMode quality;
		GlTextureManager atlas;
		Releasable listener;
		synchronized(queueLock) {
			// The count rises before the load is dispatched, so the limit in render sees the new
			// load at once.
			loadingCount++;
			
			callback = (Callback)callbacks.remove(0);
			type = (ResourceType)callbackTypes.remove(0);
			request = (Data)requests.remove(0);
			quality = (ScaleMode)qualities.remove(0);
			atlas = (GlTextureManager)handles.remove(0);
			listener = (Releasable)soundListeners.remove(0);
		}
		
		// async load task
		Log2.debug("Loading ... " + request);
		// Progress 0 is reported before the request is handed to any loader.
		callback.onProgress(0);
		
		// IMAGE and BITMAP requests take this branch. On WebGL, a LibgdxFile request is posted as
		// a Runnable for libGDX to run later. Every other request is read asynchronously from its
		// opened stream and passed to LoadCallback.
		if (type != ResourceType.SOUND && type != ResourceType.MUSIC) {
			// handle "special" cases for WebGL only
			if (Gdx.app.getType() == ApplicationType.WebGL && request instanceof LibgdxFile) {
				Gdx.app.postRunnable(new ImageLoadTask(this, request, type, callback, quality, atlas));
			}
			else {
				// asynchronous load on the slow-stream
				ConditionalReader.wrap(AsyncByteReader.create(request.openStream())).subscribe(new LoadCallback(this, type, callback, quality, atlas, request));
			}
		}
		else {
			switch (type) {
				case SOUND:
					// A LibgdxFile sound runs as a timed worker through schedule; any other data
					// goes through ResourceLoader with a SoundDataLoader.
					if (request instanceof LibgdxFile) {
						schedule(new SoundLoadTask(this, request, callback, listener));
					}
					else {
						ResourceLoader.load(new SoundDataLoader(this, callback, listener, request), request);
					}
					break;
				case MUSIC:
					if (request instanceof LibgdxFile) {
						schedule(new LocalMusicLoadTask(this, request, callback, listener));
					}
					else {
						ResourceLoader.load(new SoundLoadCallback(this, callback, listener, request), request);
					}
					break;
				default:
					throw new RuntimeException("Callback type not implemented: " + type);
			}
		}
	}
	
	@Override
	public abstract Bitmap loadImage(byte[] data);
	
	protected abstract Scalable decodeImageWith(byte[] data, ScaleMode quality, SpriteSheet atlas);
	
	/**
	 * Must be called exactly once for each started load. If it is missed, loadingCount stays
	 * raised, and on non-desktop categories no further load ever starts.
	 */
	final void onLoadDone() {
		synchronized(queueLock) {
			loadingCount--;
		}
	}
	
	
	// --------------------------------------------------------------------------------------
	// LIBGDX SPECIFIC SPECIALIZATION
	// --------------------------------------------------------------------------------------
	
	protected void onCreated() { }  // callback after creation
	
	protected void onRendered() {
		// callback after every rendered frame
	}

	protected void onDisposed() { }  // callback after disposal
		
	// --------------------------------------------------------------------------------------
	
	protected String getExtraVersion() {
		// A null value means getBackendName adds no suffix.
		return null;
	}
	
	@Override
	protected String getPlatformInfo() {
		// Builds a three-line block: a header line, then premul.alpha showing settings.cacheable
		// and context.scaler showing settings.cacheKey.
		return 
			"  Customized Settings:\n" +
			"    premul.alpha = " + getSettings().cacheable + "\n" +
			"    context.scaler = " + getSettings().cacheKey;
	}
	
	@Override
	protected String getBackendName() {
		// For example, an extra version of "beta" gives the name followed by " (beta)".
		// getExtraVersion is called twice, once to test it and once to append it.
		return "libGDX-1.9.7" +
			((getExtraVersion() != null) ? " (" + getExtraVersion() + ")" : "");
	}
	
	protected String getSystemPropertiesMessage() {
		return "System properties not implemented.";
	}
	
	/**
	 * create passes the result to ImageFactory.init; override this method to supply a different
	 * loader.
	 */
	protected GlAdapter createLoader() {
		// creates the loader used for images
		return new GlAdapter();
	}
	
	@Override
	public Environment getEnvironment() {
		return ui;
	}

	@Override
	public Logger getLogger() {
		return cache;
	}
	
	/**
	 * Wall-clock milliseconds, unlike getTimestamp, which is based on uptime.
	 */
	@Override
	public final long getTime() {
		return System.currentTimeMillis();
	}
	
	@Override
	public final long getTimestamp() {
		// Uptime in milliseconds times 1000. For example, 1,500 ms gives 1,500,000.
		return getUptimeMillis() * 1000;
	}
	
	@Override
	public Property getClipboard() {
		return clipboard;
	}
	
	@Override
	protected final void logLine(String line) {
		Gdx.net.openURI(line);
	}
	
	@Override
	public void openUrl(String url) {
		// Hands the URL to libGDX's network module, which opens it with the system's handler.
		Gdx.net.openURI(url);
	}
	
	@Override
	public abstract long getUptimeMillis();
	
	// --------------------------------------------------------------------------------------
	
	private final Object workerLock = new Object();  // monitor for threaded applications
	
	/**
	 * Any thread may call this. The worker table is shared with render, so every change to it
	 * happens under workerLock.
	 */
	@Override
	public final void schedule(Timed worker) {
		// run the worker once right away if ready
		long time = Long.MIN_VALUE;
		long sleep = 0;
		// Off the render thread the worker is not run here. time stays Long.MIN_VALUE and sleep
		// stays 0, so render runs the worker on its next tick.
		if (isRenderThread()) {
			time = getUptimeMillis();
			sleep = worker.remaining(0);
		}
		
		// only queue if the worker is not done yet (and we still have state)
		if (sleep != -1) {
			synchronized(workerLock) {
				// After dispose, workers is null and the worker is dropped without notice.
				if (workers != null) {
					// reuse an entry or add a new one
					CacheEntry entry;
					// Reuses the spare entry at index pendingWorkers, left there by render, before
					// growing the list.
					if (pendingWorkers < workers.size()) {
						entry = (CacheEntry)workers.get(pendingWorkers);
					}
					else {
						entry = new CacheEntry();
						workers.add(entry);
					}
					
					// keep info and increase count
					pendingWorkers++;
					entry.source = worker;
					entry.timestamp = time;
					entry.size = sleep;
				}
			}
		}
	}
	
	protected abstract int getWorkerThreadCount();

	protected abstract int getActiveThreadCount();
	
	protected abstract LocaleSettings getStorage();
	
	protected abstract String getAppName();
	
	protected abstract String getAppTitle();
	
	protected abstract String getAppCode();
	
	protected abstract Platform getPlatform();
	
	protected abstract long getMemoryLimit();
	
	protected abstract void initPlatform();
	
	protected abstract void flushState();
	
	/**
	 * Only Desktop and Android count as installed; every other type, iOS included, returns false.
	 */
	@Override
	public boolean isInstalled() {
		boolean isInstalled;
		switch (Gdx.app.getType()) {
			case Desktop:  // desktop installed
			case Android:  // android installed
				isInstalled = true;
				break;
			default:  // desktop or phone web prototyped
				isInstalled = false;
				break;
		}
		return isInstalled;
	}

	@Override
	public void exit() {
		Log2.info("Exiting program via exeQuit()...");
		// Asks libGDX to exit and then calls System.exit(0), which ends the JVM without waiting.
		Gdx.app.exit();
		System.exit(0);
	}
	
	@Override
	protected String getDriverName() {
		return "OpenGL ES 2.0 (via libGDX)";
	}
	
	@Override
	protected String getDisplayInfo() {
		return GlInfo.describe(2);
	}
	
	/**
	 * On macOS a title equal to the configured app name is replaced by getAppNameSafe. A title
	 * starting with "dev/" is kept, and so is a null title.
	 */
	@Override
	public void setTitle(String title) {
		// on macOS, the default title is replaced by the alternate title (except for "dev/" titles)
		String newTitle = title;
		if (getEnvironment().getPlatform() == Platform.DESKTOP_MACOSX && title != null) {
			if (title.equals(getConfiguration().getAppName()) && !title.startsWith("dev/")) {
				newTitle = getConfiguration().getAppNameSafe();
			}
		}
		Gdx.graphics.setTitle(newTitle);
	}
	
	@Override
	public boolean isCollapsed() {
		return false;
	}
	
	@Override
	public void setColors(Bitmap topLeft, Bitmap topRight, Bitmap bottomLeft, Bitmap bottomRight) { }
	
	/**
	 * WebGL and Applet count as non-mobile together with Desktop; every other type counts as
	 * mobile.
	 */
	public boolean isMobile() {
		boolean isMobile;
		switch (Gdx.app.getType()) {
			case Desktop:  // desktop installed
			case WebGL:  // web prototyped
			case Applet:  // web prototyped
        		isMobile = false;
				break;
			default:
				isMobile = true;
				break;
		}
		return isMobile;
	}

	/**
	 * Gives the same answer as isMobile, so every type other than Desktop, WebGL and Applet is
	 * treated as a touch device.
	 */
	public boolean isTouchDevice() {
		return isMobile();
	}
	
	@Override
	protected String getImageInfo() {
		return ImageFactory.textureStats();
	}
	
	@Override
	protected SpriteSheet createAtlas(String txid, int width, int height, boolean fill, boolean mipmap) {
		return ImageFactory.newTextureSource(txid, width, height, fill, mipmap);
	}
	
	@Override
	protected void disposeAtlas(SpriteSheet atlas) {
		ImageFactory.disposeSource((GlTextureManager)atlas);
	}
	
	
	// ------------------------------------------------------------------------------
	// CUSTOMIZED GRAPHICS
	// ------------------------------------------------------------------------------
	
	@Override
	public void loadBitmapAsync(Callback callback, Data request) {
		queueLoad(callback, ResourceType.BITMAP, request, Scalable.DEFAULT_MODE, null);
	}
	
	@Override
	public Scalable createImage(Bitmap bitmap, ScaleMode quality) {
		return createImage(bitmap, quality, getCurrentAtlas());
	}

	/**
	 * Converts the bitmap to a native image, creates a region of the given size in the atlas, and
	 * then releases the native image. The atlas must be a GlTextureManager, or the cast throws.
	 */
	protected Scalable createImage(Bitmap bitmap, ScaleMode quality, SpriteSheet atlas) {
		// create image
		Object image = toNative(bitmap);
		Drawable surface = ImageFactory.createRegion(bitmap.getWidth(), bitmap.getHeight(), image, quality, (GlTextureManager)atlas);
		
		// release the native image
		disposeNative(image);
		
		return surface;
	}
	
	@Override
	public final Scalable loadImageData(byte[] data, ScaleMode quality) {
		return decodeImageWith(data, quality, getCurrentAtlas());
	}
	
	@Override
	public void loadImageAsync(Callback callback, Data request, ScaleMode quality) {
		queueLoad(callback, ResourceType.IMAGE, request, quality, null);
	}
	
	@Override
	public ImageSource createSprite(int width, int height, ScaleMode quality) {
		return ImageFactory.createEmptyTexture(width, height, quality);
	}
	
	/**
	 * WebGL gets a Pixmap filled pixel by pixel; other platforms get the bitmap's data as a
	 * ByteBuffer from ImageFactory.bufferFactory.
	 */
	private Object toNative(Bitmap bitmap) {
		// create the native image
		Object image;
		if (Gdx.app.getType() == ApplicationType.WebGL) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
			image = pixmap;
			for (int y = 0; y < height; ++y) {
				for (int x = 0; x < width; ++x) {
					// & 0xFF keeps each channel in 0 to 255 before scaling to 0 to 1. For example,
					// 128 gives 128 / 255, about 0.502.
					pixmap.setColor((bitmap.getRed(x, y) & 0xFF) / 255F,
									(bitmap.getGreen(x, y) & 0xFF) / 255F,
									(bitmap.getBlue(x, y) & 0xFF) / 255F,
									(bitmap.getAlpha(x, y) & 0xFF) / 255F);
					pixmap.drawPixel(x, y);
				}
			}
		}
		else {
			// not web, then get the byte buffer
			ByteBuffer data = ImageFactory.bufferFactory.toByteBuffer(bitmap.getData());
			image = data;
			// The buffer is set to native byte order; the Pixmap path does not need this.
			data.order(ByteOrder.nativeOrder());
		}
		
		return image;
	}
	
	/**
	 * Only a Pixmap is disposed here; a ByteBuffer is not touched.
	 */
	private void disposeNative(Object image) {
		if (image instanceof Pixmap) {
			((Pixmap)image).dispose();
		}
	}
	
	
	// ------------------------------------------------------------------------------
	// CUSTOMIZED AUDIO
	// ------------------------------------------------------------------------------

	@Override
	public void loadSoundAsync(Callback callback, Data request, Releasable hook) {
		// Sounds are queued with a null ScaleMode; the hook reaches the sound load tasks through
		// the soundListeners list.
		queueLoad(callback, ResourceType.SOUND, request, null, hook);
	}
	
	@Override
	public void loadMusicAsync(Callback callback, Data request, Releasable hook) {
		// Music is queued the same way as sound; processLoadQueue splits the two by their
		// ResourceType.
		queueLoad(callback, ResourceType.MUSIC, request, null, hook);
	}

	
	// ------------------------------------------------------------------------------
	// INPUT
	// ------------------------------------------------------------------------------

	protected Tickable createTickable(Bitmap[] cursors, int[] indices, int x, int y) {
		// Ignores its arguments and always returns a new NoOpCallback.
		return new NoOpCallback(this);
	}
	
	protected void addTickable(Tickable tickable) { }
	
	protected void activate() { }
	
	protected void deactivate() { }
	
	
	// ------------------------------------------------------------------------------
	// FILES
	// ------------------------------------------------------------------------------
	
	public LibgdxFile createFile(HandleType type, String path) {
		// Every call builds a new handle; nothing is opened or checked here.
		return new LibgdxFile(type, path, false);
	}
	
	@Override
	public boolean isAvailable(HandleType type) {
		boolean available = true;
		switch (type) {
			case ASSET:
				// asset is always accessible
				break;
			case LOCAL:
				// local is only for Desktop implementations
				if (Gdx.app.getType() != ApplicationType.Desktop) {
					available = false;
				}
				break;
			case STORE_CONF: case STORE_BASE: case STORE_TEMP:
				available = Gdx.files.isLocalStorageAvailable();
				break;
			case STORE_HOME:
				available = Gdx.files.isExternalStorageAvailable();
				break;
			default:
				throw new RuntimeException("Not implemented for " + type + ".");
		}
		return available;
	}
	
	@Override
	public boolean isWritable(HandleType source) {
		// A type is writable only if isAvailable reports it available. For example, STORE_HOME
		// without external storage returns false, and ASSET is never writable.
		boolean writable = true;
		if (isAvailable(source)) {
			switch (source) {
				case ASSET:
					// asset is never writable
					writable = false;
					break;
				case LOCAL:
					// local is writable for Desktop
					if (Gdx.app.getType() != ApplicationType.Desktop) {
						writable = false;
					}
					break;
				case STORE_CONF: case STORE_HOME: case STORE_BASE: case STORE_TEMP:
					// writable always
					break;
				default:
					throw new RuntimeException("Not implemented for " + source + ".");
			}
		}
		else {
			// not writable when not available
			writable = false;
		}
		return writable;
	}
	
	
	// ------------------------------------------------------------------------------
	// STORAGE (MEMORY OR FILE SYSTEM)
	// ------------------------------------------------------------------------------
	
	@Override
	protected String getAppPackage() {
		return "user";
	}

	// ------------------------------------------------------------------------------
	// QUOTAS
	// ------------------------------------------------------------------------------
	
	@Override
	public long measureHeight(HandleType source) {
		// For a writable source the result is 5 × ByteUnit.MB's decimal size on WebGL and 500 ×
		// that size elsewhere; for any other source it is 0.
		return isWritable(source) ? (Gdx.app.getType() == ApplicationType.WebGL) ? 5L * ByteUnit.MB.getDecimalSize() : 500L * ByteUnit.MB.getDecimalSize() : 0;
	}
	
	@Override
	public long measureWidth(HandleType source) {
		// Gives the same values as measureHeight for every source.
		return isWritable(source) ? (Gdx.app.getType() == ApplicationType.WebGL) ? 5L * ByteUnit.MB.getDecimalSize() : 500L * ByteUnit.MB.getDecimalSize() : 0;
	}
	
	
	// ------------------------------------------------------------------------------
	// CART
	// ------------------------------------------------------------------------------
	
	@Override
	public CartManager getResource(final String token) {
		// Each call returns a new HttpRequestBuilder for the given token.
		return new HttpRequestBuilder(token);
	}
	
	
	// ------------------------------------------------------------------------------
	// RANDOM SOURCE
	// ------------------------------------------------------------------------------
	
	@Override
	public RandomSource getRandomSource() {
		// Each call goes through SecureRandomGenerator.create.
		return SecureRandomGenerator.create();
	}
	
	
	// ------------------------------------------------------------------------------
	// DECODING
	// ------------------------------------------------------------------------------
	
	@Override
	public abstract ScalableBitmap decodeImage(byte[] data, ScaleMode quality);
	
	public abstract ImageSource loadSurface(byte[] data, ScaleMode quality);
	
	public abstract GraphicsTarget decodeSprite(byte[] data, ScaleMode quality);
}
