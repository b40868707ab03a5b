/*
 * Base64 encoding and decoding that uses java.util.Base64 on API 26 and later and
 * android.util.Base64 below it.
 */
package com.fd.Aliiot.core.common;

import android.os.Build;

import java.util.Base64;

public class Base64Tools {
    public static String encodeToString(byte[] array)
    {
        String retStr;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            retStr= Base64.getEncoder().encodeToString(array);
        }else{
            // NO_WRAP keeps the output free of line breaks, like the java.util encoder.
            retStr=android.util.Base64.encodeToString(array,android.util.Base64.NO_WRAP);
        }
        return retStr;
    }
    public static byte[] decode(String array)
    {
        byte[] retStr;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            retStr= Base64.getDecoder().decode(array);
        }else{
            retStr=android.util.Base64.decode(array,android.util.Base64.DEFAULT);
        }
        return retStr;
    }
}
