package net.telvino.operator.proto_communication.proto_loggers;

/**
 * Direction of a protobuf message written to a connection log.
 */
public enum LogType {
    /**
     * Received from the device.
     */
    RECEIVER("<<"),
    /**
     * Sent to the device.
     */
    SENDER(">>");

    private final String mark;

    LogType(String mark) {
        this.mark = mark;
    }

    /**
     * The direction marker for a log line: "<<" for received, ">>" for sent.
     */
    public String getMark() {
        return mark;
    }
}
