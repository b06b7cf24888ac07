/* Stand-in for Cloud Firestore's DeleteMutation (not rebuilt: a cloud database service): deletes the document with this key (only the NONE precondition is used). */
package o8;

public final class b_2 {

    public final String key;

    public b_2(String key, j_2 precondition) {
        this.key = key;
    }
}
