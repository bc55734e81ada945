/*
 * Builds the decoding table for mode 01 PIDs as PidDef entries: a PID in two hex digits and its
 * items, each turning the data bytes (A = d[0]) into a value text or a resource name. The list is
 * made once, on first access to defs, and keeps the order PIDs are added in. Scaled values go
 * through the percent, trim, temp, torque and lambda shorthands over num, and status bytes go
 * through word and bit. The compression map links PID 01 to PID 41: PID 01's b3 item stores per
 * ECU whether it is compression ignition, and PID 41 reads that back.
 */
package com.belrelix.dollarfix.elm327.util.pid

import com.belrelix.dollarfix.elm327.util.DtcUtil
import com.belrelix.dollarfix.elm327.util.ELMStringUtil
import com.belrelix.dollarfix.elm327.util.pid.PidTable.ab
import com.belrelix.dollarfix.elm327.util.pid.PidTable.bit
import com.belrelix.dollarfix.elm327.util.pid.PidTable.cd
import com.belrelix.dollarfix.elm327.util.pid.PidTable.group
import com.belrelix.dollarfix.elm327.util.pid.PidTable.num
import com.belrelix.dollarfix.elm327.util.pid.PidTable.signed16
import com.belrelix.dollarfix.elm327.util.pid.PidTable.word
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The mode 01 (and mode 02) PIDs this app decodes, with the SAE J1979 formulas. A = data[0],
 * B = data[1], ...
 */
internal object M01PidTable {
    /** ECU id → compression ignition, from PID 01 byte B bit 3 (spark when unknown). */
    val compression = ConcurrentHashMap<String, Boolean>()

    private const val PERCENT = "%"
    private const val CELSIUS = "°C"
    private const val KPA = "kPa"

    /**
     * Converts the chosen byte (index 0 = A, 1 = B) from 0-255 to a percentage: 0 → 0, 128 → about
     * 50.2, 255 → 100.
     */
    private fun percent(eid: String, title: String, index: Int = 0) =
        num(eid, title, PERCENT, "0", "100", index + 1) { it[index] * 100.0 / 255 }

    /**
     * Uses the fuel trim scale A * 100 / 128 - 100, so 128 → 0, 0 → -100 and 255 → 99.21875, which
     * is why the upper limit reads 99.22.
     */
    private fun trim(eid: String, title: String, index: Int = 0) =
        num(eid, title, PERCENT, "-100", "99.22", index + 1) { it[index] * 100.0 / 128 - 100 }

    /**
     * Applies a 40 degree offset, written without decimals: 0 → -40 °C, 255 → 215 °C.
     */
    private fun temp(eid: String, title: String, index: Int = 0) =
        num(eid, title, CELSIUS, "-40", "215", index + 1, "0") { it[index] - 40.0 }

    /**
     * Applies a 125 offset to a torque percentage: 0 → -125 %, 255 → 130 %.
     */
    private fun torque(eid: String, title: String, index: Int = 0) =
        num(eid, title, PERCENT, "-125", "130", index + 1, "0") { it[index] - 125.0 }

    /** Lambda of an O2 sensor (wide range): 2/65536 * (256A+B). */
    private fun lambda(pid: String) =
        num("ab", "obd_p${pid}_ab_desc", null, "0", "2", 2, "0.###") { ab(it) * 2.0 / 65536 }

    // ---- PID 01 / 41: monitor status --------------------------------------------------------

    private fun isCompression(ecuId: String, d: IntArray, pid: String): Boolean =
        if (pid == "01") d.size > 1 && d[1] and 0x08 != 0 else compression[ecuId] ?: false

