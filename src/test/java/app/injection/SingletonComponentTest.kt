/*
 * Exercises the generated singleton component under Robolectric, both through reflection and
 * through direct provider calls. A helper rewrites the app's default shared preferences before
 * building each component, so each test controls which stored strings the providers see. One test
 * reads every Provider field and checks that a second get() gives the same object and that all but
 * three are non-null, then checks sample types and fixed build values. The other test checks how
 * the URL providers behave when a key is missing, blank or set.
 */
package app.injection

import android.app.Application
import android.content.Context
import alerts.AlertsRepository
import appcontext.ApplicationContextModule
import badges.BadgesManager
import blackhatusecase.BlackHatUseCase
import chat.ChatRepository
import contentsync.ContentSyncManager
import districtapi.DistrictApi
import feedrepository.FeedRepository
import files.FilesApi
import files.LegacyFilesApi
import httpclient.HttpClient
import identity.IdentityService
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import roomsmanager.RoomsManager
import secureprefs.EncryptedPreferences
import serviceapi.ServiceApi
import settings.SettingsStore
import state.AppState
import tracking.TrackingManager

@RunWith(RobolectricTestRunner::class)
class SingletonComponentTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The file name is the one the default shared preferences use. clear() drops keys left by
     * earlier tests, and commit() writes synchronously, so the new component sees exactly the
     * given pairs.
     */
    private fun component(vararg stored: Pair<String, String>): SingletonComponent {
        val editor = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().clear()
        stored.forEach { editor.putString(it.first, it.second) }
        editor.commit()
        return SingletonComponent(ApplicationContextModule(app))
    }

    @Test
    fun everyProviderGivesItsObjectOnce() {
        // chat_url is stored because chatUrlProvider is not in the nullable set below, yet it
        // gives null when the key is missing, as the next test shows.
        val component = component("chat_url" to "https://chat.example/")
        val nullable = setOf("debugInterceptorProvider", "roomsApiUrlProvider", "webSocketUrlProvider")
        // Fields are selected only when their declared type is exactly javax.inject.Provider. The
        // count of 103 pins the total, so adding or removing a binding means changing this number.
        val providers = SingletonComponent::class.java.declaredFields.filter { it.type == Provider::class.java }
        assertEquals(103, providers.size)
        val values = providers.associate { field ->
            val provider = field.get(component) as Provider<*>
            val value = provider.get()
            // Getting the same instance from a second get() is what makes each binding a
            // singleton. The field name serves as the failure message.
            assertSame(field.name, value, provider.get())
            if (field.name !in nullable) assertNotNull(field.name, value)
            field.name to value
        }
        // Type checks for a sample of bindings; each map key plus "Provider" is the field name.
        // appId is checked as java.lang.Long because reflection hands back the boxed value.
        mapOf(
            "roomsHttpClient" to HttpClient::class.java, "roomsConnection" to HttpClient::class.java,
            "roomsManager" to RoomsManager::class.java, "httpCache" to File::class.java,
            "chatRepository" to ChatRepository::class.java, "serviceApi" to ServiceApi::class.java,
            "badgesManager" to BadgesManager::class.java, "contentSyncManager" to ContentSyncManager::class.java,
            "alertsRepository" to AlertsRepository::class.java, "blackHatUseCase" to BlackHatUseCase::class.java,
            "districtApi" to DistrictApi::class.java, "settingsStore" to SettingsStore::class.java,
            "feedRepository" to FeedRepository::class.java, "filesApi" to FilesApi::class.java,
            "legacyFilesApi" to LegacyFilesApi::class.java, "appState" to AppState::class.java,
            "trackingManager" to TrackingManager::class.java, "identityService" to IdentityService::class.java,
            "appScope" to CoroutineScope::class.java, "encryptedPreferences" to EncryptedPreferences::class.java,
            "pinnedOkHttpClient" to HttpClient::class.java, "appId" to java.lang.Long::class.java,
        ).forEach { (name, type) -> assertTrue(name, type.isInstance(values[name + "Provider"])) }
        // The build values are compared with their types: appId must be a Long (429L) and
        // versionCode an Int (1555). A change of either type fails even when the number stays the
        // same.
        assertEquals(listOf(429L, 1555, "3.38.0", "1033OK"), listOf("appId", "versionCode", "versionName", "appSku").map { values[it + "Provider"] })
    }

    @Test
    fun urlsComeFromPreferences() {
        // The default badges URL, returned when badges_url is missing or empty.
        val badges = "https://badges-api.vendor.example/graphql"
        // With no stored keys, the chat, websocket and rooms URLs are all null.
        component().run {
            assertNull(chatUrlProvider.get())
            assertNull(webSocketUrlProvider.get())
            assertNull(roomsApiUrlProvider.get())
            assertEquals(badges, badgesUrlProvider.get())
        }
        // An empty badges_url counts as missing and falls back to the default.
        assertEquals(badges, component("badges_url" to "").badgesUrlProvider.get())
        // Without graphql_websockets_url, the websocket URL falls back to ws_chat_url.
        assertEquals("wss://fallback/", component("ws_chat_url" to "wss://fallback/").webSocketUrlProvider.get())
        // With every key stored, graphql_websockets_url wins over ws_chat_url, and each other URL
        // comes back exactly as stored.
        component(
            "chat_url" to "https://chat/", "graphql_websockets_url" to "wss://graphql/", "ws_chat_url" to "wss://fallback/",
            "badges_url" to "https://badges/", "rooms_api_url" to "https://rooms/",
        ).run {
            assertEquals("https://chat/", chatUrlProvider.get())
            assertEquals("wss://graphql/", webSocketUrlProvider.get())
            assertEquals("https://badges/", badgesUrlProvider.get())
            assertEquals("https://rooms/", roomsApiUrlProvider.get())
        }
    }
}
