/*
 * Shows one ranking entry as a horizontal row. The row holds, in order, an echelon label, an
 * account selector, the player name, an expanding spacer, the clan name, a clan selector, and a
 * column with the rating panel and a last-updated line. update fills these from the given entry or
 * wipes them all when the echelon is null. setCallback wires both selectors to one
 * DisplayListener, and setOptions applies one filter to both.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.clan.ui.SelectionPresenter;
import com.elvovex.lib.clan.ui.SelectionView;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Displays a single ranking entry: echelon, player, clan, rating and the
 * time of the last update.
 * 
 */
public class RankingDisplayImpl extends RankingDisplay {

	private WeightedLinearLayout view;
	private TextLine echelonLabel;
	private SelectionView accountSelector;
	private TextLine playerNameLabel;
	private TextLine clanNameLabel;
	private SelectionView clanSelector;
	private PositionPanel rankingInfo;
	private SimpleTextLine lastUpdatedLabel;

	public RankingDisplayImpl() {
		this(Registry.DEFAULT);
	}

	public RankingDisplayImpl(Resolver registry) {
		super(registry);

		// The base from getBase is cast to ViewSpecParser; the large and normal label fonts are
		// taken from it.
		final ViewSpecParser base = (ViewSpecParser)getBase();
		
		// === panel layout ===
		
		// general layout
		this.view = Ui.horizontal(4);

		// echelon date
		this.echelonLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.defaults(), base.getLargeFont(), -6250336, Alignment.POPULAR_OPPOSITE, Alignment.POPULAR)));
		// The echelon label is wrapped at a fixed width of 45.
		this.view.add(Ui.wrap(Ui.withWidth(this.echelonLabel, 45)));
		
		// player name
		this.accountSelector = new SelectionView((SelectionPresenter)this.resolve(SelectionPresenter.FACTORY));
		this.view.add(Ui.gap(5));
		this.view.add(Ui.embed(accountSelector));
		this.view.add(Ui.gap(5));
		this.playerNameLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.defaults(), base.getNormalFont(), -6250336, Alignment.POPULAR, Alignment.POPULAR)));
		this.view.add(Ui.wrap(this.playerNameLabel));
		// The expanding spacer takes up leftover width, which pushes the clan part and the rating
		// column toward the right end of the row.
		this.view.addExpanding(Ui.createSpacer(0));

		// clan name
		this.clanNameLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.defaults(), base.getNormalFont(), -6250336, Alignment.POPULAR, Alignment.POPULAR)));
		this.view.add(Ui.wrap(this.clanNameLabel));
		this.clanSelector = new SelectionView((SelectionPresenter)this.resolve(SelectionPresenter.FACTORY));
		this.view.add(Ui.gap(8));
		this.view.add(Ui.embed(clanSelector));
		
		this.view.add(Ui.gap(15));
		
		// ranking
		this.rankingInfo = new PositionPanel((PanelBase)this.resolve(PanelBase.KEY));

		// last updated
		this.lastUpdatedLabel = new SimpleTextLine(this.getBase().getVideo());

		// ranking & last updated information
		this.view.add(Ui.wrap(Ui.withWidth(Ui.column("...", this.rankingInfo, Ui.verticalGap(5), Ui.wrapLabel(this.lastUpdatedLabel)), 160)));
	}

	@Override
	public Element getKey() {
		return this.view;
	}

	/**
	 * Sets the listener to be notified on changes.
	 */
	@Override
	public void setCallback(DisplayListener listener) {
		// Both selectors report to the same listener, which only receives the selected member, not
		// which selector fired.
		this.accountSelector.setCallback(new AccountSelectListener(this, listener));
		this.clanSelector.setCallback(new ClanSelectListener(this, listener));
	}

	/**
	 * Display ranking.
	 */
	@Override
	public void update(Placement echelon, PositionState state, MailAddress account, Permissions permissions, 
			MailAddress clan) {
		// A null echelon means no entry, and every field is cleared instead.
		if (echelon != null) {
			// The echelon's timestamp is shown followed by a dot, so a timestamp of 3 appears as
			// 3.
			this.echelonLabel.setText((echelon != null)? echelon.getTimestamp()+".":"");
			this.accountSelector.applySelection(account, permissions);
			// A null account leaves the player name empty.
			this.playerNameLabel.setText((account != null)? account.getAddress():"");
			
			// update the clan information
			if (clan != null) {
				this.clanNameLabel.setText(clan.getAddress());
				this.clanSelector.setSelection(clan);
				this.clanSelector.setVisibility(Visibility.VISIBLE);
				
			} else {
				// Without a clan, the selector is cleared and set to INVISIBLE_GONE.
				this.clanNameLabel.setText((CharSequence)null);
				this.clanSelector.clear();
				this.clanSelector.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// update the rating info
			this.rankingInfo.setState((state != null)? state.getDetail():null);
			// The last update is formatted as year, month and day joined by dashes, then inserted
			// into the translated message.
			this.lastUpdatedLabel.setText((state != null)? Messages.translateFormat("LastUpdatedX[i18n]: Last Updated: {0}", state.getDetail().getLastUpdate().format("{YYYY}-{MM}-{DD}")):null);
		
		} else {
			// wipe clean
			this.echelonLabel.setText((CharSequence)null);
			this.accountSelector.clear();
			this.playerNameLabel.setText((CharSequence)null);
			this.clanNameLabel.setText((CharSequence)null);
			this.clanSelector.clear();
			this.rankingInfo.setState((Reading)null);
			this.lastUpdatedLabel.setText((CharSequence)null);
		}
	}
	
	/**
	 * Set options for which players are to be shown. 
	 */
	@Override
	public void setOptions(UserManager options) {
		// One filter is applied to both selectors.
		this.accountSelector.setFilter(options);
		this.clanSelector.setFilter(options);
	}

}
