/*
 * Empty package-private class with no members.
 */
package com.elvovex.lib.boot.input;

class Placeholder {
}
