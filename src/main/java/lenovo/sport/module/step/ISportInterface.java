/*
 * The form that the aidl tool generates from ISportInterface.aidl, written by hand (the build has no aidl step).
 */
package lenovo.sport.module.step;


import lenovo.sport.commponent.module.sport.SportCacheData;

public interface ISportInterface extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements ISportInterface
  {
    private static final java.lang.String DESCRIPTOR = "lenovo.sport.module.step.ISportInterface";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an lenovo.sport.module.step.ISportInterface interface,
     * generating a proxy if needed.
     */
    public static ISportInterface asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof ISportInterface))) {
        return ((ISportInterface)iin);
      }
      return new ISportInterface.Stub.Proxy(obj);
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
        case TRANSACTION_startStep:
        {
          int _arg0;
          _arg0 = data.readInt();
          long _arg1;
          _arg1 = data.readLong();
          this.startStep(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_continueSport:
        {
          this.continueSport();
          reply.writeNoException();
          break;
        }
        case TRANSACTION_pauseSport:
        {
          this.pauseSport();
          reply.writeNoException();
          break;
        }
        case TRANSACTION_startLocation:
        {
          int _arg0;
          _arg0 = data.readInt();
          long _arg1;
          _arg1 = data.readLong();
          this.startLocation(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_forceForeground:
        {
          this.forceForeground();
          reply.writeNoException();
          break;
        }
        case TRANSACTION_stopSport:
        {
          this.stopSport();
          reply.writeNoException();
          break;
        }
        case TRANSACTION_stopUnreasonableSport:
        {
          this.stopUnreasonableSport();
          reply.writeNoException();
          break;
        }
        case TRANSACTION_registerSport:
        {
          ISportListener _arg0;
          _arg0 = ISportListener.Stub.asInterface(data.readStrongBinder());
          this.registerSport(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_registerSportStatus:
        {
          ISportStatusListener _arg0;
          _arg0 = ISportStatusListener.Stub.asInterface(data.readStrongBinder());
          this.registerSportStatus(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_onReceiveHeart:
        {
          int _arg0;
          _arg0 = data.readInt();
          this.onReceiveHeart(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_onBindDeviceMac:
        {
          String _arg0;
          _arg0 = data.readString();
          this.onBindDeviceMac(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_onRecordDisConnectTime:
        {
          long _arg0;
          _arg0 = data.readLong();
          this.onRecordDisConnectTime(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_getSportCacheData:
        {
          SportCacheData _result = this.getSportCacheData();
          reply.writeNoException();
          reply.writeTypedObject(_result, 0);
          break;
        }
        case TRANSACTION_isRunning:
        {
          boolean _result = this.isRunning();
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          break;
        }
        case TRANSACTION_transferCourseData:
        {
          this.transferCourseData();
          reply.writeNoException();
          break;
        }
        case TRANSACTION_notifyVoice:
        {
          boolean _arg0;
          _arg0 = (0 != data.readInt());
          this.notifyVoice(_arg0);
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
    private static class Proxy implements ISportInterface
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
      @Override public void startStep(int type, long timeStamp) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          _data.writeLong(timeStamp);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startStep, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void continueSport() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_continueSport, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pauseSport() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_pauseSport, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startLocation(int type, long timeStamp) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          _data.writeLong(timeStamp);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startLocation, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void forceForeground() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_forceForeground, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stopSport() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopSport, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stopUnreasonableSport() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopUnreasonableSport, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerSport(ISportListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(listener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSport, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerSportStatus(ISportStatusListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(listener);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerSportStatus, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onReceiveHeart(int heart) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(heart);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onReceiveHeart, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onBindDeviceMac(String mac) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(mac);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onBindDeviceMac, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onRecordDisConnectTime(long timeStamp) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(timeStamp);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onRecordDisConnectTime, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public SportCacheData getSportCacheData() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        SportCacheData _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSportCacheData, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readTypedObject(SportCacheData.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isRunning() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isRunning, _data, _reply, 0);
          _reply.readException();
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void transferCourseData() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_transferCourseData, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void notifyVoice(boolean isMute) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isMute) ? (1) : (0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyVoice, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    static final int TRANSACTION_startStep = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_continueSport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_pauseSport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_startLocation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_forceForeground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_stopSport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_stopUnreasonableSport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_registerSport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_registerSportStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_onReceiveHeart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_onBindDeviceMac = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_onRecordDisConnectTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getSportCacheData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_isRunning = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_transferCourseData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_notifyVoice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
  }
  public void startStep(int type, long timeStamp) throws android.os.RemoteException;
  public void continueSport() throws android.os.RemoteException;
  public void pauseSport() throws android.os.RemoteException;
  public void startLocation(int type, long timeStamp) throws android.os.RemoteException;
  public void forceForeground() throws android.os.RemoteException;
  public void stopSport() throws android.os.RemoteException;
  public void stopUnreasonableSport() throws android.os.RemoteException;
  public void registerSport(ISportListener listener) throws android.os.RemoteException;
  public void registerSportStatus(ISportStatusListener listener) throws android.os.RemoteException;
  public void onReceiveHeart(int heart) throws android.os.RemoteException;
  public void onBindDeviceMac(String mac) throws android.os.RemoteException;
  public void onRecordDisConnectTime(long timeStamp) throws android.os.RemoteException;
  public SportCacheData getSportCacheData() throws android.os.RemoteException;
  public boolean isRunning() throws android.os.RemoteException;
  public void transferCourseData() throws android.os.RemoteException;
  public void notifyVoice(boolean isMute) throws android.os.RemoteException;
}
