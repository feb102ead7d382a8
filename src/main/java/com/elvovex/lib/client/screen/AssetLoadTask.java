/*
 * Second load stage: it holds the ValueHolders that DiscoveryLoadTask filled through one
 * ResourceLoader. When that loader is done, it casts each value to the component it stands for and
 * installs them all at once. It then applies the catalog, theme, app name and optional icons, and
 * pushes the first scene last, after everything is installed. Load errors end startup.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.software.release.CatalogHolder;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.b.b.b.login.ItemCatalog;
import com.elvovex.lib.b.b.b.login.ModeSettingsProvider;
import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.b.b.b.login.TutorialMode;

class AssetLoadTask extends ThreadedListener {

	/**
	 * The discovery stage that created this task; through it doDone reaches the screen and the
	 * initial scene.
	 */
	final DiscoveryLoadTask loader;

	/**
	 * These component holders are read only in doDone, after the loader has filled them.
	 */
	final ValueHolder titleNode;
	final ValueHolder headerNode;
	final ValueHolder footerNode;
	final ValueHolder toolbarNode;
	final ValueHolder sidebarNode;
	final ValueHolder statusbarNode;
	final ValueHolder overlayNode;
	/**
	 * Copied from supportsIcons at discovery time; when false, the four icon holders are empty and
	 * never read.
	 */
	final boolean showIcons;
	final ValueHolder iconSmall;
	final ValueHolder iconMedium;
	final ValueHolder iconLarge;
	final ValueHolder iconHuge;
	
	AssetLoadTask(
			DiscoveryLoadTask loader, 
			ValueHolder titleNode, ValueHolder headerNode, ValueHolder footerNode,
			ValueHolder toolbarNode, ValueHolder sidebarNode, ValueHolder statusbarNode, ValueHolder overlayNode,
			boolean showIcons, ValueHolder iconSmall, ValueHolder iconMedium, ValueHolder iconLarge, ValueHolder iconHuge) {
		this.loader = loader;
		this.titleNode = titleNode;
		this.headerNode = headerNode;
		this.footerNode = footerNode;
		this.toolbarNode = toolbarNode;
		this.sidebarNode = sidebarNode;
		this.statusbarNode = statusbarNode;
		this.overlayNode = overlayNode;
		this.showIcons = showIcons;
		this.iconSmall = iconSmall;
		this.iconMedium = iconMedium;
		this.iconLarge = iconLarge;
		this.iconHuge = iconHuge;
	}

	@Override
	public void doProgress(float progress) {
		// nothing to do
	}

	/**
	 * A factory whose value is not the cast type fails here with a ClassCastException. Components
	 * are applied before getBoard() is used and before the first scene is pushed.
	 */
	@Override
	public void doDone() {
		// apply the loaded components
        SettingsHolder.getCurrent().setComponents((ModeSettingsProvider) titleNode.value,
                                                  (GameBoard) headerNode.value,
                                                  (ItemCatalog) footerNode.value,
                                                  (BundleRepository) toolbarNode.value,
                                                  (TutorialMode) sidebarNode.value,
                                                  (SessionSource) statusbarNode.value,
                                                  (GameCoinCatalog) overlayNode.value);
        
      	// apply various settings
        SettingsHolder.getCurrent().getBoard().clearSelection();
      	// The catalog and theme come from the screen's overridable getCatalog and getTheme.
      	CatalogHolder.setCatalog(loader.screen.getCatalog());
        DescriptorHolder.setDescriptor(loader.screen.getTheme());
        Services.getSettings().setName(Services.getScreen().getSettings().getAppName());
        // All four icon sizes are set together, and only when the platform supports icons.
        if (showIcons == true) {
        	Services.getSettings().setIcons((Bitmap) iconSmall.value, (Bitmap) iconMedium.value, (Bitmap) iconLarge.value, (Bitmap) iconHuge.value);
        }
		
		// push first screen
		loader.screen.pushScene(loader.screen.adjustScreen(loader.game));
	}

	/**
	 * No retry: the TaskException escapes wrapped in an unchecked RuntimeException.
	 */
	@Override
	public void doError(TaskException error) {
		throw new RuntimeException("Error loading assets. Cannot continue.", error);
	}

}
