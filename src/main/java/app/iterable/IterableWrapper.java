/*
 * Makes an IterableSource usable in for-each loops, with all iteration handed to that source.
 */
package app.iterable;

import java.util.Iterator;
import markers.Marker;

/// Wraps an [IterableSource] as an [Iterable].
public final class IterableWrapper implements Iterable<Object>, Marker {
    public final IterableSource source;

    public IterableWrapper(IterableSource source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        // Nothing is cached here, so every call returns whatever iterator the source gives.
        return source.iterator();
    }
}
