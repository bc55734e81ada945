// Stand-in for the Feasycom Bluetooth-module SDK (com.feasycom), not served/cannot be had: own code written from this project's call sites; only the members the project calls.
// The SDK's SPP central: the project only hands it the callbacks (no update is started in the tree).
package com.feasycom.spp.controler;

public interface FscSppCentralApi {
    void setCallbacks(FscSppCentralCallbacks callbacks);
}
