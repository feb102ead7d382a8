/*
 * Shows the installed bundles as a list of item controllers that loads asynchronously. setup
 * stores the services and calls refresh, which puts up a loading label, snapshots the repository's
 * cache time and size, and schedules a BundleRefreshTask one second later. That task collects the
 * bundles and starts their resource loads. BundleLoadCallback then stores them through setBundles
 * and renders them with showBundles while the view is active. Held resources are released on
 * deactivation, before each reload and when the list is replaced.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.b.b.b.login.StoreType;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.module.content.download.bundle.BundleInfo;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;

import java.util.List;

public class BundleListView extends BundleListViewBase {

	private PackCache bundleSource;
	
	BundleRepository installedBundles;
	private CashService bundleLocation;
	private GameCoinCatalog bundleFilter;
	private GameBoard bundleSorter;
	private AccountController bundleOptions;
	
	/**
	 * When false, the list also shows the repository's STORE_EDIT bundles and the observer's
	 * auto-refresh check runs; when true, installed bundles are marked PLAY.
	 */
	boolean editable;
	
	BundleListener listener;
	
	/**
	 * Repository cache time captured at the last refresh; null until setup runs, which keeps the
	 * observer's check off.
	 */
	Time refreshState = null;
	
	boolean active = false;
	/**
	 * Pairs of ViewMode and BundleKey whose resources are currently loaded; null when none are
	 * held, and only touched under this object's lock in setBundles and releaseBundles.
	 */
	private List bundles = null; 
	
	WeightedLinearLayout observer = new BundleListObserver(this, 4);
	private Element contentHandle = new TextLabel(getSkin().getLoadingStyle());
	
	/**
	 * Repository size at the last refresh, compared by the observer against the current size.
	 */
	int rowCount;
	
	public BundleListView() {
		this(Registry.DEFAULT);
	}
	
	public BundleListView(Resolver registry) {
		super(registry);
		
		observer.addExpanding(contentHandle);
	}
	
	@Override
	public Element getKey() {
		return observer;
	}
	
	@Override
	public void setListener(BundleListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Releases the list held so far before taking the new one, so the old resources are not left
	 * loaded.
	 */
	synchronized void setBundles(List bundles) {
		releaseBundles();
		this.bundles = bundles;
	}
	
	/**
	 * Releases each bundle's key3 resource and the primary store of each of its parts, which are
	 * the loads BundleRefreshTask starts, then clears the list; does nothing when no list is held.
	 */
	final synchronized void releaseBundles() {
		if (this.bundles != null) {
			for (int i = 0; i < bundles.size(); i++) {
				BundleInfo info = ((BundleKey)((Pair)bundles.get(i)).getSecond()).getInfo();
				info.getKey3().release();
				for (int j = 0; j < info.getCount(); j++) {
					info.getPart(j).getPrimaryStore().release();
				}
			}
			bundles = null;
		}
	}

	@Override
	public void setup(PackCache bundleSource, BundleRepository installedBundles, CashService bundleLocation, GameCoinCatalog bundleFilter, GameBoard bundleSorter, AccountController bundleOptions, boolean editable) {
		this.bundleSource = bundleSource;
		this.installedBundles = installedBundles;
		this.bundleLocation = bundleLocation;
		this.bundleFilter = bundleFilter;
		this.bundleSorter = bundleSorter;
		this.bundleOptions = bundleOptions;
		this.editable = editable;
		
		refresh();
	}
	
	/**
	 * Equals the number of pairs BundleRefreshTask builds: with 3 installed and 2 STORE_EDIT
	 * bundles it gives 5 when not editable and 3 when editable.
	 */
	final int getBundleCount() {
		int count = installedBundles.size();
		if (!editable) count += installedBundles.countOf(StoreType.STORE_EDIT);
		return count;
	}
	
	final void refresh() {
		// Drops the current rows and shows the loading label again until the delayed load
		// completes.
		observer.removeAll();
		observer.addExpanding(contentHandle);
		
		// The resources of the list being replaced are released now rather than when the new load
		// finishes.
		releaseBundles();
		
		// Snapshot read by BundleListObserver.draw to detect rows removed since this refresh.
		refreshState = installedBundles.getCache();
		rowCount = installedBundles.size();
		
		// reload the bundles after a short delay
		Services.getScreen().schedule(new BundleRefreshTask(this, 1000));
	}
	
	final void showBundles(WeightedLinearLayout observer, List bundles) {
		// An empty result shows a single info row instead of items.
		if (bundles.size() == 0) {
			observer.append2(new IconBox(getSkin().getInfoIcon(), new TextLine(getSkin().labelStyle(), Messages.translate("NoBundlesFound[i18n]: No bundles found."))));
		} else {
			for (int i = 0; i < bundles.size(); i++) {
				BundleKey key = (BundleKey)((Pair)bundles.get(i)).getSecond();
				ViewMode mode = (ViewMode)((Pair)bundles.get(i)).getFirst();
				
				BundleItemController item = new BundleItemController(bundleSource, installedBundles, bundleLocation, bundleFilter, bundleSorter, bundleOptions, key, mode);
				item.setListener(new BundleItemHandler(this));
				// Rows are added only if the target layout is attached at this point.
				if (observer.isAttached()) observer.append2(item);
			}
		}
	}
	
}
