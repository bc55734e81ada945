// Stand-in for BRV (com.drake.brv), not served: own code written from this project's call sites; only the members the project calls.
// (The package name "annotaion" is spelt as the project imports it.)
package com.drake.brv.annotaion

/** Which dividers a spacing decoration adds. */
enum class DividerOrientation {
    /** Horizontal dividers: space between rows (items stacked vertically). */
    HORIZONTAL,

    /** Vertical dividers: space between columns (items side by side). */
    VERTICAL
}
