/*
 * Declares an empty package-private class that has no members.
 */
package com.elvovex.lib.boot.graphics;

class BaseGraphics {

}
