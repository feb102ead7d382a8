/*
 * A callback that receives the link of an activated LinkButton.
 */
package com.elvovex.lib.text.editor.field;

public interface UrlHandler {

	public void open(String link);
	
}
