/*
 * Registers a device by passing the request to the PushDescription given at construction and
 * returning its Observable unchanged.
 */
package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.request.DeviceRequest;
import cz.alrenex.a4e.domain.response.DeviceResponse;
import cz.alrenex.a4e.domain.rest.PushDescription;

import rx.Observable;

public class PushInteractor implements IPushInteractor {
    public static final String TAG = "cz.alrenex.a4e.interactor.PushInteractor";

    PushDescription pushDescription;

    public PushInteractor(PushDescription pushDescription) {
        this.pushDescription = pushDescription;
    }

    @Override
    public Observable<DeviceResponse> registerDevice(DeviceRequest request) {
        return pushDescription.registerDevice(request);
    }
}
