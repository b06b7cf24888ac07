/* Stand-in for Firebase's FirebaseOptions (not rebuilt: a Google service); a type only. */
package com.google.firebase;

public class FirebaseOptions {
}
