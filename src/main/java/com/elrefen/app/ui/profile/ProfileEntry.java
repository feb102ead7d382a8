/*
 * A horizontal row for one province: a clickable item button, the region name and owner status, an
 * avatar, and an optional details panel, all drawn over strips from one SoundBank image.
 * bindProfile fills the row and stores the province that SelectRelay reads on each click.
 * updateProfile binds with the enable state computed by isSelectable. The details panel stays gone
 * until top or bottom text is set.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.view.layout.FixedSizeLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * Entry used to select an action for a province.
 */
public class ProfileEntry extends WeightedLinearLayout {
	
	private ItemButton profileButton;
	private ColorLabel nameLabel;
	private ColorLabel statusLabel;
	private MemberView avatar;
	
	private TextLine topLabel;
	private TextLine bottomLabel;
	private FixedSizeLayout detailsPanel;
	
	private MapView session;
	/**
	 * Package-visible so SelectRelay can read it when the button is clicked; it is null after
	 * binding no province.
	 */
	Province province;
	
	/**
	 * A row-wide switch that bindProfile ANDs with its per-call flag; it stays true until changed.
	 */
	private boolean enabled = true;
	
	// optional listener to be notified
	public ProfileEntry(MapView session, ProvinceSelectListener listener) {
		super(Orientation.HORIZONTAL);
		this.session = session;
		
		profileButton = new ItemButton(session);
		profileButton.setListener(new SelectRelay(this, listener));
		append(profileButton);
		
		WeightedLinearLayout nameBox = Ui.createVertical(8);
		addExpanding(Ui.createPadded(nameBox, 12));
		
		nameBox.append(Ui.createSpacer(0, 5));	// fill in inside box
		
		nameLabel = new ColorLabel();
		nameBox.append(Ui.createFill(Ui.createWidth(nameLabel, 16)));
		
		nameBox.append(Ui.createSpacer(0, 1));	// fill in inside box
		
		statusLabel = new ColorLabel(0xFF808080);
		nameBox.append(Ui.createFill(Ui.createWidth(statusLabel, 16)));
		
		avatar = new MemberView(session);
		append(avatar);
		
		WeightedLinearLayout detailsBox = Ui.createVertical(8);
		
		topLabel = new ColorLabel(0xffb8b8b8);
		detailsBox.append(Ui.createFillHeight(Ui.createMargin(Ui.createWidth(topLabel, 15), 0, 4, 5, 0)));
		bottomLabel = new ColorLabel(0xFF808080);
		detailsBox.append(Ui.createFillHeight(Ui.createMargin(Ui.createWidth(bottomLabel, 16), 0, 4, 2, 0)));
		
		detailsPanel = Ui.createSized(detailsBox, 100, 42);
		
		// Starts gone, so the row takes no space for details until text is set.
		detailsPanel.setVisibility(Visibility.INVISIBLE_GONE);
		append(detailsPanel);

	}

	public boolean isSelectable(Province source) {
		// True only when the session has a selected province that is active, lists source among
		// its neighbours, and the active date is not frozen. It is false when nothing is selected.
		return ProfileEntry.this.session.getSelected() != null && ProfileEntry.this.session.getSelected().isActive() && ProfileEntry.this.session.getSelected().getNeighbors().contains(source) && !ProfileEntry.this.session.getGameState().getActiveDate().isFrozen();
	}

	public void setEnabledFlag(boolean enabled) {
		// The flag is only stored here; it reaches the button on the next bindProfile call.
		this.enabled = enabled;
	}

	/** Same as setEnabledFlag. */
	public void setEditable(boolean editable) {
		setEnabledFlag(editable);
	}

	/** Same as isSelectable. */
	public boolean notifyChildAdded(Province source) {
		return isSelectable(source);
	}

	/** Same as updateProfile. */
	public void notifyChildRemoved(Province source) {
		updateProfile(source);
	}

	public void updateProfile(Province source) {
		bindProfile(source, isSelectable(source));
	}
	
	public void bindProfile(Province source, boolean enabled) {
		this.province = source;
		if (source != null) {
			profileButton.setItem(source);
			// The button is enabled only if both flags hold; for example, an enabled row with a
			// non-selectable province gives DISABLED.
			profileButton.setState(this.enabled && enabled ? ButtonState.ENABLED : ButtonState.DISABLED);
			avatar.setContent(source.getContent());
			nameLabel.setText(source.getRegion().toString());
			nameLabel.setTextColor(source.isEnabled() ? 0xffb8b8b8 : 0xFF808080);
			// The status text is the translated name of the content's owner, or null when
			// findOwner finds none.
			statusLabel.setText(ProfileEntry.this.session.findOwner(source.getContent()) != null ? Messages.translate(ProfileEntry.this.session.findOwner(source.getContent()).getNameId()) : null);
		} else {
			// clear text
			profileButton.setItem((Province) null);
			// The button state and the name colour are left as they were.
			avatar.clear();
			nameLabel.setText((CharSequence) null);
			statusLabel.setText((CharSequence) null);		
		}

	}
	
	public void setTopText(CharSequence text) {
		setTopTextColored(text, 0xffb8b8b8);
	}
	
	public void setTopTextColored(CharSequence text, int color) {
		topLabel.setText(text);
		((LabelSkin) topLabel.getCore()).setColor(color);
		updateVisibility();
	}
	
	public void setBottomText(CharSequence text) {
		bottomLabel.setText(text);
		updateVisibility();
	}
	
	/**
	 * The panel goes only when both texts are null; any other text shows it.
	 */
	private void updateVisibility() {
		// update visibility
		if (topLabel.getText() == null && bottomLabel.getText() == null) {
			detailsPanel.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			detailsPanel.setVisibility(Visibility.VISIBLE);
		}
	}
	
	@Override
	public void draw(TimedMedia media) {
		// The backgrounds are drawn before super.draw so the child views paint on top. Each call
		// takes a rectangle of this entry and then a rectangle of the image; here source columns
		// 1–2 are stretched from x 22 to the width minus 22.
		media.drawImage(SoundBank.getCueSlot13(), 22, 0, getWidth()-44, 44, 1, 0, 2, 44);

		if (province != null) media.drawImage(SoundBank.getCueSlot13(), 22, 0, 37, 44, 5, 0, 2, 44, province.getRegion().getColor());
		
		if (detailsPanel.getVisibility() == Visibility.VISIBLE) {
			// With a 400-wide row and a 100-wide panel, w is 95. The caps sit at x 305 and 393,
			// the middle runs from 312 for 81 pixels, and the 30-pixel piece is drawn at 235.
			int w = detailsPanel.getWidth()-5;
			media.drawImage(SoundBank.getCueSlot13(), getWidth() - w, 0, 7, 44, 9, 0, 7, 44);
			media.drawImage(SoundBank.getCueSlot13(), getWidth() - w + 7, 0, w - 7-7, 44, 16, 0, 2, 44);
			media.drawImage(SoundBank.getCueSlot13(), getWidth() - 7, 0, 7, 44, 18, 0, 7, 44);
			media.drawImage(SoundBank.getCueSlot13(), getWidth() - w - 70, 0, 30, 44, 26, 0, 30, 44);
		} else {
			media.drawImage(SoundBank.getCueSlot13(), getWidth() - 65, 0, 30, 44, 26, 0, 30, 44);
		}
		
		super.draw(media);
	}
	
}
