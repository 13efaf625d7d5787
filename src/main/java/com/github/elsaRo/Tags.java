/*
 * Shared constant identifier, display name and version strings; the private constructor blocks
 * instantiation.
 */
package com.github.elsaRo;

public class Tags {
  public static final String MOD_ID = "mwgr";
  public static final String MOD_NAME = "Mekanism: Water Generator Rebuild";
  public static final String VERSION = "1122-1.0.0";

  private Tags() {}
}
