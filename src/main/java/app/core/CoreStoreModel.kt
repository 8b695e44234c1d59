/*
 * Keeps the user id in a Preferences DataStore under device-protected storage, which Android lets
 * an app read before the user unlocks the device. getUserId blocks until it has read that store.
 * When the migrated flag is absent, it also reads the legacy "alpha_core_store" store, takes the
 * id from there and calls saveUserId. saveUserId then persists the current UserSession value
 * together with the migrated flag in the background, so later reads skip the legacy store.
 */
package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.LoggerHelper
import java.io.File

object CoreStoreModel {

    /**
     * The legacy store is reached only from getUserId's migration branch; nothing writes to it
     * here.
     */
    private val Context.coreDataStore: DataStore<Preferences> by preferencesDataStore(name = "alpha_core_store")
    private val USER_ID_KEY = stringPreferencesKey("userId")
    private val MIGRATED_KEY = booleanPreferencesKey("hasMigrate")

    /**
     * The store is built when CoreStoreModel is first touched, so FramePlayer must already hold a
     * context by then.
     */
    private val coreStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            produceFile = {
                File(
                    FramePlayer.context().createDeviceProtectedStorageContext().filesDir,
                    "datastore/alpha_core_store_new.preferences_pb"
                )
            }
        )

    fun getUserId(): String {
        var userId = ""
        // runBlocking makes getUserId synchronous, so a caller on the main thread waits for the
        // store's first emission.
        runBlocking {
            // A read error is logged and replaced by empty preferences, so the id falls back to ""
            // instead of throwing.
            coreStore.data.catch {
                LoggerHelper.get("CoreStoreModel").error(it, "get UserId error")
                emit((emptyPreferences()))
            }.first { basePrefs ->
                userId = basePrefs[USER_ID_KEY] ?: ""
                // A missing flag counts as not migrated, so a fresh install also goes through the
                // legacy read.
                val hasMigrated = basePrefs[MIGRATED_KEY] ?: false
                if (!hasMigrated) {
                    FramePlayer.context().coreDataStore.data.catch {
                        LoggerHelper.get("CoreStoreModel").error(it, "get UserId error")
                        emit(emptyPreferences())
                    }.first { oldPrefs ->
                        userId = oldPrefs[USER_ID_KEY] ?: ""
                        // saveUserId only launches a write, so the flag may still be unset when
                        // getUserId returns. A second call before the write finishes repeats the
                        // migration.
                        saveUserId()
                        // Returning true makes first accept the first emission it sees.
                        true
                    }
                }
                LoggerHelper.get("CoreStoreModel").debug("get userId success $userId")
                true
            }
        }
        return userId
    }

    fun saveUserId() {
        FramePlayer.scope().launch {
            try {
                coreStore.edit { prefs ->
                    prefs[USER_ID_KEY] = UserSession.get()
                    prefs[MIGRATED_KEY] = true
                }
            } catch (e: Exception) {
                // Errors are logged and sent to Crashlytics but not rethrown, so a failed write
                // leaves the flag unset.
                LoggerHelper.get("CoreStoreModel").error(e, "saveUserId error")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
