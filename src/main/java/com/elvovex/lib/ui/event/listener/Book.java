/*
 * Adds nothing to TextEditorView; Table exposes one through getBook.
 */
package com.elvovex.lib.ui.event.listener;

public interface Book extends TextEditorView {

}
