/*
 * Turns an IBinder into an AdvertisingIdService: a null binder yields null, a same-process object
 * that already implements the interface is returned as is, and anything else is wrapped in an
 * AdvertisingIdProxy.
 */
package advertisingid;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderStub implements AdvertisingIdService {
  public static AdvertisingIdService asInterface(IBinder iBinder) {
    AdvertisingIdService advertisingIdService = null;
    if (iBinder != null) {
      // Non-null only when the binder's implementation lives in this process and is registered
      // under this descriptor.
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      if (queryLocalInterface instanceof AdvertisingIdService) {
        advertisingIdService = (AdvertisingIdService) queryLocalInterface;
      } else {
        advertisingIdService = new AdvertisingIdProxy(iBinder);
      }
    }
    return advertisingIdService;
  }
}
