package net.telvino.operator.proto_communication.servers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.telvino.operator.proto_communication.proto_messages.Filesystem;
import net.telvino.operator.proto_communication.proto_messages.Tagger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How the servers split a byte stream into commands: frames written by ProtoServer's own
 * serializer, arriving the way TCP reads deliver them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtoCmdParserTest {

    private final List<Integer> ids = new ArrayList<>();
    private final List<byte[]> bodies = new ArrayList<>();
    /**
     * The handler gets the parser's array with an offset and length. The body is copied out so
     * each stored body keeps its bytes whatever later reads do to that array.
     */
    private final ProtoCmdParser parser = new ProtoCmdParser(
            (id, message, offset, length) -> {
                ids.add(id);
                bodies.add(Arrays.copyOfRange(message, offset, offset + length));
            }, 64, 512);

    private void receive(byte[] data, int from, int to) throws IOException {
        parser.getBuffer().put(data, from, to - from);
        parser.parse();
    }

    /** A file block: 150 bytes of data, so the body is longer than 127 bytes and the 64-byte buffer. */
    private static Filesystem.WriteFile block() {
        // 150 bytes of data push the body past 127, so its length needs a two-byte varint.
        byte[] data = new byte[150];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        return Filesystem.WriteFile.newBuilder().setFilename("s.wav").setOffset(300)
                .setData(ByteString.copyFrom(data)).build();
    }

    @Test
    public void frameSplitAcrossReadsIsDeliveredOnceWhole() throws IOException {
        // command 307 and the body size are both two-byte varints; one byte arrives per read
        Filesystem.WriteFile sent = block();
        // A frame is the command id as a varint, the body length as a varint, then the body.
        byte[] frame = ProtoServer.serializeMessage(307, sent);
        assertNotNull(frame);
        // Nothing may be delivered until the last byte arrives, and then exactly once.
        for (int i = 0; i < frame.length; i++) {
            receive(frame, i, i + 1);
        }
        assertEquals(Arrays.asList(307), ids);
        assertEquals(sent, Filesystem.WriteFile.parseFrom(bodies.get(0)));
    }

    @Test
    public void twoFramesInOneReadAreBothDeliveredInOrder() throws IOException {
        Tagger.ChangeColor color = Tagger.ChangeColor.newBuilder().setColor(2).build();
        byte[] first = ProtoServer.serializeMessage(13, color);
        // A null message gives a frame with an empty body, delivered as a zero-length array.
        byte[] second = ProtoServer.serializeMessage(17, null);
        byte[] third = ProtoServer.serializeMessage(307, block());
        byte[] stream = new byte[first.length + second.length + third.length];
        System.arraycopy(first, 0, stream, 0, first.length);
        System.arraycopy(second, 0, stream, first.length, second.length);
        System.arraycopy(third, 0, stream, first.length + second.length, third.length);

        // the first read ends inside the third frame's body, the second read brings the rest
        int cut = first.length + second.length + 10;
        // The first two frames are complete and the third is only partly in, so only 13 and 17 may
        // be out after this read.
        receive(stream, 0, cut);
        assertEquals(Arrays.asList(13, 17), ids);
        receive(stream, cut, stream.length);
        assertEquals(Arrays.asList(13, 17, 307), ids);
        assertEquals(color, Tagger.ChangeColor.parseFrom(bodies.get(0)));
        assertArrayEquals(new byte[0], bodies.get(1));
        assertEquals(block(), Filesystem.WriteFile.parseFrom(bodies.get(2)));
    }

    @Test
    public void commandOverTheMaximumSizeIsRefused() throws IOException {
        // header of command 307 announcing a 1000-byte body (the parser's maximum is 512)
        byte[] header = {(byte) 0xB3, 0x02, (byte) 0xE8, 0x07};
        try {
            receive(header, 0, header.length);
            fail("a command over the maximum size must be refused");
        } catch (InvalidProtocolBufferException expected) {
            // Refused from the header alone, before any body byte, and the handler is never
            // called.
            assertEquals(0, ids.size());
        }
    }
}
