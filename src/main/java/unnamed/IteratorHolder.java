package unnamed;

import java.util.Iterator;

/** Holds shared iterator and iterable instances. */
public final class IteratorHolder {
  /**
   * Shared single instances. Every caller gets the same iterator object, so it must hold no
   * per-use state.
   */
  public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
  public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();
}
