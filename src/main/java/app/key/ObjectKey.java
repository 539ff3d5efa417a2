package app.key;

import b2.i_2;

import d1.h_2;

import java.security.MessageDigest;

/**
 * Equality and hash delegate to the wrapped object, so the key is only as stable as that object's
 * own equals and hashCode.
 */
public final class ObjectKey implements h_2 {
  private final Object object;

  public ObjectKey(Object object) {
    this.object = i_2.d(object);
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

  /**
   * Only toString() feeds the digest, so unequal objects with the same text produce identical
   * digest bytes.
   */
  @Override public void a(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(h_2.a));
  }
}
