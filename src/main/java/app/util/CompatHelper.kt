/*
 * Bundles several platform helpers behind one class: configuration lookup chosen by an integer
 * variant, cipher creation, SQLite open-helper creation, pending-value reads and typeface
 * building. The companion holds two shared mutable fields and static utilities for blurring
 * bitmaps with RenderScript, building typefaces, running collected cleanups, showing an error
 * dialog and returning a fixed status code. blurBitmap depends on renderScript being assigned
 * first. The typeface path funnels through createTypeface, which findSansSerifTypeface calls
 * repeatedly to detect platform fallbacks.
 */
package app.util

import android.app.DialogFragment.STYLE_NO_TITLE
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.branelor.app.R
import com.branelor.notification.center.ui.NotificationCenterErrorDialog
import com.google.android.gms.internal.measurement.K3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.R2_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.U2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.k4_2

import config.ConfigSource
import config.ConfigSupplier

import crypto.CipherFactory

import database.OpenHelper
import database.OpenHelperConfiguration
import database.OpenHelperFactory

import databasecallback.DatabaseCallback

import databaseframework.FrameworkOpenHelper

import fonts.FontStyles
import fonts.GenericFamily
import fonts.TypefaceFactory
import fonts.Weight

import holder.ValueHolder

import lookup.NameResolver

import managerfunctions.ManagerFunctions

import migration.DataInitializer
import migration.MigrationBlock

import nullables.NullableBooleans

import state.PendingValueReader

import values.ValueResolver

import java.security.NoSuchAlgorithmException
import java.security.Provider

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

