/*
 * Adds nothing to Pipeline's offset, layout and menu operations; Book extends it.
 */
package com.elvovex.lib.ui.event.listener;

public interface TextEditorView extends Pipeline {

}
