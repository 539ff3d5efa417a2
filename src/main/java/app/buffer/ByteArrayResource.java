package app.buffer;

import app.engine.SizedResource;

import app.util.Checks;

/**
 * Wraps a byte array that must not be null. get() returns that same array, and size() reports its
 * length.
 */
public class ByteArrayResource implements SizedResource<byte[]> {

    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Checks.checkNotNull(data);
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public void recycle() {
    }

    @Override
    public int size() {
        return data.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
