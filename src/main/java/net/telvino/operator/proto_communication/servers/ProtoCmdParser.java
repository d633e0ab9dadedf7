package net.telvino.operator.proto_communication.servers;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Splits received bytes into commands. The receive buffer is kept in write mode, with position
 * marking the end of the bytes received so far: the owner reads from its channel straight into
 * getBuffer() and then calls parse(). Each command is a varint command id, a varint body size and
 * the body; every complete command is handed to the receiver, a partial one waits for more data.
 */
public class ProtoCmdParser {

    public interface CommandReceiver {
        /**
         * The body is message[offset, offset + length); the array is reused after the call.
         */
        void onCommand(int msgID, byte[] message, int offset, int length) throws IOException;
    }

    private final CommandReceiver mReceiver;
    /**
     * Upper bound for the buffer capacity; a command whose header plus body is larger makes parse
     * throw.
     */
    private final int mMaxSize;
    private ByteBuffer receiveBuffer;
    private ProtoServer.LogWriter mLogWriter;

    private boolean isHeaderReceived; //set to true if all header data received and parsed into receivedCommandId and receivedCommandSize
    /**
     * Number of bytes taken by the two header varints.
     */
    private int receivedHeaderSize;
    private int receivedCommandId;
    private int receivedCommandSize;

    public ProtoCmdParser(CommandReceiver receiver, int defaultSize, int maxSize) {
        mReceiver = receiver;
        mMaxSize = maxSize;
        receiveBuffer = ByteBuffer.allocate(defaultSize);
        isHeaderReceived = false;
        receivedHeaderSize = 0;
    }

    public ByteBuffer getBuffer() {
        return receiveBuffer;
    }

    public void setLogger(ProtoServer.LogWriter logWriter) {
        mLogWriter = logWriter;
    }

    /**
     * Drops everything received so far (a datagram owner calls this before each datagram).
     */
    public void reset() {
        ((Buffer) receiveBuffer).clear();
        isHeaderReceived = false;
        receivedHeaderSize = 0;
    }

    /**
     * Dispatches every complete command in the buffer. Leftover partial data is moved to the front
     * of the buffer, and the buffer is grown if the pending command cannot fit.
     *
     * @throws IOException on malformed data or a command bigger than the maximum size; the owner
     *                     then closes the connection.
     */
    public void parse() throws IOException {
        // When isHeaderReceived is already true, the header fields from an earlier read are
        // reused and not parsed again.
        if (!isHeaderReceived && !parseReceivedHeader(0)) {
            ensureCapacity();
            return;
        }
        int startPos = 0;
        int endPos;

        // For example, a 2-byte header and a 5-byte body give endPos = 7.
        endPos = startPos + receivedHeaderSize + receivedCommandSize;
        int totalEnd = receiveBuffer.position(); //current receiveBuffer position
        byte[] arrayBuf = receiveBuffer.array();
        int arrayOffset = receiveBuffer.arrayOffset();
        // Stops at the first command whose body is not fully received yet. Its parsed header
        // stays set for the next read.
        while (endPos <= totalEnd) {
            int commandId = receivedCommandId;
            // Index into the backing array, so it includes arrayOffset; for example, offset 0,
            // startPos 7 and a 2-byte header give 9.
            int bodyStart = arrayOffset + startPos + receivedHeaderSize;
            int bodyLength = endPos - startPos - receivedHeaderSize;

            // startPos moves on before the callback, so the command counts as consumed whether or
            // not it parses.
            isHeaderReceived = false;
            startPos = endPos;
            try {
                mReceiver.onCommand(commandId, arrayBuf, bodyStart, bodyLength);
            } catch (InvalidProtocolBufferException e) {
                // One command that does not parse is skipped; the stream stays in step because
                // its length was known.
                writeToLog("ERROR: command " + commandId + " could not be parsed: " + e.getMessage());
            }

            // The next header is read right after the command just handled.
            if (parseReceivedHeader(startPos)) {
                endPos = startPos + receivedHeaderSize + receivedCommandSize;
            } else {
                break;
            }
        }

        // flip, then position(startPos), then compact moves the unconsumed tail to index 0, so
        // the next header parse can start at 0 again.
        if (startPos > 0) {
            //discard all previously parsed data, to do that remove this part from buffer
            ((Buffer) receiveBuffer).flip();
            ((Buffer) receiveBuffer).position(startPos);
            // For example, totalEnd = 10 and startPos = 7: 3 bytes move to index 0, and position
            // becomes 3.
            receiveBuffer.compact();
        }
        ensureCapacity();
    }

