/*
 * Empty type that receives the device registration reply, so none of the reply's fields are kept.
 */
package cz.alrenex.a4e.domain.response;

public class DeviceResponse {

    public static final String TAG = DeviceResponse.class.getName();

}
