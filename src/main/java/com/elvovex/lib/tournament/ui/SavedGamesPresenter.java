package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.b.c.d.worlds.World;
import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.b.c.d.worlds.WorldStore;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;

import java.util.Collections;
import java.util.List;

/**
 * The user continue a saved game and can also remove (delete) saved games from 
 * the saved game list.
 */
public class SavedGamesPresenter extends SavedGamesPresenterBase {

	/**
	 * True while the view is active; a finished load only fills the list when this is set.
	 */
	boolean visible = false;
    WeightedLinearLayout view;
    private Element label;

    private CashService cash;
    WorldStore store; // the store where to load from
    private PackCache packs;
    private BundleRepository repo;
    /**
     * Handles from the last load; null when nothing is held.
     */
    private List pending = null; // currently loaded bundles
    private GameCoinCatalog catalog;
    private AccountController accountController;
    
    SavedGameSelectHandler listener; // user event listener
 
    /**
     * Upper bound on rows shown; Long.MAX_VALUE shows all.
     */
    private long limit; // limit the number of results (number)
    private boolean readonly; // read-only mode
    
    /**
     * Create new view with defaults.
     */
    public SavedGamesPresenter() {
    	this(Registry.DEFAULT);
    }
    
    /**
     * Create new view with defaults.
     */
    public SavedGamesPresenter(Resolver resolver) {
    	// Takes no font and a fixed background color, neither of which is used.
    	this(resolver, null, -65536);
    }

    /**
     * Create new view; the font and the color are not used.
     */
    public SavedGamesPresenter(Resolver resolver, TextLayout f, int bgcolor) {
    	super(resolver);

        this.pending = null;

        // The panel clears loaded bundles whenever it becomes inactive.
        this.view = new SavedGamesVisibilityHandler(this, 4);

        // label
        this.label = new TextLabel(getBase().getCrypto());
        // The label is the only child until a load finishes.
        view.addExpanding(label);
    }
    
    /**
     * Returns the view.
     */
    @Override
    public Element getKey() {
        return view;
    }
    
    /**
     * Set the bundle select listener
     */
    @Override
    public void setListener(SavedGameSelectHandler listener) {
        // Receives picks made in any info row.
        this.listener = listener;
    }

    /**
     * Update with the given bundles for the view (in case of load complete).
     */
    synchronized void setBundles(List bundles) {
        // clean the old pending bundles (for garbage collection)
        clearBundles();

        // set new pending bundles
        this.pending = bundles;
    }

    /**
     * Clears the pending bundles if any (conserve memory if invisible for example).
     */
    final synchronized void clearBundles() {
        // Releases each world's digest before dropping the list; a null digest is skipped.
        if (pending != null) {
	        // clean the old pending bundles (for garbage collection)
	        for (int i=0; i<pending.size(); i++) {
	            WorldHandle handle = (WorldHandle)pending.get(i);
	            World world = handle.getWorld();
	            
	            // release resources
                if (world.getDigest() != null) {
                    world.getDigest().release();
                }
	        }
	        
	        // Setting null makes a second call do nothing.
	        pending = null;
        }
    }
    
    /**
     * Set up for loading saved games.
     */
    @Override
    public void setup(PackCache packs, BundleRepository repo, CashService cash, GameCoinCatalog catalog, 
    		AccountController accountController, WorldStore store, long limit, boolean readonly) {
        this.cash = cash;
    	this.packs = packs;
        this.repo = repo;
        this.catalog = catalog;
        this.accountController = accountController;
        
        this.store = store;
        this.limit = limit;
        this.readonly = readonly;
        
        // Loading starts right after the services are stored, so all fields must be set before
        // this call.
        refresh();
    }

    /**
     * Returns the row height in pixels.
     */
    final int getRowHeight() {
    	// Fixed row height of the saved game list, in pixels.
    	return 64;
    }
    
    /**
     * Refreshes this view by scheduling the loading of saved games.
     */
    private void refresh() {
        // Resets the view to the label alone and drops old bundles before scheduling a new load.
        view.removeAll();
        view.addExpanding(label);
        clearBundles();
        
        // SCHEDULE LOADING
        Services.getScreen().schedule(new SavedGamesLoadTask(this, 1 * 1000L));
    }

    /**
     * Sets up the view for multiple saved game bundles.
     */
    final void populateView(WeightedLinearLayout view, List bundleList) {
		// An empty store shows a warning row instead of a list.
		if (bundleList.size() == 0) {
			view.append2(new IconBox(getBase().getWarningIcon(), Ui.createMinBox(Ui.createCenter(Ui.createPaddedLayout(new TextLine(getBase().getTextStyle(), Messages.translate("Nosavedgames[i18n]: No saved games.")), 10, 0, 0, 0)), 0, 30)));
		}
		else {
			// we got bundles - sort and display
			Collections.sort(bundleList, new SavedGamesComparator(this));
			
			// Shows at most limit rows; e.g. a limit of 5 with 12 saves shows the 5 oldest after
			// sorting.
			int max = (int)MathUtil.min(limit, bundleList.size());
	        for (int i=0; i<max; i++) {
	        	WorldHandle handle = (WorldHandle)bundleList.get(i);
	        	GameInfoPresenter infoPage = new GameInfoPresenter(packs, repo, cash, catalog, accountController, handle, readonly);
	            infoPage.setListener(new SavedGameDeleteHandler(this, handle, view, infoPage));
	            // Rows are only added while the view is attached.
	            if (view.isAttached()) {
	            	view.append2(infoPage);
	            }
	        }
		}
	}
    
}
