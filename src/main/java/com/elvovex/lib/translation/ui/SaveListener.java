/*
 * Single-method callback signalled through onFinished; TranslationPage.setListener takes one.
 */
package com.elvovex.lib.translation.ui;

public interface SaveListener {

	public void onFinished();
	
}
