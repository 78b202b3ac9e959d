package app.inspection;

// Raw resource ids.
public final class ResourceIds {
  /**
   * Holds exactly two entries; any index other than 0 or 1 throws.
   */
  public static final int[] ids =
      new int[] {2130968912, 2130968945};
}
