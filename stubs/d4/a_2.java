/* Stand-in for Play services' GoogleSignInOptionsExtensionParcelable (not rebuilt: a Google service library): a sign-in option extension of one type. */
package d4;

public final class a_2 {

    public final int type;

    public a_2(int type) {
        this.type = type;
    }
}
