/*
 * Declares an EditorPanel subclass that adds no members of its own.
 */
package com.elvovex.lib.text.editor.field;

final class EditorCore extends EditorPanel {

}
