/*
 * Shows a 64 by 64 button whose images are the icon of the current Invention. Clicks go through
 * ClickHandler, which reads the selection field and passes it to the listener.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.manual.GameContext;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.view.layout.FixedSizeLayout;

public class SelectionIcon extends FixedSizeLayout {

    /**
     * Package-private so that ClickHandler can read it at click time; it is null until
     * setSelection is called.
     */
    Invention selection;
    private GameContext game;
    private HighlightButton button;

    public SelectionIcon(GameContext game, SelectionListener listener) {
	    super(64, 64);
        
	    this.game = game;
	    this.button = new HighlightButton();
        
	    this.button.setListener(new ClickHandler(this, listener));
	    this.setChild(this.button);
    }

    private void refreshIcon() {
        if (this.selection != null) {
	        Picture icon = this.game.getIcons().inventionIcon(this.selection).getPicture();
	        this.button.setAllImages(icon);
        } else {
	        // A null selection clears all of the button's images instead of looking up an icon.
	        this.button.setAllImages((Picture) null);
        }
    }

    /**
     * Set the selection and updates the icon.
     */
    public void setSelection(Invention selection) {
        this.selection = selection;
        this.refreshIcon();
    }

}
