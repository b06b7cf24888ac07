/* Stand-in for Play services' ObjectWrapper (not rebuilt: a Google service library): an object passed across the ads service boundary. */
package t4;

public final class b_2<T> {

    private final T wrapped;

    public b_2(T wrapped) {
        this.wrapped = wrapped;
    }
}