    /** Titles that exist in both forms: obd_pXX_c0_spart_desc / obd_pXX_c0_compression_desc. */
    private fun variant(pid: String, item: String, hasCompression: Boolean): ((String, IntArray) -> String)? {
        // Without a compression form the item keeps its fixed title. With one, the returned
        // function picks the compression or spart key per ECU and reply, e.g.
        // obd_p01_c3_compression_desc.
        if (!hasCompression) return null
        // For PID 01 the choice comes from this reply's byte B bit 3, and a reply shorter than two
        // bytes counts as spark. For PID 41 it comes from the compression map, so until PID 01 has
        // been decoded for that ECU the spark title is used.
        return { ecuId, d ->
            "obd_p${pid}_${item}_" + (if (isCompression(ecuId, d, pid)) "compression" else "spart") + "_desc"
        }
    }

    /**
     * Items with a spark variant take the _spart_desc key as their base title, and the function
     * from variant can replace it per reply.
     */
    private fun baseTitle(pid: String, item: String, hasSpark: Boolean) =
        if (hasSpark) "obd_p${pid}_${item}_spart_desc" else "obd_p${pid}_${item}_desc"

    /**
     * Monitors of bytes C (available / enabled) and D (complete) for PID 01 or 41. The D items
     * carry the combined state: not supported when C says so, else complete / not complete.
     */
    private fun monitorGroups(pid: String, compressionTitles: Set<Int>, spark: Set<Int>): List<PidItem> {
        // PID 01 reports whether a monitor is available, while PID 41 reports whether it is
        // enabled this drive cycle, so each uses its own resource names.
        val available = if (pid == "01") "obd_available" else "obd_enabled"
        val unavailable = if (pid == "01") "obd_unvailable" else "obd_unable"
        // Bits 2 and 4 of C and D do not apply to compression ignition ECUs: for those, the item
        // returns obd_notapplicable whatever the bits hold.
        val reservedForCompression = setOf(2, 4)
        // In the C items, a set bit i of byte C (d[2]) means available or enabled.
        val c = (0..7).map { i ->
            val hasSpark = i in spark
            word("c$i", baseTitle(pid, "c$i", hasSpark), 3, variant(pid, "c$i", i in compressionTitles)) { ecuId, d ->
                if (i in reservedForCompression && isCompression(ecuId, d, pid)) "obd_notapplicable"
                else if (d[2] and (1 shl i) != 0) available else unavailable
            }
        }
        // D items combine both bytes: a clear C bit means not supported, otherwise a set D bit
        // (d[3]) means not complete. Example on a spark ECU with d[2] = 0x05 and d[3] = 0x01: d0
        // is not complete, d1 is not supported and d2 is complete.
        val dItems = (0..7).map { i ->
            val hasSpark = i in spark
            word("d$i", baseTitle(pid, "d$i", hasSpark), 4, variant(pid, "d$i", i in compressionTitles)) { ecuId, d ->
                if (i in reservedForCompression && isCompression(ecuId, d, pid)) "obd_notapplicable"
                else if (d[2] and (1 shl i) == 0) "obd_notsupport"
                else if (d[3] and (1 shl i) != 0) "obd_notcomplete" else "obd_complete"
            }
        }
        // Returns two groups, c and d, each holding eight child items for bits 0 to 7.
        return listOf(
            PidItem("c", "obd_p${pid}_c_desc", children = c),
            PidItem("d", "obd_p${pid}_d_desc", children = dItems),
        )
    }

    /** Misfire, fuel system, components: B0-B2 available / enabled, B4-B6 complete. */
    private fun continuousGroup(pid: String): PidItem {
        val available = if (pid == "01") "obd_available" else "obd_enabled"
        val unavailable = if (pid == "01") "obd_unvailable" else "obd_unable"
        val items = ArrayList<PidItem>()
        // For B0-B2, bit i of byte B gives available or enabled for misfire, fuel system and
        // components.
        for (i in 0..2) {
            items.add(word("b$i", "obd_p${pid}_b${i}_desc", 2) { _, d -> if (d[1] and (1 shl i) != 0) available else unavailable })
        }
        // Only PID 01 has a b3 item, and decoding it is this table's only write to the compression
        // map, which PID 41 titles and states depend on.
        if (pid == "01") {
            items.add(word("b3", "obd_p01_b3_desc", 2) { ecuId, d ->
                val isCompression = d[1] and 0x08 != 0
                compression[ecuId] = isCompression
                if (isCompression) "obd_compression_support" else "obd_spart_support"
            })
        }
        // B4-B6 pair with B0-B2: a clear bit i - 4 means not supported, otherwise a set bit i
        // means not complete. Example d[1] = 0x13: b4 is not complete, b5 complete and b6 not
        // supported.
        for (i in 4..6) {
            items.add(word("b$i", "obd_p${pid}_b${i}_desc", 2) { _, d ->
                if (d[1] and (1 shl (i - 4)) == 0) "obd_notsupport"
                else if (d[1] and (1 shl i) != 0) "obd_notcomplete" else "obd_complete"
            })
        }
        return PidItem("b", "obd_p${pid}_b_desc", children = items)
    }

