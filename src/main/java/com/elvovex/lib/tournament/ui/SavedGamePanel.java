/*
 * Panel that shows one saved game: its icon, its bold name and first part, its store path, and the
 * date it was last saved. It also adds a delete button and a play button. Services arrive through
 * setServices and must be set before showGame, which checks the bundle. The two buttons' callbacks
 * read the listener and services at click time.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.b.c.d.worlds.World;
import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.color.ColorMath;

public class SavedGamePanel extends SavedGamesViewBase {
	/**
	 * Read by the kill and play callbacks, and by the play callback's start callback, when they
	 * fire.
	 */
	SavedGameListener listener;
	/**
	 * These five services are set by setServices. The play action reads all of them, and showGame
	 * reads bundles.
	 */
	PackCache packCache;
	BundleRepository bundles;
	CashService cashService;
	GameCoinCatalog catalog;
	AccountController accounts;
	private WorldHandle gameInfo;
	/**
	 * Supplies the icon shown at the top of the column.
	 */
	private IconSet owner;
	/**
	 * Root element returned by getKey; showGame sets a new column as its child on each call.
	 */
	private IconBox panel;

	public SavedGamePanel(IconSet owner) {
		this(Registry.DEFAULT, owner);
	}

	public SavedGamePanel(Resolver registry, IconSet owner) {
		super(registry);
		this.owner = owner;
		this.panel = new IconBox(getBase().getPanelStyle());
	}

	@Override
	public Element getKey() {
		return panel;
	}
	
	@Override
	public void setListener(SavedGameListener listener) {
		this.listener = listener;
	}

	@Override
	public void setServices(PackCache packCache, BundleRepository bundles, CashService cashService, GameCoinCatalog catalog,
			AccountController accounts) {
		this.packCache = packCache;
		this.bundles = bundles;
		this.cashService = cashService;
		this.catalog = catalog;
		this.accounts = accounts;
	}

	@Override
	public void showGame(WorldHandle gameInfo, boolean reload) {
		this.gameInfo = gameInfo;
		World world = gameInfo.getWorld();
		// A vertical column with 8 as its spacing argument.
		WeightedLinearLayout column = Ui.vertical(8);
		panel.setChild(column);
		
		String path = Messages.translate(world.getPath());
		// Whether the store's bundle is present decides the path label's colour and its overlay.
		boolean present = bundles.hasBundle(world.getStore());
		LabelSkin title1 = (LabelSkin)getBase().labelStyle();
		// Scales the style's RGB by 1.25 to brighten the title; title2 gets the same treatment.
		title1.setColor(ColorMath.scaleRgb(title1.getColor(), 1.25f));
		LabelSkin title2 = (LabelSkin)getBase().labelStyle();
		title2.setColor(ColorMath.scaleRgb(title2.getColor(), 1.25f));
		LabelSkin title3 = (LabelSkin)getBase().labelStyle();
		// When the bundle is missing, the path label uses a fixed alternate colour instead of the
		// style's colour.
		title3.setColor(present ? title3.getColor() : 0xffff0026);
		column.append2(Ui.centered(Ui.icon(owner.getSecondIcon())));
		column.append2(Ui.spacer(2));
		// The table holds: bold name, spacer and first part; the translated path; and the
		// last-saved version, formatted as year-month-day hour:minute.
		column.addExpanding(Ui.table(".-..", Ui.flow("-..", new Element[] { 
			Ui.wrap(new TextLine(title1, StringDecorated.parse("{BOLD}" + world.getName() + "{/BOLD}"))),
			Ui.spacer(12),
			new TextLine(title2, world.getPart(0))
		}), Ui.createSpacer(0), Ui.colored(Ui.createPaddedLayout(new TextLine(title3, path)), present ? 0x80ffffff : 0xffffffff), Ui.createAligned(new TextLine(getBase().labelStyle(), Messages.translateFormat("LastX[i18n]: Last: {0}", world.getVersion().format("{yyyy}-{MM}-{dd} {hh}:{mm}")))) ));
		
		column.append2(Ui.spacer(12));
		// The delete button is shown only when reload is false; the play button is always added.
		if (!reload) {
			ActionButton kill =  new ActionButton(ButtonColor.KILL);
			kill.setCallback(new GameInfoKillAction(this, gameInfo));
			column.append2(Ui.buttonCell(kill));
		}
		ActionButton load =  new ActionButton(ButtonColor.PLAY);
		// The world is passed so the play action can read its store and pack version for the
		// download check.
		load.setCallback(new GameInfoPlayAction(this, gameInfo, world));
		column.append2(Ui.buttonCell(load));		
	}
		
}
