/*
 * Lists toast message kinds, from errors to no-internet and deletion notices.
 */
package net.telvino.operator.util.message_controller

enum class ToastType {
    ERROR,
    INFO,
    WARNING,
    SUCCESS,
    NO_INTERNET,
    DELETE,
}
