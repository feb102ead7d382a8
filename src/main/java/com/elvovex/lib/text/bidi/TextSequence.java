package com.elvovex.lib.text.bidi;

import com.elvovex.lib.markup.DecoratedText;

/**
 * A shaped text sequence. Generally, a Unicode code point may map to a character glyph but not always.
 */
public interface TextSequence extends DecoratedText {

	/**
	 * The charater at the given index.
	 */
	@Override
	abstract char charAt(int index);

}
