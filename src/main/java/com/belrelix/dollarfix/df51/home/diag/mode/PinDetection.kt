/*
 * Mode carrying the package id used to build a placeholder vehicle.
 */
package com.belrelix.dollarfix.df51.home.diag.mode

class PinDetection(val softPackageId: String) : Mode
