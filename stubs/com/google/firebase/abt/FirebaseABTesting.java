/* Stand-in for Firebase's FirebaseABTesting instance (not rebuilt: a Google service); a type only. */
package com.google.firebase.abt;

public interface FirebaseABTesting {
}
