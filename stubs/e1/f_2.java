/* Stand-in for Firebase Performance's ConfigurationFlag (not rebuilt: a Google service), under the names its callers use. */
package e1;

public abstract class f_2 {

    // The argument is the merged class id and is ignored.
    public f_2(int i) {
    }

    // The device-cache key; null for a flag without one.
    public String a() {
        return null;
    }

    // The Remote Config key; null for a flag without one.
    public String d() {
        return null;
    }
}
