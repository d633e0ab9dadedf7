package net.telvino.operator.controller.net.controller;

import android.support.annotation.Nullable;
import android.util.Log;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * This class supports non-blocking network server sockets to receive and send protobuf-formated commands
 * Every command supposed to have protobuf-format command id command and command data which is also serialized to protobuf format.
 */

public class ProtoServer {
    /**
     * Lookup table for bytesToHex, indexed by a nibble value 0..15.
     */
    private static final char[] hexChars = "0123456789ABCDEF".toCharArray();
    /**
     * Compared against queued plus unsent bytes in sendData, so with 0 any partial write throws
     * and the connection is closed instead of queuing the rest.
     */
    static final int ONLINE_SEND_QUEUE_MAX_SIZE = 0; //max size of sending waiting queue for client in online
    static final int RECEIVE_BUFFER_SIZE_DEF = 2048;
    static final int RECEIVE_BUFFER_SIZE_MAX = 16*1024;

    /**
     * Hex-encodes bytes from index from up to end (exclusive). For {0x0A, 0xFF} with from=0 and
     * end=2 it returns "0AFF". An empty range gives "".
     */
    public static String bytesToHex(byte[] bytes, int from, int end) {
        int len = end - from;
        char[] hexData = new char[len * 2];
        for (int j = 0; j < len; j++) {
            // Masking with 0xFF turns a negative Java byte into 0..255, so the shift below stays
            // within the table.
            int v = bytes[from + j] & 0xFF;
            hexData[j * 2] = hexChars[v >>> 4];
            hexData[j * 2 + 1] = hexChars[v & 0x0F];
        }
        return new String(hexData);
    }

    /**
     * serializeMessage refuses commands larger than this. The check counts the command id and the
     * length-prefixed body, but the zero-size path for null data skips it.
     */
    static final int MAX_SEND_COMMAND_SIZE = 512; //max size of command in bytes that we can send

    /**
     * Interface that should be implemented by authors who would like to use our server in their apps
     * Methods of this interface would be called by ProtoServer instance to notify about incoming commands and other notifications.
     */
    public interface ProtocolDispatcher {
        void notifyOnConnected(int clientId);  //called when new client is connected
        void notifyOnError(int clientId, Throwable ex); //called when exception has been catched on working with client connection
        void notifyOnDisconnected(int clientId);    //called when client has been disconnected

        MessageLite parseMessage(int command, CodedInputStream data) throws IOException;
        /**
         * @param command  protobuf command id
         * @param data     input stream with command data that is ready to use with data.mergeFrom(...) method
         * @return object that corresponding to your command.
         * @throws IOException
         */

        boolean dispatchMessage(int clientId, int command, MessageLite data);
        /**
         * @param clientId - id of client from which command is received
         * @param command -  protobuf command id enum
         * @param data - command data object
         */
    }


    /**
     * Interface that should be implemented by authors who would like to keep all incoming and outgoing payload data (protobuf commands)
     */
    public interface ServerLogWriter {
        void writeToLog(int clientId, String message, @Nullable Integer gunId, @Nullable String gunType);  //called by ProtoServer to notify about incoming and outgoing payload data - it can be useful for file logging
        boolean isLoggingEnabled();
        void setLoggingEnabled(boolean enabled);
    }
    private ProtocolDispatcher protocolDispatcher;
    private SocketAddress address;
    private Selector selector;
    private boolean running = true;
    private boolean hasClients = false;
    private ExecutorService serverExecutor = Executors.newSingleThreadExecutor();
    private ServerLogWriter serverLogWriter = null;

    /**
     * Ids count down from -3 so that they never collide with the broadcast markers -1 and -2 in
     * SendCommand.
     */
    private int lastClientId = -3;

    private List<ProtoConnection> connectionList = new LinkedList<ProtoConnection>();
    /**
     * Producer threads add to this queue and only the selector thread drains it, which is why it
     * is a concurrent queue while connectionList is not.
     */
    private ConcurrentLinkedQueue<SendCommand> sendQueue = new ConcurrentLinkedQueue<>();

