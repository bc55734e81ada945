/*
 * Mode carrying the reset package id and a reset function string.
 */
package com.belrelix.dollarfix.df51.home.diag.mode

class Reset(val resetSoftPackageId: String, val resetSoftFunc: String) : Mode
