/*
 * First load stage, started on the connection by AppScreen.setInitialScene. When discovery
 * finishes it logs the discovery, then queues the icons (if supported) and the screen's seven
 * component factories on one ResourceLoader. It hands all the holders to an AssetLoadTask that it
 * sets as that loader's listener. Discovery errors end startup.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.boot.app.Scene;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class DiscoveryLoadTask extends ThreadedListener {

	/**
	 * Kept so AssetLoadTask can reach the screen's factories and push the scene.
	 */
	final AppScreen screen;
	final Scene game;

	DiscoveryLoadTask(AppScreen screen, Scene game) {
		this.screen = screen;
		this.game = game;
	}

	@Override
	public void doProgress(float progress) {
		// nothing
	}

	@Override
	public void doDone() {
		// apply discovery
		SettingsHolder.getCurrent().getConnection().getDiscovery().logDiscovery();
      	
      	// load icons and components
		ResourceLoader loader = new ResourceLoader();
    	// Unsupported icons get empty ValueHolders, so AssetLoadTask always receives four icon
    	// arguments; the files are 16, 32, 64 and 128 pixels square.
    	boolean showIcons = Services.getSettings().supportsIcons();
    	ValueHolder iconSmall = showIcons ? loader.loadResourceDirect((Data) Services.getCatalog().getFile("icn_16x16.png", true)) : new ValueHolder();
    	ValueHolder iconMedium = showIcons ? loader.loadResourceDirect((Data) Services.getCatalog().getFile("icn_32x32.png", true)) : new ValueHolder();
    	ValueHolder iconLarge = showIcons ? loader.loadResourceDirect((Data) Services.getCatalog().getFile("icn_64x64.png", true)) : new ValueHolder();
    	ValueHolder iconHuge = showIcons ? loader.loadResourceDirect((Data) Services.getCatalog().getFile("icn_128x128.png", true)) : new ValueHolder();
		// Each factory gets its own callback from the same loader.
		ValueHolder titleNode = screen.createBackground(loader.newCallback());
		ValueHolder headerNode = screen.createHeader(loader.newCallback());
		ValueHolder footerNode = screen.createFooter(loader.newCallback());
		ValueHolder toolbarNode = screen.createToolbar(loader.newCallback());
		ValueHolder sidebarNode = screen.createSidebar(loader.newCallback());
		ValueHolder statusbarNode = screen.createStatusBar(loader.newCallback());
		ValueHolder overlayNode = screen.createOverlay(loader.newCallback());
	  	// The listener is set only after every load is queued, and it reads the holders only when
	  	// the loader reports done.
	  	loader.setProgressListener(new AssetLoadTask(this,
        								titleNode, headerNode, footerNode,
        								toolbarNode, sidebarNode, statusbarNode, overlayNode,
        								showIcons, iconSmall, iconMedium, iconLarge, iconHuge));
	}

	@Override
	public void doError(TaskException error) {
		// No retry: the error is rethrown wrapped in an unchecked RuntimeException.
		throw new RuntimeException("Error initializing discovery. Cannot continue.", error);
	}

}
