/*
 * Builds the Retrofit client for the configuration API: an OkHttp client that applies
 * CommonRequestInterceptor to every request, Gson for bodies, and ConfigInterface as the service.
 */
package com.renlato.vpn.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Net {

    companion object {
        private const val BASE_URL = "https://api.vpn-config.example/v1/"

        /**
         * Returns one shared service, which the lazy delegate creates on the first call; calling
         * build() directly makes a new client every time.
         */
        fun getService(): ConfigInterface {
            return serviceDelegate.value
        }

        private val serviceDelegate = lazy { build() }

        fun build(): ConfigInterface {
            val okHttpBuilder = OkHttpClient.Builder()
            okHttpBuilder.addInterceptor(CommonRequestInterceptor())
            val client = okHttpBuilder.build()
            val retBuilder = Retrofit.Builder()
                // The system property vpn.config.url, when set, replaces BASE_URL.
                .baseUrl(System.getProperty("vpn.config.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
            return retBuilder.create(ConfigInterface::class.java)
        }
    }
}
