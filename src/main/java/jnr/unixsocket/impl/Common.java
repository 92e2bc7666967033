/*
 * Reads and writes a native file descriptor through heap ByteBuffers, turning would-block results
 * into a count of zero and other failures into IOException. The descriptor is the one piece of
 * shared state; setFD swaps it and each later call uses the new value. The array forms walk the
 * buffers in order and call the single-buffer forms, stopping early on end of stream or a partial
 * write.
 */
package jnr.unixsocket.impl;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import jnr.constants.platform.Errno;
import jnr.enxio.channels.Native;

final class Common {
    /**
     * Descriptor handed to every native call; nothing here checks that it is open or valid.
     */
    private int _fd;

    Common(int fd) {
        _fd = fd;
    }

    void setFD(int fd) {
        _fd = fd;
    }

    int getFD() {
        return _fd;
    }

    int read(ByteBuffer dst) throws IOException {
        int res;
        long r;
        ByteBuffer tmp;

        // Reads into a temporary heap buffer sized to dst's room, then flips it and copies what
        // arrived into dst.
        tmp = ByteBuffer.allocate(dst.remaining());
        r = Native.read(_fd, tmp);
        ((Buffer) tmp).flip();
        dst.put(tmp);
        // A result of -1 marks a native failure, and the last errno decides the outcome below.
        if (r != -1) {
            res = (int) r;
            // a zero-byte read into a buffer with room is reported as end of stream
            if (res == 0 && dst.hasRemaining()) {
                res = -1;
            }
            return res;
        } else {
            Errno lastError = Native.getLastError();
            switch (lastError) {
                // Would-block returns 0, so callers see no data rather than an error or end of
                // stream.
                case EAGAIN:
                case EWOULDBLOCK:
                    return 0;
                default:
                    throw new IOException(Native.getLastErrorString());
            }
        }
    }

    long read(ByteBuffer[] dsts, int offset, int length) throws IOException {
        long total = 0;

        for (int i = 0; i < length; i++) {
            long r;

            // The first end of stream returns -1 and discards the total, though bytes read into
            // earlier buffers stay there; for example, reads of 5 then -1 give -1, not 5. A
            // would-block 0 does not stop the loop.
            if ((r = read(dsts[offset + i])) == -1) {
                return -1;
            }
            total += r;
        }

        return total;
    }

    int write(ByteBuffer src) throws IOException {
        int buflen;
        int res;
        ByteBuffer tmp;

        buflen = src.remaining();
        // Copies all of src's remaining bytes into a temporary buffer, consuming them from src;
        // the position is wound back below for any that were not written.
        tmp = ByteBuffer.allocate(buflen);
        tmp.put(src);
        ((Buffer) tmp).position(0);
        res = (int) Native.write(_fd, tmp);
        if (res < 0) {
            switch (Native.getLastError()) {
                case EAGAIN:
                case EWOULDBLOCK:
                    // nothing was written, so give back every consumed byte
                    ((Buffer) src).position(src.position() - buflen);
                    return 0;
                default:
                    throw new IOException(Native.getLastErrorString());
            }
        }
        // For example, with buflen 10 and res 4, src's position moves back 6, so those 6 bytes
        // remain for the next write.
        if (res < buflen) {
            // give back the bytes that were not written
            ((Buffer) src).position(src.position() - (buflen - res));
        }
        return res;
    }

    long write(ByteBuffer[] srcs, int offset, int length) throws IOException {
        long total = 0;

        // offset itself serves as the loop index; end is fixed at offset + length before the loop
        // starts.
        for (int end = offset + length; offset < end; offset++) {
            int r;

            // A would-block gives 0 and leaves the buffer's bytes remaining, so the check below
            // ends the loop.
            r = write(srcs[offset]);
            total += r;
            // a partly written buffer ends the call, so later buffers never overtake its rest
            if (srcs[offset].hasRemaining()) {
                break;
            }
        }

        return total;
    }
}
