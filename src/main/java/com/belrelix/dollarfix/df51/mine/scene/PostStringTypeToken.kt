/*
 * Holds the String type for the converter in postStringRequest.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.reflect.TypeToken

internal class PostStringTypeToken : TypeToken<String>()
