/*
 * Declares an empty public class with no fields or methods.
 */
package net.telvino.operator;

public class DataBindingTriggerClass {
}
