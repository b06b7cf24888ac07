/* Stand-in for Cloud Firestore's DeleteMutation (not rebuilt: a cloud database service): deletes the document with this key (only the NONE precondition is used). */
package com.google.firebase.firestore.model.mutation;

public final class DeleteMutation {

    public final String key;

    public DeleteMutation(String key, Precondition precondition) {
        this.key = key;
    }
}
