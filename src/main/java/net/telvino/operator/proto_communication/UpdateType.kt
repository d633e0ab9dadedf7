package net.telvino.operator.proto_communication

/**
 * PLAYER or DEVICE.
 */
enum class UpdateType(
) {
    PLAYER,
    DEVICE
}
