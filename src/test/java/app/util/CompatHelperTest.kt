/*
 * Covers separate jobs of CompatHelper under Robolectric: reading a measurement flag chosen by a
 * variant number, building ciphers, picking typefaces by weight and style, running data migrations
 * while collecting errors, and showing an error dialog once. The flag objects are process-wide
 * singletons, so the flag test resets each boolean flag after reading it and sets W2_2.a only
 * after the loop. The migration test uses a fake initializer that feeds the string "data" through
 * the migration block and keeps the result.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Typeface
import androidx.fragment.app.FragmentManager
import com.branelor.app.R
import com.branelor.notification.center.ui.NotificationCenterErrorDialog
import com.google.android.gms.internal.measurement.*
import fonts.GenericFamily
import fonts.Weight
import kotlinx.coroutines.runBlocking
import migration.DataInitializer
import migration.DataMigration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.NoSuchAlgorithmException
import java.security.Security
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

@RunWith(RobolectricTestRunner::class)
class CompatHelperTest {

    @Test
    fun configValueReadsTheFlagOfItsVariant() {
        // Each case gives a variant, the flag it should read and the value planted there. Variants
        // 5 to 16, except 9, each read their own flag, and the distinct values show that no
        // variant read another's.
        val cases = listOf(
            Triple(5, R2_2.X, "x"), Triple(6, c3_2.b, true), Triple(7, R2_2.u, 7L), Triple(8, S3_2.e, 8L),
            Triple(10, R2_2.f, "f"), Triple(11, R2_2.C, 11L), Triple(12, k4_2.a, true), Triple(13, f4_2.b, true),
            Triple(14, M3_2.b, true), Triple(15, Y3_2.d, true), Triple(16, d3_2.a, true)
        )
        for ((variant, flag, value) in cases) {
            flag.value = value
            assertEquals(value, CompatHelper(variant).configValue)
            // Resetting each true flag keeps only one boolean flag set at a time, so a variant
            // that read a neighbour's flag would see false.
            if (value == true) flag.value = false
        }
        W2_2.a.value = true
        // The variants outside 5..16 tested here (-1, 0, 4, 17) all read W2_2.a, which was set to
        // true just above.
        listOf(-1, 0, 4, 17).forEach { assertEquals(true, CompatHelper(it).configValue) }
        // 4294967297 is 2^32 + 1. Variant 9 yields the Int 1, the low 32 bits, so it narrows the
        // Long flag to an Int.
        R2_2.m.value = 4294967297L
        assertEquals(1, CompatHelper(9).configValue)

        // With the flags nulled, variant 5 passes the null through, while variants 7 and 6 throw
        // NullPointerException, so those two need a non-null value.
        listOf(R2_2.X, R2_2.u, c3_2.b).forEach { it.value = null }
        assertNull(CompatHelper(5).configValue)
        assertThrows(NullPointerException::class.java) { CompatHelper(7).configValue }
        assertThrows(NullPointerException::class.java) { CompatHelper(6).configValue }
    }

    @Test
    fun getCipherFailsForUnsupportedTransformations() {
        val helper = CompatHelper(0)
        // A null provider leaves the choice to the default lookup; a provider that is passed in
        // must be the one on the returned cipher.
        assertEquals("AES/CBC/PKCS5Padding", (helper.getCipher("AES/CBC/PKCS5Padding", null) as Cipher).algorithm)
        val provider = Security.getProvider("SunJCE")
        assertSame(provider, (helper.getCipher("AES/GCM/NoPadding", provider) as Cipher).provider)
        // An unknown algorithm gives NoSuchAlgorithmException and an unknown padding gives
        // NoSuchPaddingException. Both reach the caller as thrown, not as null.
        assertThrows(NoSuchAlgorithmException::class.java) { helper.getCipher("Nope/CBC/PKCS5Padding", null) }
        assertThrows(NoSuchPaddingException::class.java) { helper.getCipher("AES/CBC/NopePadding", provider) }
    }

    @Test
    fun typefacesFollowWeightAndStyle() {
        val helper = CompatHelper(0)
        // An empty family name at regular weight and style 0 yields the shared Typeface.DEFAULT
        // itself.
        assertSame(Typeface.DEFAULT, CompatHelper.createTypeface("", Weight.REGULAR, 0))
        // Weight 600 already counts as bold, and style 1 adds italic. For example, 700 with style
        // 1 gives BOLD_ITALIC, and regular with style 1 gives ITALIC.
        assertEquals(Typeface.BOLD, CompatHelper.createTypeface(null, Weight(600), 0).style)
        assertEquals(Typeface.BOLD_ITALIC, helper.createDefaultTypeface(Weight(700), 1).style)
        assertEquals(Typeface.ITALIC, CompatHelper.createTypeface("serif", Weight.REGULAR, 1).style)
        // Weights between the listed points map to the nearest family by name. Outside the range,
        // -50 still gives thin, but 1100 gives plain sans-serif rather than black.
        mapOf(
            -50 to "sans-serif-thin", 350 to "sans-serif-light", 500 to "sans-serif-medium",
            650 to "sans-serif", 900 to "sans-serif-black", 1100 to "sans-serif"
        ).forEach { (weight, family) ->
            val typeface = helper.findSansSerifTypeface(GenericFamily("sans-serif"), Weight(weight), 0)!!
            assertEquals(family, shadowOf(typeface).fontDescription.familyName)
        }
        // An unknown font name gives null rather than a fallback family.
        assertNull(helper.resolveFontName("sans-serif", "x"))
    }

    /**
     * Fake migration: migrates decides shouldMigrate, and migrate appends the name to the data.
     * cleanUp logs its name before throwing the given failure, so the log shows each cleanup that
     * ran, even one that failed.
     */
    class Migration(val name: String, val migrates: Boolean, val failure: Exception?, val log: MutableList<String>) :
        DataMigration {
        override suspend fun shouldMigrate(data: Any?) = migrates
        override suspend fun migrate(data: Any?) = "$data+$name"
        override suspend fun cleanUp() {
            log += name
            failure?.let { throw it }
        }
    }

    /**
     * Fake initializer: calls the block once with "data" and keeps its result. It throws the given
     * failure only after the block has run.
     */
    private fun initializer(failure: Exception?) = object : DataInitializer {
        var result: Any? = null
        override suspend fun updateData(block: suspend (Any?) -> Any?) {
            result = block("data")
            failure?.let { throw it }
        }
    }

    @Test
    fun invokeAllCollectingErrorsRunsCleanUpsAndRethrowsTheFirstFailure() {
        val log = ArrayList<String>()
        val (first, second, third) = listOf(Exception(), Exception(), Exception())
        // b declines, so it neither migrates nor cleans up. a and c both fail in cleanUp.
        val migrations = listOf(
            Migration("a", true, first, log), Migration("b", false, null, log),
            Migration("c", true, second, log), Migration("d", true, null, log)
        )
        val initializer = initializer(null)
        val thrown = assertThrows(Exception::class.java) {
            runBlocking { CompatHelper.invokeAllCollectingErrors(migrations, initializer) }
        }
        // Only accepting migrations run, in list order, each on the previous result: data, then
        // data+a, then data+a+c, then data+a+c+d.
        assertEquals("data+a+c+d", initializer.result)
        // Cleanups run only for migrations that ran, and c and d still clean up after a's cleanUp
        // has thrown.
        assertEquals(listOf("a", "c", "d"), log)
        // The first failure is rethrown, and later ones are attached to it as suppressed
        // exceptions.
        assertSame(first, thrown)
        assertArrayEquals(arrayOf(second), first.suppressed)

        log.clear()
        // When updateData itself throws, its exception propagates and no cleanUp runs, so cleanups
        // follow only a successful update.
        assertSame(third, assertThrows(Exception::class.java) {
            runBlocking { CompatHelper.invokeAllCollectingErrors(migrations, initializer(third)) }
        })
        assertEquals(emptyList<String>(), log)
    }

    @Test
    fun showErrorDialogShowsOneDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The FragmentManager here wraps the activity's framework fragment manager.
        val manager = FragmentManager(activity.fragmentManager)
        CompatHelper.showErrorDialog(manager)
        // Flushes the pending transaction so the dialog fragment is attached and its dialog shown
        // before the checks.
        activity.fragmentManager.executePendingTransactions()
        assertTrue(manager.findFragmentByTag("CompatHelper") is NotificationCenterErrorDialog)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.notification_center_error), shadowOf(dialog).message)
        assertEquals(activity.getString(android.R.string.ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)

        // A second call while the dialog is up must not stack another one: still only one dialog
        // has been shown.
        CompatHelper.showErrorDialog(manager)
        activity.fragmentManager.executePendingTransactions()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
