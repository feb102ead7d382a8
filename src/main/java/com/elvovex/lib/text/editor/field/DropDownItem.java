/*
 * One selectable entry of a drop-down's pop-up: it keeps a label and two pictures and tracks a
 * normal, rollover or pressed state from key, mouse and Enter or Space input. A release while
 * pressed, or a fresh Enter or Space press, commits the choice. It resets the view and writes this
 * item's position into the owning DropDownList's selectedIndex. It then notifies the item and the
 * list's listener, closes the pop-up and tells the list's parent it changed. The item reaches its
 * list only through its MenuPopup.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Chip;
import com.elvovex.lib.gui.component.ButtonBase;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.media.Picture;

public final class DropDownItem extends ButtonBase {
	
	private DropDownItemState state = DropDownItemState.NORMAL;
	private MenuPopup parent;
	CharSequence text;
	Picture image;
	Picture hoverImage;
	
	public HitTestView getHitTestView(){
		return getView();
	}
	
	DropDownItem(MenuPopup owner, CharSequence text, Picture image, Picture hoverImage) {
		// The style comes from the list's owner view, so the popup's menu must already be linked
		// to a list that has one.
		super(owner.menu.getOwnerView().getItemStyle());
		this.parent = owner;
		this.text = text;
		this.image = image;
		this.hoverImage = hoverImage;
	}
	
	public Chip getView(){
		return (Chip)super.getView();
	}
	
	@Override
	public void setContext(AppContext context){
		// Rebinding goes through attach with the owning popup; this override always throws.
		throw new RuntimeException("Should not be called.");
	}
	
	public void attach(AppContext context, MenuPopup owner) {
		// Only the popup's list view is read; the context argument is not used.
		setView(owner.menu.getOwnerView().getItemStyle());
	}
	
	public CharSequence getText(){
		return this.text;
	}
	
	public Picture getImage(){
		return this.image;
	}
	
	public Picture getHoverImage(){
		return this.hoverImage;
	}
	
	public DropDownItemState getState(){
		return this.state;
	}
	
	@Override
	public boolean handleKey(boolean p, boolean o, int x, int y){
		boolean flag = false;
		if (this.getEnabledState() != ButtonState.DISABLED){
			if (contains(x, y)){
				if (this.state != DropDownItemState.PRESSED){
					// With neither flag set the pointer only hovers; either flag starts a press.
					if (!p && !o){
						// idle
						this.state = DropDownItemState.ROLLOVER;
					} else {
						// pressed
						this.state = DropDownItemState.PRESSED;
					}
				} else if (!p && !o){
					// released
					this.state = DropDownItemState.NORMAL;
					this.getView().reset();
					
					// change list...
					DropDownList l = this.parent.menu;
					l.state = MenuState.NORMAL;
					// This item must be in the popup's items, since get on the -1 that indexOf
					// gives otherwise throws.
					l.selectedIndex = this.parent.items.indexOf(this);
					this.parent.items.get(l.selectedIndex).onSelectionChanged();
					if (l.changeListener != null){
						l.changeListener.onChanged();
					}
					
					// close
					this.parent.prepare();
					
					l.notifyParentChanged();
				}
			} else if (this.state == DropDownItemState.PRESSED){
				// return from pressed default
				this.state = DropDownItemState.NORMAL;
				// Leaving the item while pressed cancels the press and reports the event as not
				// handled.
				return flag;
			}
			// Every other enabled case claims the event, even outside the item when not pressed.
			flag = true;
		} else {
			// disabled
			this.state = DropDownItemState.NORMAL;
		}
		return flag;
	}
	
	@Override
	public boolean handleMouse(int b, boolean p, float speed, int x, int y, Measured hand){
		boolean flag = false;
		if (this.getEnabledState() != ButtonState.DISABLED){
			if (contains(x, y)){
				if (this.state != DropDownItemState.PRESSED){
					// A positive pointer position means held down, and zero releases a press;
					// plain hovering sets NORMAL, so mouse input never gives ROLLOVER.
					if (hand.getPosition() > 0){
						// pressed
						this.state = DropDownItemState.PRESSED;
					} else {
						// idle
						this.state = DropDownItemState.NORMAL;
					}
				} else if (hand.getPosition() == 0){
					// released
					this.state = DropDownItemState.NORMAL;
					getView().reset();
					
					// change list...
					DropDownList l = this.parent.menu;
					l.state = MenuState.NORMAL;
					l.selectedIndex = this.parent.items.indexOf(this);
					this.parent.items.get(l.selectedIndex).onSelectionChanged();
					if (l.changeListener != null){
						l.changeListener.onChanged();
					}
					
					// close
					this.parent.prepare();
					
					l.notifyParentChanged();
				}
			} else if (this.state == DropDownItemState.PRESSED){
				// return from pressed default
				this.state = DropDownItemState.NORMAL;
				return flag;
			}
			flag = true;
		} else {
			// disabled
			this.state = DropDownItemState.NORMAL;
		}
		return flag;
	}
	
	@Override
	public void onFocusLost() {
		// Drops any hover or press without selecting anything.
		this.state = DropDownItemState.NORMAL;
	}
	
	@Override
	public void handleKeyPressed(InputState state, Key key, boolean repeated) {
		// Repeats are ignored, so holding Enter or Space commits only once.
		if (!repeated && (key == Key.ENTER || key == Key.SPACE)) {
			// released
			this.state = DropDownItemState.NORMAL;
			getView().reset();

			// change list...
			DropDownList l = this.parent.menu;
			l.state = MenuState.NORMAL;
			l.selectedIndex = this.parent.items.indexOf(this);
			this.parent.items.get(l.selectedIndex).onSelectionChanged();
			if (l.changeListener != null){
				l.changeListener.onChanged();
			}
			
			// close
			this.parent.prepare();
			
			l.notifyParentChanged();
		}
	}
	
}
