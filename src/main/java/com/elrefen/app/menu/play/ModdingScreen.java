/*
 * Modding hub screen. The constructor adds a header label and two menu items, Download and
 * Customize, and createContent builds two columns of map browsers and store boxes. The left column
 * lists featured, latest and official maps; the right holds the modding product, the avatar
 * generator, coin packages and purchase restore. Several sections appear only when service, theme
 * or platform checks pass, so the layout differs by device.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.store.product.editor.ProductLoader;
import com.elvovex.lib.store.product.editor.RestorePurchasesHost;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.b.b.b.login.GameCoinStore;
import com.elvovex.lib.b.f.g.ordering.Mode;
import com.elvovex.lib.b.f.g.ordering.PackBrowser;
import com.elvovex.lib.b.f.g.ordering.PackPanel;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.boot.app.Services;

/**
 * The modding screen that allows administration (download/customize) of any bundles (incl. maps).
 */
public class ModdingScreen extends ThemedView {

	/**
	 * The no-argument and Route constructors wrap their argument in a ModdingScreenDecorator
	 * before delegating.
	 */
	public ModdingScreen() {
		this(new ModdingScreenDecorator());
	}
	
	public ModdingScreen(Route parent) {
		this(new ModdingScreenDecorator(parent));
	}
	
	public ModdingScreen(ModdingScreenDecorator parent) {
		super(parent);
		
		this.addLabel(Messages.translate("Modding[i18n]: Modding"));
		// Download carries a badge from PackPanel; Download and Customize pass the same value
		// -273362.
		this.addBadgedItem(new OpenDownloadAction(this), Messages.translate("Download[i18n]: Download"), -273362, PackPanel.create(GameApp.get()));
		this.addColoredItem(new OpenCustomizeAction(this), Messages.translate("Customize[i18n]: Customize"), -273362);
	}
	
	@Override
	public Element createContent() {
		// left & right set-up
		WeightedLinearLayout original = Ui.createRow(2);
		WeightedLinearLayout content = Ui.createColumn(4);
		original.addExpanding(content);
		WeightedLinearLayout presents = Ui.createVertical(8);
        content.addExpanding(presents);
        
        content.append2(Ui.createSeparator(2));
        
        WeightedLinearLayout projects = Ui.createVertical(8);
        content.addExpanding(projects);
        
        // featured 
        if (Services.getScreen().isEnabled()) {
            TextArea feature = new TextArea(Messages.translate("FeaturedMap[i18n]: Featured Map"));
            presents.append2(feature);
            final PackBrowser featureMaps = new PackBrowser(GameApp.get(), Mode.SELECT_FEATURE, 1L);
            presents.append2(featureMaps);
        }
        
        // newest
        if (Services.getScreen().isEnabled()) {
            TextArea newest = new TextArea(Messages.translate("LatestMap[i18n]: Latest Map"));
            presents.append2(newest);
            final PackBrowser newestMaps = new PackBrowser(GameApp.get(), Mode.RECENT, 1L);
            presents.append2(newestMaps);
        }
        
        // all
        TextArea all = new TextArea(Messages.translate("OfficialMaps[i18n]: Official Maps"));
        presents.append2(all);
        // The official maps have no condition and no count argument, unlike the two browsers
        // above, which pass 1L.
        final PackBrowser allMaps = new PackBrowser(GameApp.get(), Mode.FORMAL);
        presents.append2(allMaps);
        
        // modding
        TextArea modding = new TextArea(Messages.translate("AllMapsAndModding[i18n]: All Maps & Modding"));
        projects.append2(modding);
        // When this product completes, OpenMapsAction opens the download screen.
        final IconBox mods = new IconBox(ProductLoader.load(GameApp.get(), GameCoinStore.coinBonusSkuB, new OpenMapsAction(this)));
        projects.append2(mods);
        
        // avatars
        if (GameApp.get().getSettings2().getTheme().isEnabled()) {
            TextArea studio = new TextArea(Messages.translate("AvatarGenerator[i18n]: Avatar Generator"));
            projects.append2(studio);
            final IconBox sku = new IconBox(ProductLoader.load(GameApp.get(), GameCoinStore.coinSkuD, new OpenAvatarGeneratorAction(this)));
            projects.append2(sku);
        }
        
        // payment
        final IconBox packs;
        if (GameApp.get().getSettings2().getTheme().isEnabled() && Services.getScreen().isEnabled()) {
            TextArea coin = new TextArea(Messages.translate("CoinPackages[i18n]: Coin Packages"));
            projects.append2(coin);
            packs = new IconBox(ProductLoader.load(GameApp.get(), Product.defaultInfo));
            projects.append2(packs);
        }
        
        // restore a purchase
        if (RestorePurchasesHost.isMobile()) {
            TextArea restore = new TextArea(Messages.translate("ExistingPurchases[i18n]: Existing Purchases"));
            projects.append2(restore);
            final IconBox purchases = new IconBox(new RestorePurchasesHost(GameApp.get()));
            projects.append2(purchases);
        }
        
		// The outer row is returned, not the inner column.
		return original;
	}
}
