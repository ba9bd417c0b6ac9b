/*
 * Runs every read and write on a lazily built Room database of TrackEventStub rows under one
 * coroutine Mutex, so take, count, insert, delete and deleteList never overlap one another. Each
 * catches any Throwable, prints it and falls back: take returns an empty list, while count and
 * deleteList return zero.
 */
package cn.solroto.api.db

import android.util.Log

import cn.solroto.api.ApiManager
import cn.solroto.api.verifyParams

import app.ad.util.AdUtils

import androidx.room.Room

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TrackEventStubDBHelper {
    private val mutex = Mutex()
    /**
     * Built on first access, so ApiManager.context must be set before then; destructive migration
     * drops stored rows when the schema changes.
     */
    private val db by lazy {
        Room.databaseBuilder(
            ApiManager.context,
            TrackEventStubDB::class.java,
            AdUtils.decodeBase64Utf8("")
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Hands out the DAO without taking the mutex, so direct callers are not serialized with the
     * methods below.
     */
    fun getDao(): TrackEventStubDao {
        return db.trackEventStubDao()
    }

    suspend fun take(limit: Int) = mutex.withLock {
        try {
            // Passes limit straight to the DAO query.
            getDao().take(limit).also {
                verifyParams(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8("") + it.size + AdUtils.decodeBase64Utf8(""))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun count() = mutex.withLock {
        try {
            getDao().count().also {
                verifyParams(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8("") + it)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        }
    }

    suspend fun insert(stub: TrackEventStub) {
        mutex.withLock {
            try {
                val tag = AdUtils.decodeBase64Utf8("")
                val message = AdUtils.decodeBase64Utf8("") + stub
                // Logged only when debug output is enabled
                if (ApiManager.debugMode) {
                    Log.d(tag, message)
                }
                // An error here is printed and swallowed, so insert returns normally whether or
                // not the row was stored.
                getDao().insert(stub)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    suspend fun delete(stub: TrackEventStub) {
        mutex.withLock {
            try {
                verifyParams(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8("") + stub)
                // Matches on id alone; other fields of stub play no part.
                getDao().delete(stub.id)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    suspend fun deleteList(stubs: List<TrackEventStub>) = mutex.withLock {
        try {
            verifyParams(AdUtils.decodeBase64Utf8(""), AdUtils.decodeBase64Utf8("") + stubs.size)
            // Result is the DAO's own return value.
            getDao().deleteList(stubs)
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        }
    }

}
