package com.valdetia.passenger.data.response

import com.google.gson.annotations.SerializedName

/**
 * Package types and declared values offered on a terminal, with the ones preselected. An index
 * outside its list leaves the terminal's value unset.
 */
data class InsuranceConfig(
    @SerializedName("packageTypes")
    var packageTypes: List<TitleLongValueModel>? = null,
    @SerializedName("packageValues")
    var packageValues: List<TitleLongValueModel>? = null,
    @SerializedName("defaultPackageTypeIndex")
    var defaultPackageTypeIndex: Int = 0,
    @SerializedName("defaultPackageValueIndex")
    var defaultPackageValueIndex: Int = 0,
)
