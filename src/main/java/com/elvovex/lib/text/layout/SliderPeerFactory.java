/*
 * A stateless style for SliderPeer whose root is SliderPeer.type, the key that SliderPeer's parser
 * constructor looks up; create ignores its parser and returns a new instance.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.skin.KeypadProvider;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;

public class SliderPeerFactory implements KeypadProvider {

	public SliderPeerFactory() {
	}
	
	public static SliderPeerFactory create(ViewSpecParser parser) {
		return new SliderPeerFactory();
	}

	@Override
	public final TextMetrics getRoot() {
		return SliderPeer.type;
	}
	
}
