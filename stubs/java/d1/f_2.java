package d1;

// Stands in for the obfuscated name of Glide's load.ImageHeaderParser.
public interface f_2 extends com.bumptech.glide.load.ImageHeaderParser {
}
