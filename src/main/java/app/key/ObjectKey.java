/*
 * Glide cache key around one object, with null rejected by checkNotNull in the constructor.
 * Equality and hash code defer to the wrapped object, and the disk key digests its toString text
 * in Key.CHARSET, so objects with equal text share a disk entry.
 */
package app.key;


import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;
import java.security.MessageDigest;

public final class ObjectKey implements Key {
  private final Object object;

  public ObjectKey(Object object) {
    this.object = Preconditions.checkNotNull(object);
  }

  @Override public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override public int hashCode() {
    return object.hashCode();
  }

  @Override public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }

  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
  }
}
