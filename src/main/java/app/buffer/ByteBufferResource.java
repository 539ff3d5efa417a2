package app.buffer;

import app.loader.Loadable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Hands out the one wrapped buffer, so all callers share it. Each get() resets the position to 0
 * and leaves the limit unchanged.
 */
public class ByteBufferResource implements Loadable<ByteBuffer> {

    private final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public ByteBuffer get() {
        // rewind so every caller reads from the start
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public void recycle() {
    }

    public static class Factory implements Loadable.Factory<ByteBuffer> {

        @Override
        public Class<ByteBuffer> getResourceClass() {
            return ByteBuffer.class;
        }

        @Override
        public Loadable<ByteBuffer> build(ByteBuffer model) {
            return new ByteBufferResource(model);
        }
    }
}