    /**
     * A send request passed from caller threads to the selector thread. A null data field means
     * the client should be disconnected rather than sent anything.
     */
    static class SendCommand {
        static final int BROADCAST_ONLINE = -1;//broadcast sending to online clients
        static final int BROADCAST_ALL = -2;
        int clientId;
        byte[] data;

        SendCommand(int clientId, byte[] data) {
            this.clientId = clientId;
            this.data = data;
        }
    }

    /**
     * Per-client state. It is touched only on the selector thread. The receive buffer is kept in
     * write mode, with position marking the end of the bytes received so far.
     */
    private class ProtoConnection {
        int clientId;
        SocketChannel channel;
        SelectionKey key;

        boolean isHeaderReceived; //set to true if all header data received and parsed into receivedCommandId and receivedCommandSize
        int receivedHeaderSize;
        int receivedCommandId;
        int receivedCommandSize;
        ByteBuffer receiveBuffer;;
        LinkedList<ByteBuffer> sendQueue;

        ProtoConnection(SocketChannel channel) {
            this.channel = channel;
            isHeaderReceived = false;
            receivedHeaderSize = 0;
            receiveBuffer = ByteBuffer.allocate(ProtoServer.RECEIVE_BUFFER_SIZE_DEF);
            sendQueue = null;
        }

        /**
         * Copies the received bytes into a bigger buffer and leaves it in write mode after the
         * copied data. It throws instead of growing past RECEIVE_BUFFER_SIZE_MAX, and the caller
         * then closes the connection.
         */
        private void growReceiveBuffer(int newCapacity) throws InvalidProtocolBufferException {
            //save current buffer state to temp
            if (newCapacity > ProtoServer.RECEIVE_BUFFER_SIZE_MAX) {
                throw new InvalidProtocolBufferException("Incoming message is to big ("  + newCapacity + " bytes), and cannot be stored in receive buffer");
            }
            ByteBuffer newBuffer = ByteBuffer.allocate(newCapacity);
            ((Buffer) receiveBuffer).flip();
            newBuffer.put(receiveBuffer);
            receiveBuffer = newBuffer;
        }

        /**
         * Only the head buffer is checked, because sendQueueData removes buffers once they are
         * fully drained.
         */
        private boolean hasQueuedDataForSend() {
            return (sendQueue != null && !sendQueue.isEmpty() && sendQueue.getFirst().remaining() > 0);
        }
        private int getSendQueueSize() {
            if (sendQueue == null || sendQueue.isEmpty()) {
                return 0;
            } else {
                int result = 0;
                ListIterator<ByteBuffer> it = sendQueue.listIterator();
                while(it.hasNext()) {
                    result += it.next().remaining();
                }
                return result;
            }
        }
        /**
         * Writes queued buffers in order and removes each one once it is fully written. When the
         * queue is empty, write interest is dropped so the selector stops reporting writable.
         */
        private void sendQueueData() throws IOException {
            //write and keep only remaining data in the queue
            if (sendQueue != null && !sendQueue.isEmpty()) {
                while(!sendQueue.isEmpty()) {
                    ByteBuffer buffer = sendQueue.peekFirst();
                    if (buffer.remaining() > 0) {
                        Log.d("proto_srv", "Sending queued data " + bytesToHex(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.arrayOffset() + buffer.limit()));
                        int res = channel.write(buffer);
                        Log.d("proto_srv", String.valueOf(res) + " bytes sent");
                    }
                    if (buffer.remaining() == 0) {
                        sendQueue.removeFirst();
                    }
                }

                if (sendQueue.isEmpty()) {
                    //no data to send - remove interest flag
                    key.interestOps(SelectionKey.OP_READ);
                }
            }
        }

