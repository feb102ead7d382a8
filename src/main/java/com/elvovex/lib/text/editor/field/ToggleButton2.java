/*
 * Tracks press state from pointer, mouse and Enter or Space input. On a release over the button it
 * changes the selection, calls the peer's onClicked and then reports the release to the optional
 * ButtonPressListener. Pictures are kept in fixed slots, and their retain counts follow the active
 * flag, so each slot holding a picture owns one retain while active. A selected member of a group
 * ignores pointer and mouse input, though keys and setChecked can still change it.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.gui.component.SelectionGroup;
import com.elvovex.lib.gui.component.ScrollListElement;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.demo.view.ListView;
import com.elvovex.lib.demo.view.ScrollListView;
import com.elvovex.lib.ui.event.listener.Gear;

/**
 * Toggle button whose selection either flips on its own or goes through a SelectionGroup, which
 * allows one selected member.
 */
public class ToggleButton2 extends ScrollListElement {

	/**
	 * Told true when a press starts and false after a completed click, and gets onCancel when the
	 * pointer leaves while pressed.
	 */
	private ButtonPressListener listener;
	
	// content:
	private ButtonState4 state = ButtonState4.NORMAL;
	private boolean selected = false;
	private SelectionGroup group = null;
	private CharSequence text;
	/**
	 * Six slots: one per state for unselected, then one per state for selected.
	 */
	private Picture[] images = new Picture[ButtonState4.getValues().length*2];
	private Picture[] indicatorImages = new Picture[2];
	
	private boolean active = false;
	
	public ToggleButton2(Gear peer, CharSequence text, Picture icon, 
			Picture rolloverIcon) {
		super(peer);
		if (text != null) {
			setText(text);
		}
		if (icon != null) {
			setImage(icon);
		}
		if (rolloverIcon != null) {
			setIndicatorImage(rolloverIcon);
		}
	}

	public ToggleButton2() {
		this(AppContextHolder.getContext().getEventBus(), null, null, null);
	}
	
	public ToggleButton2(Gear peer) {
		this(peer, null, null, null);
	}
	
	public ToggleButton2(Gear peer, CharSequence text) {
		this(peer, text, null, null);
	}

	public Gear getPeer() {
		return (Gear) super.getScrollListView();
	}

	@Override
	public void setContext(AppContext context) {
		setView(context.getEventBus());
	}

	@Override
	public ListView getListView() {
		return getPeer();
	}

	@Override
	public ScrollListView getScrollListView() {
		return getPeer();
	}

	public HitTestView getHitTestView() {
		return getPeer();
	}
	
