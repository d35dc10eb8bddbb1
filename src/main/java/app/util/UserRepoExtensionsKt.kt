/*
 * Reads app data through a UserRepository that Koin resolves on first use.
 */
package app.util

import app.repository.UserRepository
import app.resources.KoinHolder
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.Config

private val userRepoLazy: Lazy<UserRepository> = KoinHolder.koinApplication.koin.inject()

fun getWalletIconWithKey(key: String?): String? {
  val configResource: Resource<Config> =
      userRepoLazy.value.configLiveData.value as Resource<Config>? ?: return ""

  // Returns an empty string when the config is missing or has not succeeded, null when no wallet
  // has this type or it has no icon.
  if (!configResource.isSuccess) return ""

  return configResource.data?.wallets?.firstOrNull { it.type == key }?.icon?.url
}


val userRepo get() = userRepoLazy.value

fun getDeliveryCategoryWithKey(key: String?) = UserRepository.deliveryCategoryList[key]
