package unnamed;

/**
 * Extends Cloneable but declares no clone method.
 */
public interface Buildable extends Cloneable {

  /**
   * The factory responsible for creating buildable entities.
   */
  public interface Factory {

    /**
     * Creates a buildable entity from an existing source.
     *
     * @param source The source that should be used to create the {@link Buildable}.
     *
     * @return The created buildable entity.
     */
    Buildable create(Source source);
  }
}
