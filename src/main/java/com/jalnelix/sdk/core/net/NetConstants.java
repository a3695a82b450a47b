/*
 * Holds the default timeouts, in seconds, that HttpManager applies when JalnelixSDKManager reports
 * a non-positive value, plus the names of request parameters.
 */
package com.jalnelix.sdk.core.net;

/**
 * The timeout fields are not final, so a value assigned before HttpManager builds its client is
 * the one that client uses.
 */
public class NetConstants {

	/**
	 * 链接超时时间
	 */
	public static int MAX_TIMEOUT_CONNECT = 30;

	/**
	 * 读取超时时间
	 */
	public static int MAX_TIMEOUT_READ = 30;

	/**
	 * 写入超时时间
	 */
	public static int MAX_TIMEOUT_WRITE = 30;
	
	/**
	 * A non-static inner class, but its compile-time constants are read as
	 * NetConstants.RequestParamKey.SIGN without any instance.
	 */
	public class RequestParamKey{
		//签名
		public static final String SIGN = "sign";
		//时间戳
		public static final String APPTIME = "timestamp";
		//用户ID
		public static final String OPENE_ID = "open_id";
		//系统类型
		public static final String SYS_TYPE = "system_type";
		//设备类型
		public static final String DEVICE_TYPE = "device_type";
		//消息类型
		public static final String TYPE = "type";
		//token
		public static final String TOKEN = "token";
		//设备GUID
		public static final String DDEVICE_GUID = "device_guid";
		//版本
		public static final String VERSION = "version";
		//当前页
		public static final String PAGE_NO = "page_no";
		//起始页
		public static final String START_PAGE="start_page";

	}
}
