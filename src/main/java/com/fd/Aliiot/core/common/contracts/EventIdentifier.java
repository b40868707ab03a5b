/*
 * Identifier strings set on WearCommonEvent to mark which kind of data an upload carries.
 */
package com.fd.Aliiot.core.common.contracts;

/**
 * 上传数据时，对应的上传类型
 */

public class EventIdentifier {

    public static final String ALIPAY_RIDE_YARD = "AlipayRideyard";//支付宝租赁

    public static final String IOT = "iot";//IOT

}
