/*
 * The form that the aidl tool generates from ISportListener.aidl, written by hand (the build has no aidl step).
 */
package lenovo.sport.module.step;

import lenovo.sport.commponent.module.sport.LocationEntity;
import lenovo.sport.commponent.module.sport.SportCacheData;

public interface ISportListener extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements ISportListener
  {
    private static final java.lang.String DESCRIPTOR = "lenovo.sport.module.step.ISportListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an lenovo.sport.module.step.ISportListener interface,
     * generating a proxy if needed.
     */
    public static ISportListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof ISportListener))) {
        return ((ISportListener)iin);
      }
      return new ISportListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_onSportDataChange:
        {
          SportCacheData _arg0;
          _arg0 = data.readTypedObject(SportCacheData.CREATOR);
          this.onSportDataChange(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_onSportGps:
        {
          LocationEntity _arg0;
          _arg0 = data.readTypedObject(LocationEntity.CREATOR);
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          this.onSportGps(_arg0, _arg1, _arg2);
          reply.writeNoException();
          break;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }
    private static class Proxy implements ISportListener
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onSportDataChange(SportCacheData sportCacheData) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedObject(sportCacheData, 0);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSportDataChange, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onSportGps(LocationEntity entity, int groupIndex, int index) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedObject(entity, 0);
          _data.writeInt(groupIndex);
          _data.writeInt(index);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSportGps, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    static final int TRANSACTION_onSportDataChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onSportGps = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void onSportDataChange(SportCacheData sportCacheData) throws android.os.RemoteException;
  public void onSportGps(LocationEntity entity, int groupIndex, int index) throws android.os.RemoteException;
}
