/*
 * Holds the full List of UserVehicleEntity type for conversion.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.reflect.TypeToken
import com.evtavo.baisc.db.entity.UserVehicleEntity

internal class VehicleListTypeToken : TypeToken<List<UserVehicleEntity>>()
