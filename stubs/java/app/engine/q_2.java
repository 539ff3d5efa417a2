package app.engine;

// Stands in for the obfuscated name of Glide's load.engine.Initializable.
public interface q_2 extends com.bumptech.glide.load.engine.Initializable {
}
