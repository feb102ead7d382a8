/*
 * Declares an empty package-private class that has no members.
 */
package com.elvovex.lib.ai.training.runner;

class GameStatusSwitchMap {
}
