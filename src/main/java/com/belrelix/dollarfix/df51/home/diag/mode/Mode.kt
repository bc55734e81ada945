/*
 * Marker interface; EnterModeManager distinguishes modes purely by type checks.
 */
package com.belrelix.dollarfix.df51.home.diag.mode

interface Mode
