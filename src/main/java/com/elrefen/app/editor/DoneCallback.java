/*
 * Lets a nation dialog notify whoever opened it after a nation has been applied.
 */
package com.elrefen.app.editor;

public interface DoneCallback {

	public void onDone();
}
