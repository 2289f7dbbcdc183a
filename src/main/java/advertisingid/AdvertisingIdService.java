/*
 * Advertising-ID service contract; AdvertisingIdProxy implements it over Binder, so every call may
 * throw RemoteException.
 */
package advertisingid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
  boolean setLimitAdTracking(boolean z) throws RemoteException;

  String getId() throws RemoteException;

  boolean isLimitAdTrackingEnabled() throws RemoteException;
}
