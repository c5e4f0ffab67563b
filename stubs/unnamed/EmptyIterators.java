// Stand-ins for a collections library's empty iterator and iterable: plain.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class EmptyIterator implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}

final class EmptyIterable implements Iterable<Object> {
    @Override
    public Iterator<Object> iterator() {
        return new EmptyIterator();
    }
}