        /**
         * Writes directly when nothing is already queued, so the bytes can't overtake earlier
         * data. Any unsent remainder is queued and OP_WRITE is registered. On failure the
         * connection is closed here, so callers need no error handling.
         */
        void sendData(byte[] data) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            try {
                if (!hasQueuedDataForSend()) {
                    Log.d("proto_srv", "Sending direct data " + bytesToHex(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.arrayOffset() + buffer.limit()));
                    int res = channel.write(buffer);
                    Log.d("proto_srv", String.valueOf(res) + " bytes sent");
                }

                int remaining = buffer.remaining();
                if (remaining > 0) {
                    int queueSize = getSendQueueSize();
                    if (queueSize + remaining > ProtoServer.ONLINE_SEND_QUEUE_MAX_SIZE) {
                        throw new InvalidProtocolBufferException("Send waiting queue exceed its max size.");
                    }
                    if (sendQueue == null) {
                        sendQueue = new LinkedList<ByteBuffer>();
                    }
                    sendQueue.addLast(buffer);
                    // Write interest is added only on the empty-to-non-empty transition, because
                    // later additions find it already set.
                    if (queueSize == 0) { //the queue was empty before and now has at least one element - add interest flag
                        key.interestOps(SelectionKey.OP_READ | SelectionKey.OP_WRITE);
                    }
                }

            } catch (IOException ex) {
                Log.d("proto_srv", "send data failed", ex);
                closeConnection(this);
            }
        }
        /**
         * Try to parse received header from current receive buffer at specified startPos position in buffer
         * @param startPos - position where parsing should be started in receiveBuffer
         * @return - true if header can be completely extracted and false otherwise.
         * @throws InvalidProtocolBufferException - if parsing caused an error and connection should be closed
         */
        boolean parseReceivedHeader(int startPos) throws InvalidProtocolBufferException {
            int endPos = receiveBuffer.position();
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
                    if (shift > 32) {
                        throw new InvalidProtocolBufferException("Incorrect command id format");
                    }
                    tag |= (buffer[pos++] & 0x7f) << shift;
                    shift += 7;
                }
                if (pos < endPos) {
                    tag |= (buffer[pos++] & 0x7f) << shift;
                }
                // The id varint ended at the last received byte, so the size byte has not arrived
                // yet.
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
                if (size < 0) {
                    throw new InvalidProtocolBufferException("Command size cannot be negative");
                }
            }


            this.isHeaderReceived = true;
            this.receivedHeaderSize = pos - startPos - bufferOffset;
            this.receivedCommandId = tag;
            this.receivedCommandSize = size;
            return true;
        }
    }


    /**
     * Constructor
     * @param address - Address for this ProtoServer.
     */
    public ProtoServer(SocketAddress address) {
        this.address = address;
    }

    public void setServerLogWriter(ServerLogWriter logWriter) {
        this.serverLogWriter = logWriter;
    }

    public void setProtocolDispatcher(ProtocolDispatcher value) {
        protocolDispatcher = value;
    }

    /**
     * Callable from any thread. The command is only queued here and the selector is woken, so the
     * actual write happens on the server thread. It returns false when serialization fails or the
     * command is too large.
     */
    public boolean sendCommand(int clientId, int commandId, MessageLite data) {
        byte [] command = serializeMessage(commandId, data);
        if (command == null) {
            return false;
        }
        sendQueue.add(new SendCommand(clientId, command));
        if (selector != null)
            selector.wakeup();
        return true;
    }

    public boolean broadcastCommand(int commandId, MessageLite data) {
        byte [] command = serializeMessage(commandId, data);
        if (command == null) {
            return false;
        }
        sendQueue.add(new SendCommand(SendCommand.BROADCAST_ALL, command));
        if (selector != null)
            selector.wakeup();
        return true;
    }

    /**
     * Queues the null-data marker, so the client is closed on the server thread after any commands
     * queued before it are sent.
     */
    public void disconnectClient(int clientId) {
        sendQueue.add(new SendCommand(clientId, null));
        if (selector != null)
            selector.wakeup();

    }

    public boolean hasConnectedClients() {
        return hasClients;
    }
    public void startServer() {
        running = true;

        serverExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The outer loop reopens the selector and rebinds after an IOException, retrying
                // every second until stopServer clears running.
                while (running) {
                    try {
                        selector = Selector.open();

                        // Create a new server socket and set to non blocking mode
                        ServerSocketChannel serverSocketChannel = ServerSocketChannel.open();
                        serverSocketChannel.configureBlocking(false);
                        // Bind the server socket to the configured address
                        Log.d("proto_srv", "Listenning...." + String.valueOf(address));
                        serverSocketChannel.socket().bind(address);
                        // Register accepts on the server socket with the selector. This
                        // step tells the selector that the socket wants to be put on the
                        // ready list when accept operations occur, so allowing multiplexed
                        // non-blocking I/O to take place.
                        serverSocketChannel.register(selector, SelectionKey.OP_ACCEPT);

                        while (running) {
                            //Send queued data first
                            if (!sendQueue.isEmpty()) {
                               processSendQueue();
                            }

                            //Wait for ready channel event
                            int n = selector.select();
                            Log.d("proto_srv", "Select completed res =" + n);
                            if (!running) break;
                            if (n == 0) {
                                continue;
                            }

                            // Get list of selection keys with pending events
                            Set keys = selector.selectedKeys();
                            Iterator it = keys.iterator();

                            while (it.hasNext()) {
                                // Take a key from the list and remove it from list
                            SelectionKey key = (SelectionKey) it.next();
                            // Each key must be removed by hand, or it stays in the selected set
                            // and would be handled again on the next pass.
                            it.remove();

                            if (key.isAcceptable()) {
                                handleAccept(key);
                            } else if (key.isReadable()) {
                                handleRead(key);
                            } else if (key.isWritable()) {
                                handleWrite(key);
                            }
                            }
                        }

                    // The list is copied because closeConnection removes entries from
                    // connectionList.
                    ProtoConnection[] array = new ProtoConnection[connectionList.size()];
                    connectionList.toArray(array);
                    for(ProtoConnection con : array) {
                        closeConnection(con);
                    }

                    serverSocketChannel.close();
                    selector.close();
                    } catch (IOException ex) {
                        Log.d("proto_srv", "open or bind failed. msg = " + ex.getMessage());
                        ex.printStackTrace();
                        try {
                            if (running) {
                                TimeUnit.SECONDS.sleep(1);
                            }
                        } catch (InterruptedException e) {
                            running = false;
                        }
                    }
                }
            }
        });
    }

    public boolean isRunning() {
        return running;
    }

    public void stopServer() {
        if (running) {
            running = false;
            if (selector != null)
                selector.wakeup();
        }
    }



    private void notifyOnConnected(int clientId) {
        writeToLog(clientId, "New client connected, clientId = " + String.valueOf(clientId), null, null);
        Log.d("proto_srv", "New client connected, clientId = " + String.valueOf(clientId));
        if (protocolDispatcher != null) {
            protocolDispatcher.notifyOnConnected(clientId);
        }
    }

    private void notifyOnError(int clientId, Throwable ex) {
        writeToLog(clientId, "Connection error, clientId = " + String.valueOf(clientId) + " Error:" + ex.toString(), null, null);
        Log.e("proto_srv", "connection error, clientId = " + String.valueOf(clientId), ex);
        if (protocolDispatcher != null) {
            protocolDispatcher.notifyOnError(clientId, ex);
        }

    }

    private void notifyOnDisconnected(int clientId) {
        Log.d("proto_srv", "client disconnected, clientId = " + String.valueOf(clientId));
        if (protocolDispatcher != null) {
            protocolDispatcher.notifyOnDisconnected(clientId);
        }
    }



    private void handleAccept(SelectionKey key) throws IOException {
        ServerSocketChannel serverSocketChannel = (ServerSocketChannel) key.channel();
        SocketChannel socketChannel = serverSocketChannel.accept();
        if (socketChannel == null) {
            return;
        }
        hasClients = true;

        ProtoConnection conData = new ProtoConnection(socketChannel);
        // Ids count down, so each connection gets a unique negative id: -3, -4, and so on.
        conData.clientId = lastClientId--;
        connectionList.add(conData);

        try{
            //notify about new connection
            notifyOnConnected(conData.clientId);
            socketChannel.configureBlocking(false);
            SelectionKey c_key = socketChannel.register(selector, SelectionKey.OP_READ, conData);
            conData.key = c_key;
        } catch (IOException ex) {
            Log.e("proto_srv", "connection initialization failed", ex);
            notifyOnError(conData.clientId, ex);
            closeConnection(conData);
        }
    }

    private void closeConnection(ProtoConnection conData) {
        try {
            conData.channel.close();
            writeToLog(conData.clientId, "Client disconnected, clientId = " + String.valueOf(conData.clientId), null, null);
        } catch (IOException ex) {
            writeToLog(conData.clientId, "Close failed. " + ex.toString(), null, null);
            notifyOnError(conData.clientId, ex);
            Log.d("proto_srv", "close failed", ex);
        }
        connectionList.remove(conData);
        hasClients = !connectionList.isEmpty();
        notifyOnDisconnected(conData.clientId);
    }


    /**
     * Reads what is available and dispatches every complete command in the buffer. Leftover
     * partial data is moved to the front of the buffer, and the buffer is grown if the pending
     * command cannot fit.
     */
    private void handleRead(SelectionKey key) {
        ProtoConnection conData = (ProtoConnection)key.attachment();
        try {
            int res = conData.channel.read(conData.receiveBuffer);
            if (res == -1) {
                writeToLog(conData.clientId, "Connection disconnected by remote side", null, null);
                Log.d("proto_srv", "connection disconnected by remote side");
                closeConnection(conData);
                return;
            }
            writeToLog(conData.clientId, String.valueOf(res) + " bytes received", null, null);

            // When isHeaderReceived is already true, the header fields from an earlier read are
            // reused and not parsed again.
            if (!conData.isHeaderReceived && !conData.parseReceivedHeader(0)) {
                return;
            }
            int startPos = 0;
            int endPos = 0;

            endPos = startPos + conData.receivedHeaderSize + conData.receivedCommandSize;
            int totalEnd = conData.receiveBuffer.position(); //current receiveBuffer position
            byte[] arrayBuf = conData.receiveBuffer.array();
            int arrayOffset = conData.receiveBuffer.arrayOffset();
            // Stops at the first command whose body is not fully received yet. Its parsed header
            // stays set for the next read.
            while(endPos <= totalEnd) {
                if (protocolDispatcher != null) {
                    CodedInputStream data = CodedInputStream.newInstance(arrayBuf, arrayOffset + startPos + conData.receivedHeaderSize, endPos - startPos - conData.receivedHeaderSize);
                    MessageLite msg = protocolDispatcher.parseMessage(conData.receivedCommandId, data);
                    protocolDispatcher.dispatchMessage(conData.clientId, conData.receivedCommandId, msg);
                }

                conData.isHeaderReceived = false;
                startPos = endPos;
                if (conData.parseReceivedHeader(startPos)) {
                    endPos = startPos + conData.receivedHeaderSize + conData.receivedCommandSize;
                } else {
                    break;
                }
            }

            // flip, then position(startPos), then compact moves the unconsumed tail to index 0, so
            // the next header parse can start at 0 again.
            if (startPos > 0) {
                //discard all previously parsed data, to do that remove this part from buffer
                ((Buffer) conData.receiveBuffer).flip();
                ((Buffer) conData.receiveBuffer).position(startPos);
                conData.receiveBuffer.compact();
            }
            if (conData.isHeaderReceived) {
                int needSize = conData.receivedHeaderSize + conData.receivedCommandSize;
                // Without growing here, a command larger than the buffer could never complete, and
                // later reads would return 0 bytes forever.
                if (needSize > conData.receiveBuffer.capacity()) {
                    conData.growReceiveBuffer(needSize);
                }
            }
        } catch (IOException ex) {
            Log.d("proto_srv", "read error", ex);
            notifyOnError(conData.clientId, ex);
            closeConnection(conData);
        }
    }


    private void handleWrite(SelectionKey key) {
        ProtoConnection conData = (ProtoConnection)key.attachment();
        try {
            conData.sendQueueData();
        } catch (IOException ex) {
            Log.d("proto_srv", "queue write failed", ex);
            notifyOnError(conData.clientId, ex);
            closeConnection(conData);
        }
    }


    private void processSendQueue() {
        SendCommand command;
        while((command = sendQueue.poll()) != null) {
            if (command.clientId == SendCommand.BROADCAST_ALL) {
                // The list is copied because sendData may close the connection and remove it from
                // connectionList while the loop iterates.
                List<ProtoConnection> listLocalCopy = new LinkedList<ProtoConnection>(connectionList);
                ListIterator<ProtoConnection> it = listLocalCopy.listIterator();
                while(it.hasNext()) {
                    ProtoConnection con = it.next();
                    //sendData closes the connection itself if sending fails
                    con.sendData(command.data);
                    writeToLog(con.clientId, "Broadcasted by Server(hex): " + bytesToHex(command.data, 0, command.data.length), null, null);
                }
            } else { //client specific command
                List<ProtoConnection> listLocalCopy = new LinkedList<ProtoConnection>(connectionList);
                ListIterator<ProtoConnection> it = listLocalCopy.listIterator();

                while(true) {
                    if(!it.hasNext())
                        break;

                    ProtoConnection con = it.next();

                    if (con.clientId == command.clientId) {
                        if (command.data != null) { //send data to client
                            con.sendData(command.data);

                        } else { //disconnect client
                            //if data == null this special signal means that we should just disconnect client 'clientId' gracefully
                            closeConnection(con);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Frame layout: the command id as a varint, then the body length as a varint, then the body.
     * writeMessageNoTag writes the length prefix. For null data the frame is the id followed by a
     * single 0 length byte. It returns null on error.
     */
    private byte[] serializeMessage(int commandId, MessageLite data) {
        try {
            int cmdSize = CodedOutputStream.computeUInt32SizeNoTag(commandId);
            byte [] result;
            if (data == null) {
                result = new byte[cmdSize + 1]; //this contain zero size command
                CodedOutputStream out =  CodedOutputStream.newInstance(result);
                out.writeUInt32NoTag(commandId);
                result[cmdSize] = 0; //command size zero
                return result;
            }

            int dataSize = CodedOutputStream.computeMessageSizeNoTag(data);
            int commandSize = cmdSize + dataSize;
            if (commandSize > ProtoServer.MAX_SEND_COMMAND_SIZE) {
                Log.d("proto_srv", "command size exceed MAX_SEND_COMMAND_SIZE limit.  tagger cannot handle big commands cmdId = " +  commandId + " commandSize = " + commandSize);
                return null;
            }

            result = new byte[commandSize];
            CodedOutputStream out =  CodedOutputStream.newInstance(result);
            out.writeUInt32NoTag(commandId);
            out.writeMessageNoTag(data);

            Log.d("proto_srv", "Serialize cmdId = " +  commandId + " data = " + bytesToHex(result, 0, result.length));
            return result;

        } catch (IOException ex) {
            Log.d("proto_srv", "serializeMessage failed. Make sure that message is not modified from another threads during serialization cmdId = " +  commandId, ex);
            return null;
        }
    }



    private void writeToLog(int clientId, String message, @Nullable Integer gunId, @Nullable String gunType)
    {
        if (serverLogWriter == null)
            return;

        if (serverLogWriter.isLoggingEnabled()) {
            serverLogWriter.writeToLog(clientId, message, gunId, gunType);
        }
    }
}
