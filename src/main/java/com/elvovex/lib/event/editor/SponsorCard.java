/*
 * Builds a card with three stacked parts: a headed list of open events, a headed upcoming-events
 * panel inside a height-adjustable box, and a sponsor button. The constructor builds every widget
 * once. update sets the headings from the rank's event-type name and refills both lists for the
 * channel in one of two sizes. Selections in the open list reach the registered
 * SponsorCardListener through SponsorCardDelegate, and the button opens SponsorDialog with the
 * channel stored by the last update.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.MinSizeView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.daemon.Components;

public class SponsorCard extends SponsorCardBase {
    private WeightedLinearLayout root;

    /**
     * These fields are package-private for SponsorCardDelegate and SponsorClickAction. channel
     * stays null until update runs, and listener stays null until setListener is called.
     */
    Components channel;
    SponsorCardListener listener;

    private TextLine openLabel;
    private RaceGridHost eventList;

    private TextLine upcomingLabel;
    private EventListLauncher countdown;
    private MinSizeView countdownBox;

    private WeightedLinearLayout sponsorRow;
    private Button2 sponsorButton;


    public SponsorCard() {
        this(Registry.DEFAULT);
    }

    public SponsorCard(Resolver resolver) {
        super(resolver);

        root = Ui.column(8);

        openLabel = new SimpleTextLine(getStyles().getTitleStyle());
        // The open-events list is resolved through this card's resolver, and its selections go to
        // SponsorCardDelegate.
        eventList = new RaceGridHost((RacePanelBase) resolve(RacePanelBase.FACTORY));

        eventList.setHandler(new SponsorCardDelegate(this));

        // The heading row places the label beside a horizontal box stretched across the remaining
        // width.
        root.append2(Ui.row("...-.", Ui.spacer(3), Ui.centered(openLabel), Ui.spacer(5), Ui.centered(Ui.stretched(new OrientedBox(Orientation.HORIZONTAL))), Ui.spacer(5)));
        root.addExpanding(eventList);

        upcomingLabel = new SimpleTextLine(getStyles().getTitleStyle());
        countdown = new EventListLauncher((EventListView) resolve(EventListView.factory));
        // The box starts with no minimum size; update sets its minimum height.
        countdownBox = Ui.minSize(countdown, 0, 0);
        sponsorRow = Ui.column("..", Ui.row("...-.", Ui.spacer(3), Ui.centered(upcomingLabel), Ui.spacer(5), Ui.centered(Ui.stretched(new OrientedBox(Orientation.HORIZONTAL))), Ui.spacer(5)), countdownBox);
        root.append2(sponsorRow);

        // The button label is the translated word followed by two spaces and a heart glyph.
        sponsorButton = new Button2(getStyles().buttonStyle(), Messages.translate("Sponsor[i18n]: Sponsor") + "  ❤");
        sponsorButton.setListener(new SponsorClickAction(this));

        root.append2(Ui.createSpannedRow("-.", Ui.createSpacer(0), Ui.createMinSize(sponsorButton, 120)));
    }

    @Override
    public Element getKey() {
        return root;
    }

    @Override
    public void setListener(SponsorCardListener listener) {
        this.listener = listener;
    }

    @Override
    public void update(Components channel, Rank parentCategory, boolean setSize) {
    	// initialize
    	this.channel = channel;

        // Both headings begin with the translated event-type name for the rank, followed by
        // separately translated text, for example name + ": Open..." and name + ": Upcoming".
        openLabel.setText(Messages.translate(Plan.eventTypes.nameOf(parentCategory)) + ": " + Messages.translate("Open[i18n]: Open") + "...");
        upcomingLabel.setText(Messages.translate(Plan.eventTypes.nameOf(parentCategory)) + ": " + Messages.translate("Upcoming[i18n]: Upcoming"));
        // setSize picks between two layouts. true passes 1 to the open list and 4 to the upcoming
        // panel with a 260 minimum height; false passes 2 and 3 with 195. The upcoming row is made
        // visible in both cases.
        if (setSize) {
            eventList.show(channel, parentCategory, RaceState.OPEN, 1);
            countdown.update(channel, parentCategory, 4);
            countdownBox.setMinHeight(260);
            sponsorRow.setVisibility(Visibility.VISIBLE);
        } else {
            eventList.show(channel, parentCategory, RaceState.OPEN, 2);
            countdown.update(channel, parentCategory, 3);
            countdownBox.setMinHeight(195);
            sponsorRow.setVisibility(Visibility.VISIBLE);
        }
        
        // sponsor button only shown for the ZERO rank
		sponsorButton.setVisibility(Rank.ZERO.equals(parentCategory) ? Visibility.VISIBLE : Visibility.INVISIBLE);
    }
}
