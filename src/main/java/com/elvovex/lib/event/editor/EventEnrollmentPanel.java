/*
 * Builds an event enrollment card and refreshes it from plan data. The constructor nests a column
 * inside a background and padding, with two logos, a title row with enrolled and not-enrolled
 * labels, a status row with a progress display and sponsor text, and a play button. refresh stores
 * the event and plan, then sets each part's visibility: the logo from the schedule's time control,
 * the enrollment label from the roster and the schedule, the status text or progress display from
 * the race state, and the sponsor as a link, a plain label or a separator.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.AbstractProgressDisplay;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.widget2.ColorMode;
import com.elvovex.lib.ui.widget2.MediaComponent;
import com.elvovex.lib.ui.widget2.ModeLabel;
import com.elvovex.lib.ui.widget2.TextModeView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.TextFieldView;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.match.pool.PlanSpace;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.daemon.Components;

public class EventEnrollmentPanel extends RaceGridBase {

	// CONSTRUCTION //

	private Element panel;
	private Element leftLogo;
	private Element rightLogo;
	private TextLine title;
	private ModeLabel enrolledLabel;
	private ModeLabel notEnrolledLabel;
	private TextLine statusLabel;
	private MediaComponent actionButton;
	private TextLine sponsorLabel;
	private LinkButton sponsorName;
	private Element separator;
	private WeightedLinearLayout sponsoredBy;
	
	/**
	 * Last event and plan data passed to refresh; both stay null until the first refresh.
	 */
	private Components event;
	PlanSpace information;

	public EventEnrollmentPanel(IconSet icons) {
		this(Registry.DEFAULT, icons);
	}
	
	public EventEnrollmentPanel(Resolver resolver, IconSet icons) {
		super(resolver);

		// create children
		// left logo
		// title .. enrolled
		// status .. center .. sponsored by # .. button
		WeightedLinearLayout column = Ui.createColumn(8);
	
		// The padded outer element is what getKey returns, so it is the element the host places.
		this.panel = Ui.createPadded(Ui.createBackground(285212671, column), 2, 2, 2, 2);
		
		// Both logos sit in the column, but refresh gives VISIBLE to at most one of them.
		this.leftLogo = Ui.createPadded(Ui.createIcon(icons.getDailyIcon()), -2, 3, 0, 0);
		this.rightLogo = Ui.createPadded(Ui.createIcon(icons.getRegularIcon()), -2, 3, 0, 0);

		this.title = new TextLine(getDesktop().getLabelSkin());
		this.enrolledLabel = new ModeLabel((TextModeView)resolve(TextModeView.FACTORY), ColorMode.MODE, Messages.translate("enrolled[i18n]: enrolled"));
		this.notEnrolledLabel = new ModeLabel((TextModeView)resolve(TextModeView.FACTORY), ColorMode.NONE, Messages.translate("notenrolled[i18n]: not enrolled"));
		this.statusLabel = new TextLine(getDesktop().getLabelSkin());
		// The progress display takes its values from a TimeLeftSource bound to this panel.
		this.actionButton = new MediaComponent((AbstractProgressDisplay)resolve(AbstractProgressDisplay.PROVIDER), new TimeLeftSource(this), true, false, false);
		
		LabelSkin sponsorSkin = getDesktop().getLabelSkin();
		// The same color value goes on the label skin and on the field skin, so plain and linked
		// sponsor text look alike.
		sponsorSkin.setColor(-2130706433);
		this.sponsorLabel = new TextLine(sponsorSkin);
		TextFieldView sponsorFieldSkin = (TextFieldView)getDesktop().getFieldSkin();
		sponsorFieldSkin.setColor(-2130706433);
		this.sponsorName = new LinkButton(sponsorFieldSkin);
		this.separator = Ui.createCentered(new TextLine(getDesktop().getLabelSkin(), "-"));
		// Of sponsorLabel, sponsorName and separator, refresh makes exactly one visible in every
		// branch.
		this.sponsoredBy = Ui.createGrid("....", Ui.createCentered(new SimpleTextLine(getDesktop().getTitleStyle(), Messages.translate("sponsoredby[i18n]: sponsored by")+": ")), sponsorLabel, sponsorName, separator);
		
		ActionButton playButton = new ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), ButtonColor.PLAY);
		// The play button calls SelectPlanMapCallback with this panel.
		playButton.setCallback(new SelectPlanMapCallback(this));
		
		column.append(Ui.createSlot(leftLogo));
		column.append(Ui.createSlot(rightLogo));
		// The title row holds both enrollment labels; refresh shows at most one.
		column.addExpanding(Ui.createGrid(".-..", title, Ui.createWeightSpacer(2), Ui.createSlot(enrolledLabel, 10), Ui.createSlot(notEnrolledLabel, 10)));
		column.append2(Ui.createMinSize(Ui.createSpannedRow(".-.", Ui.createCenter(Ui.createSpannedRow("..", statusLabel, actionButton)), Ui.createSpacer(0), Ui.createPaddedLayout(sponsoredBy)), 140));
		column.append(Ui.createCell(playButton));

	}

	@Override
	public Element getKey() {
		return panel;
	}

	// VIEW //

	RaceGridResultListener listener;
	
	@Override
	public void setListener(RaceGridResultListener listener) {
		this.listener = listener;
	}

	/**
	 * information and its plan must be non-null because both are dereferenced without checks.
	 * state must be OPEN, OPENED or OPENED_FINISHED.
	 */
	@Override
	public void refresh(Components event, RaceState state, PlanSpace information) {
		this.event = event;
		this.information = information;
		
		// logo by kind
		TurnSchedule current;
		// A missing schedule is treated the same as a missing time control.
		if (information.getSchedule() != null) {
			current = information.getSchedule().getMeta().getTimeControl();
		} else {
			current = null;
		}
		// Example: a daily period shows the left logo and removes the right; any other period does
		// the opposite.
		if (current != null) {
			if (current.getPeriod().isDaily()) {
				leftLogo.setVisibility(Visibility.VISIBLE);
				rightLogo.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				leftLogo.setVisibility(Visibility.INVISIBLE_GONE);
				rightLogo.setVisibility(Visibility.VISIBLE);
			}
		} else {
			// With no time control, the left logo gets INVISIBLE rather than INVISIBLE_GONE, and
			// the right logo gets INVISIBLE_GONE.
			leftLogo.setVisibility(Visibility.INVISIBLE);
			rightLogo.setVisibility(Visibility.INVISIBLE_GONE);
		}

		// title
		title.setText(StringDecorated.bold(Messages.translate(information.getPlan().getPlanId())));

		// enrolled
		if (information.getRoster() != null) {
			// show enrolled
			enrolledLabel.setVisibility(Visibility.VISIBLE);
			notEnrolledLabel.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			// A roster means enrolled even without a schedule. Without a roster, a known schedule
			// means not enrolled; with neither, both labels are hidden.
			if (information.getSchedule() != null) {
				// show NOT enrolled
				enrolledLabel.setVisibility(Visibility.INVISIBLE_GONE);
				notEnrolledLabel.setVisibility(Visibility.VISIBLE);
			} else {
				// show nothing (we don't know about you!)
				enrolledLabel.setVisibility(Visibility.INVISIBLE_GONE);
				notEnrolledLabel.setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
		
		// status
		switch (state) {
			// OPEN shows the progress display; the other two states hide it and show a translated
			// status text instead.
			case OPEN:
				statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
				actionButton.setVisibility(Visibility.VISIBLE);
				break;
			case OPENED:
				statusLabel.setVisibility(Visibility.VISIBLE);
				// The translated word gets "..." appended, for example "running...".
				statusLabel.setText(Messages.translate("running[i18n]: running") + "...");
				actionButton.setVisibility(Visibility.INVISIBLE_GONE);
				break;
			case OPENED_FINISHED:
				statusLabel.setVisibility(Visibility.VISIBLE);
				statusLabel.setText(Messages.translate("finished[i18n]: finished"));
				actionButton.setVisibility(Visibility.INVISIBLE_GONE);
				break;
			default: 
				// Any other state throws after the logos, title and enrollment labels are already
				// updated but before the sponsor section is, so the card is left partly refreshed.
				throw new RuntimeException("Type not implemented: " + state);
		}
		
		// sponsor
		if (information.getPlan().getInfo() != null) {
			// Plan info is the sponsor text. A non-null count turns it into a link targeting that
			// count; otherwise it is shown as plain text.
			if (information.getPlan().getCount() != null) {
				sponsorLabel.setVisibility(Visibility.INVISIBLE_GONE);
				sponsorName.setVisibility(Visibility.VISIBLE);
				sponsorName.setText((CharSequence)information.getPlan().getInfo());
				sponsorName.setLink(information.getPlan().getCount());
			} else {
				sponsorLabel.setVisibility(Visibility.VISIBLE);
				sponsorLabel.setText(information.getPlan().getInfo());
				sponsorName.setVisibility(Visibility.INVISIBLE_GONE);
			}
			// The separator is hidden whenever sponsor text is shown and appears only when the
			// plan has no info.
			separator.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			sponsorLabel.setVisibility(Visibility.INVISIBLE_GONE);
			sponsorName.setVisibility(Visibility.INVISIBLE_GONE);
			separator.setVisibility(Visibility.VISIBLE);
		}
	}
	
}
