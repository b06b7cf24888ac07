/* Stand-in for Play services' Binder stub base (not rebuilt: Firebase Auth is a sign-in service). */
package auth.internal.rpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStubBase extends Binder implements IInterface {
   public final String descriptor;

   public RemoteStubBase(String descriptor) {
      this.descriptor = descriptor;
      attachInterface(this, descriptor);
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   // System transactions go to Binder; every call of the interface must carry its token.
   @Override
   protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code > LAST_CALL_TRANSACTION) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(descriptor);
      }
      return dispatchTransaction(code, data, reply, flags);
   }

   public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      return false;
   }
}
