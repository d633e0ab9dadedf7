/*
 * Enum with two constants, TAGER and VEST, carrying no properties.
 */
package net.telvino.operator.enums

enum class Volume(

) {
    TAGER,
    VEST
}
