// Stand-in for the Feasycom Bluetooth-module SDK (com.feasycom), not served/cannot be had: own code written from this project's call sites; only the members the project calls.
// One SPP central for the app; it keeps the callbacks it is given. Nothing here starts an update,
// so no callback is ever called.
package com.feasycom.spp.controler;

public final class FscSppCentralApiImp implements FscSppCentralApi {
    private static final FscSppCentralApiImp INSTANCE = new FscSppCentralApiImp();

    private volatile FscSppCentralCallbacks callbacks;

    private FscSppCentralApiImp() {}

    public static FscSppCentralApiImp getInstance() {
        return INSTANCE;
    }

    @Override
    public void setCallbacks(FscSppCentralCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
