/*
 * Picture subtype that marks text surfaces; it declares no members of its own.
 */
package com.elvovex.lib.font2;

import com.elvovex.lib.ui.media.Picture;

public interface TextSurface extends Picture {
}
