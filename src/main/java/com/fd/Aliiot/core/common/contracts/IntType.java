package com.fd.Aliiot.core.common.contracts;

/**
 *  支付宝租赁硬件的数据类型
 *  整型值应是以下类型之一：
 *      INT8 ：8 位整型
 *      INT16: 16 位整型
 *      INT32: 32 位整型
 *      INT64: 64 位整型
 */
public enum IntType { INT8, INT16, INT32, INT64 }
