/*
 * Returns the module's phone flag, which reads its resource again on each call.
 */
package de.oblefen.ch.injection.module;


public final class PhoneFlagProvider {
  public static boolean phoneFlag(AppModule module) {
    return module.providePhoneFlag();
  }
}
