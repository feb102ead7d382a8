/*
 * Shows a square preview of an idol detail's picture, its translated title and description, and a
 * highlighted Use button. setCombinations fills or clears these three views. A Use click calls the
 * Refreshable passed to setListener; CombinationsEditor registers one that reports the detail's
 * owner idol to its own selection listener.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.idol.animation.IdolDetail;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class AvatarEditorPanel extends AvatarPreviewPanel {
	
	/**
	 * Set through setListener; the Use handler calls it directly, so it must be set before the
	 * button can be clicked.
	 */
	Refreshable listener;
	
	private WeightedLinearLayout layout = Ui.createColumn(4);
	private DualDrawableFrame avatarView;
	private TextLine titleLabel;
	private TextLine subtitleLabel;
	
	public AvatarEditorPanel() {
		this(Registry.DEFAULT);
	}
	
	public AvatarEditorPanel(Resolver resolver) {
		super(resolver);

		// avatar viewer (square)
		avatarView = new DualDrawableFrame(getBase().getPlatform()) {
			@Override
			public void paint(TimedMedia media) {
				// Fills the whole frame with 0x50ffffff before super.paint, so the avatar
				// drawables are painted over this backdrop.
				media.fillRect(0, 0, getWidth(), getHeight(), 0x50ffffff);
				super.paint(media);
			}
		};
		// The avatar view is sized 60 by 60 and placed in a padded line at the top of the column.
		layout.append2(Ui.createPadded(Ui.createLine(Ui.createSize(avatarView, 60, 60)), 0,0,1,1));
		layout.append2(Ui.createGap(3));

		// title and subtitle
		titleLabel = new TextLine(getBase().getAudio());
		subtitleLabel = new TextLine(getBase().getAudio());
		layout.addExpanding(Ui.createTaggedWith("...", titleLabel, Ui.createInset(5), Ui.createCell(subtitleLabel)));
		
		// set button...
		Button2 useButton = new Button2(getBase().getSettings(), Messages.translate("Use[i18n]: Use") + "...");
		// Use is the panel's main action, so it is highlighted.
		useButton.setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
		useButton.setListener(new ButtonAdapter2() {
			@Override
			public void onClick() {
				// The panel keeps no selection of its own; the owner turns this refresh into a
				// selection.
				listener.refresh();
			}
		});
		layout.append2(Ui.createRow(Ui.createSized(useButton, 90, 0), 4));
	}

	@Override
	public Element getKey() {
		// The column layout is the element the host shows.
		return this.layout;
	}

	@Override
	public void setListener(Refreshable listener) {
		this.listener = listener;
	}
	
	@Override
	public void setCombinations(IdolDetail combinations, boolean realign) {
		// With null, the picture and both texts are cleared, so a reused panel shows no stale
		// avatar. Otherwise the title comes from getUrl and the subtitle from getDescription, both
		// passed through Messages.translate.
		if (combinations != null) {
			// set image
			avatarView.setPrimaryDrawable(combinations.getPict());
			titleLabel.setText(Messages.translate(combinations.getUrl()));
			subtitleLabel.setText(Messages.translate(combinations.getDescription()));
		} else {
			// reset
			avatarView.setPrimaryDrawable((Picture)null);
			titleLabel.setText((CharSequence)null);
			subtitleLabel.setText((CharSequence)null);
		}
	}
		
}
