/*
 * An ItemSelector that draws each province item as the icon of its region, looked up through the
 * game context. When createRenderer is called without an item, it uses a fixed SoundBank picture
 * instead.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.manual.GameContext;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.ui.widget2.ItemSelector;
import com.elvovex.lib.ui.media.Picture;

/**
 * Selector showing provinces by the icon of their region.
 */
public class ItemRow extends ItemSelector {

	private GameContext session;
	
	public ItemRow(GameContext session) {
		this(session, null);
	}
	
	public ItemRow(GameContext session, CharSequence text) {
		// session must be non-null, since its game state's count is read before the field is set.
		super(text, session.getGameState().getCount());
		this.session = session;
	}
	
	@Override
	protected Picture createRenderer(Object item) {
		// Items must be Province instances, or this cast fails.
		return toItem((Province) item);
	}

	protected Picture toItem(Province selected) {
		return session.getWorld().lookupRegion(selected.getRegion()).getIcon();
	}
	
	@Override
	protected Picture createRenderer() {
		return SoundBank.getCueSlot27();
	}
	

	/** Same as setSelected. */
	public void select(Province province) {
		setSelected(province);
	}

	/** Same as addItem. */
	public void addNation(Province province) {
		addItem(province);
	}

	/** Same as setText. */
	public void setTitle(CharSequence title) {
		setText(title);
	}

}
