/*
 * Declares an empty package-private class with no members.
 */
package com.elrefen.app.pathfinding;

class PathSupport {}
