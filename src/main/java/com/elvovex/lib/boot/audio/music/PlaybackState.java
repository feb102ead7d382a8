/*
 * Playback states of BackgroundMusic; a null state there marks a released player.
 */
package com.elvovex.lib.boot.audio.music;

enum PlaybackState {
	IDLE, PLAY, STOP
}
