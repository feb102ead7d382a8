/*
 * Declares a package-private class that has no fields or methods.
 */
package com.elvovex.lib.text.editor.field;

class EmptyHolder2 {
}