    private fun pid01(): PidDef {
        // In byte A, bit 7 is the MIL and bits 0-6 are the number of stored codes: 0x83 → MIL on,
        // 3 codes.
        val a = group(
            "a", "obd_p01_a_desc",
            word("a7", "obd_p01_a7_desc", 1) { _, d -> if (d[0] and 0x80 != 0) "obd_on" else "obd_off" },
            num("a06", "obd_p01_a06_desc", null, "0", "127", 1, "0") { (it[0] and 0x7F).toDouble() },
        )
        val items = ArrayList<PidItem>()
        items.add(a)
        items.add(continuousGroup("01"))
        // Bits 0-6 of C and D have spark and compression titles, while bit 7 keeps its plain
        // title.
        items.addAll(monitorGroups("01", setOf(0, 1, 2, 3, 4, 5, 6), setOf(0, 1, 2, 3, 4, 5, 6)))
        return PidDef("01", items)
    }

    private fun pid41(): PidDef {
        val items = ArrayList<PidItem>()
        // PID 41 gets no byte A group; its B, C and D items read d[1] to d[3] as PID 01's do.
        items.add(continuousGroup("41"))
        // 41: C2 / C4 (and D2 / D4) only have the spark form
        items.addAll(monitorGroups("41", setOf(0, 1, 3, 5, 6), setOf(0, 1, 2, 3, 4, 5, 6)))
        return PidDef("41", items)
    }

    // ---- the table ----------------------------------------------------------------------------

