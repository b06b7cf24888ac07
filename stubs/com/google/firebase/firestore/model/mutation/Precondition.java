/* Stand-in for Cloud Firestore's Precondition (not rebuilt: a cloud database service): NONE, a write that needs nothing of the document. */
package com.google.firebase.firestore.model.mutation;

public final class Precondition {

    public static final Precondition NONE = new Precondition();
}
