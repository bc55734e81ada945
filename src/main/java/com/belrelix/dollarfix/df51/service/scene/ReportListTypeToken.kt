/*
 * Captures the List of ThinkReport type handed to the list response converter.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.drake.net.reflect.TypeToken
import com.evtavo.baisc.db.entity.ThinkReport

@Suppress("NAME_SHADOWING")
class ReportListTypeToken : TypeToken<List<ThinkReport>>() {}
