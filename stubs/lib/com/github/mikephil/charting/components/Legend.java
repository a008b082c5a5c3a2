/*
 * Stand-in for MPAndroidChart (3.0 API), which no package registry here serves: only the classes
 * and members the app calls. It keeps the data it is given and draws it plainly on a Canvas.
 */
package com.github.mikephil.charting.components;

/** Kept only: this stand-in draws no legend. */
public class Legend extends ComponentBase {
}
