/*
 * A package-private class that declares no members.
 */
package com.elvovex.lib.text.editor.field;

class EmptyHolder {

}
