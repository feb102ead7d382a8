/*
 * Supplies one player icon as Data: every open wraps the bytes of PlayerIcons.icons at its fixed
 * index, ignoring the requested position, so that slot must already be filled by
 * PlayerIcons.setIcons.
 */
package com.elvovex.lib.players;

import com.elvovex.lib.boot.handle.ByteBufferInput;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Data;

class PlayerIconProvider implements Data {

	private int index;
	
	public PlayerIconProvider(int index) {
		this.index = index;
	}
	
	@Override
	public ByteInput openStream() {
		return openStreamAt(0);
	}

	@Override
	public ByteInput openStreamAt(int position) {
		return new ByteBufferInput(PlayerIcons.icons[index].getBytes());
	}
	
}
