/*
 * Holds fixed integer identifiers for XML resources as compile-time constants, read through the
 * class name.
 */
package io.pritatec.push;

public final class R$xml {
  /**
   * A private constructor keeps the class from being instantiated, since it only carries values.
   */
  private R$xml() {
  }

  public static final int jpush_file_paths = 0x7f120001;

  public static final int standalone_badge = 0x7f120003;

  public static final int standalone_badge_gravity_bottom_end = 0x7f120004;

  public static final int standalone_badge_gravity_bottom_start = 0x7f120005;

  public static final int standalone_badge_gravity_top_start = 0x7f120006;

  public static final int standalone_badge_offset = 0x7f120007;
}
