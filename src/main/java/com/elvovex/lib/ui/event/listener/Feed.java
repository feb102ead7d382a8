/*
 * Adds nothing to Pipeline; Stage extends it, so Pipeline's getStage returns a Pipeline again.
 */
package com.elvovex.lib.ui.event.listener;

public interface Feed extends Pipeline {

}
