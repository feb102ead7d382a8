package com.elvovex.lib.boot.app;

/**
 * This is the entry point for more low level service access.
 */
public final class Services {

	// the singleton service class alike instances
	// so we can have global access
	private static com.elvovex.lib.boot.plaf.LookAndFeel platform;
	/**
	 * Per-thread overrides keyed by Thread; null whenever no thread has an override, which lets
	 * findPlatform() skip the map lookup.
	 */
	static private java.util.Map threadPlatforms;  // thread -> LookAndFeel
	
	private final static Screen screen = new Screen();
	private final static Settings settings = new Settings();
	private final static Resources resources = new Resources();
	private final static Storage storage = new Storage();
	private final static Input2 input = new Input2();
	private final static Catalog catalog = new Catalog(); 
	private final static Modules modules = new Modules();
	private final static Network network = new Network();

	private final static Object lock = new Object();

	/**
	 * Sets the look and feel for the plaf. Set null to reset. Attention: calling this for one thread might cause
	 * easy errors and confusions!
	 */
	public static void setPlatform(com.elvovex.lib.boot.plaf.LookAndFeel laf) {
		// Equivalent to a global (not thread-only) assignment.
		setPlatform(laf, false);
	}

	/**
	 * Sets the look and feel for the plaf. Set null to reset. Attention: calling this for one thread might cause
	 * easy errors and confusions!
	 */
	public static void setPlatform(com.elvovex.lib.boot.plaf.LookAndFeel laf, boolean threadOnly) {
		// Null clears the calling thread's override if it has one, otherwise it clears the global
		// platform.
		if (laf != null) {
			if (threadOnly) {
				Thread thread = Thread.currentThread();
				synchronized (lock) {
					if (threadPlatforms == null) threadPlatforms = new java.util.HashMap(64);
					threadPlatforms.put(thread, laf);
				}
			} else {
				synchronized (lock) {
					platform = laf;
				}
			}
		} else {
			Thread thread = Thread.currentThread();
			synchronized (lock) {
				if (threadPlatforms != null && threadPlatforms.containsKey(thread)) {
					threadPlatforms.remove(thread);
					// Drops the map once empty so lookups fall back to the fast global path.
					if (threadPlatforms.size() == 0) threadPlatforms = null;
				} else {
					synchronized (lock) {
						platform = null;
					}
				}
			}
		}
	}

	/**
	 * Thread override wins over the global platform; if the unsynchronized read of the global sees
	 * null, it is read again under the lock before null is returned.
	 */
	static final com.elvovex.lib.boot.plaf.LookAndFeel findPlatform() {
		com.elvovex.lib.boot.plaf.LookAndFeel result;
		if (threadPlatforms == null) {
			result = Services.platform;
			if (result == null) {
				synchronized (Services.lock) {
					result = Services.platform;
				}
			}
		} else {
			Thread thread = Thread.currentThread();
			synchronized (Services.lock) {
				result = threadPlatforms != null ? (com.elvovex.lib.boot.plaf.LookAndFeel)threadPlatforms.get(thread) : null;
			}
			if (result == null) {
				result = Services.platform;
				if (result == null) {
					synchronized (Services.lock) {
						result = Services.platform;
					}
				}
			}
		}
		return result;
	}

	public static com.elvovex.lib.boot.plaf.LookAndFeel getPlatform() { return findPlatform(); }
	
	/**
	 * True only when the calling thread resolves to a different instance than the global platform,
	 * i.e. it has its own override.
	 */
	public static boolean hasThreadPlatform() {
		com.elvovex.lib.boot.plaf.LookAndFeel current = Services.platform;
		if (current == null) {
			synchronized (Services.lock) {
				current = Services.platform;
			}
		}
		return (findPlatform() != current);
	}

	public static Screen getScreen() { return screen; }
	/** Same as getScreen: the system (time, platform) the app runs on. */
	public static Screen getSystem() { return getScreen(); }

	/** Same as getScreen. */
	public static Screen get() { return getScreen(); }
	/** Same as getScreen. */
	public static Screen getInstance() { return getScreen(); }

	public static Settings getSettings() { return settings; }
	
	public static Resources getResources() { return resources; }
	/** Same as getResources: where the gradients (shadings) are made. */
	public static Resources getGradients() { return getResources(); }
	
	public static Storage getStorage() { return storage; }
	
	public static Input2 getInput() { return input; }
		
	public static Catalog getCatalog() { return catalog; }
	
	public static Modules getModules() { return modules; }
    
	public static Network getNetwork() { return network; }
	
}
