/*
 * Declares one no-argument method, refresh2, that implementers provide.
 */
package app.fragment.factory;

public interface Refreshable {
  void refresh2();
}
