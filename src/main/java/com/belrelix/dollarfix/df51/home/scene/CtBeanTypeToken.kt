/*
 * Captures the full generic CtBean type for the converter in ctBeanGet.
 */
package com.belrelix.dollarfix.df51.home.scene

import com.drake.net.reflect.TypeToken
import com.evtavo.baisc.api.download.bean.CtBean

class CtBeanTypeToken : TypeToken<CtBean>()