    /**
     * Without growing here, a command larger than the buffer could never complete, and later reads
     * would return 0 bytes forever.
     */
    private void ensureCapacity() throws InvalidProtocolBufferException {
        if (isHeaderReceived) {
            // For example, a 3-byte header and a 20000-byte body need a capacity of 20003.
            int needSize = receivedHeaderSize + receivedCommandSize;
            if (needSize > receiveBuffer.capacity()) {
                growReceiveBuffer(needSize);
            }
        }
    }

    /**
     * Copies the received bytes into a bigger buffer and leaves it in write mode after the
     * copied data. It throws instead of growing past the maximum size, and the caller
     * then closes the connection.
     */
    private void growReceiveBuffer(int newCapacity) throws InvalidProtocolBufferException {
        //save current buffer state to temp
        if (newCapacity > mMaxSize) {
            throw new InvalidProtocolBufferException("Incoming message is to big ("  + newCapacity + " bytes), and cannot be stored in receive buffer");
        }
        // After flip, put copies every received byte, leaving newBuffer's position just after
        // them.
        ByteBuffer newBuffer = ByteBuffer.allocate(newCapacity);
        ((Buffer) receiveBuffer).flip();
        newBuffer.put(receiveBuffer);
        receiveBuffer = newBuffer;
    }

    /**
     * Try to parse received header from current receive buffer at specified startPos position in buffer
     * @param startPos - position where parsing should be started in receiveBuffer
     * @return - true if header can be completely extracted and false otherwise.
     * @throws InvalidProtocolBufferException - if parsing caused an error and connection should be closed
     */
    boolean parseReceivedHeader(int startPos) throws InvalidProtocolBufferException {
        int endPos = receiveBuffer.position();
        // Each varint takes at least one byte, so fewer than 2 bytes can never hold a whole
        // header.
        if (endPos - startPos < 2) {
            return false;//too small
        }
        byte buffer[] = receiveBuffer.array();
        int bufferOffset = receiveBuffer.arrayOffset();
        // This is an index into the backing array, so it includes arrayOffset.
        // receivedHeaderSize subtracts the offset again.
        int pos = startPos + bufferOffset;
        endPos += bufferOffset;

        //parse command id (varint) directly from the buffer to minimize data copying
        int tag = buffer[pos++];
        if (tag < 0) {
            tag &= 0x7f;
            int shift = 7;
            while (pos < endPos && buffer[pos] < 0) {
                // Too many continuation bytes for a 32-bit value throw here.
                if (shift > 32) {
                    throw new InvalidProtocolBufferException("Incorrect command id format");
                }
                tag |= (buffer[pos++] & 0x7f) << shift;
                shift += 7;
            }
            // The id varint ended at the last received byte, so its last byte or the size byte
            // has not arrived yet.
            if (pos == endPos) {
                return false; //no data left for the command size
            }
            tag |= (buffer[pos++] & 0x7f) << shift;
            // The id is complete, but the size byte has not arrived yet.
            if (pos == endPos) {
                return false; //no data left for the command size
            }
        }

        //parse command size (varint) directly from the buffer to minimize data copying
        int size = buffer[pos++];
        if (size < 0) {
            size &= 0x7f;
            int shift = 7;
            while (pos < endPos && buffer[pos] < 0) {
                if (shift > 32) {
                    throw new InvalidProtocolBufferException("Incorrect command size format");
                }
                size |= (buffer[pos++] & 0x7f) << shift;
                shift += 7;
            }
            if (pos == endPos) {
                return false; //the value was not read completely
            }
            size |= (buffer[pos++] & 0x7f) << shift;
            // A size running into the sign bit would make endPos wrong, so it is rejected.
            if (size < 0) {
                throw new InvalidProtocolBufferException("Command size cannot be negative");
            }
        }


        this.isHeaderReceived = true;
        // Counted from startPos; for example, a 1-byte id and a 2-byte size give 3.
        this.receivedHeaderSize = pos - startPos - bufferOffset;
        this.receivedCommandId = tag;
        this.receivedCommandSize = size;
        return true;
    }

    private void writeToLog(String message) {
        if (mLogWriter != null) {
            mLogWriter.writeLine(message);
        }
    }
}
