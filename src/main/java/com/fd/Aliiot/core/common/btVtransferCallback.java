package com.fd.Aliiot.core.common;

import java.util.UUID;

 /*
     操作web蓝牙接口时  这个回调接口用于接收 服务蓝牙传回来数据
 * */
 public class btVtransferCallback {

        /*
        * 虚传数据回调函数
        * Data 接收的数据 length  接收数据的长度
        * */
        public void onDataReceived(UUID mCharacteristic ,byte[] Data, int length){}
        /*
        *虚传连接成果 ，回调成功 才可以发送数据
        * */
        public void onConnected(String mBhandle){}

}
