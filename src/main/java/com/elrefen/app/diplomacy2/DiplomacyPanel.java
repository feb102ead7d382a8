/*
 * Builds a four-tab diplomacy view (messages, inquiries, relations and opinions) and keeps it in
 * step with the game's current selection by polling on every draw. updateSelection is the core:
 * when the selected nation changes it refills both nation drop-downs and snapshots that nation's
 * date stamp, message and inquiry states and counts; on later draws it compares fresh values with
 * that snapshot and refreshes lists, visibility and tab titles only when something differs. Helper
 * listener classes in this package share the package-private fields to react to drop-down changes,
 * tab switches and deal clicks, and the public shortcuts open a tab and preselect a nation.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.client.base.assets.Constants;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.render.MapLayer;
import com.elrefen.app.map.render.MapScreen;
import com.elrefen.app.ui.ballot.TerrainLegend;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.CostRow;
import com.elrefen.app.ui.profile.FramedPanel;
import com.elrefen.app.ui.profile.ItemRow;
import com.elrefen.app.ui.profile.MessageField;
import com.elrefen.app.ui.profile.PlainButton;
import com.elrefen.app.ui.profile.ProfileEntry;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elrefen.app.ui.profile.VerticalPanel;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.media.align.Rotation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.MarginBox;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.ui.widget2.Label;

public class DiplomacyPanel extends TabPanel {

    /**
     * Nation the cached values below belong to; it is compared by reference with the screen's
     * selection, so a different object counts as a change.
     */
    private Province selectedNation = null;
    /**
     * Snapshot of getCurrentDate().getTime() and the message and inquiry states and counts for
     * selectedNation, taken on a selection change and compared on every draw; all five are -1
     * while nothing is selected, and the two counts also feed the tab titles.
     */
    private long lastStamp = -1;
    private int lastMessageState = -1;
    private int messageCount = -1;
    private int lastInquiryState = -1;
    private int inquiryCount = -1;

    // overview
    OverviewPage overview;

    // inbox
    private DealListPanel messageList;
    /**
     * The list panel and its empty label share one vertical layout; each view update makes one of
     * them visible and removes the other from the layout.
     */
    private Element messagesPanel;
    private Element noMessagesLabel;

    // inquiries
    private MessageList inquiryList;
    /**
     * Toggled against each other the same way as the message pair.
     */
    private Element inquiriesPanel;
    private Element noInquiriesLabel;

    // diplomacy
    ItemRow nationSelector;
    /**
     * These fields are package-private so the listener classes in this package can read and update
     * them directly.
     */
    ProfileEntry clearSelectionButton;
    PlayerListPanel relationsPanel;
    /**
     * Frame handed to the shared map screen when the diplomacy tab opens; opinionsMapView does the
     * same for the opinions tab.
     */
    MarginBox mapView;

    // opinions
    ItemRow opinionNationSelector;
    ProfileEntry opinionClearButton;
    ColorLabel averageOpinionLabel;
    WeightedLinearLayout opinionDetails;
    ColorLabel opinionOfYouLabel;
    ColorLabel aiDifficultyLabel;
    MarginBox opinionsMapView;

    /**
     * Tabs are added in the order messages, inquiries, diplomacy, opinions, which fixes the
     * indices 0 to 3 used by setItemTitle, setSelectedIndex and TabSwitchListener. game.getGame()
     * must return a GameState, as it is cast for both cost rows.
     */
    public DiplomacyPanel(final MapView game, final DiplomacyCallback callback, final MapScreen mapController) {
        super(game, Constants.ICON_TAB_0, Constants.ICON_TAB_1, Constants.ICON_TAB_2, Constants.ICON_TAB_3, Constants.ICON_TAB_4);

        // overview
        this.overview = new OverviewPage(game, mapController);

        // inbox
        WeightedLinearLayout messageLayout = Ui.createVertical();
        // The listener holds this panel so that a changed deal can open the overview page.
        this.messageList = new DealListPanel(game, new DiplomacyListener(this, callback, mapController));
        this.messagesPanel = new VerticalPanel(this.messageList);
        messageLayout.addExpanding(this.messagesPanel);
        this.noMessagesLabel = new Label(Messages.translate("noMessages[i18n]: no messages"));
        // Both children start visible; updateSelection switches between them the first time it
        // updates the view, which needs a selected nation or a change of selection.
        messageLayout.addExpanding(this.noMessagesLabel);

        // The list sits between two labels turned by 270 degrees, reading them and you.
        Element view = Ui.layout(".-.",
                Ui.rotate(new MessageField(Messages.translate("them[i18n]: them")), Rotation.DEG_270),
                messageLayout,
                Ui.rotate(new MessageField(Messages.translate("you[i18n]: you"), null, true), Rotation.DEG_270));
        // Added untitled; updateSelection later sets the title at index 0, with the message count
        // when that count is positive.
        this.addSplitTab(null, view);

        // inquiries
        WeightedLinearLayout inquiryLayout = Ui.createVertical();
        this.inquiryList = new MessageList(game);
        this.inquiriesPanel = new VerticalPanel(this.inquiryList);
        inquiryLayout.addExpanding(this.inquiriesPanel);
        this.noInquiriesLabel = new Label(Messages.translate("noInquiries[i18n]: no inquiries"));
        inquiryLayout.addExpanding(this.noInquiriesLabel);

        view = Ui.layout(".-.",
                Ui.rotate(new MessageField(Messages.translate("them[i18n]: them")), Rotation.DEG_270),
                inquiryLayout,
                Ui.rotate(new MessageField(Messages.translate("you[i18n]: you"), null, true), Rotation.DEG_270));
        // Untitled as well; index 1 gets the inquiries title.
        this.addSplitTab(null, view);

        // diplomacy
        WeightedLinearLayout layoutN = Ui.createVertical();
        layoutN.append2(new MessageField(Messages.translate("Nations[i18n]: Nations")));

        WeightedLinearLayout layoutHN = Ui.createRow();
        layoutN.append2(layoutHN);
        layoutHN.append2(Ui.createSpacer(17));
        layoutHN.append2(Ui.createMiddleLeft(new ColorLabel(Messages.translate("Nation[i18n]: Nation") + ": ", 0xff808080)));  // Gray
        layoutHN.addExpanding(Ui.createSpacer(0));

        this.nationSelector = new ItemRow(game, Messages.translate("SelectDOT[i18n]: Select..."));
        // Each change of this drop-down runs NationSelectListener.
        this.nationSelector.setListener(new NationSelectListener(this));
        layoutHN.append2(Ui.createMinSize(this.nationSelector, 200));

        this.clearSelectionButton = new ProfileEntry(game, new DiplomacyTargetListener(this, callback));
        // Hidden until NationSelectListener sees a picked nation.
        this.clearSelectionButton.setVisibility(Visibility.INVISIBLE);
        layoutN.append2(new PlainButton(Ui.createPaddedLayout(this.clearSelectionButton, 35, 35, 12, 12)));

        layoutN.append2(Ui.createSpacer(5));

        relationsPanel = new PlayerListPanel(game, callback);
        layoutN.addExpanding(new SkinnedButton(Messages.translate("Relations[i18n]: Relations"), new VerticalPanel(relationsPanel)));

        WeightedLinearLayout layoutM = Ui.createVertical();
        layoutM.append2(new MessageField(Messages.translate("Map[i18n]: Map")));

        mapView = new FramedPanel();
        layoutM.append2(Ui.createMiddleFill(mapView));
        layoutM.append2(new CostRow((GameState) game.getGame()));

        this.addSplitTab(Messages.translate("Diplomacy[i18n]: Diplomacy"), layoutN, layoutM);

        // opinions
        WeightedLinearLayout layoutO = Ui.createVertical();
        layoutO.append2(new MessageField(Messages.translate("Nations[i18n]: Nations")));

        WeightedLinearLayout layoutHO = Ui.createRow();
        layoutO.append2(layoutHO);
        layoutHO.append2(Ui.createSpacer(17));
        layoutHO.append2(Ui.createMiddleLeft(new ColorLabel(Messages.translate("OpinionsOf[i18n]: Opinions of") + ": ", 0xff808080)));  // Gray
        layoutHO.addExpanding(Ui.createSpacer(0));

        this.opinionNationSelector = new ItemRow(game, Messages.translate("SelectDOT[i18n]: Select..."));
        // OpinionRefresher fills the average and detail labels whenever this drop-down changes.
        this.opinionNationSelector.setListener(new OpinionRefresher(this, game));
        layoutHO.append2(Ui.createMinSize(this.opinionNationSelector, 200));

        this.opinionClearButton = new ProfileEntry(game, new OpinionTargetListener(this, callback));
        // Hidden until a nation is picked in the opinions drop-down.
        this.opinionClearButton.setVisibility(Visibility.INVISIBLE);
        layoutO.append2(new PlainButton(Ui.createPaddedLayout(this.opinionClearButton, 35, 35, 12, 12)));

        layoutO.append2(Ui.createSpacer(5));

        WeightedLinearLayout averageLayout = Ui.createVertical();
        layoutO.addExpanding(new SkinnedButton(Messages.translate("Opinion[i18n]: Opinion"), averageLayout));

        this.averageOpinionLabel = new ColorLabel();
        averageLayout.append2(Ui.createSpannedRow(".-..",
                new ColorLabel(Messages.translate("Average[i18n]: Average") + ":", 0xff808080),  // Gray
                Ui.createSpacer(0),
                this.averageOpinionLabel,
                new CaptionLabel(Messages.translate("AverageOpinionETC[i18n]: How much the selected nation is liked by the other nations on average."))
                ));

        // The opinion-of-you and AI difficulty rows sit in one layout so OpinionRefresher can show
        // or remove them together, depending on the pick's content.
        this.opinionDetails = Ui.createVertical();
        averageLayout.append2(this.opinionDetails);
        this.opinionOfYouLabel = new ColorLabel();
        this.opinionDetails.append2(Ui.createSpannedRow(".-..",
                new ColorLabel(Messages.translate("OpinionOfYou[i18n]: Opinion of you") + ": ", 0xff808080),  // Gray
                Ui.createSpacer(0),
                this.opinionOfYouLabel,
                new CaptionLabel(Messages.translate("OpinionOfYouETC[i18n]: How much the selected nation likes you."))
                ));

        this.aiDifficultyLabel = new ColorLabel();
        this.opinionDetails.append2(Ui.createSpannedRow(".-..",
                new ColorLabel(Messages.translate("AIDifficulty[i18n]: AI Difficulty") + ": ", 0xff808080),  // Gray
                Ui.createSpacer(0),
                this.aiDifficultyLabel,
                new CaptionLabel(Messages.translate("AIDifficultyETC[i18n]: The AI difficulty."))
                ));

        TerrainLegend legend = new TerrainLegend();
        legend.addSecondRowEntry(0xff00acc2, Messages.translate("selected[i18n]: selected"));
        legend.addSecondRowEntry(0xff909090, Messages.translate("unknown[i18n]: unknown"));
        // The gradient entries take their colors from the opinions layer at +100, 0 and -100, and
        // their labels are those values as signed percentages, so the legend follows the same
        // mapping as the map.
        legend.addSecondRowEntry(MapLayer.OPINIONS.colorFor(100), Messages.translate(Percent.SIGNED_PERCENT_0.format(100)));
        legend.addSecondRowEntry(MapLayer.OPINIONS.colorFor(0), Messages.translate(Percent.SIGNED_PERCENT_0.format(0)));
        legend.addSecondRowEntry(MapLayer.OPINIONS.colorFor(-100), Messages.translate(Percent.SIGNED_PERCENT_0.format(-100)));

        layoutO.append2(Ui.createSpacer(5));
        layoutO.append2(new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), legend));

        WeightedLinearLayout layoutM2 = Ui.createVertical();
        layoutM2.append2(new MessageField(Messages.translate("Map[i18n]: Map")));

        opinionsMapView = new FramedPanel();
        layoutM2.append2(Ui.createMiddleFill(opinionsMapView));
        layoutM2.append2(new CostRow((GameState) game.getGame()));

        this.addSplitTab(Messages.translate("Opinions[i18n]: Opinions"), layoutO, layoutM2);

        // set listener (after initializing the tabs above)
        this.setTabListener(new TabSwitchListener(this, mapController, callback));

        // perform custom initializations
        this.onInit();
	}

	/**
	 * Opens the messages tab at index 0.
	 */
	public void setCreateBarStyle() {
		this.setSelectedIndex(0);
	}

	/**
	 * Opens the inquiries tab at index 1.
	 */
	public void createTabStyle() {
		this.setSelectedIndex(1);
	}

    /**
     * Refreshes both drop-downs first so their items match the current selection, then opens the
     * diplomacy tab and picks the given nation in its drop-down.
     */
    public void update(final Province nation) {
        this.updateSelection();

        this.setSelectedIndex(2);
        this.nationSelector.select(nation);
    }

    /**
     * Same steps for the opinions tab at index 3 and its drop-down.
     */
    public void notifyChildAdded(Province target) {
        this.updateSelection();

        this.setSelectedIndex(3);
        this.opinionNationSelector.select(target);
    }

    public void onInit() {
        // to be overriden for custom initialization
    }

    /**
     * Runs on every draw and at the start of update and notifyChildAdded. Two passes both compare
     * selectedNation with the screen's selection: the first refills the drop-downs, the second
     * stores the new selection and its snapshot. The first must run before selectedNation is
     * overwritten, or it would never see the change.
     */
    private void updateSelection() {
        // check whether the game selection updates require to update the nation selector
        if (this.selectedNation != this.screen.getSelection()) {
            // check if we need to update the nations
            if (this.screen.getSelection() != null) {
                // we have a selected nation
                Province s = (Province)this.screen.getSelection();
                // Items are the selected nation first, then each active nation other than it that
                // its diplomacy reports as related; e.g. with A selected, B active and related,
                // and C inactive, the list is A, B.
                this.nationSelector.clear();
                this.nationSelector.addItem(s);
                for (int i=0; i<((GameState)screen.getGame()).getCount(); i++) {
                    Province nation = ((GameState)screen.getGame()).getNationAt(i);
                    if (nation.isActive() &&
                        (s == null || (!s.equals(nation) && s.getDiplomacy().isRelatedTo(nation)))) {
                        this.nationSelector.addItem(nation);
                    }
                }
                // The entry button, the drop-down's pick and the relations list all follow the new
                // selection.
                this.clearSelectionButton.notifyChildRemoved(s);

                this.nationSelector.select(s);
                this.relationsPanel.update(s);

                // The opinions drop-down is rebuilt with the same filter and order.
                this.opinionNationSelector.clear();
                this.opinionNationSelector.addItem(s);
                for (int i=0; i<((GameState)screen.getGame()).getCount(); i++) {
                    Province nation = ((GameState)screen.getGame()).getNationAt(i);
                    if (nation.isActive() &&
                        (s == null || (!s.equals(nation) && s.getDiplomacy().isRelatedTo(nation)))) {
                        this.opinionNationSelector.addItem(nation);
                    }
                }
                this.opinionClearButton.notifyChildRemoved(s);

                this.opinionNationSelector.select(s);
            }
        }

        // check whether the message and inquiry views need updating
        boolean updateView = false;
        // Set only on a change of nation, so the two list containers are refreshed only then; a
        // counter change alone just updates the lists and titles.
        boolean messageListChanged = false;
        if (this.selectedNation != this.screen.getSelection()) {
            // changed nation selection
            this.selectedNation = (Province)this.screen.getSelection();
            updateView = true;
            if (this.selectedNation != null) {
                this.lastStamp = ((GameState)screen.getGame()).getCurrentDate().getTime();
                this.lastMessageState = this.selectedNation.getMessages().getState();
                this.messageCount = this.selectedNation.getMessages().getCount((GameState)screen.getGame(), this.selectedNation);
                this.lastInquiryState = this.selectedNation.getInquiries().getState();
                this.inquiryCount = this.selectedNation.getInquiries().getCount();
            } else {
                // Losing the selection resets the snapshot to -1 but leaves both drop-downs
                // holding their previous items.
                this.lastStamp = -1;
                this.lastMessageState = -1;
                this.messageCount = -1;
                this.lastInquiryState = -1;
                this.inquiryCount = -1;
            }
            messageListChanged = true;
        } else if (this.selectedNation != null) {
            // check if we need to update the button view
            long stamp = ((GameState)screen.getGame()).getCurrentDate().getTime();
            // Any of the five values differing from the snapshot causes one view update; e.g. a
            // new message raising the count from 2 to 3 updates the lists and retitles tab 0 as
            // Messages (3).
            int messageState = this.selectedNation.getMessages().getState();
            int messageCount = this.selectedNation.getMessages().getCount((GameState)screen.getGame(), this.selectedNation);
            int inquiryState = this.selectedNation.getInquiries().getState();
            int inquiryCount = this.selectedNation.getInquiries().getCount();
            if (stamp != this.lastStamp ||
                messageState != this.lastMessageState ||
                messageCount != this.messageCount ||
                inquiryState != this.lastInquiryState ||
                inquiryCount != this.inquiryCount) {
                // always refresh this view, no matter if we ever show any messages...
                this.lastStamp = stamp;
                this.lastMessageState = messageState;
                this.messageCount = messageCount;
                this.lastInquiryState = inquiryState;
                this.inquiryCount = inquiryCount;
                updateView = true;
            }
        }
        if (updateView) {
            // This is the same object as selectedNation at this point, read again from the screen.
            Province nation = (Province)this.screen.getSelection();

            // A positive message state shows the list, while any other state or no nation shows
            // the empty label; inquiries follow the same rule.
            if (nation != null && nation.getMessages().getState() > 0) {
                this.messagesPanel.setVisibility(Visibility.VISIBLE);
                this.noMessagesLabel.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                this.messagesPanel.setVisibility(Visibility.INVISIBLE_GONE);
                this.noMessagesLabel.setVisibility(Visibility.VISIBLE);
            }
            if (nation != null && nation.getInquiries().getState() > 0) {
                this.inquiriesPanel.setVisibility(Visibility.VISIBLE);
                this.noInquiriesLabel.setVisibility(Visibility.INVISIBLE_GONE);
            } else {
                this.inquiriesPanel.setVisibility(Visibility.INVISIBLE_GONE);
                this.noInquiriesLabel.setVisibility(Visibility.VISIBLE);
            }

            // update the lists
            this.messageList.update(nation);
            // Both lists receive the nation even when it is null.
            this.inquiryList.update(nation);

            // stored counts for the tab titles
            int messageCount = this.messageCount;
            int inquiryCount = this.inquiryCount;

            // A zero count, or -1 with no selection, shows the plain title.
            if (messageCount <= 0) {
                this.setItemTitle(0, Messages.translate("Messages[i18n]: Messages"));
            } else {
                this.setItemTitle(0, Messages.translateFormat("MessagesX[i18n]: Messages ({0})", messageCount));
            }
            if (inquiryCount <= 0) {
                this.setItemTitle(1, Messages.translate("Inquiries[i18n]: Inquiries"));
            } else {
                this.setItemTitle(1, Messages.translateFormat("InquiriesX[i18n]: Inquiries ({0})", inquiryCount));
            }

            // update list if needed
            if (messageListChanged) {
                ((VerticalPanel)this.messageList.getParent()).refresh();
                ((VerticalPanel)this.inquiryList.getParent()).refresh();
            }
        }
    }

    @Override
    public void draw(Timing timing) {
        // Polling here lets changes of selection, date, messages or inquiries reach the view
        // without any explicit notification; it runs before super.draw so the frame shows them.
        this.updateSelection();
        super.draw(timing);
    }

    public void refreshTabs() {
        // Only the overview page is refreshed here.
        this.overview.refresh();
    }

	/** Same as createTabStyle: turns to the inquiries. */
	public void select() {
		createTabStyle();
	}

	/** Same as setCreateBarStyle: turns to the messages. */
	public void deselect() {
		setCreateBarStyle();
	}

	/** Same as update: the relations with the nation. */
	public void setProvince(Province nation) {
		update(nation);
	}

	/** Same as notifyChildAdded: the opinions of the nation. */
	public void clearProvince(Province nation) {
		notifyChildAdded(nation);
	}
}
