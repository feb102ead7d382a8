/*
 * Link filter accepting links that start with a registered ChoiceButton prefix.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.text.doc.LinkFilter;

class PrefixHitTester implements LinkFilter {

	final ChoiceButton owner;
	
	PrefixHitTester(ChoiceButton owner){
		this.owner = owner;
	}
	
	@Override
	public boolean accepts(String link) {
		boolean flag = false;
		// With no prefixes registered, every link is rejected.
		for (int i=0; i < owner.prefixes.size(); i++) {
			if (link.startsWith((String)owner.prefixes.get(i))) {
				flag = true;
				break;
			}
		}
		return flag; 
	}
	
}
