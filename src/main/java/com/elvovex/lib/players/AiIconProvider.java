/*
 * Supplies one built-in AI icon as Data: every open wraps the bytes of AiIcons.icons at its fixed
 * index, ignoring the requested position, so that slot must already be filled by AiIcons.setIcons.
 */
package com.elvovex.lib.players;

import com.elvovex.lib.boot.handle.ByteBufferInput;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Data;

class AiIconProvider implements Data {

	private int index;
	
	public AiIconProvider(int index) {
		this.index = index;
	}
	
	@Override
	public ByteInput openStream() {
		return openStreamAt(0);
	}

	@Override
	public ByteInput openStreamAt(int position) {
		return new ByteBufferInput(AiIcons.icons[index].getBytes());
	}
	
}
