// Stand-in for the Feasycom Bluetooth-module SDK (com.feasycom), not served/cannot be had: own code written from this project's call sites; only the members the project calls.
// What the SDK reports about a module it talks to over SPP.
package com.feasycom.spp.controler;

public interface FscSppCentralCallbacks {
    void sppPeripheralDisconnected(String address);

    void packetReceived(String address, String strValue, String hexString, byte[] data);

    void otaProgressUpdate(String address, float percentage, int status);

    void bondIng();
}
