/*
 * Exercises jnr-unixsocket channels from a connected socket pair: a whole write arriving at the
 * other end, a non-blocking read on an empty channel, and a scattering read whose first buffer has
 * no room.
 */
package jnr.unixsocket.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import jnr.unixsocket.UnixSocketChannel;
import org.junit.Test;

public class CommonTest {

    @Test
    public void bytesWrittenAtOneEndArriveWholeAtTheOther() throws Exception {
        UnixSocketChannel[] pair = UnixSocketChannel.pair();
        byte[] sent = "check-in 42".getBytes("UTF-8");
        assertEquals(sent.length, pair[0].write(ByteBuffer.wrap(sent)));

        // The 64-byte buffer is larger than the 11-byte message, so one read takes it all. flip()
        // then limits get() to the bytes read.
        ByteBuffer dst = ByteBuffer.allocate(64);
        int read = pair[1].read(dst);
        byte[] received = new byte[read];
        dst.flip();
        dst.get(received);
        assertArrayEquals(sent, received);
        pair[0].close();
        pair[1].close();
    }

    @Test
    public void nonBlockingReadWithNothingWaitingReturnsZero() throws Exception {
        UnixSocketChannel[] pair = UnixSocketChannel.pair();
        pair[1].configureBlocking(false);
        // Zero, not -1, means no data has arrived yet rather than end of stream.
        assertEquals(0, pair[1].read(ByteBuffer.allocate(16)));
        pair[0].close();
        pair[1].close();
    }

    @Test
    public void aFullBufferInAScatteringReadIsNotEndOfStream() throws Exception {
        UnixSocketChannel[] pair = UnixSocketChannel.pair();
        pair[0].write(ByteBuffer.wrap(new byte[] {42}));
        ByteBuffer room = ByteBuffer.allocate(8);
        // The empty first buffer takes nothing, so the byte goes into room and the count is 1.
        assertEquals(1, pair[1].read(new ByteBuffer[] {ByteBuffer.allocate(0), room}));
        assertEquals(42, room.get(0));
        pair[0].close();
        pair[1].close();
    }
}
