/*
 * Converts between byte arrays and primitives in big-endian order, with optional start offsets
 * when reading, and joins arrays. The writers for narrower types turn out-of-range values into
 * all-0xff bytes instead of truncating them.
 */
package com.fd.Aliiot.core.common;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * 实现 Byte[] 与基本数据类型间的转换
 */

public class ByteTools {
	/**
	 * ByteBuffer is big-endian by default, so 88f becomes 42 B0 00 00.
	 */
	public static byte[] float2ByteArray(float data){
		return ByteBuffer.allocate(4).putFloat(data).array();
	}

	// 将4个字节解析成int,字节数组的长度至少得是4
	public static int getInt(byte[] abyte) {
		// Each byte is shifted into place and masked, which strips the sign extension of negative
		// bytes. For example, 00 00 01 FF gives 511.
		return abyte[0] << 0x18 & 0xff000000 | abyte[1] << 0x10 & 0xff0000
				| abyte[2] << 8 & 65280 | (int) abyte[3] & 255;
	}
	public static int getInt(byte[] abyte,int head) {
		return abyte[head] << 0x18 & 0xff000000 | abyte[head + 1] << 0x10 & 0xff0000
				| abyte[head + 2] << 8 & 65280 | (int) abyte[head + 3] & 255;
	}

	// 将2个字节解析成一个short
	public static short getShort(byte[] aByte) {
		return (short) (aByte[0] << 8 & 65280 | aByte[1] & 255);
	}
	public static short getShort(byte[] aByte,int head) {
		return (short) (aByte[head] << 8 & 65280 | aByte[head+1] & 255);
	}

	//将字节解析成一个布尔类型
    public  static boolean getBoolean(byte[] aByte)
	{
		// Only a byte equal to 1 reads as true; 2 or 0xff read as false.
		return (aByte[0] == 1 ? true : false);
	}
	public  static boolean getBoolean(byte[] aByte,int head)
	{
		return (aByte[head] == 1 ? true : false);
	}

	// 将4个字节解析成浮点数
	public static float getFloat(byte[] aByte) {
		return Float.intBitsToFloat(getInt(aByte));
	}
	public static float getFloat(byte[] aByte,int head) {
		byte [] dstBytes=new byte[4];
		// The four bytes are copied out first because getInt reads from index 0.
		System.arraycopy(aByte,head,dstBytes,0,4);
		return Float.intBitsToFloat(getInt(dstBytes));
	}

	//将字节系列转换成字符串,无头
	public static String getString(byte[] aByte,String encodeFormat)
	{
		return new String(aByte, Charset.forName(encodeFormat));
	}
	//将字节系列转换成字符串,有头
	public static String getString(byte[] aByte,int head,int len,String encodeFormat)
	{
		byte[] dstBytes=new byte[len];
		System.arraycopy(aByte,head,dstBytes, 0,len);
		return new String(dstBytes, Charset.forName(encodeFormat));
	}

	//合并两个byte[]为一个byte[]
	public static byte[] byteArrayConcat(byte[] b1, byte[] b2) {
		// The result holds b2 first and then b1, the reverse of the argument order, and
		// BufferDynamic relies on this to append.
		byte[] b3 = new byte [b1.length + b2.length];
		System.arraycopy(b2, 0, b3, 0, b2.length);
		System.arraycopy(b1, 0, b3, b2.length, b1.length);
		return b3;
	}

	//获取-32768~32767内short的字节,超出范围时为-1
	public static byte[] getShortByte(long n)
	{
		// For example, 40000 is out of range and yields FF FF, the same bytes as -1.
		if (-32768<=n&&n<=32767) return getBytes((short)n);
		else return getBytes((short)-1);
	}
	//获取-2147483648~2147483647内整数的字节,超出范围时为-1
	public static byte[] getIntByte(long n)
	{
		if (-2147483648<=n&&n<=2147483647) return getBytes((int)n);
		else return getBytes(-1);
	}



	public static String byteTo_16RadixString(byte[]b)
	{
		String reStr="0x";
		int len=b.length;
		for (int i=0;i<len;i++)
		{
			// OR-ing with 0xFFFFFF00 makes toHexString always return eight digits, so the last two
			// are the byte zero-padded. For example, {0x0A, 0xFF} gives 0x0aff.
			String subStr=Integer.toHexString(0xFFFFFF00|b[i]&0x000000FF);//保证结果固定为8位,取末两位即为补零后的字节
			reStr+=subStr.substring(6);
		}
		return  reStr;
	}
    public static byte[] getBytes(int data){
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (( data& 0xff000000) >> 24);
        bytes[1] = (byte) (( data& 0xff0000) >> 16);
        bytes[2] = (byte) (( data& 0xff00) >> 8);
        bytes[3] = (byte) (( data& 0xff));
        return bytes;
    }

    public static byte[] getBytes(long data) {
        byte[] bytes = new byte[8];
        // The cast to byte keeps only the low eight bits, so the sign extension from shifting the
        // negative top mask has no effect.
        bytes[0] = (byte) (( data& 0xff00000000000000L) >> 56);
        bytes[1] = (byte) (( data& 0xff000000000000L) >> 48);
        bytes[2] = (byte) (( data& 0xff0000000000L) >> 40);
        bytes[3] = (byte) (( data& 0xff00000000L) >> 32);

        bytes[4] = (byte) (( data& 0xff000000L) >> 24);
        bytes[5] = (byte) (( data& 0xff0000L) >> 16);
        bytes[6] = (byte) (( data& 0xff00L) >> 8);
        bytes[7] = (byte) (( data& 0xffL));
        return bytes;
    }

    public static byte[] getBytes(short data){
        byte[] bytes = new byte[2];
        bytes[0] = (byte) (( data& 0xff00) >> 8);
        bytes[1] = (byte) (( data& 0xff));
        return bytes;
    }

    public static byte[] getSingleByte(long n){
		byte[] bytes = new byte[1];
        // Outside -128..127 the byte is 0xff; for example, 300 is written as 0xff.
        if (-128<=n&&n<=127) bytes[0] =  ((byte)n);
		else bytes[0] = (byte)0xff;
        return bytes;
    }


}
