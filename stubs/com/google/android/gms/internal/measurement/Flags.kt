// Stand-in for the Google measurement SDK's internal flag classes (not available here): each
// flag set has a static `I` whose get() returns it; each flag's a() returns its current value,
// which a test can set.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

class MeasurementFlag(var value: Any?) {
    fun a(): Any? = value
}

object P2_2 { val I = Supplier { this } }
object a3_2 { val I = Supplier { this } }
object Q3_2 { val I = Supplier { this } }
object i4_2 { val I = Supplier { this } }
object d4_2 { val I = Supplier { this } }
object K3_2 { val I = Supplier { this } }
object W3_2 { val I = Supplier { this } }
object b3_2 { val I = Supplier { this } }
object U2_2 { val I = Supplier { this } }

object R2_2 {
    val X = MeasurementFlag(null)
    val u = MeasurementFlag(0L)
    val m = MeasurementFlag(0L)
    val f = MeasurementFlag(null)
    val C = MeasurementFlag(0L)
}

object c3_2 { val b = MeasurementFlag(false) }
object S3_2 { val e = MeasurementFlag(0L) }
object k4_2 { val a = MeasurementFlag(false) }
object f4_2 { val b = MeasurementFlag(false) }
object M3_2 { val b = MeasurementFlag(false) }
object Y3_2 { val d = MeasurementFlag(false) }
object d3_2 { val a = MeasurementFlag(false) }
object W2_2 { val a = MeasurementFlag(false) }
