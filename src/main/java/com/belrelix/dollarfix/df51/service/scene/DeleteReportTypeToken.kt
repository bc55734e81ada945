/*
 * Captures the Int type that the delete response converter receives.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.drake.net.reflect.TypeToken

@Suppress("NAME_SHADOWING")
class DeleteReportTypeToken : TypeToken<Int>() {}
