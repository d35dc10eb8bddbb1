/*
 * Mutable service-type entry; read the lateinit strings only after setting them.
 */
package com.valdetia.passenger.data.model

class ServiceTypeModel {

    lateinit var serviceTypeTitle: String
    lateinit var serviceTypecaption: String
    lateinit var serviceTypeIcon: String
    var serviceTypeEnabled: Boolean = false
}
