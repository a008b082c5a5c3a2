/*
 * Stand-in for MPAndroidChart (3.0 API), which no package registry here serves: only the classes
 * and members the app calls. It keeps the data it is given and draws it plainly on a Canvas.
 */
package com.github.mikephil.charting.highlight;

/** The selected value, handed to the listener and the marker; the app reads nothing from it. */
public class Highlight {
}
