/*
 * Registers a device record for push; the relative path resolves against the base URL, and the
 * reply type holds no fields.
 */
package cz.alrenex.a4e.domain.rest;

import cz.alrenex.a4e.domain.request.DeviceRequest;
import cz.alrenex.a4e.domain.response.DeviceResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PushDescription {

    String TAG = PushDescription.class.getName();

    @POST("api/v1/devices")
    Observable<DeviceResponse> registerDevice(@Body DeviceRequest deviceRequest);

}
