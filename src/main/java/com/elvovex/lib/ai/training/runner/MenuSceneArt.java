package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.TypedProperties;

/**
 * Creates & disposes a menu scene.
 */
public final class MenuSceneArt extends MenuSceneState {

	/* default */ TypedProperties config;
	/* default */ Scalable logo;
	/* default */ Scalable logoBranding;
	/* default */ Scalable bgCloud;
	/* default */ Scalable bgCastle;
	/* default */ Scalable button;
	/* default */ Scalable panelMain;
	/* default */ Scalable panelSide;
	/* default */ Scalable breadcrumbs;
	
	/* default */ MenuSceneArt() {
	}
	
	/**
	 * Loads the scene resources. The scene is stored in the returned holder and
	 * passed on to the callback.
	 */
	public static ValueHolder create(final Callback callback) {
		// our result holder
		final ValueHolder result = new ValueHolder();

		// determine which images to load
        boolean hd = Services.getScreen().isHighDefinition();
		
        // create task
        ResourceLoader task = new ResourceLoader();
        // Config and logos use find with true while the other images use get, so the two lookups
        // differ in how they resolve names.
        ValueHolder configRef = task.loadResourceRaw(Services.getCatalog().find("scn_menu.cnf", true));
        ValueHolder logoRef = task.loadResourceWithQuery(Services.getCatalog().find("scn_menu_logo.png", true), ScaleMode.SMOOTH);
        ValueHolder logoBrandingRef = task.loadResourceWithQuery(Services.getCatalog().find("scn_menu_logo_branding.png", true), ScaleMode.SMOOTH);
        // Without high definition an empty holder stands in, so bgCloud and bgCastle stay null and
        // callers must check for that.
        ValueHolder bgCloudRef = hd ? task.loadResourceWithQuery(Services.getCatalog().get("scn_menu_bg_cloud.png"), ScaleMode.SMOOTH) : new ValueHolder();
        ValueHolder bgCastleRef = hd ? task.loadResourceWithQuery(Services.getCatalog().get("scn_menu_bg_castle.png"), ScaleMode.SMOOTH) : new ValueHolder();
        ValueHolder buttonRef = task.loadResourceWithQuery(Services.getCatalog().get("scn_menu_button.png"), ScaleMode.SMOOTH);
        ValueHolder panelMainRef = task.loadResourceWithQuery(Services.getCatalog().get("scn_menu_panel_main.png"), ScaleMode.SMOOTH);
        ValueHolder panelSideRef = task.loadResourceWithQuery(Services.getCatalog().get("scn_menu_panel_side.png"), ScaleMode.SMOOTH);
        ValueHolder breadcrumbsRef = task.loadResourceWithQuery(Services.getCatalog().get("scn_menu_breadcrumbs.png"), ScaleMode.SMOOTH);
        // Set after every load is queued so onDone sees all holders filled; the argument order
        // must match the loader's constructor.
        task.setProgressListener(new MenuSceneLoader(result, configRef, logoRef, logoBrandingRef, bgCloudRef, bgCastleRef, buttonRef, panelMainRef, panelSideRef, breadcrumbsRef, callback));
		
		// return result holder
		return result;
	}
	
	public TypedProperties getConfig() {
		return config;
	}

	/** Same as getConfig: the layout values (the branding's size). */
	public TypedProperties getLayout() {
		return getConfig();
	}

	/** Same as getLogo: the header bar. */
	public Scalable getHeader() {
		return getLogo();
	}

	/** Same as getLogoBranding. */
	public Scalable getBranding() {
		return getLogoBranding();
	}

	/** Same as getBgCloud: the clouds, null without high definition. */
	public Scalable getClouds() {
		return getBgCloud();
	}

	/** Same as getBgCastle: the landscape, null without high definition. */
	public Scalable getLandscape() {
		return getBgCastle();
	}

	/** Same as getBreadcrumbs: the strip the tabs are drawn from. */
	public Scalable getTabImage() {
		return getBreadcrumbs();
	}
	
	public Scalable getLogo() {
		return logo;
	}

	public Scalable getLogoBranding() {
		return logoBranding;
	}

	/**
	 * Null on screens that are not high definition.
	 */
	public Scalable getBgCloud() {
		return bgCloud;
	}
	
	/**
	 * Null on screens that are not high definition.
	 */
	public Scalable getBgCastle() {
		return bgCastle;
	}
	
	public Scalable getButton() {
		return button;
	}
	
	public Scalable getPanelMain() {
		return panelMain;
	}
	
	public Scalable getPanelSide() {
		return panelSide;
	}
	
	public Scalable getBreadcrumbs() {
		return breadcrumbs;
	}

	/**
	 * Same as getBreadcrumbs: the strip the game shows as its menu track.
	 */
	public Scalable getTrack() {
		return getBreadcrumbs();
	}
	
	/**
	 * The config is only dropped, not released; the null checks also cover the background images
	 * skipped without high definition.
	 */
	@Override
	public void dispose() {
		config = null;
		if (logo != null) {
			logo.release();
			logo = null;
		}
		if (logoBranding != null) {
			logoBranding.release();
			logoBranding = null;
		}
		if (bgCloud != null) {
			bgCloud.release();
			bgCloud = null;
		}
		if (bgCastle != null) {
			bgCastle.release();
			bgCastle = null;
		}
		if (button != null) {
			button.release();
			button = null;
		}
		if (panelMain != null) {
			panelMain.release();
			panelMain = null;
		}
		if (panelSide != null) {
			panelSide.release();
			panelSide = null;
		}

		if (breadcrumbs != null) {
			breadcrumbs.release();
			breadcrumbs = null;
		}
	}

}
