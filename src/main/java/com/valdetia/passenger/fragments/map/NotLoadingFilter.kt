package com.valdetia.passenger.fragments.map

import com.valdetia.passenger.data.model.Resource

// 로딩 중이 아닌 Resource 만 통과시킨다.
private object NotLoadingFilter : (Resource<String>) -> Boolean {
    /**
     * Anything whose isLoading is false passes, whatever its other state.
     */
    override fun invoke(it: Resource<String>): Boolean = !it.isLoading
}
