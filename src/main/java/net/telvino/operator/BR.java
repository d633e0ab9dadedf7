/*
 * Maps each data binding variable name to a fixed integer id, from 0 for _all up to 8 for
 * viewModel, with every id distinct.
 */
package net.telvino.operator;

/**
 * Data binding variable ids.
 */
public class BR {
  public static final int _all = 0;

  public static final int description = 1;

  public static final int showFooter = 2;

  public static final int sliderHeader = 3;

  public static final int title = 4;

  public static final int value = 5;

  public static final int valueFrom = 6;

  public static final int valueTo = 7;

  public static final int viewModel = 8;
}
