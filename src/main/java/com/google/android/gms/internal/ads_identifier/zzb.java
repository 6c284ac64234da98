/*
 * Pairs Binder with IInterface, but both interface methods throw NoSuchMethodError whenever they
 * are called, so no transaction is ever handled here.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import unnamed.ServiceCallback;

public class zzb extends Binder implements IInterface {
    /**
     * A static slot shared by every instance; nothing in this class reads or writes it.
     */
    public static ServiceCallback zzc;

    public IBinder asBinder() {
        throw new NoSuchMethodError();
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
