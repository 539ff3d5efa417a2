/*
 * Gives Glide a rewinder over a ByteBuffer: the factory wraps each buffer it is given, and each
 * rewindAndGet returns that same buffer with its position set to zero.
 */
package app.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements DataRewinder<ByteBuffer> {

    private final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * The cast binds the call to Buffer.position(int), which links even on runtimes where
     * ByteBuffer has no covariant override of its own.
     */
    @Override
    public ByteBuffer rewindAndGet() {
        // rewind so every caller reads from the start
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public void cleanup() {
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer model) {
            return new ByteBufferResource(model);
        }
    }
}
