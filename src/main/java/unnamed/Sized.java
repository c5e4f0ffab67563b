package unnamed;

/**
 * An object with a size.
 */
public interface Sized {
  /**
   * Returns the size of this object.
   */
  public int size();
}
