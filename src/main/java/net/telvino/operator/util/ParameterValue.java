/*
 * Describes an integer setting: a range from minValue to maxValue, a current value and optional
 * labels in displayedValues. Parceler annotations tie each getter and setter pair to a named
 * property. The min and max setters are package-private, so code outside the package sets the
 * range only through the three-argument constructor.
 */
package net.telvino.operator.util;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class ParameterValue implements java.io.Serializable {
  private final static String TAG = "myLogs";
  private int maxValue;
  private int minValue;
  private int currentValue;
  private String[] displayedValues;

  /**
   * Leaves all ints at 0 and displayedValues null.
   */
  public ParameterValue() {
    // Required empty bean constructor
  }

  /**
   * Arguments come max first, then min, then current; current is not checked against the range.
   */
  public ParameterValue(int maxValue, int minValue, int currentValue) {
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.currentValue = currentValue;
  }

  @ParcelProperty("maxValue")
  public int getMaxValue() {
    return maxValue;
  }
  @ParcelProperty("maxValue")
  void setMaxValue(int maxValue) {
    this.maxValue = maxValue;
  }

  @ParcelProperty("minValue")
  public int getMinValue() {
    return minValue;
  }
  @ParcelProperty("minValue")
  void setMinValue(int minValue) {
    this.minValue = minValue;
  }

  @ParcelProperty("currentValue")
  public int getCurrentValue() {
    return currentValue;
  }
  @ParcelProperty("currentValue")
  public void setCurrentValue(int currentValue) {
    this.currentValue = currentValue;
  }

  @ParcelProperty("displayedValues")
  public String[] getDisplayedValues() {
    return displayedValues;
  }
  @ParcelProperty("displayedValues")
  public void setDisplayedValues(String[] displayedValues) {
    this.displayedValues = displayedValues;
  }


}
