/*
 * A Reader with nothing added; Cable extends it in the listener package.
 */
package com.elvovex.lib.ui.event.handler;

public interface Cursor extends Reader {

}
