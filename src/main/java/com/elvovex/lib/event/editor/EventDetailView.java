/*
 * Builds one event's detail row: an icon chosen by the host's account type, a bold title, a time
 * line, a sponsor column and an info button. The constructor creates and lays out every widget
 * once. update then fills them from a PlanHolder and a Time and only toggles visibility, never
 * adding or removing elements. The channel, event and title that update stores are read by
 * EventDetailListener when the info button is pressed, and getKey returns the padded container as
 * the element to place on screen.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.TextFieldView;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.match.pool.PlanHolder;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.daemon.Components;

public class EventDetailView extends EventDetailBase {
	private Element container;
	private Element leftBox;
	private Element rightBox;
	private TextLine titleLabel;
	private TextLine timeLabel;
	private TextLine sponsorLabel;
	private LinkButton sponsorName;
	private Element noSponsorLabel;
	private WeightedLinearLayout layout;

	/**
	 * These are package-private so EventDetailListener can read them, and all three stay null
	 * until update runs.
	 */
	Components channel;
	PlanHolder event;
	String title;

	public EventDetailView(IconSet iconSet) {
		this(Registry.DEFAULT, iconSet);
	}

	public EventDetailView(Resolver resolver, IconSet iconSet) {
		super(resolver);

		WeightedLinearLayout root = Ui.row(8);
		// Children go into root, but getKey returns this background-and-padding wrapper instead.
		container = Ui.padded(Ui.background(0x10FFFFFF, root), 2, 2, 2, 2);

		// Both icon boxes are built here, and update shows exactly one of them at a time.
		leftBox = Ui.padded(Ui.image(iconSet.getTwelfthIcon()), -2, 3, 0, 0);
		rightBox = Ui.padded(Ui.image(iconSet.getThirteenthIcon()), -2, 3, 0, 0);

		titleLabel = new TextLine(getStyles().labelStyle());
		timeLabel = new TextLine(getStyles().labelStyle());
		// The sponsor text color is set on this style before the TextLine is built from it; the
		// link style below is set up the same way.
		LabelSkin sponsorStyle = (LabelSkin) getStyles().labelStyle();
		sponsorStyle.setColor(0x80FFFFFF);
		sponsorLabel = new TextLine(sponsorStyle);
		TextFieldView sponsorNameStyle = getStyles().getLinkStyle();
		sponsorNameStyle.setNormalInset(0x80FFFFFF);
		sponsorName = new LinkButton(sponsorNameStyle);
		// This centered dash is what is shown when the plan has no sponsor name.
		noSponsorLabel = Ui.createCenter(new TextLine(getStyles().labelStyle(), "-"));
		// The column holds the translated heading and then the three sponsor widgets, which update
		// switches between.
		layout = Ui.column("....",
				Ui.centered(new SimpleTextLine(getStyles().getTitleStyle(), Messages.translate("sponsoredby[i18n]: sponsored by") + ": ")),
				sponsorLabel,
				sponsorName,
				noSponsorLabel);

		// The button base is resolved through this view's resolver, and its callback reads this
		// view's fields at click time.
		ActionButton infoClick = new ActionButton((ActionButtonBase) resolve(ActionButtonBase.FACTORY), ButtonColor.INFO);
		infoClick.setCallback(new EventDetailListener(this));

		// add elements
		root.append2(Ui.fitted(leftBox));
		root.append2(Ui.fitted(rightBox));
		root.addExpanding(Ui.createSpannedVertical(".-", titleLabel, Ui.createSpacer(0)));
		// The time column is held to a minimum size of 140 and holds the time label above the
		// sponsor column.
		root.append2(Ui.createMinSize(Ui.createSpannedVertical(".-.", Ui.createCenter(timeLabel), Ui.createSpacer(0), Ui.createMinimal(layout)), 140));
		root.append2(Ui.element(infoClick));
	}

	@Override
	public Element getKey() {
		return container;
	}

	@Override
	public void update(Components channel, PlanHolder event, Time time) {
		// data
		this.channel = channel;
		this.event = event;
		// The title is formatted from the plan's start time plus one and the given time. It is
		// stored untranslated and only translated when displayed.
		title = event.getPlan().formatName(event.getPlan().getStartTime() + 1L, time);

		// Templates of a unit (an official owner, as the default owner is) get the left icon;
		// everyone else's get the right one.
		if (event.getHost().getAccount().getType() == com.elvovex.lib.account.access.UserType.UNIT) {
			leftBox.setVisibility(Visibility.VISIBLE);
			rightBox.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			leftBox.setVisibility(Visibility.INVISIBLE_GONE);
			rightBox.setVisibility(Visibility.VISIBLE);
		}

		// Translation happens before bold markup is added, so the translation lookup sees the raw
		// formatted title.
		titleLabel.setText(StringDecorated.bold(Messages.translate(title)));

		// time
		if (time == null) {
			timeLabel.setText(Messages.translate("na[i18n]: n/a"));  // not available
		} else {
			long now = Time.currentMillis();
			// Three cases depend on how far away the event is. At or past the event time it shows
			// preparing. Up to 15,120,000,000 ms (175 days) ahead it shows month, day and clock
			// time. Further ahead it shows month, day and year. For example, an event 10 days away
			// takes the second branch, and one 200 days away takes the third.
			if (now >= time.getMillis()) {
				timeLabel.setText(Messages.translate("preparing[i18n]: preparing") + "...");  // preparing...
			} else if (now >= time.getMillis() - 15120000000L) {
				timeLabel.setText(time.format("{MMM} {D} @ {hh}:{mm}"));
			} else {
				timeLabel.setText(time.format("{MMM} {D}, {YYYY}"));
			}
		}

		// sponsor info
		if (event.getPlan().getSponsorName() != null) {
			if (event.getPlan().getLink() != null) {
				sponsorLabel.setVisibility(Visibility.INVISIBLE_GONE);
				sponsorName.setVisibility(Visibility.VISIBLE);
				sponsorName.setText(event.getPlan().getSponsorName());
				sponsorName.setLink(event.getPlan().getLink());
			} else {
				sponsorLabel.setVisibility(Visibility.VISIBLE);
				sponsorLabel.setText(event.getPlan().getSponsorName());
				sponsorName.setVisibility(Visibility.INVISIBLE_GONE);
			}
			noSponsorLabel.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			sponsorLabel.setVisibility(Visibility.INVISIBLE_GONE);
			sponsorName.setVisibility(Visibility.INVISIBLE_GONE);
			noSponsorLabel.setVisibility(Visibility.VISIBLE);
		}
	}
}
