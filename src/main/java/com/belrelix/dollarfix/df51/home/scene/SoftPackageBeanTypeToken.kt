package com.belrelix.dollarfix.df51.home.scene

import com.drake.net.reflect.TypeToken
import com.evtavo.baisc.api.download.bean.SoftPackageBean

/** Keeps SoftPackageBean as a generic argument, so the converter gets the full type at runtime. */
class SoftPackageBeanTypeToken : TypeToken<SoftPackageBean>()
