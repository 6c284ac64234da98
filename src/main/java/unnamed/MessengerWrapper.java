/*
 * Builds a Messenger from a binder only after the binder reports the Messenger interface name as
 * its descriptor. A binder of any other kind fails at construction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The messenger of a bound service, checked to be one.
 */
public class MessengerWrapper {
    public final Messenger messenger;

    public MessengerWrapper(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        // A null descriptor also fails this check. getInterfaceDescriptor may itself throw
        // RemoteException.
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        messenger = new Messenger(binder);
    }
}
