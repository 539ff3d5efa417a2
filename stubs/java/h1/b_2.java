package h1;

// Stands in for the obfuscated name of Glide's load.engine.bitmap_recycle.ArrayPool.
public interface b_2 extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
