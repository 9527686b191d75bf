/*
 * Stand-in for com.github.drjacky:imagepicker (not served by the registry): the image source the
 * picker builder is given (ImageProvider.CAMERA / GALLERY in the app; o7.a_2 in the minified code).
 */
package com.github.drjacky.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
