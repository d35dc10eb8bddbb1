package app.geo

import app.repository.UserRepository
import app.resources.KoinHolder

object GeoServiceChain : GeoService {

    // The root scope is resolved eagerly, the repository itself on first use.
    val userRepo: UserRepository by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<UserRepository>() }
    }

    /**
     * Built on first access, so each provider is a single shared instance.
     */
    val providers by lazy {
        hashMapOf<ProviderKey, GeoService>(
            ProviderKey.CEDAR to CedarGeoService(),
            ProviderKey.MAP_DOT_IR to MapDotIRGeoService(),
            ProviderKey.SMAPP to SmapGeoService(),
            ProviderKey.VALDETIA to ValdeTiaGeoService()
        )
    }

    /**
     * Runs [action] on each provider in order and returns the first non-null result
     * accepted by [stopIfResultCondition], or [default] when none is accepted.
     */
    suspend fun <T : Any?> forAllProviders(
        providerList: List<ProviderKey>,
        default: T,
        stopIfResultCondition: (input: T) -> Boolean,
        action: suspend (GeoService) -> T?
    ): T {
        for (provider in providerList) {
            val output = providers[provider]?.let {
                action.invoke(it)
            }
            // A missing provider key and a null result are both skipped, so the next provider is
            // tried.
            if (output == null) continue

            if (stopIfResultCondition.invoke(output)) return output
        }

        return default
    }

    fun getReverseGeoProviderList(): List<ProviderKey> {
        val list = arrayListOf<ProviderKey>()
        userRepo.staticConfig?.reverseGeoExecutionOrder?.forEach {
            // valueOf throws IllegalArgumentException for a configured name that is not a
            // ProviderKey.
            list.add(ProviderKey.valueOf(it))
        }

        if (list.size > 0) return list

        // Used when there is no static config or its order is empty. Unlike the forward order,
        // this one includes VALDETIA.
        return listOf(ProviderKey.SMAPP, ProviderKey.VALDETIA, ProviderKey.CEDAR, ProviderKey.MAP_DOT_IR)
    }

    fun getForwardGeoProviderList(): List<ProviderKey> {
        val list = arrayListOf<ProviderKey>()
        userRepo.staticConfig?.forwardGeoExecutionOrder?.forEach {
            list.add(ProviderKey.valueOf(it))
        }

        if (list.size > 0) return list

        return listOf(ProviderKey.SMAPP, ProviderKey.CEDAR, ProviderKey.MAP_DOT_IR)
    }

    override suspend fun getSearch(query: String, lat: Double, lng: Double): ArrayList<GeoSearchItem> {
        val list = getForwardGeoProviderList()

        return forAllProviders<ArrayList<GeoSearchItem>>(list, arrayListOf(),
            { list -> list.isNotEmpty() }) {
            it.getSearch(query, lat, lng)
        }
    }

    override suspend fun reverseGeo(lat: Double, lng: Double): String? {
        val list = getReverseGeoProviderList()

        // The fallback text can itself be null when there is no static config. Empty strings count
        // as no answer.
        return forAllProviders<String?>(list, userRepo.staticConfig?.unknownAddressText,
            { string -> !string.isNullOrEmpty() }) {
            it.reverseGeo(lat, lng)
        }
    }
}