    val defs: List<PidDef> by lazy {
        // Entries are appended in ascending PID order.
        val list = ArrayList<PidDef>()
        list.add(pid01())
        // PID 02 holds the code that stored the freeze frame, decoded like a mode 03 code. Fewer
        // than two bytes give no value.
        list.add(PidDef("02", listOf(
            PidItem("ab", "obd_p02_ab_desc") { _, _, d -> if (d.size >= 2) DtcUtil.decode(d[0], d[1]) else null }
        )))
        // Fuel system status of systems 1 and 2, with one bit item for each of bits 0-4 of A and
        // of B.
        list.add(PidDef("03", listOf(
            group("a", "obd_p03_a_desc", *(0..4).map { bit("a$it", "obd_p03_a${it}_desc", 0, it) }.toTypedArray()),
            group("b", "obd_p03_b_desc", *(0..4).map { bit("b$it", "obd_p03_b${it}_desc", 1, it) }.toTypedArray()),
        )))
        list.add(PidDef("04", listOf(percent("a", "obd_p04_a_desc"))))
        list.add(PidDef("05", listOf(temp("a", "obd_p05_a_desc"))))
        for (pid in listOf("06", "07", "08", "09")) {
            list.add(PidDef(pid, listOf(trim("a", "obd_p${pid}_a_desc"), trim("b", "obd_p${pid}_b_desc", 1))))
        }
        // Fuel pressure is A * 3, so 255 → 765 kPa.
        list.add(PidDef("0A", listOf(num("a", "obd_p0A_a_desc", KPA, "0", "765", 1, "0.#") { it[0] * 3.0 })))
        list.add(PidDef("0B", listOf(num("a", "obd_p0B_a_desc", KPA, "0", "255", 1, "0.#") { it[0].toDouble() })))
        // The 16383.75 limit is 65535 / 4, and an ab of 6904 gives 1726 rpm.
        list.add(PidDef("0C", listOf(num("ab", "obd_p0C_ab_desc", "rpm", "0", "16383.75", 2) { ab(it) / 4.0 })))
        list.add(PidDef("0D", listOf(num("a", "obd_p0D_a_desc", "km/h", "0", "255", 1, "0") { it[0].toDouble() })))
        // Timing advance is A / 2 - 64: 0 → -64°, 128 → 0°, 255 → 63.5°.
        list.add(PidDef("0E", listOf(num("a", "obd_p0E_a_desc", "°", "-64", "63.5", 1, "0.#") { it[0] / 2.0 - 64 })))
        list.add(PidDef("0F", listOf(temp("a", "obd_p0F_a_desc"))))
        // Air flow in hundredths of g/s: 65535 → 655.35.
        list.add(PidDef("10", listOf(num("ab", "obd_p10_ab_desc", "g/s", "0", "655.35", 2) { ab(it) / 100.0 })))
        list.add(PidDef("11", listOf(percent("a", "obd_p11_a_desc"))))
        // The lowest set bit among 0-3 wins, so 0x03 reads as obd_ups. With none of bits 0-3 set,
        // there is no value.
        list.add(PidDef("12", listOf(word("a", "obd_p12_a_desc", 1) { _, d ->
            when {
                d[0] and 0x01 != 0 -> "obd_ups"
                d[0] and 0x02 != 0 -> "obd_dns"
                d[0] and 0x04 != 0 -> "obd_off"
                d[0] and 0x08 != 0 -> "obd_diag"
                else -> null
            }
        })))
        list.add(PidDef("13", listOf(group("a", "obd_p13_a_desc", *(0..7).map { bit("a$it", "obd_p13_a${it}_desc", 0, it) }.toTypedArray()))))
        // PIDs 14-1B, one per O2 sensor, decode A / 200 volts (255 → 1.275 V) and B as a short
        // term trim. B is left empty when it is FF or missing.
        for (i in 0x14..0x1B) {
            val pid = String.format(Locale.ROOT, "%02X", i)
            list.add(PidDef(pid, listOf(
                num("a", "obd_p${pid}_a_desc", "V", "0", "1.275", 1, "0.###") { it[0] / 200.0 },
                PidItem("b", "obd_p${pid}_b_desc", PERCENT, "0.##", "-100", "99.22") { _, _, d ->
                    // FF: sensor not used in trim calculation
                    if (d.size >= 2 && d[1] != 0xFF) ELMStringUtil.number(d[1] * 100.0 / 128 - 100, "0.##") else null
                },
            )))
        }
        // Values 1-52 each have their own key (e.g. obd_p1C_a_6_desc), 53-250 and 251-255 share
        // one key each, and 0 gives no value.
        list.add(PidDef("1C", listOf(word("a", "obd_p1C_a_desc", 1) { _, d ->
            when (d[0]) {
                in 1..52 -> "obd_p1C_a_${d[0]}_desc"
                in 53..250 -> "obd_p1C_a_53To250_desc"
                in 251..255 -> "obd_p1C_a_251To255_desc"
                else -> null
            }
        })))
        list.add(PidDef("1D", listOf(group("a", "obd_p1D_a_desc", *(0..7).map { bit("a$it", "obd_p1D_a${it}_desc", 0, it) }.toTypedArray()))))
        list.add(PidDef("1E", listOf(word("a", "obd_p1E_a_desc", 1) { _, d ->
            if (d[0] and 0x01 != 0) "obd_p1E_a0_1_desc" else "obd_p1E_a0_0_desc"
        })))
        list.add(PidDef("1F", listOf(num("ab", "obd_p1F_ab_desc", "s", "0", "65535", 2, "0") { ab(it).toDouble() })))
        list.add(PidDef("21", listOf(num("ab", "obd_p21_ab_desc", "km", "0", "65535", 2, "0") { ab(it).toDouble() })))
        // Counts 0.079 kPa each: 65535 → 5177.265 kPa.
        list.add(PidDef("22", listOf(num("ab", "obd_p22_ab_desc", KPA, "0", "5177.265", 2, "0.###") { ab(it) * 0.079 })))
        // Counts 10 kPa each: 65535 → 655350 kPa.
        list.add(PidDef("23", listOf(num("ab", "obd_p23_ab_desc", KPA, "0", "655350", 2, "0.#") { ab(it) * 10.0 })))
        // PIDs 24-2B decode lambda plus a voltage of 8 V over 65536 counts, so 32768 → 4 V.
        for (i in 0x24..0x2B) {
            val pid = String.format(Locale.ROOT, "%02X", i)
            list.add(PidDef(pid, listOf(
                lambda(pid),
                num("cd", "obd_p${pid}_cd_desc", "V", "0", "8", 4, "0.###") { cd(it) * 8.0 / 65536 },
            )))
        }
        list.add(PidDef("2C", listOf(percent("a", "obd_p2C_a_desc"))))
        list.add(PidDef("2D", listOf(trim("a", "obd_p2D_a_desc"))))
        list.add(PidDef("2E", listOf(percent("a", "obd_p2E_a_desc"))))
        list.add(PidDef("2F", listOf(percent("a", "obd_p2F_a_desc"))))
        list.add(PidDef("30", listOf(num("a", "obd_p30_a_desc", null, "0", "255", 1, "0") { it[0].toDouble() })))
        list.add(PidDef("31", listOf(num("ab", "obd_p31_ab_desc", "km", "0", "65535", 2, "0") { ab(it).toDouble() })))
        // Signed quarter pascals: the limits -8192 and 8191.75 are -32768 / 4 and 32767 / 4.
        list.add(PidDef("32", listOf(num("ab", "obd_p32_ab_desc", "Pa", "-8192", "8191.75", 2) { signed16(ab(it)) / 4.0 })))
        list.add(PidDef("33", listOf(num("a", "obd_p33_a_desc", KPA, "0", "255", 1, "0.#") { it[0].toDouble() })))
        // PIDs 34-3B decode lambda plus a current with a 128 mA offset: 32768 → 0 mA, 0 → -128 mA.
        for (i in 0x34..0x3B) {
            val pid = String.format(Locale.ROOT, "%02X", i)
            list.add(PidDef(pid, listOf(
                lambda(pid),
                num("cd", "obd_p${pid}_cd_desc", "mA", "-128", "128", 4, "0.###") { cd(it) / 256.0 - 128 },
            )))
        }
        // Catalyst temperatures are in tenths of a degree less 40: 0 → -40 °C, 65535 → 6513.5 °C.
        for (pid in listOf("3C", "3D", "3E", "3F")) {
            list.add(PidDef(pid, listOf(num("ab", "obd_p${pid}_ab_desc", CELSIUS, "-40", "6513.5", 2, "0.#") { ab(it) / 10.0 - 40 })))
        }
        list.add(pid41())
        // Millivolts: 12600 → 12.6 V.
        list.add(PidDef("42", listOf(num("ab", "obd_p42_ab_desc", "V", "0", "65.535", 2, "0.###") { ab(it) / 1000.0 })))
        // This load can pass 100 %: 65535 * 100 / 255 = 25700.
        list.add(PidDef("43", listOf(num("ab", "obd_p43_ab_desc", PERCENT, "0", "25700", 2) { ab(it) * 100.0 / 255 })))
        // Uses the same scaling as lambda: 32768 → 1.
        list.add(PidDef("44", listOf(num("ab", "obd_p44_ab_desc", null, "0", "2", 2, "0.###") { ab(it) * 2.0 / 65536 })))
        list.add(PidDef("45", listOf(percent("a", "obd_p45_a_desc"))))
        list.add(PidDef("46", listOf(temp("a", "obd_p46_a_desc"))))
        for (pid in listOf("47", "48", "49", "4A", "4B", "4C")) {
            list.add(PidDef(pid, listOf(percent("a", "obd_p${pid}_a_desc"))))
        }
        list.add(PidDef("4D", listOf(num("ab", "obd_p4D_ab_desc", "min", "0", "65535", 2, "0") { ab(it).toDouble() })))
        list.add(PidDef("4E", listOf(num("ab", "obd_p4E_ab_desc", "min", "0", "65535", 2, "0") { ab(it).toDouble() })))
        // Four maximum values, one raw byte each, with the pressure in steps of 10 kPa (255 →
        // 2550).
        list.add(PidDef("4F", listOf(
            num("a", "obd_p4F_a_desc", null, "0", "255", 1, "0") { it[0].toDouble() },
            num("b", "obd_p4F_b_desc", "V", "0", "255", 2, "0") { it[1].toDouble() },
            num("c", "obd_p4F_c_desc", "mA", "0", "255", 3, "0") { it[2].toDouble() },
            num("d", "obd_p4F_d_desc", KPA, "0", "2550", 4, "0.#") { it[3] * 10.0 },
        )))
        list.add(PidDef("50", listOf(num("a", "obd_p50_a_desc", "g/s", "0", "2550", 1, "0") { it[0] * 10.0 })))
        // Values 00-20 map to keys obd_p51_a_00 to obd_p51_a_20, which carry no _desc suffix;
        // anything higher is reserved.
        list.add(PidDef("51", listOf(word("a", "obd_p51_a_desc", 1) { _, d ->
            if (d[0] <= 0x20) String.format(Locale.ROOT, "obd_p51_a_%02X", d[0]) else "obd_p51_a_reserved"
        })))
        list.add(PidDef("52", listOf(percent("a", "obd_p52_a_desc"))))
        // Counts 1/200 kPa each: 65535 → 327.675.
        list.add(PidDef("53", listOf(num("ab", "obd_p53_ab_desc", KPA, "0", "327.675", 2, "0.###") { ab(it) / 200.0 })))
        list.add(PidDef("54", listOf(num("ab", "obd_p54_ab_desc", "Pa", "-32768", "32767", 2, "0") { signed16(ab(it)).toDouble() })))
        for (pid in listOf("55", "56", "57", "58")) {
            list.add(PidDef(pid, listOf(trim("a", "obd_p${pid}_a_desc"), trim("b", "obd_p${pid}_b_desc", 1))))
        }
        list.add(PidDef("59", listOf(num("ab", "obd_p59_ab_desc", KPA, "0", "655350", 2, "0.#") { ab(it) * 10.0 })))
        list.add(PidDef("5A", listOf(percent("a", "obd_p5A_a_desc"))))
        list.add(PidDef("5B", listOf(percent("a", "obd_p5B_a_desc"))))
        list.add(PidDef("5C", listOf(temp("a", "obd_p5C_a_desc"))))
        // Counts 1/128 degree less 210: 0 → -210°, 65535 → about 301.992°.
        list.add(PidDef("5D", listOf(num("ab", "obd_p5D_ab_desc", "°", "-210", "301.992", 2, "0.###") { ab(it) / 128.0 - 210 })))
        // Counts 1/20 L/h each: 65535 → 3276.75.
        list.add(PidDef("5E", listOf(num("ab", "obd_p5E_ab_desc", "L/h", "0", "3276.75", 2) { ab(it) / 20.0 })))
        list.add(PidDef("61", listOf(torque("a", "obd_p61_a_desc"))))
        list.add(PidDef("62", listOf(torque("a", "obd_p62_a_desc"))))
        list.add(PidDef("63", listOf(num("ab", "obd_p63_ab_desc", "Nm", "0", "65535", 2, "0") { ab(it).toDouble() })))
        // Five torque points, one per byte from A to E, all on the torque scale.
        list.add(PidDef("64", listOf(
            torque("a", "obd_p64_a_desc"),
            torque("b", "obd_p64_b_desc", 1),
            torque("c", "obd_p64_c_desc", 2),
            torque("d", "obd_p64_d_desc", 3),
            torque("e", "obd_p64_e_desc", 4),
        )))
        // Byte A says which of the two sensors are supported. A value is read only when its bit is
        // set and the reply is long enough: for d = 01 10 00, bc = 4096 / 32 = 128 g/s and de
        // stays empty.
        list.add(PidDef("66", listOf(
            group("a", "obd_p66_a_desc", bit("a0", "obd_p66_a0_desc", 0, 0), bit("a1", "obd_p66_a1_desc", 0, 1)),
            PidItem("bc", "obd_p66_bc_desc", "g/s", "0.##", "0", "2047.97") { _, _, d ->
                if (d.size >= 3 && d[0] and 0x01 != 0) ELMStringUtil.number((d[1] * 256 + d[2]) / 32.0, "0.##") else null
            },
            PidItem("de", "obd_p66_de_desc", "g/s", "0.##", "0", "2047.97") { _, _, d ->
                if (d.size >= 5 && d[0] and 0x02 != 0) ELMStringUtil.number((d[3] * 256 + d[4]) / 32.0, "0.##") else null
            },
        )))
        // Each temperature is gated by its bit of A and written as whole degrees without
        // ELMStringUtil: B = 0x5A → 50 °C.
        list.add(PidDef("67", listOf(
            group("a", "obd_p67_a_desc", bit("a0", "obd_p67_a0_desc", 0, 0), bit("a1", "obd_p67_a1_desc", 0, 1)),
            PidItem("b", "obd_p67_b_desc", CELSIUS, "0", "-40", "215") { _, _, d ->
                if (d.size >= 2 && d[0] and 0x01 != 0) (d[1] - 40).toString() else null
            },
            PidItem("c", "obd_p67_c_desc", CELSIUS, "0", "-40", "215") { _, _, d ->
                if (d.size >= 3 && d[0] and 0x02 != 0) (d[2] - 40).toString() else null
            },
        )))
        list.add(PidDef("84", listOf(temp("a", "obd_p84_a_desc"))))
        list.add(PidDef("8D", listOf(percent("a", "obd_p8D_a_desc"))))
        list.add(PidDef("8E", listOf(torque("a", "obd_p8E_a_desc"))))
        list.add(PidDef("A2", listOf(num("ab", "obd_pA2_ab_desc", "mg/stroke", "0", "2047.97", 2) { ab(it) / 32.0 })))
        // b47 is the upper nibble of B (0x30 → 3) and cd is a ratio in thousandths (1500 → 1.5).
        // Each needs its own bit of A set.
        list.add(PidDef("A4", listOf(
            group("a", "obd_pA4_a_desc", bit("a0", "obd_pA4_a0_desc", 0, 0), bit("a1", "obd_pA4_a1_desc", 0, 1)),
            PidItem("b47", "obd_pA4_b47_desc", null, "0", "0", "15") { _, _, d ->
                if (d.size >= 2 && d[0] and 0x01 != 0) (d[1] shr 4).toString() else null
            },
            PidItem("cd", "obd_pA4_cd_desc", null, "0.###", "0", "65.535") { _, _, d ->
                if (d.size >= 4 && d[0] and 0x02 != 0) ELMStringUtil.number((d[2] * 256 + d[3]) / 1000.0, "0.###") else null
            },
        )))
        // The four bytes are combined as Long because 0xFF shl 24 would overflow Int into a
        // negative number: FF FF FF FF → 429496729.5 km.
        list.add(PidDef("A6", listOf(num("abcd", "obd_pA6_abcd_desc", "km", "0", "429496729.5", 4, "0.#") {
            ((it[0].toLong() shl 24) or (it[1].toLong() shl 16) or (it[2].toLong() shl 8) or it[3].toLong()) / 10.0
        })))
        list
    }
}
