// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.utils;

/** The vehicle being diagnosed, as far as it is known. */
public class DiagnoseInfo {
    private static final DiagnoseInfo INSTANCE = new DiagnoseInfo();

    private String vin = "";
    private String make = "";
    private String model = "";
    private String year = "";
    private String displacement = "";
    /** 1 when the odometer is in km. */
    private int mileageType;

    public static DiagnoseInfo getInstance() {
        return INSTANCE;
    }

    public String getVin() { return vin; }
    public void setVin(String vin) { this.vin = vin; }
    public String getMake() { return make; }
    public void setMake(String make) { this.make = make; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getDisplacement() { return displacement; }
    public void setDisplacement(String displacement) { this.displacement = displacement; }
    public int getMileageType() { return mileageType; }
    public void setMileageType(int mileageType) { this.mileageType = mileageType; }
}
