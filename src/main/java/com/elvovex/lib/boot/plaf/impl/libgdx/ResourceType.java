/*
 * Lists seven resource kinds; only images and patterns have buffered variants.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

enum ResourceType {
    BITMAP,
    IMAGE,
    IMAGE_BUFFERED,
    PATTERN,
    PATTERN_BUFFERED,
    SOUND,
    MUSIC;
}
