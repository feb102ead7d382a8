/*
 * An empty package-private class with no members and no behaviour.
 */
package com.elvovex.lib.text.editor.field;

class Placeholder {
	
}
