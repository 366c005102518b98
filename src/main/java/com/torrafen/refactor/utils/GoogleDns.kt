/*
 * Resolves hostnames for OkHttp through the Google Public DNS JSON API over HTTPS, asking only for
 * A records, and hands the name to the system resolver whenever the request fails, has no body or
 * yields no address. lookup makes the call and parseDnsResponse turns the answer list into
 * addresses.
 */
package com.torrafen.refactor.utils

import java.net.InetAddress
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object GoogleDns : Dns {

    /**
     * Default settings mean this client finds dns.google itself through the system resolver, not
     * through this object.
     */
    private val client = OkHttpClient()

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val url = "https://dns.google/resolve?name=$hostname&type=A"
            val request = Request.Builder().url(url).build()
            val response = client.newCall(request).execute()

            if (response.isSuccessful) {
                val responseBody = response.body?.string()
                if (!responseBody.isNullOrEmpty()) {
                    val addresses = parseDnsResponse(responseBody)
                    if (addresses.isEmpty()) {
                        Dns.SYSTEM.lookup(hostname)
                    } else {
                        addresses
                    }
                } else {
                    Dns.SYSTEM.lookup(hostname)
                }
            } else {
                Dns.SYSTEM.lookup(hostname)
            }
        } catch (e: Exception) {
            Dns.SYSTEM.lookup(hostname)
        }
    }

    private fun parseDnsResponse(responseBody: String): List<InetAddress> {
        return try {
            val jsonResponse = JSONObject(responseBody)
            // A reply without an Answer array throws here, so the result is empty and lookup falls
            // back to the system resolver.
            val answers = jsonResponse.getJSONArray("Answer")
            val addresses = mutableListOf<String>()

            for (i in 0 until answers.length()) {
                val answer = answers.getJSONObject(i)
                // Keeps type 1 (A) entries only.
                if (answer.getString("type") == "1") {
                    addresses.add(answer.getString("data"))
                }
            }

            addresses.map { InetAddress.getByName(it) }

        } catch (e: Exception) {
            emptyList()
        }
    }
}
