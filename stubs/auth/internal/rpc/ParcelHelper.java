/* Stand-in for Play services' parcel reading helper (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {

   // Reads what Parcel.writeTypedObject wrote: 0 for null, else 1 and the object.
   public static <T extends Parcelable> T readParcelable(Parcel data, Parcelable.Creator<T> creator) {
      return data.readInt() == 0 ? null : creator.createFromParcel(data);
   }
}
