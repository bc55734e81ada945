// Stand-in for the Feasycom Bluetooth-module SDK (com.feasycom), not served/cannot be had: own code written from this project's call sites; only the members the project calls.
// Empty callbacks to override as needed.
package com.feasycom.spp.controler;

public class FscSppCentralCallbacksImp implements FscSppCentralCallbacks {
    @Override
    public void sppPeripheralDisconnected(String address) {}

    @Override
    public void packetReceived(String address, String strValue, String hexString, byte[] data) {}

    @Override
    public void otaProgressUpdate(String address, float percentage, int status) {}

    @Override
    public void bondIng() {}
}
