/*
 * Builds the view for one award. The first line holds a shadowed icon, the translated title, the
 * upper-cased kind and an edit button, and a second line holds the timestamp and rule. setAward
 * fills every label from an Asset, or clears them all on null. setContext decides from the session
 * user's status whether the edit button shows, and pressing that button calls whichever
 * AddAwardListener was passed to setListener.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Asset.AwardRule;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class AwardDetailPanel extends AwardDetailPanelBase {
	
	private Components context;
	AddAwardListener addListener;
	
	private WeightedLinearLayout content;
	private DualDrawableFrame imageView;
	private TextLine nameLabel;
	private TextLine gainLabel;
	private ActionButton editButton;
	private TextLine levelLabel;
	private TextLine kindLabel;
	
	public AwardDetailPanel() {
    	this(Registry.DEFAULT);
    }

	public AwardDetailPanel(Resolver resolver) {
		super(resolver);
		
		content = Ui.createWeighted(8);
		imageView = Ui.createBox();
		// The 40x40 image box is padded 2 on the left and 10 on top inside AwardIconView, which
		// paints its shadow before this content.
		AwardIconView iconView = new AwardIconView(this, getSkin().getWindow(), Ui.createSizedBox(imageView, 40, 40), 2, 10, 0, 0);
		nameLabel = new TextLine(getSkin().getTextStyle());
		gainLabel = new TextLine(getSkin().getTextStyle());
		editButton = new ActionButton((ActionButtonBase)lookup(ActionButtonBase.FACTORY), ButtonColor.EDIT);
		editButton.setCallback(new EditAwardAction(this));
		// The gain label is held to at least 110 wide, and the second line reuses that width to
		// align under it.
		content.append2(Ui.createSpannedRow("..-...", Ui.createCenter(iconView), Ui.createCenter(nameLabel), Ui.createSpacer(0), Ui.createMinSize(Ui.createCenter(gainLabel), 110), Ui.createSpacer(5), editButton));

		levelLabel = new TextLine(getSkin().getTextStyle());
		kindLabel = new TextLine(getSkin().getTextStyle());
		// The 52 spacer indents the detail line under the header. The kind label's minimum width
		// is the edit button width plus 110 plus 5, which matches the gain label minimum, the 5
		// spacer and the edit button on the header row, so the kind text lines up beneath them.
		content.append2(Ui.createOffset(Ui.createFlow("..", Ui.createSpannedRow("...-.", Ui.createSpacer(52), Ui.createMiddleLeft(new TextLine(getSkin().getTextStyle(), "" + Messages.translate("Gain[i18n]: Gain") + ": ")), Ui.createMiddleLeft(levelLabel), Ui.createSpacer(0), Ui.createMiddleLeft(Ui.createMinSize(kindLabel, editButton.getPreferredWidth() + 110 + 5))), Ui.createMargin(8)), -8));
	}

	@Override
	public Element getKey() {
		return content;
	}

	@Override
	public void setListener(AddAwardListener listener) {
		this.addListener = listener;
	}

	@Override
	public void setContext(Components context) {
		this.context = context;
		// show edit button only for root accounts
		editButton.setVisibility(context.getConnection().getSession().getUser().getStatus() == AccountStatus.ENABLED_ROOT ? 
				Visibility.VISIBLE : Visibility.INVISIBLE);
	}

	@Override
	public void setAward(Asset award) {
		// A null award resets the panel, so a row can be cleared without building a new one.
		if (award != null) {
			// set image
			imageView.setPrimaryDrawable(award.getImage());
			// set description
			nameLabel.setText(Messages.translate(award.getTitle()));
			// The kind is shown upper-cased; for example, a kind whose toString is gold appears as
			// GOLD.
			gainLabel.setText(TextUtil.toUpperCase(award.getKind().toString()));
			// The raw timestamp number goes after the translated Gain caption on the second line.
			levelLabel.setText("" + award.getTimestamp());
			kindLabel.setText("Kind: " + Messages.translate(AwardRule.localizedTitle(award.getRule())));
		} else {
			// reset
			imageView.setPrimaryDrawable((Picture)null);
			nameLabel.setText((CharSequence)null);
			gainLabel.setText((CharSequence)null);
			levelLabel.setText((CharSequence)null);
			kindLabel.setText((CharSequence)null);
		}
	}

}
