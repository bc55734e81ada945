/*
 * Subclass that captures ReportBean as a generic type for response conversion.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.reflect.TypeToken
import com.evtavo.baisc.entity.ReportBean

class ReportBeanTypeToken : TypeToken<ReportBean>()
