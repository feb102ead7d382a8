/*
 * Serves as a base for platform implementations of LookAndFeel. It keeps registries of screens,
 * font atlases, audio players, input sensors, devices, network addresses and billing services,
 * which subclasses fill through protected add and clear methods, and it turns them into multi-line
 * text reports. Storage paths are built on getValue with a HandleType, and cleanupStorage deletes
 * temp files using the timestamp stored in their Suid names. Platform-specific work, such as
 * backend details, atlas creation and disposal, the event handler and fallback logging, is left to
 * the abstract methods. The Identity and the Observer handler are created lazily on first use, and
 * sensors and devices are grouped by label, each under its own lock.
 */
package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.AudioMixer;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.capture.Screen;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Identity;
import com.elvovex.lib.boot.config.LaunchMode;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.Priority;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.boot.app.device.Described;
import com.elvovex.lib.boot.input.InputLabel;
import com.elvovex.lib.boot.input.Focusable;
import com.elvovex.lib.boot.input.Keyboard;
import com.elvovex.lib.boot.input.Named;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.LinearGradient;
import com.elvovex.lib.boot.graphics.PageInfo;
import com.elvovex.lib.boot.graphics.RadialGradient;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.Shading;
import com.elvovex.lib.boot.graphics.SpriteSheet;
import com.elvovex.lib.boot.graphics2.ImageFactory;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.app.animation.ipaddress.Labeled;
import com.elvovex.lib.boot.billing.CashierListener;
import com.elvovex.lib.boot.billing.OfferBase;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.boot.plaf.LookAndFeel;
import com.elvovex.lib.boot.plaf.impl.base.Observer;
import com.elvovex.lib.format.quantity.ByteUnit;
import com.elvovex.lib.format.quantity.UnitFormatter;
import com.elvovex.lib.suid.ByteValue;
import com.elvovex.lib.suid.NodeId;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.ObjectMap;
import com.elvovex.lib.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPlatform implements LookAndFeel {
	
	/**
	 * Set only through setInfo, so getConfiguration and the reports that call it return or
	 * dereference null until a subclass has called setInfo.
	 */
	private Configuration info;
	/**
	 * Built on the first getIdentity call and cached after that.
	 */
	private Identity paths;
	private Session console;
	/**
	 * Built on the first isSupported call; every listener method goes through isSupported, so none
	 * of them touches this field before it exists.
	 */
	private Observer handler;
	
	/**
	 * Screens in the order they were added; index 0 is what getPrimaryScreen returns.
	 */
	private List displays;

	/**
	 * Registry of atlases made by createStyledFont; the graphics report walks this list.
	 */
	private List atlases;
	/**
	 * Stack of atlases set by pushAtlas, with the top at the end of the list; it is kept apart
	 * from the registry, so pushing does not register an atlas.
	 */
	private List atlasStack;

	private AudioMixer sprites;
	private AudioMixer fonts;
	private AudioMixer sounds;
	
	private List players;
	private List recorders;

	/**
	 * Maps a sensor label to a List of every sensor registered under it, kept in add order; reads
	 * and adds are guarded by sensorLock.
	 */
	private ObjectMap sensors;
	private final Object sensorLock;
	/**
	 * Maps a device description to a List of devices, guarded by deviceLock; lookups by InputLabel
	 * only match when that description is the same key.
	 */
	private ObjectMap devices;
	private final Object deviceLock;

	private List threads;
	private List ports;
	private List addresses;
	private List shapes;
	private List textures;
	private List models;

	private List cashiers;
	private List gateways;

	/**
	 * Creates every collection empty up front, so subclass constructors and setup code can call
	 * the add methods without null checks.
	 */
	protected AbstractPlatform() {
		this.displays = new ArrayList();
		
		this.atlases = new ArrayList(16);
		this.atlasStack = new ArrayList(16);
		
		this.sprites = new AudioMixer();
		this.fonts = new AudioMixer();
		this.sounds = new AudioMixer();
		
		this.players = new ArrayList();
		this.recorders = new ArrayList();
		
		this.sensors = new ObjectMap(16);
		this.sensorLock = new Object();
		this.devices = new ObjectMap(16);
		this.deviceLock = new Object();
		
		this.threads = new ArrayList();
		this.ports = new ArrayList();
		this.addresses = new ArrayList();
		this.shapes = new ArrayList();
		this.textures = new ArrayList();
		this.models = new ArrayList();
		
		this.cashiers = new ArrayList();
		this.gateways = new ArrayList();
	}
	
	/**
	 * Debug mode follows whether a thread platform is set, and it is applied before that platform
	 * is cleared, so setDebugMode sees the state as it was on entry.
	 */
	@Override
	public final void apply() {
		// enable debugging?
		setDebugMode(Services.hasThreadPlatform());
		
		// switch back to our reference platform?
		if (Services.hasThreadPlatform()) {
			Services.setPlatform(null);
		}		
	}
	
	@Override
	public final String getControlReport() {
		// Read once here because the getPath calls below pass them together with the market.
		String appName = getConfiguration().getAppName();
		String appPack = getConfiguration().getAppPack();
		
		StringBuffer buffer = new StringBuffer();
			
		buffer.append("Control Configuration:\n");
		buffer.append("  ").append("Platform:\n");
		buffer.append("    ").append("backend = ").append(getBackendName()).append("\n");
		buffer.append("    ").append("memory (now) = ").append(UnitFormatter.UNSIGNED.format(getEnvironment().getStartTime())).append("\n");
		buffer.append("    ").append("memory.max = ").append(UnitFormatter.UNSIGNED.format(getEnvironment().getEndTime())).append("\n");
		buffer.append("    ").append("time (now) = ").append(DateTime.now().toText()).append("\n");
		buffer.append("    ").append("locale = ").append(getEnvironment().getLocale().toString()).append("\n");
		buffer.append("    ").append("build = ").append(getConfiguration().getBuildInfo()).append("\n");		
		buffer.append("    ").append("build.time = ").append(getConfiguration().getBuildTime().toText()).append("\n");
		buffer.append("    ").append("build.test = ").append(getConfiguration().isDebug()).append("\n");
		buffer.append("    ").append("app.name = ").append(getConfiguration().getAppName()).append("\n");
		buffer.append("    ").append("app.pack = ").append(getConfiguration().getAppPack()).append("\n");
		buffer.append("    ").append("app.mode = ").append(getConfiguration().getAppMode()).append("\n");
		buffer.append("    ").append("app.path = ").append(getConfiguration().getAppPath()).append("\n");
		buffer.append("    ").append("market = ").append(getConfiguration().getMarket()).append("\n");
		buffer.append("    ").append("market.mode = ").append(getConfiguration().getMarketMode()).append("\n");
		buffer.append("    ").append("path.local = ").append(getEnvironment().getPlatform().getPath(HandleType.LOCAL, getConfiguration().getMarket(), appName, appPack)).append("\n");
		// Each path line is followed by the title of the handle for an empty name under that type,
		// which gives the directory as the handle layer resolves it.
		buffer.append("               = ").append(getValue(HandleType.LOCAL, "").getTitle()).append("\n");
		buffer.append("    ").append("path.asset = ").append(getEnvironment().getPlatform().getPath(HandleType.ASSET, getConfiguration().getMarket(), appName, appPack)).append("\n");			
		buffer.append("               = ").append(getCoreAsset("").getTitle()).append(" (CORE)\n");
		buffer.append("               = ").append(getAppAsset("",false).getTitle()).append(" (MODE)\n");
		buffer.append("               = ").append(getAppAsset("",true).getTitle()).append(" (MODE/special)\n");			
		buffer.append("    ").append("path.store.home = ").append(getEnvironment().getPlatform().getPath(HandleType.STORE_HOME, getConfiguration().getMarket(), appName, appPack)).append("\n");
		buffer.append("                    = ").append(getHomeFile("").getTitle()).append("\n");
		buffer.append("    ").append("path.store.conf = ").append(getEnvironment().getPlatform().getPath(HandleType.STORE_CONF, getConfiguration().getMarket(), appName, appPack)).append("\n");
		buffer.append("                    = ").append(getConfFile("").getTitle()).append("\n");
		buffer.append("    ").append("path.store.base = ").append(getEnvironment().getPlatform().getPath(HandleType.STORE_BASE, getConfiguration().getMarket(), appName, appPack)).append("\n");
		buffer.append("                    = ").append(getValue(HandleType.STORE_BASE, "").getTitle()).append("\n");			
		buffer.append("    ").append("path.store.temp = ").append(getEnvironment().getPlatform().getPath(HandleType.STORE_TEMP, getConfiguration().getMarket(), appName, appPack)).append("\n");
		buffer.append("                    = ").append(getValue(HandleType.STORE_TEMP, "").getTitle()).append("\n");
		buffer.append("    ").append("device.identifier = ").append(getEnvironment().getAppId()).append("\n"); 
		buffer.append("    ").append("device.identifier.safe = ").append(getEnvironment().getAppName()).append("\n");
				
		buffer.append("  ").append("Operating System:\n");
		buffer.append("    ").append("environment = ").append(getEnvironment().getPlatform().getDisplayName()).append(" (").append(getEnvironment().getPlatform()).append(")\n");
		// Only for LaunchMode.GETDOWN, the line adds the direct system property;
		// Boolean.getBoolean gives true only when that property is set to "true", ignoring case.
		buffer.append("    ").append("environment.x.exec = ").append(getEnvironment().getLaunchMode()).append(getEnvironment().getLaunchMode() == LaunchMode.GETDOWN? " (-Ddirect=" + Boolean.getBoolean("direct") + ")" : "").append("\n");			
		buffer.append("    ").append("environment.x.mode = ").append(getEnvironment().getStorageType()).append("\n");			
		// Integer division by 1024*1024, so 536870912 prints as 512MB and any remainder is
		// dropped.
		buffer.append("    ").append("environment.memory.max = ").append(getEnvironment().getEndTime() / (1024*1024)).append("MB\n");		
		buffer.append("    ").append("environment.os.info = ").append(getEnvironment().getVersion()).append(", ").append(getEnvironment().getBuild()).append("\n");
		buffer.append("    ").append("environment.os.arch = ").append(getEnvironment().getSecret()).append("\n");		
		// A null vendor prints as UNKNOWN, and the URL part with its slash is appended only when
		// the URL is non-null.
		buffer.append("    ").append("manufacture = ").append(getEnvironment().getVendor() != null? getEnvironment().getVendor() : "UNKNOWN").append(getEnvironment().getUrl() != null? "/" + getEnvironment().getUrl() : "").append("\n");
		// The platform-specific section from the subclass goes last, with no separator added, so
		// getPlatformInfo must supply its own line breaks.
		buffer.append(getPlatformInfo());
		
		return buffer.toString();		
	}

	@Override
	public final Configuration getConfiguration() {
		return this.info;
	}	
	
	protected final void setInfo(Configuration info) {
		this.info = info;
	}
	
	/**
	 * Lazy and unsynchronized; if Identity.fromSerialized returns null, it is tried again on the
	 * next call.
	 */
	@Override
	public final Identity getIdentity() {
		// do we create this thing?
		if (paths == null) {
			paths = Identity.fromSerialized(getEnvironment());
		}
		return paths;
	}
	
	/**
	 * True for browser and desktop environments; isDesktop differs only in excluding the browser.
	 */
	@Override
	public final boolean isDesktopOrBrowser() {
		boolean result;
		switch (getEnvironment().getPlatform()) {
			case BROWSER:
			case DESKTOP_WINDOWS:
			case DESKTOP_LINUX:
			case DESKTOP_UNIX:
			case DESKTOP_SOLARIS:
			case DESKTOP_MACOSX:
				result = true;
				break;
			default:
				result = false;
				break;
		}
		return result;
	}
	
	@Override
	public final boolean isDesktop() {
		boolean result;
		switch (getEnvironment().getPlatform()) {
			case DESKTOP_WINDOWS:
			case DESKTOP_LINUX:
			case DESKTOP_UNIX:
			case DESKTOP_SOLARIS:
			case DESKTOP_MACOSX:
				result = true;
				break;
			default:
				result = false;
				break;
		}
		return result;
	}
	
	@Override
	public final boolean isPressed() {
		boolean result;
		switch (getEnvironment().getPlatform()) {
			case BROWSER:
			case DESKTOP_WINDOWS:
			case DESKTOP_LINUX:
			case DESKTOP_UNIX:
			case DESKTOP_SOLARIS:
			case DESKTOP_MACOSX:
				result = true;
				break;
			default:
				result = false;
				break;
		}
		return result;
	}
	
	@Override
	public final void addEvent(Timed event) {
		// set to standard event priority
		addHandler(event, Priority.STD);
	}
	
	@Override
	public final String getDisplayReport() {
		String driver = getDriverName();
		
		// A null driver name is shown as N/A instead of failing.
		String text = "Display Configuration:\n" + 
		"  Driver:\n" +
		"    " + (driver == null? "N/A" : driver);
		
		Screen[] screens = getDisplays();
		for (int i = 0; i < screens.length; i++) {
			Screen screen = screens[i];
			
			text += "\n" +
			"  Display " + (i+1) + ":\n" +
			"    Screen Size: " + screen.getDepth() + "x" + screen.getFrameRate() + "\n" +
			"    Window Size: " + screen.getBaseWidth() + "x" + screen.getBaseHeight() + "\n" +
			"    Resolution/Density: " + screen.getScale(); 
		}
		String info = null;
		// The subclass's display detail is asked for only in debug builds, and it is left out when
		// it is null.
		if (getConfiguration().isDebug()) {
			info = getDisplayInfo();
		}
		if (info != null) {
			text = text + "\n" + info;
		}
		return text;
	}
	
	@Override
	public final Screen getPrimaryScreen() {
		if (displays.size() > 0) {
			return (Screen) displays.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * Copies the list into a new array, so callers can iterate it while subclasses add or remove
	 * displays.
	 */
	public final Screen[] getDisplays() {
		return (Screen[]) displays.toArray(new Screen[displays.size()]);
	}
	
	protected final void addDisplay(Screen display) {
		displays.add(display);
	}
	
	protected final void removeDisplay(Screen display) {
		displays.remove(display);
	}
	
	@Override
	public final String getGraphicsReport() {
		String text = "Graphic Configuration:\n" +
		"  Image Allocation:";
		// Only whether this is null matters: null prints N/A, anything else prints the
		// ImageFactory texture statistics.
		String info = getImageInfo();
		
		if (info != null) {
			text += "\n" +
			"    " + ImageFactory.textureStats();			
		} else {
			text += "\n" +
			"    N/A";
		}
			
		for (int i = 0; i < getAtlasCount(); i++) {
			SpriteSheet atlas = getAtlas(i);
			text += "\n" +
			"  Atlas \"" + atlas.getName() + "\": " + atlas.getCount() + " page(s)";
			
			for (int j = 0; j < atlas.getCount(); j++) {
				PageInfo page = atlas.getSprite(j);
			
				// Usage is integer percent, maxWidth*100/maxHeight; for example, 3 and 4 give
				// 300/4 = 75%.
				text += "\n" +
				"    Page " + (j+1) + " (" + page.getWidth() + "x" + page.getHeight() + ", " + page.getFormat() + "): " + page.getImageCount() + " image(s), " + (page.getMaxWidth() * 100 / page.getMaxHeight()) + "% usage";
			}
		}				
		
		return text;
	}

	@Override
	public synchronized final void pushAtlas(SpriteSheet layer) {
		atlasStack.add(layer);
	}
	
	@Override
	public synchronized final void popAtlas() {
		// Pops the current atlas; calling it on an empty stack throws because index -1 is out of
		// range, so every pushAtlas needs exactly one matching popAtlas.
		atlasStack.remove(atlasStack.size() - 1);
	}
	
	/**
	 * Reads the top of the stack without the monitor that pushAtlas and popAtlas hold; it returns
	 * null when nothing has been pushed.
	 */
	public final SpriteSheet getCurrentAtlas() {
		if (atlasStack.size() > 0) {
			return (SpriteSheet) atlasStack.get(atlasStack.size() - 1);
		} else {
			return null;
		}
	}
	
	public final SpriteSheet getAtlas(int index) {
		return (SpriteSheet) atlases.get(index);
	}
	
	public final int getAtlasCount() {
		return atlases.size();
	}

	/**
	 * Same as createStyledFont with antialiasing and fractional metrics both switched on.
	 */
	@Override
	public final SpriteSheet createFont(String name, int size, int style) {
		return createStyledFont(name, size, style, true, true);
	}
	
	@Override
	public final SpriteSheet createStyledFont(String name, int size, int style, boolean antialiasing, boolean fractionalMetrics) {
		// create font
		SpriteSheet atlas = createAtlas(name, size, style, antialiasing, fractionalMetrics);
		
		// register and return atlas
		atlases.add(atlas);
		return atlas;
	}
	
	@Override
	public final void removeAtlas(SpriteSheet layer) {
		// The atlas leaves the registry before disposeAtlas runs, and disposal is asked for even
		// if the atlas was never registered.
		atlases.remove(layer);
		disposeAtlas(layer);
	}

	@Override
	public final Shading createShadow(float x, float y, int direction, float width, float height, int color) {
		return new LinearGradient(x, y, direction, width, height, color);
	}
	
	@Override
	public final Shading createGradient(float x, float y, float width, int primary, int secondary) {
		return new RadialGradient(x, y, width, primary, secondary);
	}

	/**
	 * Wraps the raw byte array as a Bitmap of the given size and hands it to createImage with the
	 * scale mode.
	 */
	public final Scalable createBuffer(int width, int height, byte[] data, ScaleMode mode) {
		return createImage(Bitmap.wrap(width, height, data), mode);
	}
	
	@Override
	public final String getAudioReport() {
		String text = "Audible Configuration:\n" +
		"  Players: " + players.size();
		
		text += "\n" +
		"  Recorders: " + recorders.size();
	
		return text;
	}
	
	@Override
	public final Releasable getLocale() {
		// Returns the first player added, or null when no player is registered.
		if (players.size() > 0) {
			return (Releasable) players.get(0);
		} else {
			return null;
		}
	}

	protected final void addPlayer(Releasable player) {
		players.add(player);
	}
	
	protected final void clearPlayers() {
		players.clear();
	}
	
	protected final void clearRecorders() {
		recorders.clear();
	}
	
	@Override
	public final AudioMixer getBackground() {
		// The three mixers are created in the constructor and never replaced here, so callers may
		// keep the references.
		return sprites;
	}
	
	@Override
	public final AudioMixer getWindowStyle() {
		return fonts;
	}
	
	@Override
	public final AudioMixer getButtonStyle() {
		return sounds;
	}
	
	@Override
	public final String getName() {
		String text = "Devices Configuration:\n" +
		"  Sensor Types: " + sensors.size();

		text += "\n" +
		"  Device Types: " + devices.size();
		
		text += "\n" +
		"  Key Mappings:";
		// The key mapping lines are fixed text in the report; no handling of these keys happens in
		// this class.
		text += "\n    " + "ALT+F01: Save screenshot (uncompressed!).";
		text += "\n    " + "ALT+F02: Save animated GIF.";
		text += "\n    " + "ALT+F03: Change window size.";
		text += "\n    " + "ALT+F08: Submit log files to developer.";
		text += "\n    " + "ALT+F09: Open software info in editor.";
		text += "\n    " + "ALT+F10: Open system variables in editor.";
		text += "\n    " + "ALT+F11: Save atlases to temp.";
		text += "\n    " + "ALT+F12: Test application restart.";
		
		return text;
	}

	/**
	 * Groups sensors by their label, creating the list for a label on its first sensor; a sensor
	 * added twice appears twice.
	 */
	protected final void addSensor(Focusable sensor) {
		synchronized (sensorLock) {
			List sensorList = (List) sensors.get(sensor.getLabel());
			if (sensorList == null) {
				sensorList = new ArrayList(8);
				sensors.put(sensor.getLabel(), sensorList);
			}
			sensorList.add(sensor);
		}
	}

	protected final void clearSensors() {
		sensors.clear();
	}

	/**
	 * Returns the first sensor registered for the label; the nested lock is the same object, so
	 * re-entering it does not block.
	 */
	protected final Focusable findSensor(InputLabel type) {
		synchronized (sensorLock) {
			return findSensorAt(type, 0);
		}
	}

	/**
	 * Walks the list, counting index down to zero; for three sensors and index 2 it returns the
	 * third, while an index past the end, or a negative one, gives null.
	 */
	protected final Focusable findSensorAt(InputLabel type, int index) {
		synchronized (sensorLock) {
			List sensorList = (List) sensors.get(type);
			if (sensorList != null) {
				for (int i = 0; i < sensorList.size(); i++) {
					if (index == 0) {
						return (Focusable) sensorList.get(i);
					} else {
						index--;
					}
				}
				return null;
			} else {
				return null;
			}
		}
	}

	/**
	 * Returns the first entry under Keyboard.defaultLabel without an onscreen keyboard; the cast
	 * requires every sensor under that label to be a Keyboard.
	 */
	@Override
	public final Keyboard getSystemKeyboard() {
		synchronized (sensorLock) {
			List sensorList = (List) sensors.get(Keyboard.defaultLabel);
			if (sensorList != null) {
				for (int i = 0; i < sensorList.size(); i++) {
					Keyboard keyboard = (Keyboard) sensorList.get(i);
					if (!keyboard.hasOnscreen()) {
						return keyboard;
					}
				}
				return null;
			} else {
				return null;
			}
		}
	}

	/**
	 * Mirror of getSystemKeyboard that returns the first keyboard that does have an onscreen
	 * keyboard, or null when there is none.
	 */
	@Override
	public final Keyboard getOnscreenKeyboard() {
		synchronized (sensorLock) {
			List sensorList = (List) sensors.get(Keyboard.defaultLabel);
			if (sensorList != null) {
				for (int i = 0; i < sensorList.size(); i++) {
					Keyboard keyboard = (Keyboard) sensorList.get(i);
					if (keyboard.hasOnscreen()) {
						return keyboard;
					}
				}
				return null;
			} else {
				return null;
			}
		}
	}

	@Override
	public final ResourceLoader getBorder() {
		// First sensor registered under the loader's default label, cast to ResourceLoader; null
		// when that label has no sensor.
		return (ResourceLoader) findSensor(ResourceLoader.defaultLabel);
	}
	
	@Override
	public final Named getScrollBar() {
		return (Named) findSensor(Named.defaultLabel);
	}

	/**
	 * Public, unlike addSensor, and keyed by the device's description instead of a label.
	 */
	public final void addDevice(Described device) {
		synchronized (deviceLock) {
			List deviceList = (List) devices.get(device.getDescription());
			if (deviceList == null) {
				deviceList = new ArrayList(8);
				devices.put(device.getDescription(), deviceList);
			}
			deviceList.add(device);
		}		
	}

	protected final void clearDevices() {
		devices.clear();
	}

	@Override
	public final Described findDevice(InputLabel type) {
		synchronized (deviceLock) {
			return findDeviceAt(type, 0);
		}
	}

	/**
	 * Same countdown walk as findSensorAt, over the device list for the key; an empty or missing
	 * list gives null.
	 */
	protected final Described findDeviceAt(InputLabel type, int index) {
		synchronized (deviceLock) {
			List deviceList = (List) devices.get(type);
			if (deviceList != null) {
				for (int i = 0; i < deviceList.size(); i++) {
					if (index == 0) {
						return (Described) deviceList.get(i);
					} else {
						index--;
					}
				}
				return null;
			} else {
				return null;
			}
		}
	}

	@Override
	public final String getVersion() {
		String text = "Storage Configuration:";
		
		// One block per HandleType: RW when available and writable, R when only available, n/a
		// otherwise.
		for (int i = 0; i < HandleType.allTypes().length; i++) {
			HandleType type = HandleType.allTypes()[i];
			text += "\n";
			text += "  " + type.getLabel() + " (path \"" + type.getPrefix() + "\")";
			text += "\n";
			text += "    " + "Access: " + (this.isAvailable(type)? (this.isWritable(type)? "RW" : "R") : "n/a");
			text += "\n";			
			// Passes measureHeight minus measureWidth, and measureHeight itself, to formatRatio in
			// megabytes with zero decimals.
			text += "    " + "Storage: " + UnitFormatter.UNSIGNED.formatRatio(measureHeight(type)-measureWidth(type), ByteUnit.MB, 0, measureHeight(type));
		}
		
		return text;
	}

	@Override
	public final Handle getCoreAsset(String path) {
		// Core assets live under "core/" in the asset store, so an empty path resolves to the core
		// folder itself.
		return getValue(HandleType.ASSET, "core/" + path);
	}
	
	/**
	 * Makes the base, conf and temp directories for each store that is both available and
	 * writable, then prunes the temp directory; errors are logged at debug level and never thrown
	 * to the caller.
	 */
	protected final void cleanupStorage(long keepTime) {
		// query base directory
		if (isAvailable(HandleType.STORE_BASE) && isWritable(HandleType.STORE_BASE)) {
			Handle base = getValue(HandleType.STORE_BASE, "");
			try {
				base.createDirectories();
			} catch (TaskException e) {
				Log2.debug("Error creating directories for \"" + base.toString() + "\".", e);
			}
		}
		
		// query conf directory
		if (isAvailable(HandleType.STORE_CONF) && isWritable(HandleType.STORE_CONF)) {
			Handle base = getValue(HandleType.STORE_CONF, "");
			try {
				base.createDirectories();
			} catch (TaskException e) {
				Log2.debug("Error creating directories for \"" + base.toString() + "\".", e);
			}
		}
		
		// query temp directory
		if (isAvailable(HandleType.STORE_TEMP) && isWritable(HandleType.STORE_TEMP)) {
			// create temp directory?
			Handle temp = getValue(HandleType.STORE_TEMP, "");
			try {
				temp.createDirectories();
			} catch (TaskException e) {
				Log2.debug("Error creating directories for \"" + temp.toString() + "\".", e);
			}
			
			// delete old files from temp directory
			long deletetime = getTime() - keepTime;
			Handle base = getValue(HandleType.STORE_TEMP, "");
			Handle[] files;
			try {
				files = base.getChildren();
			} catch (RuntimeException e) {
				Log2.debug("Error obtaining files list.", e);
				// A failed listing is treated as an empty directory, so the summary reads 0/0 and
				// nothing is deleted.
				files = new Handle[0]; 
			}
			
			int deleted = 0;
			for (int i = 0; i < files.length; i++) {
				// load name
				String name = files[i].getName2();
				
				// is this a managed name?
				try {
					// Names shorter than 36 characters, or not parseable as a Suid, throw here;
					// the outer catch logs them and leaves the file alone.
					String uidName = name.substring(0, 36);
					Suid uid = new Suid(uidName);
					// The file's age comes from the timestamp inside its Suid name, not from the
					// file system; names made by createTempHandle carry their creation time this way.
					if (uid.getTimestamp() < deletetime) {
						try {
							files[i].delete();
						} catch (TaskException e) {
							Log2.debug("Error deleting \"" + files[i].getTitle() + "\".", e);
						}
						// Counted even when delete threw, so the summary counts attempts rather
						// than confirmed deletions.
						deleted++;
					}
				} catch (Exception e) {
					Log2.debug("Error removing \"" + files[i].getTitle() + "\" (invalid format?).", e);
				}
			}
			Log2.debug("Temporary files and directories deleted: " + deleted + "/" + files.length);
		}		
	}
	
	@Override
	public final Handle getAppAsset(String name, boolean special) {
		// Assets sit in a folder named after the subclass's package; with package "game", mode
		// "lite" and name "a.png", special gives "game_lite/a.png" and otherwise "game/a.png".
		String pack = getAppPackage();
		String suffix = getConfiguration().getAppMode();
		
		Handle handle;
		if (special) {
			// A special asset needs a mode to build the folder suffix, so a null mode fails at
			// once instead of resolving a "_null" path.
			if (suffix == null) {
				throw new RuntimeException("\"special\" cannot be true if no mode is set (a.k.a. mode is null) for \"" + name + "\".");
			}
			
			pack += "_" + suffix;
			handle = getValue(HandleType.ASSET, pack + "/" + name);
		} else {
			handle = getValue(HandleType.ASSET, pack + "/" + name);
		}
		return handle;
	}

	@Override
	public final Handle getHomeFile(String name) {
		return getValue(HandleType.STORE_HOME, name);
	}
	
	@Override
	public final Handle getConfFile(String name) {
		return getValue(HandleType.STORE_CONF, name);
	}

	@Override
	public final Handle createTempHandle(String name) {
		// adjust name
		if (name == null) {
			name = String.valueOf('/');
		} else if (name.length() == 0) {
			name = "";
		} else if (name.charAt(0) != '.') {
			name = "." + name;
		}
		
		// create filename
		ByteValue type = Suid.DEFAULT_TYPE;
		// Keeps the low 24 bits of the identity hash and forces bit 0 on, so the node is never
		// zero; for example, hash 0x12345678 gives 0x345679.
		NodeId node = new NodeId(this.hashCode() & 0xFFFFFF | 0x01);	
		// The name starts with a fresh Suid, which cleanupStorage later parses from the first 36
		// characters to decide the file's age.
		return getValue(HandleType.STORE_TEMP, Suid.create(type, node) + name);
	}

	@Override
	public final Handle getAccent(String name) {
		return getValue(null, name);
	}
	
	@Override
	public final String getNetworkReport() {
		String text = "Network Configuration:";

		// first address
		text += "\n" + "  Address (1.): " + (addresses.size() > 0? ((Labeled) addresses.get(0)).getLabel() : "n/a");
		
		return text;
	}
	
	protected final void clearAddresses() {
		addresses.clear();
	}
	
	protected final void clearShapes() {
		shapes.clear();
	}
	
	protected final void clearTextures() {
		textures.clear();
	}
	
	protected final void clearModels() {
		models.clear();
	}
	
	@Override
	public final void setUsername(String username) {
		// Forwards the name only to a session that exists and is busy; otherwise it goes to the
		// subclass's logLine.
		if (getSession() != null && getSession().isBusy()) {
			getSession().setUsername(username);
		} else {
			// no active session
			logLine(username);
		}
	}
	
	@Override
	public final String getAuthor() {
		String text = "Service Configuration:\n" +
		"  Cashiers: " + cashiers.size();
		
		text += "\n" +
		"  Gateways: " + gateways.size();
		
		return text;
	}
	
	@Override
	public final CashierListener[] getComponents() {
		// Returns a copy of the registered cashiers; gateways are only counted, in getAuthor.
		return (CashierListener[]) cashiers.toArray(new CashierListener[cashiers.size()]);
	}
	
	protected final void addCashier(CashierListener cashier) {
		cashiers.add(cashier);
	}

	protected final void addGateway(OfferBase gateway) {
		gateways.add(gateway);
	}

	@Override
	public final Session getSession() {
		return console;
	}

	protected final void setSession(Session console) {
		this.console = console;
	}
	
	/**
	 * If createHandler returns null it is called again on every later check, and the result stays
	 * false until a handler exists and reports ready.
	 */
	@Override
	public final boolean isSupported() {
		// already created?
		if (handler == null) {
			// create handler then
			handler = createHandler();
		}
		
		// return result
		return handler != null? handler.isReady() : false;
	}

	@Override
	public final boolean isActive() {
		// Reports the handler's finished state, and false whenever isSupported is false.
		return isSupported()? handler.isFinished() : false;
	}

	@Override
	public final void addListener(Listener listener) {
		// Listeners are dropped silently, not queued, while the handler is missing or not ready.
		if (isSupported()) {
			handler.addListener(listener);
		}
	}

	@Override
	public final void removeListener(Listener listener) {
		if (isSupported()) {
			handler.removeListener(listener);
		}
	}
	
	protected abstract String getBackendName();

	protected abstract String getPlatformInfo();
	
	protected abstract String getDriverName();
	
	/**
	 * Consulted only in debug builds, by getDisplayReport; null adds nothing.
	 */
	protected abstract String getDisplayInfo();
	
	/**
	 * Null makes the graphics report print N/A for image allocation.
	 */
	protected abstract String getImageInfo();
	
	protected abstract void setDebugMode(boolean enabled);
	
	protected abstract String getAppPackage();
	
	/**
	 * May return null; isSupported treats that as unsupported and asks again on its next call.
	 */
	protected abstract Observer createHandler();
	
	/**
	 * Called only from createStyledFont, which registers whatever this returns.
	 */
	protected abstract SpriteSheet createAtlas(String name, int size, int style, boolean antialiasing, boolean fractionalMetrics);

	/**
	 * Called by removeAtlas after the atlas has left the registry.
	 */
	protected abstract void disposeAtlas(SpriteSheet atlas);

	/**
	 * Receives the username from setUsername when there is no busy session.
	 */
	protected abstract void logLine(String line);
	
}
