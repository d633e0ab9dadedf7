/*
 * Declares the single method that injects the fields of a MainStatisticFragment instance.
 */
package net.telvino.operator.screens.statistic_screen;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface MainStatisticFragment_GeneratedInjector {
  void injectMainStatisticFragment(MainStatisticFragment mainStatisticFragment);
}
