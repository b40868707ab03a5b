/*
 * Integer result codes: the 10000x values report upstream processing errors, and 110001 reports a
 * failed ride-code query.
 */
package com.fd.Aliiot.core.common.contracts;

/**
 * 码值
 */
public class ResultCode {
    public static final int UP_PROCESS_EXCEPTION    = 100001;//上行处理异常
    public static final int UP_EVENT_TYPE_NO_SUPPORT= 100002;//上行：不支持Identifier;
    public static final int UP_CONTENT_FORMAT_INVALID=100003;//内容格式不合法
    public static final int RIDE_CODE_QUERY_FAIL    = 110001;//获取骑行码失败
}
