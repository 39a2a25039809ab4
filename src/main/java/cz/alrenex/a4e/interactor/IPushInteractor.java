package cz.alrenex.a4e.interactor;

import cz.alrenex.a4e.domain.request.DeviceRequest;
import cz.alrenex.a4e.domain.response.DeviceResponse;

import rx.Observable;

public interface IPushInteractor {

    /**
     * Sends one device registration and emits the server response.
     */
    Observable<DeviceResponse> registerDevice(DeviceRequest request);

}
