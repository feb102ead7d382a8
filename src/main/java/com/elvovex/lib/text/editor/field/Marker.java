package com.elvovex.lib.text.editor.field;

/**
 * Has no members of its own.
 */
class Marker {

}
