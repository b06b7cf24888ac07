/* Stand-in for Cloud Firestore's Precondition (not rebuilt: a cloud database service): c = NONE, a write that needs nothing of the document. */
package o8;

public final class j_2 {

    public static final j_2 c = new j_2();
}
