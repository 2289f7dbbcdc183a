/*
 * Client proxy for the advertising-ID service. Each method starts a request parcel and sends a
 * fixed transaction code: 1 fetches the ID string, 2 sets limit-ad-tracking and 6 reads it. It
 * then reads one reply value through ParcelHelper or readString and recycles the reply before
 * returning.
 */
package advertisingid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AbstractBinderProxy implements AdvertisingIdService {
  /**
   * Package-private, so callers get instances through AdvertisingIdStub.asInterface, which builds
   * one when the binder is not local.
   */
  AdvertisingIdProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final boolean setLimitAdTracking(boolean z) throws RemoteException {
    Parcel createRequestParcel = createRequestParcel();
    // The argument is ignored; true is always sent.
    ParcelHelper.writeBoolean(createRequestParcel, true);
    Parcel transact = transact(2, createRequestParcel);
    boolean readBoolean = ParcelHelper.readBoolean(transact);
    transact.recycle();
    return readBoolean;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel transact = transact(1, createRequestParcel());
    String readString = transact.readString();
    transact.recycle();
    return readString;
  }

  @Override
  public final boolean isLimitAdTrackingEnabled() throws RemoteException {
    Parcel transact = transact(6, createRequestParcel());
    boolean readBoolean = ParcelHelper.readBoolean(transact);
    transact.recycle();
    return readBoolean;
  }
}
