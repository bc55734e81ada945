/*
 * Carries a decoded VIN result between screens as a Parcelable. writeToParcel writes a presence
 * flag and then the six strings of CtAutoCodeResult in field order, and CREATOR reads the flag and
 * then six strings in that same order, so the two lists must always change together.
 */
package com.evtavo.diagnosebase.bean

import android.os.Parcel
import android.os.Parcelable

/** What a VIN decoded to: the vehicle and the software that diagnoses it. */
class AutoCarBean(val ctAutoCodeResult: CtAutoCodeResult?) : Parcelable {

    class CtAutoCodeResult(
        val vinCode: String?,
        val autoCode: String?,
        val carBrand: String?,
        val year: String?,
        val carModel: String?,
        val carPlate: String?,
    )

    class AiDiagnoseBean {
        class CarModel
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val result = ctAutoCodeResult
        // A 0 flag means a null result and nothing follows it, while 1 is followed by exactly six
        // strings; createFromParcel relies on that count and order, for example the third string
        // read becomes carBrand.
        dest.writeInt(if (result == null) 0 else 1)
        if (result != null) {
            for (field in arrayOf(result.vinCode, result.autoCode, result.carBrand, result.year, result.carModel, result.carPlate)) {
                dest.writeString(field)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoCarBean> {
            override fun createFromParcel(source: Parcel): AutoCarBean = AutoCarBean(
                if (source.readInt() == 0) null else CtAutoCodeResult(
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString()
                )
            )

            override fun newArray(size: Int): Array<AutoCarBean?> = arrayOfNulls(size)
        }
    }
}
