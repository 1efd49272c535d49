/*
 * Fixed Android platform values: privacy settings off, a constant application id, and "gcm" as
 * push provider.
 */
package com.pelranex.bootstrap;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

@ReturnValuesAreNonnullByDefault
public class AndroidPlatformConfig implements PlatformConfig {

  @Override
  public Boolean privacySettingsActive() {
    return false;
  }

  @Override
  public String applicationId() {
    return "com.pelranex";
  }

  @Override
  public String pushProvider() {
    return "gcm";
  }
}
