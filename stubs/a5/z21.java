/* Stand-in for protobuf-lite's RawMessageInfo as shaded in the ads SDK (not rebuilt: an ad service). It keeps the schema as given and reads none of it. */
package a5;

public final class z21 {
    public final s21 defaultInstance;
    public final String info;
    public final Object[] objects;

    public z21(s21 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
