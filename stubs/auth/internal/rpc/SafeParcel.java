/* Stand-in for Play services' AbstractSafeParcelable, the base of Firebase Auth's request parcels (not rebuilt: Firebase Auth is a sign-in service). Fields go in the parcel in their declared order. */
package auth.internal.rpc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * Unlike Play services, writes no SafeParcelWriter field headers.
 */
public abstract class SafeParcel implements Parcelable {

   public static <T> Creator<T> creator(Function<Parcel, T> read, IntFunction<T[]> array) {
      return new Creator<T>() {
         @Override
         public T createFromParcel(Parcel in) {
            return read.apply(in);
         }

         @Override
         public T[] newArray(int size) {
            return array.apply(size);
         }
      };
   }

   @Override
   public int describeContents() {
      return 0;
   }

   // A parcel without fields writes nothing.
   @Override
   public void writeToParcel(Parcel out, int flags) {
   }
}
