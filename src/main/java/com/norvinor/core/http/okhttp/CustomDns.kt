/*
 * Resolves hostnames through the system resolver and records, per hostname, the IP address strings
 * it got back, so other code can later ask which addresses a host resolved to. Callers share one
 * instance from getInstance. lookup and getCachedAddresses both lock on it around the shared map.
 * Entries are only added or extended, never removed.
 */
package com.norvinor.core.http.okhttp

import android.net.Uri

import java.net.InetAddress

import app.log.logVerbose

import okhttp3.Dns

class CustomDns private constructor(): Dns {
    private val systemDns = Dns.SYSTEM
    /**
     * Each entry maps a hostname to a set of (hostname, IP string) pairs.
     */
    private val resolvedHosts: MutableMap<String, MutableSet<Pair<String, String>>> = mutableMapOf()

    companion object {
        private var instance: CustomDns? = null

        fun getInstance(): CustomDns {
            return getOrCreateInstance()!!
        }

        @Synchronized
        private fun getOrCreateInstance(): CustomDns? {
            if (instance == null) {
                instance = CustomDns()
            }
            return instance
        }
    }

    @Synchronized
    fun getCachedAddresses(hostname: String): Set<Pair<String, String>>? {
        return if (resolvedHosts.containsKey(hostname)) resolvedHosts[hostname] else try {
            resolvedHosts[Uri.parse(hostname).host ?: return null]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // The system lookup runs outside the lock, so a slow resolution does not block other
        // callers. If it throws, the map is left unchanged.
        val addressList = systemDns.lookup(hostname)
        synchronized(this) {
            // New addresses are merged into a copy of the earlier set, so addresses from earlier
            // lookups are kept.
            val onlineAddresses: MutableSet<Pair<String, String>> = resolvedHosts[hostname]?.toMutableSet() ?: mutableSetOf()

            addressList.forEachIndexed { i: Int, address: InetAddress ->
                logVerbose("dns->index=$i;$address")
                address.hostAddress?.also {
                    onlineAddresses += hostname to it
                }
            }
            resolvedHosts[hostname] = onlineAddresses
        }
        return addressList
    }
}
