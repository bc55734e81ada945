package com.evtavo.baisc.utils

import com.evtavo.baisc.db.entity.MakerEntity

/**
 * What a VIN (ISO 3779) says by itself: the make from its first characters (the world
 * manufacturer identifier) and the model year from its 10th character.
 */
object VinDecodeUtils {
    private val VIN = Regex("^[A-HJ-NPR-Z0-9]{17}$")

    /** World manufacturer identifiers (or their first two characters) of the makes the app knows. */
    private val WMI = mapOf(
        "1HG" to "HONDA", "2HG" to "HONDA", "JHM" to "HONDA", "5FN" to "HONDA", "19X" to "HONDA",
        "19U" to "ACURA", "JH4" to "ACURA",
        "1FA" to "FORD", "1FM" to "FORD", "1FT" to "FORD", "3FA" to "FORD", "1LN" to "LINCOLN",
        "1G1" to "CHEVROLET", "1GC" to "CHEVROLET", "2G1" to "CHEVROLET", "1G4" to "BUICK",
        "1G6" to "CADILLAC", "1GT" to "GMC", "1C3" to "CHRYSLER", "2C3" to "CHRYSLER",
        "1B3" to "DODGE", "2B3" to "DODGE", "1C4" to "JEEP", "1J4" to "JEEP", "3C6" to "RAM",
        "JT" to "TOYOTA", "4T1" to "TOYOTA", "5TD" to "TOYOTA", "2T1" to "TOYOTA", "JTH" to "LEXUS",
        "JN" to "NISSAN", "1N4" to "NISSAN", "JNK" to "INFINITI", "JM" to "MAZDA", "JA" to "MITSUBISHI",
        "JF" to "SUBARU", "4S3" to "SUBARU", "JS" to "SUZUKI", "KM" to "HYUNDAI", "5NP" to "HYUNDAI",
        "KN" to "KIA", "5XY" to "KIA",
    )

    /** Year letters and digits in their order; the cycle repeats every 30 years. */
    private const val YEARS = "ABCDEFGHJKLMNPRSTVWXY123456789"

    /** Whether [vin] has the form of a VIN: 17 letters and digits, without I, O and Q. */
    @JvmStatic
    fun regexVinCode(vin: String): Boolean = VIN.matches(vin)

    /** The make [vin] names, or null when it is no VIN or its manufacturer is not known. */
    @JvmStatic
    fun getCarMake(vin: String): MakerEntity? {
        if (!regexVinCode(vin)) return null
        val code = WMI[vin.substring(0, 3)] ?: WMI[vin.substring(0, 2)] ?: return null
        return MakerEntity(code)
    }

    /**
     * The model year [vin] gives, or null when it is no VIN. A letter in the 7th place means the
     * 2010 cycle, a digit the 1980 one.
     */
    @JvmStatic
    fun getModelYear(vin: String): String? {
        if (!regexVinCode(vin)) return null
        val index = YEARS.indexOf(vin[9])
        if (index < 0) return null
        val base = if (vin[6].isLetter()) 2010 else 1980
        return (base + index).toString()
    }
}
