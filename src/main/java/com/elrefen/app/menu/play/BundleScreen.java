/*
 * Modding "Customize" screen. The constructor adds header labels and, when the screen settings are
 * enabled, a GUI-test menu item. createContent lays out installed bundles, a bundle maker, an
 * optional promo deal and a list of released games. Picking an installed bundle opens the map
 * editor through BundleViewListener.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.store.product.editor.ProductStoreView;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.b.f.g.ordering.GameScreen;
import com.elvovex.lib.b.f.g.ordering.RenderHolder;
import com.elvovex.lib.games.GameCatalog;
import com.elvovex.lib.about.ui.ReleaseListView;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.boot.app.Services;

/**
 * The bundle screen (manage "bundles" which are "mods").
 */
public class BundleScreen extends ThemedView {

    /**
     * Both short constructors wrap their argument in a new MenuCache and delegate to the MenuCache
     * constructor.
     */
    public BundleScreen() {
        this(new MenuCache());
    }

    public BundleScreen(Route parent) {
        this(new MenuCache(parent));
    }

	public BundleScreen(MenuCache parent) {
		super(parent);

		this.addLabel(Messages.translate("Modding[i18n]: Modding"));
		this.addLabel(Messages.translate("Customize[i18n]: Customize"));

		// The GUI-test item appears only while the screen settings report enabled.
		if (Services.getScreen().getSettings().isEnabled()) {
			this.addItem(new OpenGuiTestAction(this), "GUI Test");
		}
	}
	
	@Override
	public Element createContent() {
		// center set-up
		WeightedLinearLayout content = Ui.createRow(4);

		// containers
		WeightedLinearLayout containerTop = Ui.createRowLayout();
        // containerTop holds top, a separator and bottom in that order; top and bottom are added
        // as expanding, and the separator is appended without expanding.
        content.addExpanding(containerTop);

		WeightedLinearLayout top = Ui.createVertical(8); // control mods
        containerTop.addExpanding(top);

		containerTop.append2(Ui.createSeparator(2));

		WeightedLinearLayout bottom = Ui.createVertical(8); // install mods
        containerTop.addExpanding(bottom);
		
		// control mods
		TextArea installed = new TextArea(Messages.translate("InstalledBundles[i18n]: Installed Bundles"));
		top.append2(installed);
		GameScreen mods = new GameScreen(GameApp.get(), false);
		// A click on a bundle goes to BundleViewListener, which opens the map editor for that
		// bundle's store; its info action throws instead.
		mods.setListener(new BundleViewListener(this));
		top.addExpanding(mods);
			
			// bundle maker
			TextArea publish = new TextArea(Messages.translate("BundleMaker[i18n]: Bundle Maker"));
			bottom.append2(publish);
			IconBox mapsbrary = new IconBox(RenderHolder.withAdapter(new ReloadListener(this)));
			bottom.append2(mapsbrary);
		
			// special deal
			if (ProductStoreView.isNonApplePlatform()) {
				TextArea deal = new TextArea(Messages.translate("PromoDeal[i18n]: Promo Deal"));
				bottom.append2(deal);
				IconBox dealBox = new IconBox(new ProductStoreView(GameApp.get()));
				bottom.append2(dealBox);
			}
			
			// our games
			TextArea games = new TextArea(Messages.translate("OurGames[i18n]: Our Games"));
			bottom.append2(games);
			ReleaseListView releases = new ReleaseListView(GameCatalog.INSTANCE);
			bottom.append2(releases);
		
		return content;
    }
}
