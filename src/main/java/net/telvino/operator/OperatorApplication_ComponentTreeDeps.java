/*
 * Declares an empty package-private class with no members.
 */
package net.telvino.operator;

class OperatorApplication_ComponentTreeDeps {
}
