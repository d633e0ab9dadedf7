/*
 * Declares a contract for producing log text, with or without a given protobuf message.
 */
package net.telvino.operator.proto_communication.proto_loggers;

import com.google.protobuf.Message;

public interface LogFormatter<T extends Message> {
    String generateLog();

    String generateLog(T message);
}
