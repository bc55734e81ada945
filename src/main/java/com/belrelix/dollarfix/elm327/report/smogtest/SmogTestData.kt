/*
 * Report content that wraps one SmogTest, alongside ItemsData for row reports.
 */
package com.belrelix.dollarfix.elm327.report.smogtest

import com.belrelix.dollarfix.elm327.report.Data

class SmogTestData(var smogTest: SmogTest) : Data()
