/*
 * Three touch states, as a plain enum with no fields or behavior.
 */
package com.renvavan.cncnews.function.picture;

/**
 * What a touch on a DragImageView does: nothing, drag the image, or zoom it with two fingers.
 */
enum DragMode {
	NONE, DRAG, ZOOM
}
