package l1;

import com.bumptech.glide.load.model.ModelCache;

// Stands in for the obfuscated name of Glide's load.model.ModelCache (get as a, put as b).
public class m_2<A, B> extends ModelCache<A, B> {
    public m_2(long size) {
        super(size);
    }

    public B a(A model, int width, int height) {
        return get(model, width, height);
    }

    public void b(A model, int width, int height, B value) {
        put(model, width, height, value);
    }
}
