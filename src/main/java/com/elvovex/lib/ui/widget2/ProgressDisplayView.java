/*
 * Progress display built as a column holding a timer icon, a gap and a time label, which setSource
 * fills in either bar or plain label style. The label calls updateTime on every draw. updateTime
 * reads the time source and rewrites the text only when the whole-second value changes, so
 * setSource must run before the first draw.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.TimeFormat;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.ButtonSkin;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.icon.JoinIcon;

public class ProgressDisplayView extends AbstractProgressDisplay {
	
	public ProgressDisplayView(JoinIcon timeProvider) {
		this(Registry.DEFAULT, timeProvider);
	}
	
	public ProgressDisplayView(Resolver resolver, JoinIcon timeProvider) {
		super(resolver);
		
		this.timeProvider = timeProvider;

		this.view = Ui.createColumn(4);
		
		this.timeSource = null;
		// MIN_VALUE divided by 1000 is negative, so the first non-negative position always counts
		// as a change.
		this.lastSeconds = Long.MIN_VALUE;
	}
	
	/**
	 * Supplies the icon placed before the time label.
	 */
	private JoinIcon timeProvider;
	private WeightedLinearLayout view;
	
	private TextLine label;
	
	private TimeSource timeSource;
	private long lastSeconds;
	private boolean showRemaining;

	@Override
	public Element getKey() {
		return view;
	}

	@Override
	public void setSource(TimeSource timeSource, boolean showRemaining, boolean highlight, boolean bar) {
		this.timeSource = timeSource;
		this.showRemaining = showRemaining;
		
		// get base
		ViewSpecParser base = (ViewSpecParser) this.getBase();

		// fill content
		if (bar) {
			// timer icon
	        view.append2(Ui.createBoxWith(FontFactory.alignTopLeft(FontFactory.createGrid(timeProvider.getIcon(), 12, 12))));
	        view.append2(Ui.createGap(2));
			// progress bar
			ButtonSkin skin = base.createButtonSkin();
			// highlight only recolors the chosen skin with the fixed highlight color.
			if (highlight) skin.setColor(0xFF00BFF3);
			label = new ProgressBarComponent(this, skin);
		}
		else {
			// timer icon
	        view.append2(Ui.createBoxWith(FontFactory.alignTopLeft(timeProvider.getIcon())));
	        view.append2(Ui.createGap(2));
			// progress text
			LabelSkin skin = base.getLabelSkin();
			if (highlight) skin.setColor(0xFF00BFF3);
			label = new ProgressLabelComponent(this, skin);
		}
		view.append2(label);
	}

	final void updateTime() {
		if (timeSource != null) {
			// get time
			long millis = timeSource.getPosition();
			// update? (only update if second changes, otherwise skip)
			if ((millis / 1000) != (lastSeconds / 1000)) {
				// lastSeconds keeps milliseconds, and only its seconds part is compared. For
				// example, 61200 then 61900 both give 61 and are skipped, while 62000 gives 62 and
				// updates.
				lastSeconds = millis;
				// update display
				if (millis != Long.MAX_VALUE) {
					String description;
					// In remaining mode a position under one second shows the preparing text
					// instead of a formatted time.
					if (showRemaining && ((millis / 1000) == 0)) {
						description = Messages.translate("preparing[i18n]: preparing") + "...";
					}
					else {
						description = showRemaining ? TimeFormat.formatRemaining(millis) : TimeFormat.format(millis);
					}
					label.setText(description);
				}
				else {
					label.setText(Messages.translate("unlimited[i18n]: unlimited"));
				}
			}
		}
	}

}
