/*
 * String constants for the command identifiers that DownCmdHandler switches on when dispatching
 * downstream commands.
 */
package com.fd.Aliiot.core.common.contracts;

/**
 * 命令标识符
 */
public class CmdIdentifier {

    public static final String SYSTEM_COMMAND = "SystemCommand";//系统级命令
    public static final String ALIPAY_RIDE_YARD = "AlipayRideyard";//支付宝租赁
    public static final String IOT = "iot";//IOT
}
