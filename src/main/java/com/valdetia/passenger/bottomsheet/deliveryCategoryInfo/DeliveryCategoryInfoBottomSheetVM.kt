package com.valdetia.passenger.bottomsheet.deliveryCategoryInfo

import app.base.BaseViewModel

/** The sheet keeps no state beyond its arguments. */
class DeliveryCategoryInfoBottomSheetVM : BaseViewModel()
