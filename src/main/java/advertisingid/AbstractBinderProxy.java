/*
 * Base for Binder client proxies: createRequestParcel starts a request with the interface token,
 * transact sends it through the held IBinder and returns the reply, and subclasses read their
 * results from that reply.
 */
package advertisingid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractBinderProxy implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  protected AbstractBinderProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
  }

  /**
   * Takes ownership of data and recycles it on every exit, while the returned reply belongs to the
   * caller, who must recycle it. readException rethrows a failure that the remote side wrote into
   * the reply.
   */
  protected final Parcel transact(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(code, data, reply, 0);
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  protected final Parcel createRequestParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }
}