	public void setListener(ButtonPressListener listener) {
		this.listener = listener;
	}
	
	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence text) {
		this.text = text;
		notifyParentChanged();
	}
	
	public Picture getImage(boolean selected, ButtonState4 state) {
		// The index is the state's ordinal, plus 3 when selected; e.g. selected PRESSED gives 3 +
		// 2 = 5.
		return images[(selected ? ButtonState4.getValues().length : 0) + state.ordinal()];
	}

	public void setImage(Picture image) {
		// release old references
		if (active) {
			// Each slot owns one retain, so every non-null slot is released and the new picture is
			// retained once per slot it will fill, six times.
			for (int i = 0; i < images.length; i++) {
				if (images[i] != null) images[i].release();
			}
			if (image != null) for (int i = 0; i < images.length; i++) image.retain();
		}

		// set new icons
		for (int i = 0; i < images.length; i++) {
			// The same picture fills every slot, so getImage returns it for every state and
			// selection.
			images[i] = image;
		}
		
		// notify listener
		notifyParentChanged();
	}
	
	public Picture getIndicatorImage(boolean selected) {
		return indicatorImages[selected ? 1 : 0];
	}

	/**
	 * Like setImage, this adjusts retain counts while active.
	 */
	public void setIndicatorImage(Picture image) {
		// release old references
		if (active) {
			if (indicatorImages[0] != null) indicatorImages[0].release();
			if (indicatorImages[1] != null) indicatorImages[1].release();
			// Retained twice because it will fill both indicator slots.
			if (image != null) { image.retain(); image.retain(); }
		}

		// set new icons
		indicatorImages[0] = image;
		indicatorImages[1] = image;
		
		// notify listener
		notifyParentChanged();
	}

	public ButtonState4 getState() {
		return state;
	}

	@Override
	public void setGroup(SelectionGroup group) {
		this.group = group;
	}

	@Override
	public void setChecked(boolean selected) {
		// reset state
		state = ButtonState4.NORMAL;

		// set selection flag
		this.selected = selected;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	/**
	 * With a group, only a real change is passed on, and deselecting asks the group to select
	 * nothing; the group then calls setChecked. Runs from the inherited setSelected, which has
	 * already stored the requested value.
	 */
	@Override
	public void onSelectionChanged() {
		boolean selected = super.isSelected();
		if (group != null) {
			if (this.selected != selected) group.select(selected ? this : null);
		} else {
			this.selected = selected;
		}		
	}

	@Override
	public boolean isFocusable() {
		return (getEnabledState() != ButtonState.DISABLED);
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		
		// save state
		this.active = active;
		
		// cache images...
		for (int i = 0; i < images.length; i++) {
			// Each filled slot gains one retain when activated and loses one when deactivated,
			// which matches what the setters assume while active.
			if (images[i] != null) if (active) images[i].retain(); else images[i].release();
		}
		if (indicatorImages[0] != null) if (active) indicatorImages[0].retain(); else indicatorImages[0].release();
		if (indicatorImages[1] != null) if (active) indicatorImages[1].retain(); else indicatorImages[1].release();
	}
	
	@Override
	public boolean handleKey(boolean vacant, boolean inactive, int x, int y) {
		if (getEnabledState() != ButtonState.DISABLED) {
			// A selected button in a group ignores the input but still reports it as handled.
			if (group == null || !selected) {
				if (contains(x, y)) {
					if (state != ButtonState4.PRESSED) {
						if (vacant || inactive) {
							state = ButtonState4.PRESSED;
							if (listener != null) listener.onPressedChanged(true);
						} else {
							state = ButtonState4.ROLLOVER;
						}
					} else {
						if (vacant || inactive) {
							// no more rollover, stay pressed...
						} else {
							// set new state
							state = ButtonState4.NORMAL;
							// inform about change
							if (group != null) group.select(selected ? null : this); else selected = !selected;
							// The selection is updated before the peer and listener are told, so a
							// ButtonAdapter's onClick already sees the new value.
							getPeer().onClicked();
							if (listener != null) listener.onPressedChanged(false);
						}
					}
				} else {
					// Leaving while pressed cancels: the state returns to NORMAL and the listener
					// gets onCancel, with no change to the selection.
					if (state == ButtonState4.PRESSED) {
						state = ButtonState4.NORMAL;
						if (listener != null) listener.onCancel();
					}
				}
			}
		} else {
			state = ButtonState4.NORMAL;
			return false;
		}
		// Enabled input always counts as handled here, even when it is ignored or falls outside
		// the button.
		return true;
	}

	@Override
	public boolean handleMouse(int button, boolean vacant, float wheel, int x, int y, Measured mouse) {
		if (getEnabledState() != ButtonState.DISABLED) {
			if (group == null || !selected) {
				if (contains(x, y)) {
					if (state != ButtonState4.PRESSED) {
						// A positive mouse position starts a press and zero leaves the state
						// NORMAL, so mouse input never sets ROLLOVER.
						if (mouse.getPosition() > 0) {
							state = ButtonState4.PRESSED;
							if (listener != null) listener.onPressedChanged(true);
						} else {
							state = ButtonState4.NORMAL;
						}
					} else {
						if (mouse.getPosition() != 0) {
							// no more rollover, stay pressed...
						} else {
							// set new state
							state = ButtonState4.NORMAL;
							// inform about change
							if (group != null) group.select(selected ? null : this); else selected = !selected;
							getPeer().onClicked();
							if (listener != null) listener.onPressedChanged(false);
						}
					}
				} else {
					if (state == ButtonState4.PRESSED) {
						state = ButtonState4.NORMAL;
						if (listener != null) listener.onCancel();
					}
				}
			}
		} else {
			state = ButtonState4.NORMAL;
			return false;
		}
		return true;
	}

	@Override
	public void onFocusLost() {
		state = ButtonState4.NORMAL;
	}

	@Override
	public void handleKeyPressed(InputState savedState, Key key, boolean down) {
		// Unlike pointer input, keys are not blocked for a selected group member: key down always
		// presses, and key up completes the click only when a press was recorded.
		if (key == Key.ENTER || key == Key.SPACE) {
			if (down) {
				state = ButtonState4.PRESSED;
				if (listener != null) listener.onPressedChanged(true);
			} else if (state == ButtonState4.PRESSED) {
				// set new state
				state = ButtonState4.NORMAL;
				// inform about change
				if (group != null) group.select(selected ? null : this); else selected = !selected;
				getPeer().onClicked();
				if (listener != null) listener.onPressedChanged(false);
			}
		}
	}

}
