package cz.alrenex.a4e.domain.rest;

import cz.alrenex.a4e.domain.request.DeviceRequest;
import cz.alrenex.a4e.domain.response.DeviceResponse;

import retrofit2.b.a_2;
import retrofit2.b.o;

import rx.e_2;

/**
 * TAG is implicitly public static final because it is declared in an interface. The path is
 * relative to the base URL.
 */
public interface PushDescription {

    String TAG = PushDescription.class.getName();

    @o(a = "api/v1/devices")
    e_2<DeviceResponse> registerDevice(@a_2 DeviceRequest deviceRequest);

}
