package app.network2

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The Gson the request builder parses responses with. */
object GsonProvider {
    fun provideGsonBuilder(): GsonBuilder = GsonBuilder()

    fun provideGson(): Gson = provideGsonBuilder().create()
}
