/*
 * Holds a protected, mutable delay value of 4000 that subclasses inherit.
 */
package com.pelnotro.label.gui.controls.start.base;

public class StartBaseControl {

  protected int DELAY_TIME = 4000;
}
