/*
 * Adds no behaviour of its own; every call resolves to the ApiHelperKitKat implementation it
 * inherits.
 */
package com.sysabex.common.utils.api;

public class LollipopHelper extends ApiHelperKitKat
{
}
