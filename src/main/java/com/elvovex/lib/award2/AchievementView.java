/*
 * Builds the achievements screen from a session. A scroll box holds one weighted AwardItem for
 * each award-level listing whose session count is above zero. A reset row follows when at least
 * one such award is found. With none, the list holds a single no-achievements line and no reset
 * row is added. The reset link hands the session, the list and the button holder to
 * AchievementResetListener.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.award.Level;
import com.elvovex.lib.award.Listing;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.view.layout.LinearLayout;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class AchievementView extends AchievementViewBase {

	private WeightedLinearLayout content;
	
	// constructors
	
	public AchievementView() {
		this(Registry.DEFAULT);
	}
	
	public AchievementView(Resolver resolver) {
		super(resolver);
		
		// create this
		content = Ui.createWeightedLayout(2);
	}
	
	// ui
	
	@Override
	public Element getKey() {
		return content;
	}
	
	@Override
	public void setPlayerData(SessionSource session) {
		// Capacity is the listing count plus one, enough for every listing plus the placeholder
		// line.
		LinearLayout list = new LinearLayout(session.size() + 1);
		// Content is cleared first, so a second call replaces the old list and reset row instead
		// of stacking them.
		content.removeAll();
		content.append2(new IconBox(getContext().getBrushes(), list));

		boolean found = false;
		for (int index = 0; index < session.size(); index++) {
			Listing listing = session.get(index);
			// The count comes from looking up the listing's label in the session, and the same
			// lookup is passed on as the AwardItem's value.
			if (listing.getLevel() == Level.AWARD && session.get(listing.getLabel()) > 0) {
				if (!found) found = true;
				list.append2(Ui.createWeighted(new AwardItem(listing, session.get(listing.getLabel())), 2));
			}
		}
		
		if (found) {
			// A one-slot array lets the listener receive the holder before the row exists; the
			// confirm callback later hides buttons[0].
			final PaddedLayout2[] buttons = new PaddedLayout2[1];
			LinkButton resetLink = new LinkButton(Messages.translate("Reset[i18n]: Reset"));
			resetLink.setListener(new AchievementResetListener(this, session, buttons, list));
			buttons[0] = Ui.createPaddedLayout(Ui.createSpannedVertical("-..", new Element[]{Ui.createSpacer(0), Ui.createPaddedLayout(new TextLine(getContext().getAudio(), Messages.translate("ResetAchievements[i18n]: Reset Achievements") + ": ")), resetLink}), 0, 10, 0, 0);
			content.append2(buttons[0]);
		} else {
			list.append2(Ui.wrap(new TextLine(getContext().getAudio(), Messages.translate("NoAchievementsETC[i18n]: No achievements received."))));
		}		
	}
	
}
