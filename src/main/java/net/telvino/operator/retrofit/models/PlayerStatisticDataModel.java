/*
 * Declares an empty class with no fields or methods.
 */
package net.telvino.operator.retrofit.models;

public class PlayerStatisticDataModel {
}
