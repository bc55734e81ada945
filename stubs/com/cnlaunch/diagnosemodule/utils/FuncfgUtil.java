// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The optional functions a vehicle software declares (the "functions" list of its vehicle file). */
public class FuncfgUtil {
    public static boolean getVersionSupSomeFunBoolean(String softPath, String function) {
        try {
            File file = new File(softPath, com.cnlaunch.diagnosemodule.DiagnoseLogicBusiness.VEHICLE_FILE);
            JSONObject vehicle = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            JSONArray functions = vehicle.optJSONArray("functions");
            for (int i = 0; functions != null && i < functions.length(); i++) {
                if (function.equals(functions.optString(i))) return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
