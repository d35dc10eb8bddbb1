/*
 * Builds the API client for the main server: an OkHttp client with interceptors feeds a Retrofit
 * instance with a Gson converter, from which the AppApi proxy is created. Both entries are
 * factories, so each injection rebuilds the whole chain.
 */
package app.di

import android.content.Context
import app.common.ServerConfig
import app.network.AuthInterceptor
import app.network.ErrorLogInterceptor
import app.network.NetworkConnectivityInterceptor
import com.google.gson.GsonBuilder
import com.valdetia.passenger.api.AppApi
import java.net.Proxy
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {

    factory {
        provideAppApi(customerRetrofitInstance(customerOkHttpClient(AuthInterceptor(), androidContext()), ServerConfig.BASE_URL))
    }



    factory {
        GsonBuilder().create()
    }
}

fun customerOkHttpClient(authInterceptor: AuthInterceptor, context: Context): OkHttpClient {
    // OkHttp runs application interceptors in the order added: connectivity check, then error
    // logging, then auth.
    return OkHttpClient().newBuilder()
        .addInterceptor(NetworkConnectivityInterceptor())
        .addInterceptor(ErrorLogInterceptor())
        .addInterceptor(authInterceptor)
        .proxy(Proxy.NO_PROXY)
        .build()
}

/**
 * Retrofit rejects a base URL whose path does not end in a slash.
 */
fun customerRetrofitInstance(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
    return Retrofit.Builder().baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * Only the auth interceptor is added here, and no proxy setting is made.
 */
fun irMapOkHttpClient(
    authInterceptor: AuthInterceptor,
): OkHttpClient {
    return OkHttpClient().newBuilder()
        .addInterceptor(authInterceptor)

        .build()
}

fun irMapRetrofitInstance(
    okHttpClient: OkHttpClient,
    baseUrl: String
): Retrofit {
    return Retrofit.Builder().baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}


fun provideAppApi(retrofit: Retrofit): AppApi = retrofit.create(AppApi::class.java)
