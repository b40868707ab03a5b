/*
 * Two empty methods that each take a String and do nothing unless overridden.
 */
package com.fd.Aliiot.core.common;

public class HTTP_AlinkCallback {
    public   void onDynamicRegistered(String commContent){
    }
    public   void onDSGetRecved(String commContent){

    }
}
