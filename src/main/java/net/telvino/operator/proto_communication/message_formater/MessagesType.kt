package net.telvino.operator.proto_communication.message_formater

interface MessagesType {
    /**
     * Default key used to match the hello message sent by a device.
     */
    val helloFromDev: String get() = "OnHelloFromDevListener"
}
