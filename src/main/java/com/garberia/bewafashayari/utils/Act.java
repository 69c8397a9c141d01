/*
 * Lists four direction values, each naming a from-to movement across the screen.
 */
package com.garberia.bewafashayari.utils;

public enum Act {
    RIGHT_TO_LEFT, LEFT_TO_RIGHT, BOTTOM_TO_TOP, TOP_TO_BOTTOM
}
