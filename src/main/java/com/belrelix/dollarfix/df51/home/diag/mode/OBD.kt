/*
 * Data-free mode set by EnterModeManager.setObdMode, matched only by type.
 */
package com.belrelix.dollarfix.df51.home.diag.mode

class OBD() : Mode