class CompatHelper(@JvmField val variant: Int) : OpenHelperFactory, ConfigSource, ConfigSupplier, ValueResolver,
    TypefaceFactory, PendingValueReader, CipherFactory, NameResolver {

    override val configValue: Any?
        get() {
            // Each branch calls get() on one object, discards the result and casts the value that
            // follows; a stored value of a different type makes the cast throw. For variant 9 the
            // Long is narrowed with toInt, which keeps the low 32 bits, so 4294967297 becomes 1.
            return when (variant) {
                5 -> {
                    P2_2.I.get()
                    R2_2.X.a() as String?
                }
                6 -> {
                    a3_2.I.get()
                    c3_2.b.a() as Boolean
                }
                7 -> {
                    P2_2.I.get()
                    R2_2.u.a() as Long
                }
                8 -> {
                    Q3_2.I.get()
                    S3_2.e.a() as Long
                }
                9 -> {
                    P2_2.I.get()
                    (R2_2.m.a() as Long).toInt()
                }
                10 -> {
                    P2_2.I.get()
                    R2_2.f.a() as String?
                }
                11 -> {
                    P2_2.I.get()
                    R2_2.C.a() as Long
                }
                12 -> {
                    i4_2.I.get()
                    k4_2.a.a() as Boolean
                }
                13 -> {
                    d4_2.I.get()
                    f4_2.b.a() as Boolean
                }
                14 -> {
                    K3_2.I.get()
                    M3_2.b.a() as Boolean
                }
                15 -> {
                    W3_2.I.get()
                    Y3_2.d.a() as Boolean
                }
                16 -> {
                    b3_2.I.get()
                    d3_2.a.a() as Boolean
                }
                else -> {
                    U2_2.I.get()
                    W2_2.a.a() as Boolean
                }
            }
        }

    override fun pendingValue(holder: ValueHolder): Any? = holder.pendingValue

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipher(transformation: String, provider: Provider?): Any =
        if (provider == null) Cipher.getInstance(transformation) else Cipher.getInstance(transformation, provider)

    override fun createDefaultTypeface(weight: Weight, style: Int): Typeface =
        createTypeface(null, weight, style)

    override fun createOpenHelper(configuration: OpenHelperConfiguration): OpenHelper {
        // The configuration fields are cast here, so a context that is not a Context or a callback
        // that is null or of another type throws instead of producing a helper; the name may be
        // null.
        return FrameworkOpenHelper(
            configuration.context as Context,
            configuration.name as String?,
            configuration.callback as DatabaseCallback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    /**
     * Always null, so callers never get a resolved font name from this class.
     */
    override fun resolveFontName(family: String?, value: String?): String? = null

    override fun findSansSerifTypeface(
        name: GenericFamily,
        weight: Weight,
        style: Int
    ): Typeface? {
        // Integer division buckets the weight: 350 gives 3 and light, 500 gives medium, 700 gives
        // plain sans-serif, 900 gives black, and 1100 or a negative value falls to plain
        // sans-serif.
        val weightInput = weight.value / 100
        val family = when (weightInput) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            6, 7 -> "sans-serif"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }

        // Only keep the named typeface if the platform did not fall back to a default one.
        return family.isNotEmpty().takeIf { it }?.let { createTypeface(family, weight, style) }
            ?.takeIf {
                // The candidate is compared with two default typefaces for the same weight and
                // style; matching either sends the call to plain sans-serif.
                it != Typeface.create(Typeface.DEFAULT, FontStyles.platformStyle(weight, style))
                        && it != createTypeface(null, weight, style)
            } ?: createTypeface("sans-serif", weight, style)
    }

    companion object {

        @JvmField
        var instance: CompatHelper? = null

        @JvmField
        var renderScript: RenderScript? = null

        @JvmStatic
        fun blurBitmap(bitmap: Bitmap, radius: Int) {
            // The source allocation wraps the bitmap, and tmp has the same type to receive the
            // blurred pixels; U8_4 is four unsigned bytes per pixel.
            val out = Allocation.createFromBitmap(renderScript, bitmap)
            val tmp = Allocation.createTyped(renderScript, out.type)
            val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            // ScriptIntrinsicBlur accepts only radii above 0 and up to 25, so any value outside 1
            // to 25 makes this call throw.
            script.setRadius(radius.toFloat())
            script.setInput(out)
            script.forEach(tmp)
            // The result overwrites the input bitmap in place, and the copy has to come before the
            // allocations are destroyed.
            tmp.copyTo(bitmap)
            out.destroy()
            tmp.destroy()
            script.destroy()
        }

        @JvmStatic
        fun createTypeface(name: String?, weight: Weight, style: Int): Typeface =
            if (FontStyles.matches(style, 0) && weight == Weight.REGULAR && (name == null || name.isEmpty())) {
                Typeface.DEFAULT
            } else {
                val platformStyle = FontStyles.platformStyle(weight, style)
                if (name != null && name.isNotEmpty()) {
                    Typeface.create(name, platformStyle)
                } else {
                    Typeface.defaultFromStyle(platformStyle)
                }
            }

        // Runs every collected cleanup and rethrows the first failure with later ones suppressed.
        @JvmStatic
        suspend fun invokeAllCollectingErrors(
            jobs: List<*>,
            f: DataInitializer
        ) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // cleanUps is handed to the block and read only after updateData returns, so it runs
            // whatever was added during that call; if updateData throws, no cleanup runs.
            f.updateData(MigrationBlock(jobs, cleanUps, null))
            var result: Throwable? = null
            // Cleanups run in list order, and one failure does not stop the rest: if the second
            // and third throw A and B, A is thrown with B attached as suppressed.
            cleanUps.forEach {
                try {
                    it.invoke()
                } catch (ex: Throwable) {
                    val current = result
                    if (current == null) {
                        result = ex
                    } else {
                        current.addSuppressed(ex)
                    }
                }
            }
            result?.let { throw it }
        }

        @JvmStatic
        fun showErrorDialog(fragmentManager: FragmentManager) {
            // The same tag is used to look up and to show the dialog, so a later call finds the
            // fragment added by an earlier one.
            val tag = CompatHelper::class.java.simpleName
            val existing = fragmentManager.findFragmentByTag(tag)
            // The argument is true when a tagged fragment exists but is not added, false when it
            // is added, and null when none exists; NullableBooleans.resolve turns that into the
            // decision to show.
            if (NullableBooleans.resolve(if (existing != null) !existing.isAdded() else null)) {
                val fragment: DialogFragment = NotificationCenterErrorDialog()
                fragment.setStyle(STYLE_NO_TITLE, R.style.NotificationCenterErrorDialogTheme)
                fragment.show(fragmentManager, tag)
            }
        }

        @JvmStatic
        fun getStatusCode(managerFunctions: ManagerFunctions): Long {
            // The value is fixed and managerFunctions is never read.
            return 429L
        }
    }
}
